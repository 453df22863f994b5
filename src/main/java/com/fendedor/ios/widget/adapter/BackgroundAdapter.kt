/*
 * Shows a list of drawable resources as wallpaper thumbnails and reports taps to the caller. Each
 * bound row loads its image through Glide, passes the tapped resource id to onItemClick, and shows
 * a check mark on the row whose number matches the stored wallpaper. setData replaces the whole
 * list and redraws every row.
 */
package com.fendedor.ios.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fendedor.ios.widget.common.SharePrefUtils
import com.fendedor.ios.widget.databinding.BackgroundItemBinding

class BackgroundAdapter(
    private val context: Context,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>() {

    private val imageResourceIds = mutableListOf<Int>()
    /**
     * Read once when the adapter is built and never updated here, so the check mark follows the
     * wallpaper value stored at construction time.
     */
    private var currentWallpaper = SharePrefUtils.wallpaper

    /**
     * Clears and refills the list, then redraws all rows because there is no per-item diff; an
     * empty list leaves nothing shown.
     */
    fun setData(resourceIds: List<Int>) {
        imageResourceIds.clear()
        imageResourceIds.addAll(resourceIds)
        notifyDataSetChanged()
    }

    inner class BackgroundViewHolder(val binding: BackgroundItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
        val binding = BackgroundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BackgroundViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return imageResourceIds.size
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        val resourceId = imageResourceIds[position]
        Glide.with(context)
            .load(ContextCompat.getDrawable(context, resourceId))
            .into(holder.binding.imgStyle)
        holder.binding.imgStyle.setOnClickListener {
            // The callback receives the drawable resource id, not the adapter position.
            onItemClick.invoke(resourceId)
        }
        // The check mark shows on the stored wallpaper, whose number is the last digit of the
        // resource name (as BackgroundActivity stores it).
        val number = context.resources.getResourceEntryName(resourceId).last().toString().toInt()
        holder.binding.imgCheck.visibility = if (number == currentWallpaper) View.VISIBLE else View.GONE
    }
}
