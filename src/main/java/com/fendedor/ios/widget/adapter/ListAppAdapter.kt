/*
 * Lists installed applications with their icon and label and passes the tapped ApplicationInfo to
 * onClickItem. setData swaps in a new list and redraws everything. Icons and labels come from the
 * PackageManager on each bind.
 */
package com.fendedor.ios.widget.adapter

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.databinding.ItemAppBinding

class ListAppAdapter(
    private val context: Context,
    private val packageManager: PackageManager,
    var onClickItem: (ApplicationInfo) -> Unit
) : RecyclerView.Adapter<ListAppAdapter.ItemViewHolder>() {
    /**
     * The adapter owns this copy; setData is the only way the shown code changes it.
     */
    private val listApps = ArrayList<ApplicationInfo>()

    fun setData(apps: List<ApplicationInfo>) {
        listApps.clear()
        listApps.addAll(apps)
        notifyDataSetChanged()
    }

    class ItemViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listApps.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val applicationInfo = listApps[position]
        // loadIcon and loadLabel run on the main thread at every bind, including when a recycled
        // row is rebound.
        holder.binding.imgIconApp.setImageDrawable(applicationInfo.loadIcon(packageManager))
        holder.binding.tvAppName.text = applicationInfo.loadLabel(packageManager)
        // Only the icon view takes the tap, not the label or the whole row.
        holder.binding.imgIconApp.setOnSingleClickListener {
            onClickItem(applicationInfo)
        }
    }
}
