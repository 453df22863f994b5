/*
 * Previews one clock style in three sizes and asks the launcher to pin the matching app widget
 * provider. The "identify" and "square" intent extras pick the style and the starting size.
 * selectSize keeps the size buttons, the preview position, SlideClock.widgetSize and selectedSize
 * in step, and addWidgetToHome maps the style and selectedSize to a provider class. Pressing add
 * registers a receiver that shows a success dialog when a "create_widget_success" broadcast
 * arrives. The native ad is loaded into shared StorageAd state, and the allAdsState observer
 * renders it into frAds.
 */
package com.fendedor.ios.widget.ui.widget.clock

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.BaseActivity
import com.fendedor.ios.widget.common.hasNetworkConnection
import com.fendedor.ios.widget.common.RemoteConfig
import com.fendedor.ios.widget.common.setOnClickAffect
import com.fendedor.ios.widget.databinding.ActivityWidgetClockBinding
import com.fendedor.ios.widget.model.AdsState
import com.fendedor.ios.widget.model.SlideClock
import com.fendedor.ios.widget.ui.adapters.SlideClockAdapter
import com.fendedor.ios.widget.ui.dialog.DialogSuccessBuilder
import com.fendedor.ios.widget.utils.AppUtils
import com.fendedor.ios.widget.utils.StorageAd
import com.fendedor.ios.widget.utils.WidgetSize
import com.fendedor.ios.widget.widget.clock.ClockWidget_0_L
import com.fendedor.ios.widget.widget.clock.ClockWidget_0_M
import com.fendedor.ios.widget.widget.clock.ClockWidget_0_S
import com.fendedor.ios.widget.widget.clock.ClockWidget_1_L
import com.fendedor.ios.widget.widget.clock.ClockWidget_1_M
import com.fendedor.ios.widget.widget.clock.ClockWidget_1_S
import com.fendedor.ios.widget.widget.clock.ClockWidget_2_L
import com.fendedor.ios.widget.widget.clock.ClockWidget_2_M
import com.fendedor.ios.widget.widget.clock.ClockWidget_2_S
import com.fendedor.ios.widget.widget.clock.ClockWidget_3_L
import com.fendedor.ios.widget.widget.clock.ClockWidget_3_M
import com.fendedor.ios.widget.widget.clock.ClockWidget_3_S
import com.fendedor.ios.widget.widget.clock.ClockWidget_4_L
import com.fendedor.ios.widget.widget.clock.ClockWidget_4_M
import com.fendedor.ios.widget.widget.clock.ClockWidget_4_S
import com.fendedor.ios.widget.widget.clock.ClockWidget_5_L
import com.fendedor.ios.widget.widget.clock.ClockWidget_5_M
import com.fendedor.ios.widget.widget.clock.ClockWidget_5_S
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class WidgetClockActivity : BaseActivity<ActivityWidgetClockBinding>() {
    /**
     * Only selectSize assigns this; addWidgetToHome reads it to choose the S, M or L provider
     * class of the current style.
     */
    private var selectedSize: WidgetSize = WidgetSize.SIZE_S

    /**
     * Read from the "identify" extra, default 0, and matched against the AppUtils clock constants.
     * A value matching none of them leaves the preview list empty.
     */
    private var widgetIdentify = 0
    /**
     * Read from the "square" extra, default true; when true the screen always opens on size S.
     */
    private var square = true

    private val slideClockAdapter = SlideClockAdapter()

    /**
     * Set once the success receiver is registered, so onDestroy unregisters only a registered
     * receiver; unregistering one that is not registered throws IllegalArgumentException.
     */
    private var isRegister = false

    override fun inflateViewBinding(): ActivityWidgetClockBinding {
        return ActivityWidgetClockBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initListener()
        // The ad state observer is attached first, so the states that loadNative publishes reach
        // this screen.
        if (StorageAd.isCanNativeAllAdsLoad) {
            loadNative()
        }

        square = this.intent?.getBooleanExtra("square", true) ?: true
        widgetIdentify = this.intent?.getIntExtra("identify", 0) ?: 0

        // Each style adds its previews in S, M, L order, so adapter positions 0, 1 and 2 match the
        // size indexes used by selectSize and SlideClock.widgetSize. The M and L constants of a
        // style give the same list.
        val slideClockList = arrayListOf<SlideClock>()
        when(widgetIdentify) {
            AppUtils.clockM0, AppUtils.clockL0 -> {
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_0_s))
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_0_m))
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_0_l))
            }

            AppUtils.clockM1, AppUtils.clockL1 -> {
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_1_s))
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_1_m))
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_1_l))
            }

            AppUtils.clockM2, AppUtils.clockL2 -> {
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_2_s))
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_2_m))
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_2_l))
            }

            AppUtils.clockM3, AppUtils.clockL3 -> {
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_3_s))
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_3_m))
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_3_l))
            }

            AppUtils.clockM4, AppUtils.clockL4 -> {
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_4_s))
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_4_m))
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_4_l))
            }

            AppUtils.clockM5, AppUtils.clockL5 -> {
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_5_s))
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_5_m))
                slideClockList.add(SlideClock(R.drawable.image_preview_clock_5_l))
            }
        }
        slideClockAdapter.setNewInstance(slideClockList)

        // Start on S when square is true or identify is clockM1 to clockM5; otherwise start on M.
        // For example, square false with clockL2 or with clockM0 opens on M at position 1.
        if (square || widgetIdentify == AppUtils.clockM1 || widgetIdentify == AppUtils.clockM2 || widgetIdentify == AppUtils.clockM3 || widgetIdentify == AppUtils.clockM4 || widgetIdentify == AppUtils.clockM5) {
            SlideClock.widgetSize = 0
            selectSize(WidgetSize.SIZE_S)
            // The posted scroll runs after initView returns, so the layout manager and adapter
            // attached below are in place by then.
            binding.slideClock.post {
                binding.slideClock.scrollToPosition(0)
            }
        } else {
            SlideClock.widgetSize = 1
            selectSize(WidgetSize.SIZE_M)
            binding.slideClock.post {
                binding.slideClock.scrollToPosition(1)
            }
        }

        // Horizontal scrolling is refused, so the user cannot swipe the previews; the list moves
        // only through the scrollToPosition calls driven by size selection.
        val linearLayoutManager = object : LinearLayoutManager(this, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        with(binding) {
            (slideClock.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            slideClock.layoutManager = linearLayoutManager
            slideClock.adapter = slideClockAdapter
            slideClock.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Snap to the item that covers most of the list once scrolling stops
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                        val lastVisibleItemLeft = linearLayoutManager.findViewByPosition(lastVisibleItem)?.left ?: 0
                        // The left edge of the last visible item as a fraction of the list width.
                        // Example: width 1000 and left 600 give 0.6, so the list scrolls to the
                        // previous item, never below 0; a left of 300 gives 0.3 and keeps the last
                        // visible item. A missing view counts as left 0.
                        val currentPercent = lastVisibleItemLeft.toFloat() / binding.slideClock.width

                        if (currentPercent > 0.5f) {
                            recyclerView.smoothScrollToPosition(
                                maxOf(lastVisibleItem - 1, 0)
                            )
                        } else {
                            recyclerView.smoothScrollToPosition(lastVisibleItem)
                        }
                    }
                }
            })

            btnBack.setOnClickAffect {
                finish()
            }

            btnAddWidget.setOnClickAffect {
                // Registration happens before the pin request, so a success broadcast sent during
                // pinning is not missed.
                val filter = IntentFilter("create_widget_success")
                registerReceiver(createWidgetReceiver, filter, Context.RECEIVER_EXPORTED)
                isRegister = true
                addWidgetToHome()
            }

            btnSizeS.setOnClickAffect {
                selectSize(WidgetSize.SIZE_S)
            }

            btnSizeM.setOnClickAffect {
                selectSize(WidgetSize.SIZE_M)
            }

            btnSizeL.setOnClickAffect {
                selectSize(WidgetSize.SIZE_L)
            }
        }
    }

    private fun initListener() {
        // The observer is bound to this activity's lifecycle, and StorageAd.allAdsState is shared
        // state that the loadNative callbacks also write. Any state other than the three handled
        // is ignored.
        StorageAd.allAdsState.observe(this) {
            when (it) {
                AdsState.LOADING -> {
                    onAdsLoading()
                }

                AdsState.LOADED -> {
                    onAdsLoaded()
                }

                AdsState.FAILED -> {
                    onAdsFailed()
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * While loading, an empty ad layout is shown as a placeholder, replacing whatever frAds held
     * before.
     */
    private fun onAdsLoading() {
        binding.frAds.isVisible = true
        val nativeAddWidget =
            LayoutInflater.from(this).inflate(R.layout.ads_native_media, null) as NativeAdView
        binding.frAds.removeAllViews()
        binding.frAds.addView(nativeAddWidget)
    }

    /**
     * On failure the frame is both hidden and emptied, so no placeholder stays behind.
     */
    private fun onAdsFailed() {
        binding.frAds.isGone = true
        binding.frAds.removeAllViews()
    }

    private fun onAdsLoaded() {
        // A loaded ad is shown only when the network is up, remote config enables it and the ad
        // has made no impression yet. Otherwise the frame is hidden, but its placeholder views are
        // kept.
        if (hasNetworkConnection() && RemoteConfig.isLoadNativeAddWidget && StorageAd.allNativeAd != null) {
            // Admob's isLoadFullAds flag decides between the full ad layout and the media layout.
            val view = if (Admob.getInstance().isLoadFullAds) {
                LayoutInflater.from(this).inflate(
                    R.layout.ads_native_new_full_ads,
                    null
                ) as NativeAdView
            } else {
                LayoutInflater.from(this).inflate(
                    R.layout.ads_native_media,
                    null
                ) as NativeAdView
            }
            // The ad is bound into the new view before it replaces the placeholder, so the frame
            // never shows an unbound ad view.
            Admob.getInstance().pushAdsToViewCustom(StorageAd.allNativeAd, view)
            binding.frAds.removeAllViews()
            binding.frAds.addView(view)
        } else {
            binding.frAds.isGone = true
        }
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and can build and show
     * the dialog directly.
     */
    private val createWidgetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is checked again even though the filter accepts only this action.
            if (intent.action == "create_widget_success") {
                val stringContent = getString(R.string.widget_done)
                showDialogGotIt(stringContent)
            }
        }

        // The dialog is built on the activity rather than the receiver, since a dialog needs an
        // activity window.
        private fun showDialogGotIt(stringContent: String) {
            val dialog = DialogSuccessBuilder(this@WidgetClockActivity)
                .setTitle(getString(R.string.notice))
                .setMessage(stringContent)
                .setPositiveButton(getString(R.string.got_it)) {
                    // Goes through onBackPressedDispatcher, so any registered back callbacks run
                    // just as for a real back press.
                    this@WidgetClockActivity.onBackPressedDispatcher.onBackPressed()
                }
                .build()
            // The dialog is shown only while the activity is not finishing, because showing one on
            // a finishing activity can fail.
            if (!this@WidgetClockActivity.isFinishing) {
                dialog.show()
            }
            dialog.setOnDismissListener {

            }
        }
    }

    /**
     * Each style maps selectedSize to one of three provider classes; the M and L constants of a
     * style map alike. The intent targets that class, so the success broadcast is delivered to the
     * provider itself. An unknown identify yields no intent and no provider.
     */
    private fun addWidgetToHome() {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val myProvider: ComponentName?
        val intent: Intent?
        when (widgetIdentify) {
            AppUtils.clockM0, AppUtils.clockL0 -> {
                val widget = when (selectedSize) {
                    WidgetSize.SIZE_S -> ClockWidget_0_S::class.java
                    WidgetSize.SIZE_M -> ClockWidget_0_M::class.java
                    WidgetSize.SIZE_L -> ClockWidget_0_L::class.java
                }
                intent = Intent(this, widget)
                myProvider = ComponentName(this, widget)
            }

            AppUtils.clockM1, AppUtils.clockL1 -> {
                val widget = when (selectedSize) {
                    WidgetSize.SIZE_S -> ClockWidget_1_S::class.java
                    WidgetSize.SIZE_M -> ClockWidget_1_M::class.java
                    WidgetSize.SIZE_L -> ClockWidget_1_L::class.java
                }
                intent = Intent(this, widget)
                myProvider = ComponentName(this, widget)
            }

            AppUtils.clockM2, AppUtils.clockL2 -> {
                val widget = when (selectedSize) {
                    WidgetSize.SIZE_S -> ClockWidget_2_S::class.java
                    WidgetSize.SIZE_M -> ClockWidget_2_M::class.java
                    WidgetSize.SIZE_L -> ClockWidget_2_L::class.java
                }
                intent = Intent(this, widget)
                myProvider = ComponentName(this, widget)
            }

            AppUtils.clockM3, AppUtils.clockL3 -> {
                val widget = when (selectedSize) {
                    WidgetSize.SIZE_S -> ClockWidget_3_S::class.java
                    WidgetSize.SIZE_M -> ClockWidget_3_M::class.java
                    WidgetSize.SIZE_L -> ClockWidget_3_L::class.java
                }
                intent = Intent(this, widget)
                myProvider = ComponentName(this, widget)
            }

            AppUtils.clockM4, AppUtils.clockL4 -> {
                val widget = when (selectedSize) {
                    WidgetSize.SIZE_S -> ClockWidget_4_S::class.java
                    WidgetSize.SIZE_M -> ClockWidget_4_M::class.java
                    WidgetSize.SIZE_L -> ClockWidget_4_L::class.java
                }
                intent = Intent(this, widget)
                myProvider = ComponentName(this, widget)
            }

            AppUtils.clockM5, AppUtils.clockL5 -> {
                val widget = when (selectedSize) {
                    WidgetSize.SIZE_S -> ClockWidget_5_S::class.java
                    WidgetSize.SIZE_M -> ClockWidget_5_M::class.java
                    WidgetSize.SIZE_L -> ClockWidget_5_L::class.java
                }
                intent = Intent(this, widget)
                myProvider = ComponentName(this, widget)
            }

            else -> {
                intent = null
                myProvider = null
            }
        }

        // When the launcher cannot pin widgets, nothing happens and no dialog appears.
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            intent?.putExtra("create_widget", true)
            // Request code 0 with FLAG_UPDATE_CURRENT means an existing matching PendingIntent for
            // the same provider has its extras replaced rather than being duplicated. The system
            // sends this broadcast only if the user confirms the pin.
            val successCallback =
                PendingIntent.getBroadcast(
                    this,
                    0,
                    intent!!,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            myProvider?.let {
                appWidgetManager.requestPinAppWidget(it, null, successCallback)
            }
        }
    }

    /**
     * Backgrounds are cleared on all three buttons before one is highlighted, so exactly one
     * button shows as selected. Example: SIZE_L highlights btnSizeL, posts a scroll to position 2
     * and sets SlideClock.widgetSize to 2.
     */
    private fun selectSize(size: WidgetSize) {
        binding.btnSizeS.setBackgroundResource(0)
        binding.btnSizeM.setBackgroundResource(0)
        binding.btnSizeL.setBackgroundResource(0)

        selectedSize = size

        when (size) {
            WidgetSize.SIZE_S -> {
                binding.btnSizeS.setBackgroundResource(R.drawable.bg_selected_size)
                binding.slideClock.post {
                    binding.slideClock.scrollToPosition(0)
                }
            }

            WidgetSize.SIZE_M -> {
                binding.btnSizeM.setBackgroundResource(R.drawable.bg_selected_size)
                binding.slideClock.post {
                    binding.slideClock.scrollToPosition(1)
                }
            }

            WidgetSize.SIZE_L -> {
                binding.btnSizeL.setBackgroundResource(R.drawable.bg_selected_size)
                binding.slideClock.post {
                    binding.slideClock.scrollToPosition(2)
                }
            }
        }

        SlideClock.widgetSize = when (selectedSize) {
            WidgetSize.SIZE_S -> 0
            WidgetSize.SIZE_M -> 1
            WidgetSize.SIZE_L -> 2
        }
        // All previews are rebound after SlideClock.widgetSize changes, since this shared value is
        // not passed to the adapter directly.
        slideClockAdapter.notifyDataSetChanged()
    }

    /**
     * The receiver is unregistered here, not in onPause, so a success broadcast can still arrive
     * while the pin dialog covers this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isRegister) {
            unregisterReceiver(createWidgetReceiver)
            isRegister = false
        }
    }

    /**
     * An ad is requested only with a network connection and user consent; otherwise the frame is
     * hidden and emptied.
     */
    private fun loadNative() {
        if (hasNetworkConnection() && ConsentHelper.getInstance(this).canRequestAds()) {
            Admob.getInstance()
                .loadNativeAd(
                    this,
                    getString(R.string.native_all),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            // The ad is stored before LOADED is published, because onAdsLoaded
                            // reads StorageAd.allNativeAd when it handles that state.
                            StorageAd.allNativeAd = nativeAd
                            StorageAd.allAdsState.value = AdsState.LOADED
                        }

                        override fun onAdFailedToLoad() {
                            StorageAd.allAdsState.value = AdsState.FAILED
                        }

                        override fun onAdImpression() {
                            // Clearing the shared ad after its impression means a later LOADED
                            // emission hides the frame instead of reusing this ad.
                            StorageAd.allNativeAd = null
                        }
                    }
                )
        } else {
            binding.frAds.isGone = true
            binding.frAds.removeAllViews()
        }
    }
}
