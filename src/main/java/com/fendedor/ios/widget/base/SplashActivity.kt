/*
 * Shows a splash screen that animates a progress bar while it loads remote settings and consent,
 * then opens LanguageScreenActivity. initView starts three things side by side: a main-thread
 * coroutine that steps the bar, a Remote Config fetch that copies flags into RemoteConfig, and
 * either a consent-then-interstitial flow or, when offline, a five-second timer. The
 * interstitial's onNextAction, also handed to Admob from onResume, preloads two native ads into
 * CommonAds and opens the language screen. onDestroy cancels the progress scope and pending
 * handler messages so neither outlives the activity.
 */
package com.fendedor.ios.widget.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.RemoteConfig
import com.fendedor.ios.widget.common.SharePrefUtils
import com.fendedor.ios.widget.common.hasNetworkConnection
import com.fendedor.ios.widget.databinding.ActivitySplashBinding
import com.fendedor.ios.widget.utils.CommonAds
import com.fendedor.ios.widget.utils.INTERVAL_BANNER_COLLAPSIBLE
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * The same callback object is passed to the interstitial load in initView and to the check in
     * onResume, so both paths end in one onNextAction.
     */
    private var interCallback: AdCallback? = null


    /**
     * Scope on the main dispatcher, so the progress loop may touch views directly. It is cancelled
     * when the screen is destroyed.
     */
    private val progressScope = CoroutineScope(Dispatchers.Main)
    /**
     * Used only for the delayed offline start; its callbacks are removed in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun inflateViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate, and the no-title feature must be
        // requested before any content view is set.
        installSplashScreen()
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun initView() {
        // Each step waits at least 1 ms, so a full bar takes at least three seconds of delays.
        val splashDuration = 3000 // Progress steps, one per millisecond
        binding.pbSplash.max = splashDuration
        progressScope.launch {
            // Checked once at start; the loop itself stops on cancellation because delay is
            // cancellable.
            if (isActive) {
                var progress = 0
                while (progress < splashDuration) {
                    delay(1) // Wait for a while before the next progress update
                    progress++
                    val progressPercentage =
                        ((progress.toFloat() / splashDuration.toFloat()) * 100).roundToInt()
                    binding.tvLoading.text =
                        getString(R.string.loading_progress, progressPercentage)
                    binding.pbSplash.progress = progress
                }
            }
        }
        // The fetch is started independently of the consent and ad flow below; neither waits for
        // the other.
        setupRemoteConfig()
        interCallback = object : AdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                // Ads are posted to CommonAds LiveData, so the next screen can pick them up once
                // they arrive.
                loadNativeLanguage()
                loadNativeLanguageSelect()
                SharePrefUtils.language = ""
                startLanguageScreen()
            }
        }
        // reset is called when the current consent state does not allow ads, before consent is
        // obtained again below.
        val consentHelper = ConsentHelper.getInstance(this)
        if (!consentHelper.canLoadAndShowAds()) {
            consentHelper.reset()
        }
        if (hasNetworkConnection(this)) {
            consentHelper.obtainConsentAndShow(this) {
                // The interstitial is requested only after the consent flow finishes, and its
                // result ends in interCallback.
                Admob.getInstance().loadSplashInterAds2(
                    this@SplashActivity,
                    getString(R.string.inter_splash),
                    0L,
                    interCallback
                )
            }
        } else {
            // Offline, no ads are loaded and CommonAds is never posted on this path; the language
            // screen opens after 5000 ms.
            handler.postDelayed({ startLanguageScreen() }, 5000L)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with the shared callback and a 1000 value.
        Admob.getInstance().onCheckShowSplashWhenFail(this, interCallback, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loading dialog is dismissed on both stop and destroy, so leaving the screen by
        // either route closes it.
        Admob.getInstance().dismissLoadingDialog()
        // The progress loop and the offline timer end with the screen.
        progressScope.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStop() {
        super.onStop()
        Admob.getInstance().dismissLoadingDialog()
    }

    private fun startLanguageScreen() {
        val intent = Intent(this, LanguageScreenActivity::class.java)
        // Marks the language screen as opened on first launch.
        intent.putExtra("language_first_open", true)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so back does not return here.
        finish()
    }

    private fun setupRemoteConfig() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder().setFetchTimeoutInSeconds(30L)
                .setMinimumFetchIntervalInSeconds(3600L).build()
        // XML defaults supply values for keys the fetched config lacks when getBoolean and getLong
        // read them.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Values are copied into RemoteConfig only on success. On failure RemoteConfig keeps
        // whatever it already holds; the XML defaults are not copied over. The listener is not tied
        // to this activity, so it still runs when the splash has already left.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                RemoteConfig.isShowLanguage =
                    mFirebaseRemoteConfig.getBoolean("display_language")
                RemoteConfig.isShowIntro = mFirebaseRemoteConfig.getBoolean("display_intro")

                var cbFetchInterval =
                    mFirebaseRemoteConfig.getLong("cb_fetch_interval").toInt()
                // Zero or negative values, such as a missing key read as 0, fall back to
                // INTERVAL_BANNER_COLLAPSIBLE; toInt truncates a Long beyond Int range.
                if (cbFetchInterval <= 0) {
                    cbFetchInterval = INTERVAL_BANNER_COLLAPSIBLE
                }
                RemoteConfig.cbFetchInterval = cbFetchInterval

                RemoteConfig.isLoadNativeLanguage =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_language")
                RemoteConfig.isLoadNativeIntro1 =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_intro_1")
                RemoteConfig.isLoadNativeIntro2 =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_intro_2")
                RemoteConfig.isLoadNativeIntro3 =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_intro_3")
                RemoteConfig.isLoadNativeIntro4 =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_intro_4")
                RemoteConfig.isLoadNativeLanguageSetting =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_language_setting")
                RemoteConfig.isLoadNativeLanguageSelect =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_language_select")
                RemoteConfig.isLoadInterIntro =
                    mFirebaseRemoteConfig.getBoolean("is_load_inter_intro")

                RemoteConfig.isLoadNativePermission =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_permission")
                RemoteConfig.isLoadNativePopupPermission =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_popup_permission")

                RemoteConfig.isLoadNativeWidget =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_widget")
                RemoteConfig.isLoadNativeWidget2 =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_widget_2")
                RemoteConfig.isLoadNativeAddWidget =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_add_widget")
                RemoteConfig.isLoadNativeIconSetting =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_icon_setting")
                RemoteConfig.isLoadBannerCollapseAll =
                    mFirebaseRemoteConfig.getBoolean("is_load_banner_collapse_all")
                RemoteConfig.isLoadInterWidget =
                    mFirebaseRemoteConfig.getBoolean("is_load_inter_widget")
                RemoteConfig.isLoadInterIcon = mFirebaseRemoteConfig.getBoolean("is_load_inter_icon")
                RemoteConfig.isLoadInterBackground =
                    mFirebaseRemoteConfig.getBoolean("is_load_inter_background")
                // Stored as fetched, with no fallback unlike cbFetchInterval.
                RemoteConfig.intervalShowInterstitial =
                    mFirebaseRemoteConfig.getLong("interval_show_interstitial")
                RemoteConfig.isLoadNativeFullIntro =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_full_intro")
                RemoteConfig.isLoadNativeFullHome =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_full_home")

                RemoteConfig.isLoadBannerAll = mFirebaseRemoteConfig.getBoolean("is_load_banner_all")
            }
        }
    }

    private fun loadNativeLanguage() {
        // Needs both a connection and ad-request consent; otherwise null is posted so observers
        // still receive a value.
        if (hasNetworkConnection(this) && ConsentHelper.getInstance(this).canRequestAds()){
            Admob.getInstance().loadNativeAd(
                this, getString(R.string.native_language),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        // postValue lets the callback deliver from any thread to main-thread
                        // observers.
                        CommonAds.nativeLanguage.postValue(nativeAd)
                    }

                    override fun onAdFailedToLoad() {
                        CommonAds.nativeLanguage.postValue(null)
                    }

                    override fun onAdClick() {
                        super.onAdClick()
                        // After a click a fresh ad is requested, replacing the clicked one in
                        // CommonAds when it loads.
                        loadNativeLanguage()
                    }
                })
        } else {
            CommonAds.nativeLanguage.postValue(null)
        }
    }

    private fun loadNativeLanguageSelect() {
        // Same checks and null fallback as loadNativeLanguage, but there is no reload after a
        // click.
        if (hasNetworkConnection(this) && ConsentHelper.getInstance(this).canRequestAds()){
            Admob.getInstance().loadNativeAd(
                this, getString(R.string.native_language_select),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        CommonAds.nativeLanguageSelect.postValue(nativeAd)
                    }

                    override fun onAdFailedToLoad() {
                        CommonAds.nativeLanguageSelect.postValue(null)
                    }
                })
        } else {
            CommonAds.nativeLanguageSelect.postValue(null)
        }
    }
}
