/*
 * Lists category names and marks the selected one by showing its divider. Setting selectedCategory
 * redraws both the previous row and the new row, so the divider is shown only at the chosen
 * position.
 */
package com.fendedor.ios.widget.ui.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fendedor.ios.widget.R

class CategoryAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_category) {

    var selectedCategory = 0
        set(value) {
            val lastValue = field
            field = value
            notifyItemChanged(lastValue)
            notifyItemChanged(field)
        }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvCategory, item)
            .setVisible(R.id.dividerSelected, holder.layoutPosition == selectedCategory)
    }
}
