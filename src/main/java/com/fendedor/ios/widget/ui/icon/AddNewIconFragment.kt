/*
 * Sets the icon path in the activity-scoped IconViewModel from one of two sources. One is a photo
 * picked in PickPhotoActivity and returned as a JSON list; the other is a camera shot written to a
 * fresh cache file. Both launchers are registered when the fragment is constructed. The camera
 * launcher reads cameraFile, which the camera click sets just before launching.
 */
package com.fendedor.ios.widget.ui.icon

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import com.fendedor.ios.widget.base.BaseActivity
import com.fendedor.ios.widget.base.BaseFragment
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.databinding.FragmentAddNewIconBinding
import com.fendedor.ios.widget.model.PhotoModel
import com.fendedor.ios.widget.ui.permission.PermissionActivity
import com.fendedor.ios.widget.ui.widget.photo.PickPhotoActivity
import com.fendedor.ios.widget.viewmodel.IconViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * Page 1 of ChangeIconActivity: a photo from the library or a new camera shot becomes the chosen
 * icon file of the shared IconViewModel. A missing permission opens the permission screen first.
 */
class AddNewIconFragment : BaseFragment<FragmentAddNewIconBinding>() {
    private val viewModel by activityViewModels<IconViewModel>()
    /**
     * This is a plain field: if the fragment is recreated while the camera is open, it is null
     * again and the returned shot is ignored.
     */
    private var cameraFile: File? = null

    private val pickPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picker's result is a JSON string of PhotoModel; a missing extra ends the
                // callback with no change.
                val listPhoto = result.data?.getStringExtra("list_photo") ?: return@registerForActivityResult
                val photos: List<PhotoModel> =
                    Gson().fromJson(listPhoto, object : TypeToken<List<PhotoModel>>() {}.type)
                // Only the first photo counts; an empty list changes nothing.
                photos.firstOrNull()?.let { viewModel.setPath(it.path) }
            }
        }

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            val file = cameraFile
            // A cancelled or failed capture leaves the current choice as it was.
            if (saved && file != null) viewModel.setPath(file.path)
        }

    override fun inflateViewBinding(): FragmentAddNewIconBinding {
        return FragmentAddNewIconBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView() {
        val activity = requireActivity() as BaseActivity<*>
        binding.llLibrary.setOnSingleClickListener {
            if (!activity.isStoragePermissionGranted()) {
                // After the permission screen the user must tap again; the pick is not resumed.
                startActivity(Intent(activity, PermissionActivity::class.java))
            } else {
                // In add-icon mode the picker returns as soon as one photo is tapped.
                val intent = Intent(activity, PickPhotoActivity::class.java)
                intent.putExtra("from_add_icon", 1)
                pickPhotoLauncher.launch(intent)
            }
        }
        binding.llCamera.setOnSingleClickListener {
            if (!activity.isCameraPermissionGranted()) {
                startActivity(Intent(activity, PermissionActivity::class.java))
            } else {
                // The timestamp gives each shot its own file. The authority packageName +
                // ".provider" must name a provider whose paths include cacheDir.
                val file = File(activity.cacheDir, "icon_${System.currentTimeMillis()}.jpg")
                cameraFile = file
                takePictureLauncher.launch(
                    FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
                )
            }
        }
    }
}
