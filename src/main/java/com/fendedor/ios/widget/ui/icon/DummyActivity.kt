/*
 * Acts as a pass-through screen that opens another app by package name. Callers use start or a
 * shortcut intent carrying KEY_PACKAGE_START. onCreate checks that package against the
 * installed-app list from AppUtils, fires its launch intent, and finishes after launching or after
 * a not-installed toast.
 */
package com.fendedor.ios.widget.ui.icon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.customToast
import com.fendedor.ios.widget.databinding.ActivityDummyBinding
import com.fendedor.ios.widget.utils.AppUtils

class DummyActivity : AppCompatActivity() {
    companion object{
        const val KEY_PACKAGE_START = "key_package_start"
        fun start(fromActivity: Activity, packageName: String) {
            val intent = Intent(fromActivity, DummyActivity::class.java)
            intent.putExtra(KEY_PACKAGE_START, packageName)
            fromActivity.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActivityDummyBinding
    private var listPackage = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_dummy)
        // The extra is read from this activity's own intent before the name intent is shadowed
        // below by the target's launch intent.
        val packageStart = intent.extras?.getString(KEY_PACKAGE_START)
        if (packageStart.isNullOrEmpty()) return
        // This launch intent can be null when the package has no launcher entry; a failure in
        // startActivity falls into the catch, which shows the same toast as a missing package.
        val intent = packageManager.getLaunchIntentForPackage(packageStart)
        for (app in AppUtils.getListAppInstall(this)) {
            listPackage.add(app.packageName)
        }
        if (listPackage.contains(packageStart)) {
            try {
                startActivity(intent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
                customToast(getString(R.string.not_installed))
                finish()
            }
        } else {
            customToast(getString(R.string.not_installed))
            finish()
        }
    }
}
