/*
 * Lets the user pick photos from device folders and hands the chosen list on as JSON. The view
 * model posts folder lists; each new list makes the activity select its first folder, whose photos
 * then fill PhotoAdapter, while FolderAdapter swaps the selected folder. PhotoAdapter's callback
 * either updates the import button and counter or, when from_add_icon is nonzero, returns the
 * selection at once. The adapters are created before the observers are registered, because both
 * observers write into them.
 */
package com.fendedor.ios.widget.ui.widget.photo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fendedor.ios.widget.base.BaseActivity
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.databinding.ActivityPickPhotoBinding
import com.fendedor.ios.widget.ui.adapters.FolderAdapter
import com.fendedor.ios.widget.ui.adapters.PhotoAdapter
import com.google.gson.Gson

class PickPhotoActivity : BaseActivity<ActivityPickPhotoBinding>() {
    private lateinit var viewModel: PickPhotoViewModel
    private lateinit var photoAdapter: PhotoAdapter
    private lateinit var folderAdapter: FolderAdapter
    /**
     * Picks where Import sends the selection: true starts WidgetPhotoActivity with it, false
     * returns it as this activity's result.
     */
    private var fromPermission = false
    /**
     * Number of photos the caller already has, added to the current selection for the n/10 counter
     * and passed to PhotoAdapter.
     */
    private var currentTotalPhoto = 0
    private var fromAddIcon = 0

    override fun inflateViewBinding(): ActivityPickPhotoBinding {
        return ActivityPickPhotoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[PickPhotoViewModel::class.java]
        // Missing extras fall back to false, so a plain launch returns its result to the caller.
        fromPermission = intent.extras?.getBoolean("from_permission", false) ?: false
        currentTotalPhoto = intent?.getIntExtra("total_photo", 0) ?: 0
        fromAddIcon = intent?.getIntExtra("from_add_icon", 0) ?: 0
        binding.tvTotalPhoto.text = "$currentTotalPhoto/10"
        (binding.rvMedia.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (binding.rvFolder.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Import stays dimmed and disabled until the adapter callback reports a non-empty
        // selection.
        binding.btnImport.isEnabled = false
        binding.btnImport.alpha = 0.4f
        binding.btnBack.setOnSingleClickListener {
            // Back closes an open folder list first, and only finishes once the photo grid is
            // showing.
            if (binding.rvFolder.visibility == View.VISIBLE) {
                showFolderList(false)
            } else {
                finish()
            }
        }
        binding.btnImport.setOnSingleClickListener {
            if (fromPermission) {
                val bundle = Bundle()
                bundle.putBoolean("from_pick_photo", true)
                // Both Import paths store the Gson JSON of the selection under list_photo, so
                // either receiver reads the same key.
                bundle.putString("list_photo", Gson().toJson(photoAdapter.listSelected))
                showActivity(WidgetPhotoActivity::class.java, bundle)
                finish()
            } else {
                val intent = Intent()
                intent.putExtra("list_photo", Gson().toJson(photoAdapter.listSelected))
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // In add-icon mode, the counter and Import button are hidden, and the first adapter
        // callback returns the selection with current_photo and finishes.
        if (fromAddIcon != 0) {
            binding.btnImport.visibility = View.GONE
            binding.tvTotalPhoto.visibility = View.GONE
            photoAdapter = PhotoAdapter(
                this,
                { isEmpty, currentSize ->
                    val intent = Intent()
                    intent.putExtra("list_photo", Gson().toJson(photoAdapter.listSelected))
                    intent.putExtra("current_photo", currentTotalPhoto)
                    setResult(RESULT_OK, intent)
                    finish()
                }, currentTotalPhoto, false
            )
        } else {
            photoAdapter = PhotoAdapter(
                this,
                { isEmpty, currentSize ->
                    if (isEmpty) {
                        binding.ivArrowFolder.visibility = View.VISIBLE
                        binding.llFolder.isEnabled = true
                        binding.btnImport.isEnabled = false
                        binding.btnImport.alpha = 0.4f
                    } else {
                        binding.ivArrowFolder.visibility = View.GONE
                        binding.llFolder.isEnabled = false
                        binding.btnImport.isEnabled = true
                        binding.btnImport.alpha = 1f
                    }
                    // For example, 3 photos already held and 2 selected shows 5/10.
                    binding.tvTotalPhoto.text = "${currentTotalPhoto + currentSize}/10"
                }, currentTotalPhoto, true
            )
        }
        folderAdapter = FolderAdapter(this) { folderModel ->
            //check xem co an vao folder vua moi chon chua.
            val oldFolder = viewModel.selectedFolder.value
            // Tapping the folder that is already selected leaves the LiveData alone, so the grid
            // is not reloaded.
            if (oldFolder?.id != folderModel.id) {
                viewModel.selectedFolder.value = folderModel
            }
            showFolderList(false)
        }

        binding.rvMedia.adapter = photoAdapter
        binding.rvFolder.adapter = folderAdapter
        binding.llFolder.setOnSingleClickListener {
            showFolderList(binding.rvFolder.visibility != View.VISIBLE)
        }
        viewModel.selectedFolder.observe(this) { value ->
            photoAdapter.setData(value.photos)
        }
        viewModel.listPhotoFolder.observe(this) { value ->
            folderAdapter.setData(value)
            // An empty folder list keeps the previous folder and grid.
            if (value.isNotEmpty()) {
                viewModel.selectedFolder.value = value[0]
            }
        }
        // This can post two lists, a cached one and then a fresh one, and each resets the
        // selection to the first folder.
        viewModel.loadPhotoStorage(this)
    }

    private fun showFolderList(isShow: Boolean) {
        with(binding) {
            if (isShow) {
                rvFolder.visibility = View.VISIBLE
                rvMedia.visibility = View.GONE
                // The arrow is turned to 270 degrees while the folder list is open and 90 while it
                // is closed.
                ivArrowFolder.rotation = 270f
            } else {
                rvFolder.visibility = View.GONE
                rvMedia.visibility = View.VISIBLE
                ivArrowFolder.rotation = 90f
            }
        }
    }

}
