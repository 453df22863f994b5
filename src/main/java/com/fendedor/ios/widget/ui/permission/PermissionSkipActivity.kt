/*
 * Shows one switch per permission and keeps the camera and storage switches in step with the
 * granted state. They are synced each time the screen resumes or a permission request returns.
 * Tapping a switch either requests the permission or, if it is already granted, sets the switch
 * back to checked. goHome starts MainActivity and finishes this activity, so back does not return
 * here.
 */
package com.fendedor.ios.widget.ui.permission

import com.fendedor.ios.widget.base.BaseActivity

import android.Manifest
import android.content.Intent
import androidx.core.app.ActivityCompat
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.databinding.ActivityPermissionSkipBinding
import com.fendedor.ios.widget.ui.home.MainActivity
import com.fendedor.ios.widget.utils.AppUtils

/**
 * First-run permissions (camera, storage, the MIUI home-screen shortcut), each behind its switch;
 * skip or next goes home.
 */
class PermissionSkipActivity : BaseActivity<ActivityPermissionSkipBinding>() {

    override fun inflateViewBinding() = ActivityPermissionSkipBinding.inflate(layoutInflater)

    override fun initView() {
        binding.layoutNative2.visibility = android.view.View.GONE
        binding.swCamera.setOnClickListener {
            // A click flips the switch first; a granted permission forces it back on, so it cannot
            // be turned off here.
            if (isCameraPermissionGranted()) binding.swCamera.isChecked = true
            else ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 2)
        }
        binding.swStorage.setOnClickListener {
            if (isStoragePermissionGranted()) binding.swStorage.isChecked = true
            else ActivityCompat.requestPermissions(this, getStoragePermission(), 1)
        }
        // This switch is never synced with a granted state.
        binding.swShortCut.setOnClickListener { AppUtils.applyMiuiPermission(this) }
        binding.btnSkip.setOnSingleClickListener { goHome() }
        binding.txtNext.setOnSingleClickListener { goHome() }
    }

    override fun onResume() {
        super.onResume()
        binding.swCamera.isChecked = isCameraPermissionGranted()
        binding.swStorage.isChecked = isStoragePermissionGranted()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Re-runs the switch sync so both switches show the dialog's outcome, whichever request
        // code returned.
        onResume()
    }

    private fun goHome() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
