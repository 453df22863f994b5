/*
 * Picks one of three row layouts for each SlideClock by its item type, 0, 1 or 2, and loads the
 * item's resId image into ivPhoto, an id that each of the three layouts must contain.
 */
package com.fendedor.ios.widget.ui.adapters

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.model.SlideClock

class SlideClockAdapter : BaseMultiItemQuickAdapter<SlideClock, BaseViewHolder>() {

    init {
        // item types: 0 small, 1 medium, 2 large
        addItemType(0, R.layout.item_slide_photo_size_s)
        addItemType(1, R.layout.item_slide_photo_size_m)
        addItemType(2, R.layout.item_slide_photo_size_l)
    }

    /**
     * Binding is the same for every size; only the layout differs.
     */
    override fun convert(holder: BaseViewHolder, item: SlideClock) {
        Glide.with(context)
            .load(item.resId)
            .into(holder.getView<ImageView>(R.id.ivPhoto))
    }
}
