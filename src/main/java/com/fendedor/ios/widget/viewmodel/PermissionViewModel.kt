/*
 * Builds the list of permissions still missing, with camera first and storage second, and tracks
 * which one the screen is showing. It also exposes LiveData for a timed delay flag and for whether
 * both permissions are missing. initPermissionModel must run before getMessage,
 * getCurrentPermission or changeCurrentPermission, because it is what sets curPermission.
 */
package com.fendedor.ios.widget.viewmodel

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.SharePrefUtils
import com.fendedor.ios.widget.ex.getDrawableResource
import com.fendedor.ios.widget.model.PermissionModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PermissionViewModel(private val application: Application) : AndroidViewModel(application) {

    /**
     * Filled only by initPermissionModel. When camera is missing it is always at index 0.
     */
    private val permissions: MutableList<PermissionModel> = arrayListOf()
    /**
     * Reading this before initPermissionModel has run throws UninitializedPropertyAccessException.
     */
    private lateinit var curPermission: PermissionModel

    var isDelayPermission: MutableLiveData<Boolean> = MutableLiveData()
    private var delayJob: Job? = null
    var isCanNextSecondButton: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * On API 33 and later only READ_MEDIA_IMAGES is checked. Older versions require both read and
     * write external storage.
     */
    private val storagePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES
        ) else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    /**
     * Returns false at the first permission that is not granted, so it is true only when every
     * entry is granted.
     */
    private fun isStoragePermissionGranted(): Boolean {
        storagePermission.forEach {
            if (ContextCompat.checkSelfPermission(
                    application.applicationContext,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            application.applicationContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun initPermissionModel() {
        val storage = PermissionModel(
            "storage",
            application.getString(R.string.storage),
            application.applicationContext.getDrawableResource(R.drawable.ic_storage),
        )
        val camera = PermissionModel(
            "camera",
            application.getString(R.string.camera),
            application.applicationContext.getDrawableResource(R.drawable.ic_camera2),
        )

        // Appends to the existing list without clearing it first.
        if (!isCameraPermissionGranted()) {
            permissions.add(camera)
        }
        if (!isStoragePermissionGranted()) {
            permissions.add(storage)
        }
        // If both permissions are already granted, the list is empty and this index throws
        // IndexOutOfBoundsException.
        curPermission = permissions[0]

    }

    /**
     * The stored value is in seconds: 3 waits 3000 ms before posting true. The job lives in
     * viewModelScope, so it ends when the ViewModel is cleared.
     */
    fun delayPermission() {
        delayJob = viewModelScope.launch {
            delay(SharePrefUtils.getTimeDelayPermission() * 1000L)
            isDelayPermission.postValue(true)
        }
    }

    /**
     * Cancelling first stops a pending true from arriving after this false. setValue means the
     * call must be made on the main thread.
     */
    fun removeDelayPermission() {
        delayJob?.cancel()
        isDelayPermission.value = false
    }

    fun canNextButtonSecond() {
        // True only when initPermissionModel found both camera and storage missing.
        isCanNextSecondButton.value = permissions.size == 2
    }

    fun getMessage(): String {
        // Any type other than camera produces the storage wording. The permission name fills the
        // format slot in guide_permission.
        if (curPermission.type == "camera") {
            val guide = application.getString(R.string.guide_permission)
            return String.format(guide, application.getString(R.string.camera))
        }
        val guide = application.getString(R.string.guide_permission)
        return String.format(guide, application.getString(R.string.storage))
    }

    fun getCurrentPermission(): PermissionModel {
        return this.curPermission
    }

    /**
     * pos must be a valid index into permissions, or this throws.
     */
    fun changeCurrentPermission(pos: Int) {
        this.curPermission = permissions[pos]
    }

    /**
     * Returns the backing list itself, so a later initPermissionModel call changes what callers
     * already hold.
     */
    fun getPermissions(): List<PermissionModel> {
        return permissions
    }
}
