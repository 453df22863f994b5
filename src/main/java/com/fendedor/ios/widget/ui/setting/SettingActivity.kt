/*
 * Opens one destination per settings row. Each handler starts an activity and keeps this screen on
 * the back stack, while the back button closes it.
 */
package com.fendedor.ios.widget.ui.setting

import android.content.Intent
import android.net.Uri
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.BaseActivity
import com.fendedor.ios.widget.base.LanguageScreenActivity
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.databinding.ActivitySettingBinding

/**
 * Language (the language screen), privacy policy, rate and share.
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun inflateViewBinding() = ActivitySettingBinding.inflate(layoutInflater)

    override fun initView() {
        binding.btnBack.setOnSingleClickListener { finish() }
        binding.llLanguage.setOnSingleClickListener { showActivity(LanguageScreenActivity::class.java) }
        binding.llPrivacy.setOnSingleClickListener {
            // The privacy policy address comes from the privacy string resource.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy))))
        }
        binding.llRate.setOnSingleClickListener {
            // The URI is built from packageName, so the store page always matches the installed
            // app id.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
        binding.llShare.setOnSingleClickListener {
            // The subject is the app name and the body is the web store link for this package.
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
            // A chooser asks for the target app on every share.
            startActivity(Intent.createChooser(share, getString(R.string.share_to)))
        }
    }
}
