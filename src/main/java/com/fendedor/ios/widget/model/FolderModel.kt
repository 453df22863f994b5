/*
 * Data holder for a folder's id and name and its mutable list of photos.
 */
package com.fendedor.ios.widget.model

data class FolderModel(
    val id: String,
    val name: String,
    val photos: MutableList<PhotoModel>
)
