/*
 * Fills the category strip in initData and wires every catalogue card in initView. A card click
 * goes through openWidget, which bundles the optional identify and square extras and, when the
 * remote flag allows, shows an interstitial before opening the screen. Category taps scroll to the
 * section whose first card is listed in initCategory, so category order and that list must stay
 * aligned. Two native ad slots load independently. Each hides itself when ads are off, offline or
 * without consent, or when loading fails.
 */
package com.fendedor.ios.widget.ui.widget

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.BaseFragment
import com.fendedor.ios.widget.common.RemoteConfig
import com.fendedor.ios.widget.common.hasNetworkConnection
import com.fendedor.ios.widget.common.hide
import com.fendedor.ios.widget.common.setOnClickAffect
import com.fendedor.ios.widget.databinding.FragmentWidgetsBinding
import com.fendedor.ios.widget.ui.adapters.CategoryAdapter
import com.fendedor.ios.widget.ui.dialog.DialogSuccessBuilder
import com.fendedor.ios.widget.ui.widget.clock.WidgetClockActivity
import com.fendedor.ios.widget.ui.widget.map.WidgetMapActivity
import com.fendedor.ios.widget.ui.widget.photo.WidgetPhotoActivity
import com.fendedor.ios.widget.ui.widget.xpanel.WidgetXpanelActivity
import com.fendedor.ios.widget.utils.AppUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

/**
 * Home tab 0, the widget catalogue: each card opens its create-widget screen with the "identify"
 * and "square" extras that screen reads; a category scrolls the catalogue to its section.
 */
class WidgetsFragment : BaseFragment<FragmentWidgetsBinding>() {
    private val categoryAdapter = CategoryAdapter()

    override fun inflateViewBinding(): FragmentWidgetsBinding =
        FragmentWidgetsBinding.inflate(layoutInflater)

    override fun initData() {
        // Position in this list indexes sections in initCategory: clock, panel, life, map.
        categoryAdapter.setNewInstance(
            arrayListOf(
                getString(R.string.menu_clock),
                getString(R.string.menu_xpanel),
                getString(R.string.menu_life),
                getString(R.string.menu_map)
            )
        )
    }

    override fun initView() {
        initCategory()
        // Button numbers do not follow style numbers. Style 1 pairs btnClock1 with btnClock3,
        // style 2 pairs btnClock2 with btnClock4, and style 5 pairs btnClock9 with btnClock10.
        with(binding) {
            // Each clock style has a square card (clockM*) and a wide one (clockL*)
            listOf(
                Triple(btnClock0, AppUtils.clockM0, true), Triple(btnClock01, AppUtils.clockL0, false),
                Triple(btnClock1, AppUtils.clockM1, true), Triple(btnClock3, AppUtils.clockL1, false),
                Triple(btnClock2, AppUtils.clockM2, true), Triple(btnClock4, AppUtils.clockL2, false),
                Triple(btnClock5, AppUtils.clockM3, true), Triple(btnClock7, AppUtils.clockL3, false),
                Triple(btnClock6, AppUtils.clockM4, true), Triple(btnClock8, AppUtils.clockL4, false),
                Triple(btnClock9, AppUtils.clockM5, true), Triple(btnClock10, AppUtils.clockL5, false)
            ).forEach { (card, identify, square) ->
                card.setOnClickAffect { openWidget(WidgetClockActivity::class.java, identify, square) }
            }
            // WidgetXpanelActivity shows panel type 0 for clockM0 and type 1 for any other value
            btnPanel0.setOnClickAffect { openWidget(WidgetXpanelActivity::class.java, AppUtils.clockM0, true) }
            // Same panel type as btnPanel0, but wide instead of square.
            btnPanel1.setOnClickAffect { openWidget(WidgetXpanelActivity::class.java, AppUtils.clockM0, false) }
            // clockM1 selects panel type 1; btnPanel3 is its wide form.
            btnPanel2.setOnClickAffect { openWidget(WidgetXpanelActivity::class.java, AppUtils.clockM1, true) }
            btnPanel3.setOnClickAffect { openWidget(WidgetXpanelActivity::class.java, AppUtils.clockM1, false) }
            // Photo widgets send only square, with no identify.
            btnLifePhoto1.setOnClickAffect { openWidget(WidgetPhotoActivity::class.java, square = true) }
            btnLifePhoto2.setOnClickAffect { openWidget(WidgetPhotoActivity::class.java, square = false) }
            // The map widget gets an empty bundle.
            btnLifeMap.setOnClickAffect { openWidget(WidgetMapActivity::class.java) }
            // Calendar and weather widgets have no screen yet
            listOf(btnLifeCalendar1, btnLifeCalendar2, btnLifeWeather1, btnLifeWeather2).forEach {
                it.setOnClickAffect { showWorkingOnIt() }
            }
        }
        // Each slot has its own ad unit and remote flag, so one can show while the other is
        // hidden.
        loadNative(binding.frAds, R.string.native_widget, RemoteConfig.isLoadNativeWidget)
        loadNative(binding.frAds2, R.string.native_widget_2, RemoteConfig.isLoadNativeWidget2)
    }

