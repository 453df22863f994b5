/*
 * Walks the user through granting storage and/or camera access one permission at a time, with a
 * native ad shown below. The view model supplies the permission list and the current entry.
 * Turning on the switch locks it and starts a delay in the view model; once isDelayPermission
 * reports true, the matching button is enabled and shaken, and a toast is shown. Button taps then
 * make the system request, and onRequestPermissionsResult decides whether to finish, advance to
 * the second step through isCanNextSecondButton, or point the user to app settings. The ad area is
 * hidden during a request and shown again on resume or when the settings dialog closes.
 */
package com.fendedor.ios.widget.ui.permission

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.BaseActivity
import com.fendedor.ios.widget.common.RemoteConfig
import com.fendedor.ios.widget.common.hasNetworkConnection
import com.fendedor.ios.widget.common.hide
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.common.show
import com.fendedor.ios.widget.databinding.ActivityRequestPermissionBinding
import com.fendedor.ios.widget.ui.dialog.DialogQuestionBuilder
import com.fendedor.ios.widget.ui.widget.photo.PickPhotoActivity
import com.fendedor.ios.widget.utils.AppUtils
import com.fendedor.ios.widget.viewmodel.PermissionViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class PermissionActivity : BaseActivity<ActivityRequestPermissionBinding>() {
    private val viewModel: PermissionViewModel by viewModels()

    override fun inflateViewBinding(): ActivityRequestPermissionBinding {
        return ActivityRequestPermissionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Ignored until the user has turned on the switch for this step.
        binding.btnStorage.setOnSingleClickListener {
            if (binding.swPermission.isChecked) {
                if (!isStoragePermissionGranted()) {
                    ActivityCompat.requestPermissions(
                        this,
                        getStoragePermission(),
                        1
                    )
                    // Hide the ad area while the system dialog covers the screen; onResume or the
                    // settings dialog's dismissal shows it again.
                    binding.layoutAds.hide()
                } else {
                    // Storage already granted (e.g. in the settings): go on as a granted request.
                    onRequestPermissionsResult(1, getStoragePermission(), IntArray(0))
                }
            }
        }

        binding.btnCamera.setOnSingleClickListener {
            if (binding.swPermission.isChecked) {
                if (!isCameraPermissionGranted()) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.CAMERA
                        ),
                        2
                    )
                    binding.layoutAds.hide()
                } else {
                    // Already granted, so no system request is made; the view model is told to
                    // move on, which the isCanNextSecondButton observer turns into
                    // nextSecondButton.
                    viewModel.canNextButtonSecond()
                }
            }
        }

        // The switch can only be turned on, once per step: it is forced checked and disabled, and
        // showContentUI re-enables and unchecks it for the next permission.
        binding.swPermission.setOnSingleClickListener {
            binding.swPermission.isChecked = true
            binding.swPermission.isEnabled = false
            viewModel.delayPermission()
        }
        // initPermissionModel runs before showUI, which reads the permission list and current
        // entry from the view model.
        viewModel.initPermissionModel()
        showUI()
        loadNativeAdsPermission()
        handleObserver()
        registerEvents()
    }

    private fun registerEvents() {
        binding.btnBack.setOnSingleClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun handleObserver() {
        viewModel.isDelayPermission.observe(this) { isDelay ->
            if (isDelay) {
                // Only a type of "camera" picks the camera button; any other type unlocks the
                // storage button.
                val button =
                    if (viewModel.getCurrentPermission().type == "camera") binding.btnCamera else binding.btnStorage
                button.isEnabled = true
                startAnim(button)
                Toast.makeText(this@PermissionActivity, viewModel.getMessage(), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        viewModel.isCanNextSecondButton.observe(this) { isCanNext ->
            if (isCanNext) {
                nextSecondButton()
            }
        }
    }

    private fun showUI() {
        // With a single permission only its button stays visible; with two, storage stays disabled
        // until nextSecondButton enables it.
        if (viewModel.getPermissions().size < 2) {
            if (viewModel.getCurrentPermission().type == "camera") {
                binding.btnStorage.visibility = View.GONE
            } else {
                binding.btnCamera.visibility = View.GONE
            }
        } else {
            binding.btnStorage.isEnabled = false
        }
        showContentUI()
    }

    private fun showContentUI() {
        val permission = viewModel.getCurrentPermission()
        // Reset the switch so each step needs its own toggle before the buttons respond.
        binding.swPermission.isEnabled = true
        binding.swPermission.isChecked = false
        binding.img.setImageDrawable(permission.image)
        binding.txtPermissionName.text = permission.name
        binding.txtEnable.text = String.format(getString(R.string.enable_permission), permission.name)
        binding.txtRequire.text = String.format(getString(R.string.note_permission), permission.name)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The storage outcome is read from the current grant state, not from grantResults, which
        // is why initView can call this with an empty array when storage is already granted.
        if (requestCode == 1 && !isStoragePermissionGranted()) {
            // If the system would not show a rationale after a denial, further requests will not
            // prompt, so the user is pointed to app settings; the permission checked follows the
            // API level.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                    else Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                showDialogGotoSetting(getString(R.string.message_require_storage))
            }

        } else if (requestCode == 1 && isStoragePermissionGranted()) {
            // Opened from the photo screen (which has closed), the picker comes next.
            if (intent.getBooleanExtra("from_photo", false)) startActivity(Intent(this, PickPhotoActivity::class.java).putExtra("from_permission", true))
            // A single-permission flow reports RESULT_OK to the caller; otherwise the activity
            // finishes without setting a result.
            if (viewModel.getPermissions().size == 1) {
                setResult(RESULT_OK)
                finish()
            } else {
                finish()
            }
        }


        // An interrupted request delivers no results
        if (requestCode == 2 && grantResults.isNotEmpty()) {
            // Only the first result is read, since code 2 requests the camera alone.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (viewModel.getPermissions().size == 1) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // With two permissions, a camera grant advances to the next step instead of
                    // finishing.
                    viewModel.canNextButtonSecond()
                }
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.CAMERA
                    )
                ) {
                    showDialogGotoSetting(getString(R.string.message_require_camera))
                }
            }

        }
    }

    private fun showDialogGotoSetting(message: String) {
        val dialog = DialogQuestionBuilder(this@PermissionActivity).setTitle(
            getString(R.string.notice)
        ).setMessage(message)
            .setPositiveButton(getString(R.string.go_to_settings)) {
                // Opens this app's system details page, where the user can grant the denied
                // permission by hand; the cancel button only closes the dialog.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.parse("package:$packageName")
                intent.data = uri
                startActivity(intent)
            }.setNegativeButton(
                getString(R.string.txt_cancel)
            ) { }.build()
        dialog.show()
        // Runs on every dismissal, from either button, and brings back the ad area hidden before
        // the request.
        dialog.setOnDismissListener {
            binding.layoutAds.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the system permission dialog or from settings resumes the activity, so
        // the ad area hidden by the button handlers reappears here.
        binding.layoutAds.show()
    }

    private fun loadNativeAdsPermission() {
        // Native ads load only when consent allows ad requests, the device is online and the
        // remote flag is on; otherwise the ad frame is cleared and removed from the layout.
        if (ConsentHelper.getInstance(this).canRequestAds() && hasNetworkConnection(this) && RemoteConfig.isLoadNativePopupPermission) {
            Admob.getInstance().loadNativeAd(
                this,
                getString(R.string.native_popup_permission),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        try {
                            // The layout follows the ad library's isLoadFullAds flag; any
                            // inflation or binding error is caught and printed instead of crashing
                            // the screen.
                            val adView = if (Admob.getInstance().isLoadFullAds) LayoutInflater.from(
                                this@PermissionActivity
                            ).inflate(R.layout.ads_native_new_full_ads, null) as NativeAdView
                            else LayoutInflater.from(this@PermissionActivity)
                                .inflate(R.layout.ads_native_new, null) as NativeAdView
                            // Clear earlier ad views so a reload after a click replaces the old ad
                            // rather than stacking a new one on it.
                            binding.frAds.removeAllViews()
                            binding.frAds.addView(adView)
                            Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onAdFailedToLoad() {
                        binding.frAds.visibility = View.GONE
                        binding.frAds.removeAllViews()
                    }

                    override fun onAdClick() {
                        super.onAdClick()
                        // A click triggers a fresh load, which replaces the clicked ad in the same
                        // frame.
                        loadNativeAdsPermission()
                    }
                })
        } else {
            binding.frAds.visibility = View.GONE
            binding.frAds.removeAllViews()
        }
    }

    /**
     * Checks the draw-over-other-apps app-op for this app's uid. When it is allowed, the switch is
     * checked and the shortcut button hidden; otherwise the button is shown and
     * AppUtils.applyMiuiPermission is called. A NameNotFoundException only prints its stack trace
     * and leaves the views unchanged.
     */
    fun checkShortCutPermission(context: Context) {
        val packageName = context.packageName
        val packageManager = context.packageManager
        try {
            // The uid is needed because checkOpNoThrow matches the op by uid and package together.
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            val appOpsManager =
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                applicationInfo.uid,
                packageName
            )
            if (mode == AppOpsManager.MODE_ALLOWED) {
                binding.swShortCut.isChecked = true
                binding.btnShortCut.visibility = View.GONE
                Log.d("TAG", "Ứng dụng có quyền lối tắt màn hình chính trên MIUI")
            } else {
                binding.swShortCut.isChecked = false
                binding.btnShortCut.visibility = View.VISIBLE
                AppUtils.applyMiuiPermission(this@PermissionActivity)
                Log.d("TAG", "Ứng dụng không có quyền lối tắt màn hình chính trên MIUI")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun startAnim(view: View) {
        val animation = AnimationUtils.loadAnimation(this, R.anim.shake)
        view.startAnimation(animation)
    }

    /**
     * Moves from the first to the second permission: the camera button is locked, storage is
     * unlocked and the view model's current entry becomes index 1. showContentUI then resets the
     * switch, so the user must turn it on again.
     */
    private fun nextSecondButton() {
        viewModel.removeDelayPermission()
        binding.btnCamera.isEnabled = false
        binding.btnStorage.isEnabled = true
        viewModel.changeCurrentPermission(1)
        showContentUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs on configuration changes, while the instance from viewModels() is
        // kept, so the delay is dropped here on those as well.
        viewModel.removeDelayPermission()
    }
}
