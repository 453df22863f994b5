/*
 * Shows photo folders in a RecyclerView, each row with the folder's name, its photo count and its
 * first photo as a thumbnail. setData replaces the whole list, and tapping a row passes that row's
 * FolderModel to onItemClick.
 */
package com.fendedor.ios.widget.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.databinding.ItemFolderBinding
import com.fendedor.ios.widget.model.FolderModel

class FolderAdapter(private val context: Context, private val onItemClick: (FolderModel) -> Unit) : RecyclerView.Adapter<FolderAdapter.ViewHolder>() {
    private val listData = ArrayList<FolderModel>()

    /**
     * Holds only the most recently inflated binding; each ViewHolder keeps its own binding, so
     * rows never use this field.
     */
    private lateinit var binding: ItemFolderBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemFolderBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(listData[position], position)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: List<FolderModel>) {
        // Copies newData into the adapter's own list, so later changes to the caller's list don't
        // show until setData is called again.
        listData.clear()
        listData.addAll(newData)
        notifyDataSetChanged()
    }

    inner class ViewHolder (private val binding: ItemFolderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(folderModel: FolderModel, position: Int) {
            binding.apply {
                tvFolderName.text = folderModel.name
                tvTotal.text = folderModel.photos.size.toString()
                // For an empty folder, getOrNull(0) yields null instead of throwing an index
                // error.
                Glide.with(context)
                    .load(folderModel.photos.getOrNull(0)?.path)
                    .into(imgThumbnail)

                root.setOnSingleClickListener {
                    onItemClick(folderModel)
                }
            }
        }
    }
}
