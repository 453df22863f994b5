/*
 * Hosts a three-page ViewPager2 with tabs, starts the widget update foreground service and manages
 * banner and native ads. The header title follows the selected page through a page-change
 * callback. Banner refresh depends on lifecycle order: onStart begins the view model's timer, each
 * tick emits true and the observer set up in initView calls loadBanner, and onStop cancels the
 * timer. onResume may preload one native ad into the shared StorageAd slot and drive its state
 * LiveData, and ads are requested only with a network connection and consent.
 */
package com.fendedor.ios.widget.ui.home

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.BaseActivity
import com.fendedor.ios.widget.common.hasNetworkConnection
import com.fendedor.ios.widget.common.RemoteConfig
import com.fendedor.ios.widget.common.setOnClickAffect
import com.fendedor.ios.widget.databinding.ActivityMainBinding
import com.fendedor.ios.widget.model.AdsState
import com.fendedor.ios.widget.ui.setting.SettingActivity
import com.fendedor.ios.widget.utils.StorageAd
import com.fendedor.ios.widget.widget.UpdateWidgetService
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayoutMediator
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class MainActivity : BaseActivity<ActivityMainBinding>() {
    private val viewModel: MainViewModel by viewModels()
    private val READ_EXTERNAL_STORAGE_REQUEST = 1

    /**
     * Sets the header title from the page position; it is registered in initView and unregistered
     * in onDestroy so the callback is detached along with the activity's views.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> binding.tvTitle.text = getString(R.string.tab_widgets)
                1 -> binding.tvTitle.text = getString(R.string.tab_icon)
                2 -> binding.tvTitle.text = getString(R.string.tab_background)
                3 -> binding.tvTitle.text = getString(R.string.tab_my_widget)
            }
            super.onPageSelected(position)
        }
    }

    override fun inflateViewBinding(): ActivityMainBinding =
        ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {

        // Each true tick from the view model reloads the banner, while the false that
        // cancelInterval sets on stop is ignored, so stopping never triggers a load.
        viewModel.isIntervalBanner.observe(this) {
            if (it) {
                loadBanner()
            }
        }

        // Any exception from starting the service is printed and swallowed, so the tab setup below
        // still runs.
        try {
            startForegroundService(Intent(this, UpdateWidgetService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.viewPager.adapter = TabAdapter(this)
        // A limit of three pages on each side keeps all three fragments alive once they have been
        // created.
        binding.viewPager.offscreenPageLimit = 3

        // Icons and labels are picked by position, and a position outside 0–2 gets neither.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.setIcon(R.drawable.ic_menu_widgets)
                1 -> tab.setIcon(R.drawable.ic_menu_icon)
                2 -> tab.setIcon(R.drawable.ic_menu_background)
            }

            when (position) {
                0 -> tab.setText(R.string.tab_widgets)
                1 -> tab.setText(R.string.tab_icon)
                2 -> tab.setText(R.string.tab_background)
            }
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(pageListener)

        binding.btnSettings.setOnClickAffect {
            startActivity(Intent(this, SettingActivity::class.java))
        }
    }

    override fun onDestroy() {
        // Unregistering before super runs detaches the listener while the binding is still in use.
        binding.viewPager.unregisterOnPageChangeCallback(pageListener)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only READ_EXTERNAL_STORAGE_REQUEST is matched, and other request codes get no handling.
        when (requestCode) {
            READ_EXTERNAL_STORAGE_REQUEST -> {
                // request for read
                if (grantResults.isNotEmpty()) {
                    grantResults[0]
                }
            }

        }
    }

    /**
     * Every tick of the view model's timer calls this, so while the activity is started it runs
     * once every cbFetchInterval seconds. If network, consent or the remote flag blocks it, the
     * banner container is hidden.
     */
    private fun loadBanner() {
        if (this.hasNetworkConnection() && ConsentHelper.getInstance(this)
                .canRequestAds() && RemoteConfig.isLoadBannerAll
        ) {
            val bannerConfig = BannerPlugin.Config()
            bannerConfig.defaultAdUnitId = getString(R.string.banner_all)
            bannerConfig.defaultBannerType = BannerPlugin.BannerType.Adaptive
            Admob.getInstance().loadBannerPlugin(
                this, this.findViewById(R.id.rl_banner), this.findViewById(R.id.banner), bannerConfig
            )
        } else {
            binding.rlBanner.visibility = View.GONE
        }
    }

    /**
     * Fills the shared StorageAd slot with a native ad. A cached ad returns early, and missing
     * network or consent returns early as well, which leaves allAdsState unchanged.
     */
    private fun loadAllNativeAds() {
        if (StorageAd.allNativeAd != null)  return

        if (!this.hasNetworkConnection() || !ConsentHelper.getInstance(this).canRequestAds()) return

        // LOADING is set before the request so that observers of allAdsState see the load as in
        // progress until a loaded or failed callback replaces it.
        StorageAd.allAdsState.value = AdsState.LOADING
        Admob.getInstance()
            .loadNativeAd(this, getString(R.string.native_all), object : NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    StorageAd.allNativeAd = nativeAd
                    StorageAd.allAdsState.value = AdsState.LOADED
                }

                override fun onAdFailedToLoad() {
                    super.onAdFailedToLoad()
                    StorageAd.allNativeAd = null
                    StorageAd.allAdsState.value = AdsState.FAILED
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // Clearing the slot after an impression means the next onResume loads a fresh
                    // ad.
                    StorageAd.allNativeAd = null
                }

                override fun onAdClick() {
                    super.onAdClick()
                    // This starts another load, but the request only goes out if the slot is empty
                    // at that point, for example after an impression.
                    loadAllNativeAds()
                }
            })

    }

    override fun onResume() {
        super.onResume()
        // Preloading depends on StorageAd.isCanNativeAllAdsLoad, which is checked on every resume.
        if (StorageAd.isCanNativeAllAdsLoad) {
            loadAllNativeAds()
        }
    }

    override fun onStart() {
        super.onStart()
        // The banner timer runs only between onStart and onStop.
        viewModel.intervalCollapsibleBanner()
    }

    override fun onStop() {
        super.onStop()
        viewModel.cancelInterval()
    }
}
