/*
 * Shows a grid of photos and tracks the user's picks in listSelected, reporting whether the
 * selection is empty, and its size, to onItemClick after each tap. The isEnabled flag chooses how
 * a tap behaves: when true, a tap toggles the photo, with at most 10 minus currentPhoto picks;
 * when false, each tap adds the photo. setData clears the selection along with the list.
 */
package com.fendedor.ios.widget.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.databinding.ItemPhotoBinding
import com.fendedor.ios.widget.model.PhotoModel

class PhotoAdapter(
    private val context: Context,
    private val onItemClick: (
        isEmpty: Boolean,
        currentSize: Int
    ) -> Unit,
    private val currentPhoto: Int,
    private val isEnabled: Boolean
) : RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {

    private val listData = ArrayList<PhotoModel>()

    /**
     * Public and mutable, so callers can read the picked photos; contains and remove depend on
     * PhotoModel equality.
     */
    var listSelected: ArrayList<PhotoModel> = arrayListOf()
    private lateinit var binding: ItemPhotoBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemPhotoBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(listData[position], position, isEnabled)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: List<PhotoModel>) {
        // The selection is cleared first, so picks from the previous list don't stay counted.
        listSelected.clear()
        listData.clear()
        listData.addAll(newData)
        notifyDataSetChanged()
    }

    inner class ViewHolder (private val binding: ItemPhotoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(photoModel: PhotoModel, position: Int, isEnabled: Boolean) {
            binding.apply {
                Glide.with(context)
                    .load(photoModel.path)
                    .override(250)
                    .into(imgThumbnail)
                if (!isEnabled) {
                    layoutSelected.visibility = View.GONE
                    layoutSelected.visibility =
                        if (listSelected.contains(photoModel)) View.VISIBLE else View.GONE

                    root.setOnSingleClickListener {
                        listSelected.add(photoModel)
                        onItemClick(listSelected.isEmpty(), listSelected.size)
                        // Redraws only the tapped row, using the position captured when the row
                        // was bound.
                        notifyItemChanged(position)
                    }
                } else {
                    layoutSelected.visibility =
                        if (listSelected.contains(photoModel)) View.VISIBLE else View.GONE

                    root.setOnSingleClickListener {
                        if (listSelected.contains(photoModel)) {
                            listSelected.remove(photoModel)
                        }  else if (listSelected.size < 10 - currentPhoto) {
                            listSelected.add(photoModel)
                        } else {
                            Toast.makeText(context, R.string.limit_photo, Toast.LENGTH_SHORT).show()
                        }
                        // Runs after every branch, including the toast branch, so the caller
                        // always gets the current count.
                        onItemClick(listSelected.isEmpty(), listSelected.size)
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
