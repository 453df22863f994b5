/*
 * Shows a screen that offers to pin the LifeMap home-screen widget, with a shared native ad slot
 * in frAds. On start it observes the shared ad state in StorageAd. When allowed, it loads a native
 * ad whose callbacks write back into that same state, so the observer shows a placeholder, the
 * filled ad or nothing. Pressing add registers a receiver for "create_widget_success" and then
 * asks the launcher to pin the widget. The receiver answers with a dialog whose button goes back,
 * and onDestroy unregisters the receiver only if it was registered.
 */
package com.fendedor.ios.widget.ui.widget.map

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.BaseActivity
import com.fendedor.ios.widget.common.hasNetworkConnection
import com.fendedor.ios.widget.common.RemoteConfig
import com.fendedor.ios.widget.common.setOnClickAffect
import com.fendedor.ios.widget.databinding.ActivityWidgetMapBinding
import com.fendedor.ios.widget.model.AdsState
import com.fendedor.ios.widget.ui.dialog.DialogSuccessBuilder
import com.fendedor.ios.widget.utils.StorageAd
import com.fendedor.ios.widget.widget.map.LifeMap
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class WidgetMapActivity: BaseActivity<ActivityWidgetMapBinding>() {
    /**
     * Set on the first add click so onDestroy unregisters only a registered receiver, since
     * unregistering one that was never registered throws IllegalArgumentException.
     */
    private var isRegister: Boolean = false
    private val createWidgetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "create_widget_success") {
                Log.e("devlog", "onReceive: create_widget_success", )
                showDialogGotIt(getString(R.string.widget_done))
            }
        }
    }

    override fun inflateViewBinding(): ActivityWidgetMapBinding = ActivityWidgetMapBinding.inflate(layoutInflater)

    override fun initView() {
        // The observer is attached before loadNative runs so state changes from that load reach
        // it, and LiveData also hands it the current state right away.
        initListener()
        if (StorageAd.isCanNativeAllAdsLoad) {
            loadNative()
        }
        binding.btnBack.setOnClickAffect {
            finish()
        }
        binding.btnAddWidget.setOnClickAffect {
            // Registered before the pin request so a success broadcast arriving while the pin
            // prompt is open is caught; RECEIVER_EXPORTED accepts the action from any sender.
            registerReceiver(createWidgetReceiver, IntentFilter("create_widget_success"), RECEIVER_EXPORTED)
            isRegister = true
            addWidgetToHome()
        }
    }

    private fun initListener() {
        StorageAd.allAdsState.observe(this) {
            when (it) {
                AdsState.LOADING -> onAdsLoading()
                AdsState.LOADED -> onAdsLoaded()
                AdsState.FAILED -> onAdsFailed()
                else -> {}
            }
        }
    }
    private fun onAdsLoading() {
        binding.frAds.visibility = View.VISIBLE
        // Inflates the media layout as an empty placeholder, so the slot keeps its space while the
        // ad loads.
        val adView = LayoutInflater.from(this).inflate(R.layout.ads_native_media, null) as NativeAdView
        binding.frAds.removeAllViews()
        binding.frAds.addView(adView)
    }

    private fun onAdsFailed() {
        binding.frAds.visibility = View.GONE
        binding.frAds.removeAllViews()
    }

    private fun onAdsLoaded() {
        // A LOADED state still hides the slot when the network is gone, the remote flag disables
        // this placement or the ad has already made its impression.
        if (hasNetworkConnection() && RemoteConfig.isLoadNativeAddWidget && StorageAd.allNativeAd != null) {
            val adView:NativeAdView
            // The layout depends on the Admob full-ads flag, but both are cast to NativeAdView for
            // pushAdsToViewCustom.
            if (Admob.getInstance().isLoadFullAds) {
                adView = LayoutInflater.from(this).inflate(R.layout.ads_native_new_full_ads, null) as NativeAdView
            } else {
                adView = LayoutInflater.from(this).inflate(R.layout.ads_native_media, null) as NativeAdView
            }
            Admob.getInstance().pushAdsToViewCustom(StorageAd.allNativeAd, adView)
            binding.frAds.removeAllViews()
            binding.frAds.addView(adView)
        } else {
            binding.frAds.visibility = View.GONE
        }
    }

    private fun addWidgetToHome() {
        val context: Context = this
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        val pinIntent = Intent(context, LifeMap::class.java)
        val myProvider = ComponentName(context, LifeMap::class.java)

        // On launchers without pin support, nothing is requested, and the receiver stays
        // registered until onDestroy.
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            pinIntent.putExtra("create_widget", true)
            // With request code 0 and FLAG_UPDATE_CURRENT, repeated clicks reuse one PendingIntent
            // that carries the latest extras, and Android 12 and later require a mutability flag
            // such as FLAG_IMMUTABLE.
            val successCallback = PendingIntent.getBroadcast(
                context,
                0,
                pinIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRegister) {
            unregisterReceiver(createWidgetReceiver)
            isRegister = false
        }
    }

    private fun showDialogGotIt(message: String) {
        val dialog = DialogSuccessBuilder(this)
            .setTitle(getString(R.string.notice))
            .setMessage(message)
            .setPositiveButton(getString(R.string.got_it)) { onBackPressedDispatcher.onBackPressed() }
            .build()
        // The dialog is built in any case but shown only while the activity is not finishing, so
        // it is never attached to a closing window.
        if (!isFinishing) {
            dialog.show()
        }
        dialog.setOnDismissListener { }
    }


    private fun loadNative() {
        if (hasNetworkConnection() && ConsentHelper.getInstance(this).canRequestAds()) {
            Admob.getInstance().loadNativeAd(this, getString(R.string.native_all), object :
                NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    // The ad is stored before LOADED is posted because onAdsLoaded reads
                    // allNativeAd when the state changes.
                    StorageAd.allNativeAd = nativeAd
                    StorageAd.allAdsState.value = AdsState.LOADED
                }

                override fun onAdFailedToLoad() {
                    StorageAd.allAdsState.value = AdsState.FAILED
                }

                override fun onAdImpression() {
                    // Clearing the ad after its impression makes any later LOADED render hide the
                    // slot through the null check in onAdsLoaded.
                    StorageAd.allNativeAd = null
                }
            })
        } else {
            // Without a network or ad consent, the slot is hidden directly and allAdsState is left
            // unchanged.
            binding.frAds.visibility = View.GONE
            binding.frAds.removeAllViews()
        }
    }
}
