/*
 * Renders language rows from ItemLanguage entries and highlights the row whose code equals
 * selectedLang. The selection starts from the stored language preference, and setting it redraws
 * every row.
 */
package com.fendedor.ios.widget.base

import android.graphics.Color
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.SharePrefUtils

class LanguageAdapter : BaseQuickAdapter<ItemLanguage, BaseViewHolder>(R.layout.layout_item_language) {
    
    /**
     * Setting this only redraws the rows; nothing here writes the choice back to the stored
     * preference.
     */
    var selectedLang = SharePrefUtils.language
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    
    override fun convert(holder: BaseViewHolder, item: ItemLanguage) {
        holder.setText(R.id.tvLanguage, item.name)
            .setImageResource(R.id.ivAvatar, item.flagIcon)
            .setTextColor(R.id.tvLanguage, if (selectedLang == item.code) Color.WHITE else Color.BLACK)
        // The activated state lets the row background switch to its selected look, matching the
        // white text set above.
        holder.getView<RelativeLayout>(R.id.bg).isActivated = selectedLang == item.code
    }
}
