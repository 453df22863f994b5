/*
 * Lists five languages and stores the one ticked. The native ad area depends on where the screen
 * was opened. On first open it shows the native delivered by CommonAds.nativeLanguage and switches
 * to nativeLanguageSelect after the first new choice. From settings, the area stays hidden. Each
 * ad slot can also be turned off by RemoteConfig.
 */
package com.fendedor.ios.widget.base

import android.content.Intent
import android.view.LayoutInflater
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.RemoteConfig
import com.fendedor.ios.widget.common.SharePrefUtils
import com.fendedor.ios.widget.common.hide
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.common.show
import com.fendedor.ios.widget.databinding.ActivityLanguageBinding
import com.fendedor.ios.widget.ui.home.MainActivity
import com.fendedor.ios.widget.utils.CommonAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob

/**
 * The language list. Opened from the splash with "language_first_open" (the choice is stored and
 * the intro follows) or from settings (the choice is stored and the app restarts in it).
 */
class LanguageScreenActivity : BaseActivity<ActivityLanguageBinding>() {

    private val adapter = LanguageAdapter()
    /**
     * Read lazily because the intent can only be read once the activity exists.
     */
    private val firstOpen by lazy { intent.getBooleanExtra("language_first_open", false) }

    override fun inflateViewBinding() = ActivityLanguageBinding.inflate(layoutInflater)

    override fun initView() {
        adapter.setList(
            listOf(
                ItemLanguage(R.drawable.ic_english, "English", "en"),
                ItemLanguage(R.drawable.ic_france, "Français", "fr"),
                ItemLanguage(R.drawable.ic_india, "हिन्दी", "hi"),
                ItemLanguage(R.drawable.ic_portugal, "Português", "pt"),
                ItemLanguage(R.drawable.ic_spanish, "Español", "es")
            )
        )
        // When the adapter starts with no selection, English is marked, so ticking always stores a
        // non-empty code.
        if (adapter.selectedLang.isEmpty()) adapter.selectedLang = "en"
        binding.rvLanguage.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val alreadySelected = adapter.selectedLang == adapter.data[position].code
            adapter.selectedLang = adapter.data[position].code
            // After the first tap the "select" native takes the place of the first one.
            if (!alreadySelected && firstOpen) {
                // Stops observing the first native, so a late arrival cannot replace the "select"
                // one.
                CommonAds.nativeLanguage.removeObservers(this)
                showNative(CommonAds.nativeLanguageSelect.value, RemoteConfig.isLoadNativeLanguageSelect)
            }
        }
        if (firstOpen) binding.ivBack.hide()
        binding.ivBack.setOnSingleClickListener { finish() }
        binding.ivTick.setOnSingleClickListener {
            // BaseActivity reads this stored language in attachBaseContext, so every screen
            // started from here is shown in the chosen language.
            SharePrefUtils.language = adapter.selectedLang
            if (firstOpen) {
                startActivity(Intent(this, IntroActivity::class.java))
            } else {
                // NEW_TASK together with CLEAR_TASK drops the back stack, so no old screen stays
                // in the previous locale.
                startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            finish()
        }
        // The splash leaves before its native answers, so the first one is shown whenever it comes.
        if (firstOpen) CommonAds.nativeLanguage.observe(this) { showNative(it, RemoteConfig.isLoadNativeLanguage) }
        else showNative(null, RemoteConfig.isLoadNativeLanguageSetting)
    }

    private fun showNative(nativeAd: NativeAd?, enabled: Boolean) {
        // Either a missing ad or a disabled slot hides the whole area.
        if (nativeAd == null || !enabled) {
            binding.layoutAds.hide()
            return
        }
        binding.layoutAds.show()
        val adView = LayoutInflater.from(this).inflate(R.layout.ads_native_new, null) as NativeAdView
        // The frame is cleared first, so repeated calls leave one ad view in it rather than adding
        // more.
        binding.frAds.removeAllViews()
        binding.frAds.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
    }
}
