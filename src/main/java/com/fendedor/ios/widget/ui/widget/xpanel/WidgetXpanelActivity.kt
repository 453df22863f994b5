/*
 * Lets the user preview one of two xpanel widget variants in three sizes and pin the chosen one to
 * the home screen. initView reads the "square" and "identify" extras, fills the adapter with three
 * previews in S, M, L order, and picks the starting size. The size buttons call selectSize, which
 * highlights a button, scrolls the list to the matching page and writes the shared
 * SlideXpanel.widgetSize. The add button registers createWidgetReceiver before requesting the pin,
 * and onDestroy unregisters it. loadNative stores its result in StorageAd and posts a state to
 * allAdsState; the observer set in initListener then swaps the content of frAds.
 */
package com.fendedor.ios.widget.ui.widget.xpanel

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.BaseActivity
import com.fendedor.ios.widget.common.hasNetworkConnection
import com.fendedor.ios.widget.common.setOnClickAffect
import com.fendedor.ios.widget.common.RemoteConfig
import com.fendedor.ios.widget.databinding.ActivityWidgetXpanelBinding
import com.fendedor.ios.widget.model.AdsState
import com.fendedor.ios.widget.model.SlideClock
import com.fendedor.ios.widget.model.SlideXpanel
import com.fendedor.ios.widget.ui.adapters.SlideXpanelAdapter
import com.fendedor.ios.widget.ui.dialog.DialogSuccessBuilder
import com.fendedor.ios.widget.utils.AppUtils
import com.fendedor.ios.widget.utils.StorageAd
import com.fendedor.ios.widget.utils.WidgetSize
import com.fendedor.ios.widget.widget.xpanel.Xpanel_0_L
import com.fendedor.ios.widget.widget.xpanel.Xpanel_0_M
import com.fendedor.ios.widget.widget.xpanel.Xpanel_0_S
import com.fendedor.ios.widget.widget.xpanel.Xpanel_1_L
import com.fendedor.ios.widget.widget.xpanel.Xpanel_1_M
import com.fendedor.ios.widget.widget.xpanel.Xpanel_1_S
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class WidgetXpanelActivity : BaseActivity<ActivityWidgetXpanelBinding>() {
    /**
     * Set from the "identify" extra; equal to AppUtils.clockM0 selects the variant 0 previews and
     * providers, and any other value selects variant 1.
     */
    private var widgetIdentify: Int = 0
    /**
     * Written only by selectSize; addWidgetToHome reads it to choose the provider class.
     */
    private var selectedSize = WidgetSize.SIZE_S
    /**
     * True once the add button has registered createWidgetReceiver; onDestroy checks it so
     * unregisterReceiver is only called for a registered receiver.
     */
    private var isRegister: Boolean = false
    /**
     * True starts on size S at page 0; false starts on size M at page 1.
     */
    private var square: Boolean = true
    /**
     * Holds the three previews, whose indices 0, 1 and 2 are the scroll positions selectSize uses
     * for S, M and L.
     */
    private val slideXpanelAdapter: SlideXpanelAdapter = SlideXpanelAdapter()
    override fun inflateViewBinding(): ActivityWidgetXpanelBinding {
        return ActivityWidgetXpanelBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initListener()
        // The allAdsState observer is attached just before this, so the LOADED or FAILED state
        // that loadNative posts is handled.
        if (StorageAd.isCanNativeAllAdsLoad)
            loadNative()

        square = intent?.getBooleanExtra("square", true) ?: true
        widgetIdentify = intent?.getIntExtra("identify", 0) ?: 0
        val data = ArrayList<SlideXpanel>()
        // Previews are added in S, M, L order so that list index matches the size index.
        if (widgetIdentify == AppUtils.clockM0) {
            data.add(SlideXpanel(0, resources.getDrawable(R.drawable.image_preview_xpanel_0_s)))
            data.add(SlideXpanel(0, resources.getDrawable(R.drawable.image_preview_xpanel_0_m)))
            data.add(SlideXpanel(0, resources.getDrawable(R.drawable.image_preview_xpanel_0_l)))

        } else {
            data.add(SlideXpanel(0, resources.getDrawable(R.drawable.image_preview_xpanel_1_s)))
            data.add(SlideXpanel(0, resources.getDrawable(R.drawable.image_preview_xpanel_1_m)))
            data.add(SlideXpanel(0, resources.getDrawable(R.drawable.image_preview_xpanel_1_l)))
        }
        slideXpanelAdapter.setNewInstance(data)

        // This branch writes SlideClock.widgetSize, while selectSize writes
        // SlideXpanel.widgetSize.
        if (square) {
            SlideClock.widgetSize = 0
            selectSize(WidgetSize.SIZE_S)
            binding.slideXpanel.post { binding.slideXpanel.scrollToPosition(0) }
        } else {
            SlideClock.widgetSize = 1
            selectSize(WidgetSize.SIZE_M)
            binding.slideXpanel.post { binding.slideXpanel.scrollToPosition(1) }
        }

        // Returning false from canScrollHorizontally blocks user swipes, so pages change through
        // the size buttons.
        val linearLayoutManager = object : LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        (binding.slideXpanel.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.slideXpanel.layoutManager = linearLayoutManager
        binding.slideXpanel.adapter = slideXpanelAdapter
        binding.slideXpanel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Snap to the page that covers most of the view once scrolling stops
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: width 1000 and the last visible item's left edge at 600 gives a
                    // fraction of 0.6, so the list scrolls back one page; a left edge at 300 gives
                    // 0.3 and the list stays on that item. A missing view counts as 0.
                    var position = linearLayoutManager.findLastVisibleItemPosition()
                    val leftFraction = linearLayoutManager.findViewByPosition(position)?.left
                        ?.div(binding.slideXpanel.width.toFloat()) ?: 0f
                    if (leftFraction > 0.5f) {
                        position -= 1
                        // Integer.max keeps the target at 0 or more when the last visible item is
                        // already position 0.
                        recyclerView.smoothScrollToPosition(Integer.max(position, 0))
                    } else {
                        recyclerView.smoothScrollToPosition(position)
                    }
                }
            }
        })

        binding.btnBack.setOnClickAffect { finish() }

        // The receiver only reacts to a broadcast with action create_widget_success. Each tap
        // registers it again before the pin request, and on API 34 and above it is registered as
        // exported.
        binding.btnAddWidget.setOnClickAffect {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(createWidgetReceiver, IntentFilter("create_widget_success"), RECEIVER_EXPORTED)
            } else {
                registerReceiver(createWidgetReceiver, IntentFilter("create_widget_success"), RECEIVER_NOT_EXPORTED)
            }
            isRegister = true
            addWidgetToHome()
        }

        binding.btnSizeS.setOnClickAffect { selectSize(WidgetSize.SIZE_S) }
        binding.btnSizeM.setOnClickAffect { selectSize(WidgetSize.SIZE_M) }
        binding.btnSizeL.setOnClickAffect { selectSize(WidgetSize.SIZE_L) }

    }

    private fun initListener() {
        // The observer is bound to this activity's lifecycle, and states other than LOADING,
        // LOADED and FAILED are ignored.
        StorageAd.allAdsState.observe(this) { state ->
            when (state) {
                AdsState.LOADING -> {
                    onAdsLoading()
                }

                AdsState.LOADED -> {
                    onAdsLoaded()
                }

                AdsState.FAILED -> {
                    onAdsFailed()
                }

                else -> {}
            }
        }
    }

    /**
     * Shows an empty ads_native_media shell, not bound to any ad, while the load is in progress.
     */
    private fun onAdsLoading() {
        binding.frAds.visibility = View.VISIBLE

        val adView = LayoutInflater.from(this)
            .inflate(R.layout.ads_native_media, null) as NativeAdView
        binding.frAds.removeAllViews()
        binding.frAds.addView(adView)
    }

    private fun onAdsFailed() {
        binding.frAds.visibility = View.GONE
        binding.frAds.removeAllViews()
    }

    /**
     * Needs a network connection and the RemoteConfig flag. A null StorageAd.allNativeAd, for
     * instance after onAdImpression cleared it, hides the container. Admob's isLoadFullAds chooses
     * between the full and media layouts.
     */
    private fun onAdsLoaded() {
        val context = this
        if (hasNetworkConnection(context) && RemoteConfig.isLoadNativeAddWidget) {

            val nativeAd = StorageAd.allNativeAd
            if (nativeAd != null) {
                val view: NativeAdView = if (Admob.getInstance().isLoadFullAds) {
                    LayoutInflater.from(context).inflate(
                        R.layout.ads_native_new_full_ads,
                        null
                    ) as NativeAdView
                } else {
                    LayoutInflater.from(context).inflate(
                        R.layout.ads_native_media,
                        null
                    ) as NativeAdView
                }
                Admob.getInstance().pushAdsToViewCustom(nativeAd, view)
                binding.frAds.removeAllViews()
                binding.frAds.addView(view)
            } else
                binding.frAds.visibility = View.GONE
        } else
            binding.frAds.visibility = View.GONE


    }

    /**
     * Variant and size together choose one of six providers; for example, clockM0 with SIZE_M
     * gives Xpanel_0_M.
     */
    private fun addWidgetToHome() {
        val context = this
        var widget: Class<*>
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val pinIntent: Intent
        val widgetProvider: ComponentName
        if (widgetIdentify == AppUtils.clockM0) {
            widget = when (selectedSize) {
                WidgetSize.SIZE_S -> Xpanel_0_S::class.java
                WidgetSize.SIZE_M -> Xpanel_0_M::class.java
                WidgetSize.SIZE_L -> Xpanel_0_L::class.java
            }
            pinIntent = Intent(context, widget)
            widgetProvider = ComponentName(context, widget)
        } else {
            widget = when (selectedSize) {
                WidgetSize.SIZE_S -> Xpanel_1_S::class.java
                WidgetSize.SIZE_M -> Xpanel_1_M::class.java
                WidgetSize.SIZE_L -> Xpanel_1_L::class.java
            }
            pinIntent = Intent(context, widget)
            widgetProvider = ComponentName(context, widget)
        }
        // When pinning is unsupported nothing is requested, and the receiver stays registered
        // until onDestroy.
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            // The success PendingIntent is a broadcast aimed at the chosen provider class that
            // carries create_widget=true. With request code 0 and FLAG_UPDATE_CURRENT, a repeated
            // request for the same class updates the existing PendingIntent's extras.
            pinIntent.putExtra("create_widget", true)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

            val successPendingIntent = PendingIntent.getBroadcast(context, 0, pinIntent, flags)

            appWidgetManager.requestPinAppWidget(widgetProvider, null, successPendingIntent)
        }
    }

    /**
     * Clears all three button backgrounds before highlighting one, so only the current size looks
     * selected.
     */
    private fun selectSize(size: WidgetSize) {
        binding.btnSizeS.background = null
        binding.btnSizeM.background = null
        binding.btnSizeL.background = null
        selectedSize = size
        when (size) {
            WidgetSize.SIZE_S -> {
                binding.btnSizeS.setBackgroundResource(R.drawable.bg_selected_size)
                binding.slideXpanel.post { binding.slideXpanel.scrollToPosition(0) }
            }

            WidgetSize.SIZE_M -> {
                binding.btnSizeM.setBackgroundResource(R.drawable.bg_selected_size)
                binding.slideXpanel.post { binding.slideXpanel.scrollToPosition(1) }
            }

            WidgetSize.SIZE_L -> {
                binding.btnSizeL.setBackgroundResource(R.drawable.bg_selected_size)
                binding.slideXpanel.post { binding.slideXpanel.scrollToPosition(2) }
            }
        }
        // Maps S, M, L to 0, 1, 2, the same indices as the scroll positions above, and
        // notifyDataSetChanged then rebinds every preview after this shared value changes.
        SlideXpanel.widgetSize = when (selectedSize) {
            WidgetSize.SIZE_S -> 0
            WidgetSize.SIZE_M -> 1
            WidgetSize.SIZE_L -> 2
        }
        slideXpanelAdapter.notifyDataSetChanged()
    }

    private val createWidgetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Logs the "time" extra, which falls back to 1 when absent, for any broadcast this
            // receiver gets.
            Log.e("vu", "abc: " + intent.getLongExtra("time", 1L))
            if (intent.action == "create_widget_success") {
                Log.e("vu", "onReceive: create_widget_successsssssss")
                showDialogGotIt(getString(R.string.widget_done))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws for a receiver that was never registered, so the flag guards
        // the call.
        if (isRegister) {
            unregisterReceiver(createWidgetReceiver);isRegister = false
        }
        Log.e("vu", "onReceive: destroy")
    }

    /**
     * Tapping the positive button goes through the back dispatcher, just like a back press. The
     * dialog is not shown while the activity is finishing.
     */
    private fun showDialogGotIt(message: String) {
        val dialog = DialogSuccessBuilder(this)
            .setTitle(getString(R.string.notice))
            .setMessage(message)
            .setPositiveButton(getString(R.string.got_it)) {
                onBackPressedDispatcher.onBackPressed()
            }
            .build()

        if (!isFinishing)
            dialog.show()
        dialog.setOnDismissListener {

        }
    }

    /**
     * Loads only with a network connection and ads consent. The callbacks write StorageAd and post
     * LOADED or FAILED to allAdsState, which the observer from initListener handles.
     */
    private fun loadNative() {
        val context = this
        if (hasNetworkConnection(context) &&
            ConsentHelper.getInstance(context).canRequestAds()
        ) {
            Admob.getInstance().loadNativeAd(this, getString(R.string.native_all), object :
                NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    StorageAd.allNativeAd = nativeAd
                    StorageAd.allAdsState.value = (AdsState.LOADED)
                }

                override fun onAdFailedToLoad() {
                    StorageAd.allAdsState.value = (AdsState.FAILED)
                }

                override fun onAdImpression() {
                    // Clears the stored ad after an impression, so a later onAdsLoaded hides the
                    // container instead of reusing this ad.
                    StorageAd.allNativeAd = null
                }
            })
        } else {
            // With no network connection or no consent, the ad container is hidden and emptied.
            binding.frAds.visibility = View.GONE
            binding.frAds.removeAllViews()
        }
    }
}
