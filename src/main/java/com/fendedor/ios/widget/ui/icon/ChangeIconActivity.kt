/*
 * Lets the user pick a replacement icon for an installed app and pin a shortcut with it. The app
 * arrives as an ApplicationInfo extra. Page 0 of the pager supplies a drawable resource id through
 * IconViewModel, and page 1 supplies an image file path. Apply hands the name, package and bitmap
 * to AppUtils.addShortcut. A native ad is loaded into the shared StorageAd holder, and its state
 * LiveData drives the ad frame. Receivers registered in onCreate and removed in onDestroy listen
 * for shortcut broadcasts, and a local BACK_PRESS_EVENT broadcast opens a success dialog.
 */
package com.fendedor.ios.widget.ui.icon

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.BaseActivity
import com.fendedor.ios.widget.common.RemoteConfig
import com.fendedor.ios.widget.common.ShortCutViewModelFactory
import com.fendedor.ios.widget.common.hasNetworkConnection
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.database.AppDatabase
import com.fendedor.ios.widget.databinding.ActivityChangeIconBinding
import com.fendedor.ios.widget.model.AdsState
import com.fendedor.ios.widget.model.ShortCut
import com.fendedor.ios.widget.receiver.ShortCutReceiver
import com.fendedor.ios.widget.ui.dialog.DialogSuccessBuilder
import com.fendedor.ios.widget.utils.AppUtils
import com.fendedor.ios.widget.utils.StorageAd
import com.fendedor.ios.widget.viewmodel.IconViewModel
import com.fendedor.ios.widget.viewmodel.ShortCutViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import java.io.File

class ChangeIconActivity : BaseActivity<ActivityChangeIconBinding>() {

    @SuppressLint("UseCompatLoadingForDrawables")
    private lateinit var shortCut: ShortCut
    private lateinit var shortCutViewModel: ShortCutViewModel
    private lateinit var app: ApplicationInfo
    lateinit var adapter: ViewPagerAdapter
    private val viewModel: IconViewModel by viewModels()
    /**
     * Drawable resource id picked on page 0; 0 means nothing has been chosen yet, and Apply then
     * refuses page 0.
     */
    private var icon: Int = 0
    /**
     * Decoded from filePath when a file image is chosen; Apply uses it for page 1.
     */
    private var drawable: Drawable? = null
    /**
     * Path of the file image from page 1; empty means no file has been chosen.
     */
    private var filePath: String = ""
    private var appName: String = ""
    private lateinit var addNewIconFragment: AddNewIconFragment
    private lateinit var chooseIconFragment: ChooseIconFragment

