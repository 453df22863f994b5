/*
 * Shows one wallpaper drawable full screen and sets it as the device wallpaper when the user taps
 * apply. initView reads the drawable id passed under "WALLPAPER", derives the resource name and
 * the wallpaper code from it, loads the image with Glide and then wires the buttons. Apply stores
 * the code in SharePrefUtils, sets the wallpaper in a coroutine, closes the screen and shows a
 * toast. When RemoteConfig.isLoadInterBackground is set, those same steps run from the ad callback
 * in loadAndShowInterBackground instead of directly.
 */
package com.fendedor.ios.widget.ui.background

import android.widget.Toast
import com.bumptech.glide.Glide
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.BaseActivity
import com.fendedor.ios.widget.common.RemoteConfig
import com.fendedor.ios.widget.common.SharePrefUtils
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.databinding.ActivityBackgroundBinding
import com.fendedor.ios.widget.ui.dialog.DialogSuccessBuilder
import com.fendedor.ios.widget.utils.AppUtils
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BackgroundActivity : BaseActivity<ActivityBackgroundBinding>() {
    /**
     * Holds one character cut from resourceName and is parsed with toInt on apply, so "bg_wp_3"
     * gives "3" and then 3.
     */
    private var wallpaperCode: String = ""
    private var dialogGotIt: DialogSuccessBuilder? = null
    /**
     * Drawable id that Glide loads; it stays 0 when the activity starts without extras.
     */
    private var currentWallpaper: Int = 0
    var resourceName: String = ""

    override fun inflateViewBinding(): ActivityBackgroundBinding =
        ActivityBackgroundBinding.inflate(layoutInflater)

    override fun initView() {
        val bundle = intent.extras
        // With no extras, bundle is null, so getInt is never called, the let block gets null and
        // all three fields keep their defaults.
        bundle?.getInt("WALLPAPER").let { id ->
            if (id != null) {
                resourceName = resources.getResourceEntryName(id)
                // The wallpaper number is the last character of the resource name
                wallpaperCode = resourceName.last().toString()
                currentWallpaper = id
            }
        }
        // post queues the Glide load to run after the view's pending layout, on the UI thread.
        binding.imgWallpaper.post {
            Glide.with(this)
                .load(currentWallpaper)
                .centerCrop()
                .into(binding.imgWallpaper)
        }
        onClick()
    }

    private fun onClick() {
        binding.apply {
            btnBack.setOnSingleClickListener {
                onBackPressed()
            }
            // Both branches below do the same apply work; only the path through the ad differs.
            btnApply.setOnSingleClickListener {
                if (RemoteConfig.isLoadInterBackground) {
                    // The apply work runs on onNextAction, which also comes when no ad is shown;
                    // the close callback is a no-op.
                    loadAndShowInterBackground({
                        SharePrefUtils.setWallpaper(wallpaperCode.toInt())
                        GlobalScope.launch {
                            // The drawable id is looked up again by name rather than reusing
                            // currentWallpaper, and the wallpaper is set inside a GlobalScope
                            // coroutine, which runs off the main thread and is not tied to this
                            // activity.
                            val wallpaper = resources.getIdentifier(
                                resourceName, "drawable", packageName
                            )
                            AppUtils.setDefaultWallpaper(wallpaper, this@BackgroundActivity)
                        }
                        // The screen closes right after the launch without waiting for the
                        // coroutine, which keeps running in GlobalScope after the activity is
                        // gone.
                        onBackPressedDispatcher.onBackPressed()
                        Toast.makeText(
                            this@BackgroundActivity,
                            getString(R.string.change_bg_success),
                            Toast.LENGTH_SHORT
                        ).show()

                        Admob.getInstance().setOpenActivityAfterShowInterAds(true)
                    }, {
                    })
                } else {
                    // This is the no-ad path: it stores the code, sets the wallpaper, goes back
                    // and shows the same toast, with no callback in between.
                    SharePrefUtils.setWallpaper(wallpaperCode.toInt())
                    GlobalScope.launch {
                        val wallpaper = resources.getIdentifier(
                            resourceName, "drawable", packageName
                        )
                        AppUtils.setDefaultWallpaper(wallpaper, this@BackgroundActivity)
                    }
                    onBackPressedDispatcher.onBackPressed()
                    Toast.makeText(
                        this@BackgroundActivity,
                        getString(R.string.change_bg_success),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun showDialogGotIt(
        msg: String?
    ) {
        if (dialogGotIt == null) {
            dialogGotIt = DialogSuccessBuilder(this)
                .setTitle(getString(R.string.notice))
                .setMessage(msg)
                .setPositiveButton(getString(R.string.got_it)) {
                    onBackPressedDispatcher.onBackPressed()
                }
            dialogGotIt?.build()?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        dialogGotIt?.build()?.dismiss()
    }

    /**
     * Uses the interstitial with the native full-screen ad only when
     * RemoteConfig.isLoadNativeFullHome and Admob.isLoadFullAds are both true; otherwise it uses
     * the plain interstitial. Each callback calls super before forwarding onNextAction to onNext
     * and onAdClosed to onClosed.
     */
    private fun loadAndShowInterBackground(
        onNext: () -> Unit, onClosed: () -> Unit,
    ) {
        if (RemoteConfig.isLoadNativeFullHome && Admob.getInstance().isLoadFullAds) {
            Admob.getInstance().loadAndShowInterWithNativeFullScreen(
                this,
                getString(R.string.inter_background),
                getString(R.string.native_full_home),
                true,
                object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        onNext()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        onClosed()
                    }
                }
            )
        } else {
            Admob.getInstance().loadAndShowInter(
                this,
                getString(R.string.inter_background),
                true,
                object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        onNext()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        onClosed()
                    }
                }
            )
        }
    }
}
