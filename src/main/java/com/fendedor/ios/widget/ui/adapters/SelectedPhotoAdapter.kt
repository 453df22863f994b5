/*
 * Shows the chosen photos as small draggable thumbnails. It loads the cropped image when cropPath
 * is non-empty and the original path otherwise.
 */
package com.fendedor.ios.widget.ui.adapters

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.model.PhotoModel

class SelectedPhotoAdapter : BaseQuickAdapter<PhotoModel, BaseViewHolder>(R.layout.item_add_photo),
    DraggableModule {

    init {
        // Registers the remove button so that taps on it reach the adapter's child-click listener
        // instead of the row click.
        addChildClickViewIds(R.id.btnRemove)
    }
    override fun convert(holder: BaseViewHolder, item: PhotoModel) {
        Glide.with(context)
            .load(item.cropPath.ifEmpty { item.path })
            .override(100)
            .into(holder.getView<ImageView>(R.id.ivPhoto))
    }
}
