/*
 * Shows a list of icon drawables and hands the tapped icon's resource id to the caller. setData
 * replaces the whole list and redraws it, and each bound row loads its drawable through Glide into
 * the icon view. Unlike the background list, there is no selection mark.
 */
package com.fendedor.ios.widget.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fendedor.ios.widget.databinding.ItemChooseIconBinding

class IconAdapter(
    private val context: Context,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<IconAdapter.IconViewHolder>() {

    private val iconResourceIds = mutableListOf<Int>()

    /**
     * Copies the given ids into the adapter's own list, so later changes to the caller's list do
     * not show until setData runs again.
     */
    fun setData(resourceIds: List<Int>) {
        iconResourceIds.clear()
        iconResourceIds.addAll(resourceIds)
        notifyDataSetChanged()
    }

    inner class IconViewHolder(val binding: ItemChooseIconBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val binding = ItemChooseIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return iconResourceIds.size
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val resourceId = iconResourceIds[position]
        Glide.with(context).load(ContextCompat.getDrawable(context, resourceId)).into(holder.binding.imgIconApp)
        holder.binding.imgIconApp.setOnClickListener {
            // The resource id, not the position, is passed on, and each tap is also written to the
            // error log.
            onItemClick.invoke(resourceId)
            Log.e("TAG", "onBindViewHolder: $resourceId")
        }
    }
}