    private fun initCategory() {
        binding.rvCategory.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvCategory.adapter = categoryAdapter
        // Each section (title and rows of cards) is found through its first card, in category order
        val sections = with(binding) { listOf(btnClock0, btnPanel0, btnLifePhoto1, btnLifeMap) }
        categoryAdapter.setOnItemClickListener { _, _, position ->
            categoryAdapter.selectedCategory = position
            // The card's grandparent is taken as the section. Its top is relative to its own
            // parent, which must be the scroll view's content for the offset to land. For example,
            // position 3 scrolls to the top of btnLifeMap's grandparent.
            val section = sections[position].parent.parent as View
            binding.nsvMain.smoothScrollTo(0, section.top)
        }
    }

    private fun openWidget(clazz: Class<*>, identify: Int? = null, square: Boolean? = null) {
        val bundle = Bundle()
        // Absent values are left out of the bundle, not written as defaults.
        identify?.let { bundle.putInt("identify", it) }
        square?.let { bundle.putBoolean("square", it) }
        // A detached fragment opens nothing.
        val activity = activity ?: return
        if (RemoteConfig.isLoadInterWidget) {
            Admob.getInstance().loadAndShowInter(activity, getString(R.string.inter_widget), true, object : AdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    // The ad may finish after the user has left; isAdded stops showActivity on a
                    // detached fragment.
                    if (isAdded) showActivity(clazz, bundle)
                }
            })
        } else {
            showActivity(clazz, bundle)
        }
    }

    private fun showWorkingOnIt() {
        DialogSuccessBuilder(requireContext())
            .setTitle(R.string.we_are_working)
            .setMessage(R.string.we_are_working_hard_for_a_better_user_experience)
            .setPositiveButton(R.string.got_it)
            .build()
            .show()
    }

    private fun loadNative(frame: FrameLayout, adUnit: Int, isLoad: Boolean) {
        val context = requireContext()
        // No load is attempted when the flag is off, there is no network, or consent does not
        // allow ads; the frame is hidden instead.
        if (!isLoad || !hasNetworkConnection(context) || !ConsentHelper.getInstance(context).canRequestAds()) {
            frame.hide()
            return
        }
        Admob.getInstance().loadNativeAd(context, getString(adUnit), object : NativeCallback() {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                if (!isAdded) return
                // The ad view is inflated without a parent, so it takes layout params from frame
                // only when added.
                val adView = layoutInflater.inflate(R.layout.ads_native_new, null) as NativeAdView
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                // Clears whatever the frame held before, so only this ad is shown.
                frame.removeAllViews()
                frame.addView(adView)
            }

            override fun onAdFailedToLoad() {
                // On failure the frame is emptied and hidden, the same as when loading is skipped.
                frame.removeAllViews()
                frame.hide()
            }
        })
    }
}