    private val shortCutReceiver = ShortCutReceiver()
    /**
     * Only BACK_PRESS_EVENT is handled, and only when delivered through LocalBroadcastManager,
     * where onCreate registers it; it shows the shortcut-done dialog.
     */
    private val localReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                if (intent.action == "BACK_PRESS_EVENT") {
                    showDialogGotIt(
                        this@ChangeIconActivity,
                        getString(R.string.short_cut_done)
                    )

                }
            }
        }
    }

    override fun inflateViewBinding(): ActivityChangeIconBinding {
        return ActivityChangeIconBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initListener()
        // The observer from initListener is already attached, so every state that loadNative posts
        // to StorageAd.allAdsState updates the frame.
        if (StorageAd.isCanNativeAllAdsLoad) {
            loadNative()
        }
        // The ViewModel needs the shortcut DAO passed through its factory; the !! throws if
        // AppDatabase.getInstance returns null.
        shortCutViewModel = ViewModelProvider(this, ShortCutViewModelFactory(
            AppDatabase.getInstance(this)?.shortCutDao()!!
        )
        ).get(ShortCutViewModel::class.java)
        shortCut = ShortCut()
        intent.extras?.apply {
            // The "icon" extra is required, and the !! throws when it is absent; if the intent has
            // no extras at all, this block is skipped and app stays uninitialised.
            app = getParcelable<ApplicationInfo>("icon")!!
            Glide.with(this@ChangeIconActivity).load(app.loadIcon(packageManager)).into(binding.imgApp)
            appName = app.loadLabel(packageManager).toString()
            shortCut.name = appName
            shortCut.packageName = app.packageName
            // The new shortcut's id follows the number of stored shortcuts
            shortCutViewModel.allShortCut.observe(this@ChangeIconActivity) {
                // Both branches yield size + 1; for example, 3 stored shortcuts give id 4, and an
                // empty list gives 1.
                if (it.isEmpty()) shortCut.id = 1 else shortCut.id = it.size + 1
            }
        }
        // The fragments must exist before the adapter is attached, because createFragment returns
        // these same instances.
        chooseIconFragment = ChooseIconFragment()
        addNewIconFragment = AddNewIconFragment()
        adapter = ViewPagerAdapter()


        initViewPager()
        onClick()
        viewModel.getIconLiveData().observe(this) {
            icon = it
            // A value of 0 means no icon, so the preview keeps its current image.
            if (it != 0) Glide.with(this).load(it).into(binding.imgApp)
        }
        viewModel.getIconPathLiveData().observe(this) {
            if (it != null) {
                Glide.with(this).load(it).into(binding.imgApp)
                filePath = it
                drawable = Drawable.createFromPath(it)
            }
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun onClick() {
        binding.apply {
            btnBack.setOnSingleClickListener {
                onBackPressed()
            }
            ctChooseApp.setOnSingleClickListener {
                lineChooseApp.visibility = View.VISIBLE
                lineAddNewIcon.visibility = View.INVISIBLE
                viewpager.currentItem = 0
            }
            ctAddNewIcon.setOnSingleClickListener {
                lineChooseApp.visibility = View.INVISIBLE
                lineAddNewIcon.visibility = View.VISIBLE
                viewpager.currentItem = 1
            }
            btnApply.setOnSingleClickListener {
                // The selection must match the visible page: a resource icon chosen on page 0 is
                // ignored while page 1 is shown, and if no file is chosen there, the toast
                // appears.
                if (icon != 0 && viewpager.currentItem == 0) {
                    // The resource drawable is converted to a bitmap because addShortcut takes a
                    // bitmap icon.
                    AppUtils.addShortcut(
                        this@ChangeIconActivity, shortCut.name, shortCut.packageName,
                        AppUtils.drawableToBitmap(ContextCompat.getDrawable(this@ChangeIconActivity, icon)!!)
                    )
                } else if (filePath.isNotEmpty() && viewpager.currentItem == 1) {
                    AppUtils.addShortcut(
                        this@ChangeIconActivity, shortCut.name, shortCut.packageName,
                        AppUtils.drawableToBitmap(drawable!!)
                    )
                } else {
                    Toast.makeText(
                        this@ChangeIconActivity, R.string.choose,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun initListener() {
        StorageAd.allAdsState.observe(this) {
            // Drives the ad frame from the shared StorageAd state: a placeholder while loading,
            // the bound ad once loaded, and a hidden frame on failure.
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
                    // Any other state only writes a log line and leaves the frame as it is.
                    Log.d("msg", "hello")
                }
            }
        }
    }

    /**
     * Builds an icon from an image file; it returns null when the file is missing or BitmapFactory
     * cannot decode it.
     */
    private fun fileToIconCompat(filePath: String): IconCompat? {
        val file = File(filePath)
        if (!file.exists()) {
            return null
        }
        val bitmap = BitmapFactory.decodeFile(filePath) ?: return null

        return IconCompat.createWithBitmap(bitmap)
    }

    /**
     * Builds an intent with the file manager's launch action, carrying the shortcut intent's data
     * URI as the start path.
     */
    fun getSamsungFilesIntent(shortcutIntent: Intent): Intent {
        val samsungIntent = Intent("samsung.myfiles.intent.action.LAUNCH_MY_FILES")
        samsungIntent.putExtra("samsung.myfiles.intent.extra.START_PATH", shortcutIntent.data.toString())
        return samsungIntent
    }

    private fun initViewPager() {
        binding.viewpager.adapter = adapter
        binding.viewpager.currentItem = 0
        binding.viewpager.registerOnPageChangeCallback(viewpagerCallback)
    }

    /**
     * Keeps the two underline indicators in step when the user swipes, mirroring what the tab
     * click handlers do.
     */
    private val viewpagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                binding.lineChooseApp.visibility = View.VISIBLE
                binding.lineAddNewIcon.visibility = View.INVISIBLE
            } else {
                binding.lineChooseApp.visibility = View.INVISIBLE
                binding.lineAddNewIcon.visibility = View.VISIBLE
            }
        }
    }

    inner class ViewPagerAdapter :
        FragmentStateAdapter(this@ChangeIconActivity) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Any position other than 1, including 0, gives the choose-icon page.
            return if (position == 1) {
                addNewIconFragment
            } else {
                chooseIconFragment
            }
        }
    }


    /**
     * The dialog is shown only while the activity is not finishing; its button dispatches a back
     * press, so confirming leaves the screen.
     */
    private fun showDialogGotIt(context: Context, message: String) {
        val dialog = DialogSuccessBuilder(context).setTitle(context.getString(R.string.notice))
            .setMessage(message).setPositiveButton(context.getString(R.string.got_it)) {
                onBackPressedDispatcher.onBackPressed()
            }
            .build()
        if (!isFinishing) {
            dialog.show()
        }

        dialog.setOnDismissListener {
        }
    }


    private fun onAdsLoading() {
        // While the ad loads, an empty native layout holds the space, but only when there is a
        // network and the remote flag allows ads here; otherwise the frame is hidden.
        if (hasNetworkConnection(this) && RemoteConfig.isLoadNativeIconSetting) {
            binding.frAds.visibility = View.VISIBLE
            // Admob's full-ads flag selects which of the two native layouts is inflated; the same
            // choice is made again in onAdsLoaded.
            val mNativeAdView = if (Admob.getInstance().isLoadFullAds()) {
                LayoutInflater.from(this)
                    .inflate(R.layout.ads_native_new_full_ads, null) as NativeAdView
            } else {
                LayoutInflater.from(this)
                    .inflate(R.layout.ads_native_new, null) as NativeAdView
            }
            // Clearing first keeps at most one ad view in the frame.
            binding.frAds.removeAllViews()
            binding.frAds.addView(mNativeAdView)
        } else {
            binding.frAds.visibility = View.GONE
        }
    }

    private fun onAdsFailed() {
        binding.frAds.visibility = View.GONE
        binding.frAds.removeAllViews()
    }

    private fun onAdsLoaded() {
        if (RemoteConfig.isLoadNativeIconSetting) {
            // StorageAd.allNativeAd is shared state that loadNative fills and onAdImpression
            // clears, so it may be null by the time LOADED is observed.
            val nativeAd = StorageAd.allNativeAd
            if (nativeAd != null) {
                val mNativeAdView = if (Admob.getInstance().isLoadFullAds()) LayoutInflater.from(this)
                    .inflate(R.layout.ads_native_new_full_ads, null) as NativeAdView else LayoutInflater.from(
                    this
                ).inflate(R.layout.ads_native_new, null) as NativeAdView
                // The loaded ad is bound into a fresh view, and that view replaces the loading
                // placeholder.
                Admob.getInstance().pushAdsToViewCustom(nativeAd, mNativeAdView)
                binding.frAds.removeAllViews()
                binding.frAds.addView(mNativeAdView)
            } else {
                binding.frAds.visibility = View.GONE
            }
        } else {
            binding.frAds.visibility = View.GONE
        }
    }

    private fun loadNative() {
        // Ads are requested only with a network connection and user consent; otherwise the frame
        // is hidden and emptied at once.
        if (hasNetworkConnection(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            Admob.getInstance().loadNativeAd(
                this,
                getString(R.string.native_all),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        // The ad is stored before the state changes, so the LOADED observer finds
                        // it in StorageAd.allNativeAd.
                        StorageAd.allNativeAd = nativeAd
                        StorageAd.allAdsState.value = AdsState.LOADED
                    }

                    override fun onAdFailedToLoad() {
                        StorageAd.allAdsState.value = AdsState.FAILED
                    }

                    override fun onAdImpression() {
                        // Once the ad has been shown, the stored copy is dropped, so a later
                        // LOADED state with no new ad hides the frame.
                        StorageAd.allNativeAd = null
                    }
                })
        } else {
            binding.apply {
                frAds.visibility = View.GONE
                frAds.removeAllViews()
            }
        }
    }

    // Registered once per screen, so the success dialog shows once; onDestroy unregisters them.
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One receiver handles both shortcut actions.
        val filter = IntentFilter("ACTION_SHORTCUT_CONFIRMATION")
        filter.addAction("ACTION_SHORTCUT_ADDED_CALLBACK")
        // From API 33, registerReceiver takes an export flag; RECEIVER_EXPORTED lets broadcasts
        // from other processes reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(shortCutReceiver, filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(shortCutReceiver, filter)
        }

        val intentFilter = IntentFilter("BACK_PRESS_EVENT")
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(shortCutReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver was never registered
        }
        // This undoes the LocalBroadcastManager registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver)
    }
}
