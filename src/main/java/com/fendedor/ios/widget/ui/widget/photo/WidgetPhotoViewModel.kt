/*
 * Builds a fresh folder of cropped widget photos on a background coroutine and publishes their
 * paths through listPathCrop. cropPhoto deletes the folder held in folderItem, creates a new
 * timestamped folder under filesDir, then runs cropBitmapFromPath for every photo in parallel.
 * Each result is either an existing crop moved into the folder, or a new JPEG that is decoded,
 * rotated by EXIF and cropped at the center. awaitAll keeps the output in the same order as the
 * input. deleteFolderCrop removes the current folder, so call it only once the published paths are
 * no longer read.
 */
package com.fendedor.ios.widget.ui.widget.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fendedor.ios.widget.model.PhotoModel
import com.fendedor.ios.widget.utils.BitmapUtils

import java.io.File
import java.util.UUID

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WidgetPhotoViewModel : ViewModel() {
    val listPathCrop = MutableLiveData<List<String>>()
    var folderItem: File? = null
    fun cropPhoto(context: Context, listPhoto: List<PhotoModel>, isSquare: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            folderItem?.deleteRecursively()
            // The millisecond timestamp gives each run its own subfolder, so every file written
            // for this run lands in a new, empty folder.
            folderItem = File("${context.filesDir}/photo_widget/${System.currentTimeMillis()}/")
            folderItem!!.mkdirs()
            val listTask =
                listPhoto.map {
                    async {
                        cropBitmapFromPath(it, isSquare)
                    }
                }
            // The list holds one entry per input photo; an entry is an empty string when its
            // source could not be decoded.
            listPathCrop.postValue(listTask.awaitAll().toMutableList())
        }
    }

    fun deleteFolderCrop() {
        folderItem?.deleteRecursively()
    }

    private fun cropBitmapFromPath(photoModel: PhotoModel, isSquare: Boolean): String {
        // An existing crop is moved here rather than cropped again, because copyFile deletes the
        // source file by default.
        if (photoModel.cropPath.isNotEmpty()) {
            val oldFile = File(photoModel.cropPath)
            val newFile = File(folderItem, oldFile.name)
            BitmapUtils.copyFile(oldFile, newFile)
            return newFile.path
        }
        val sourceWidth = 1280
        val sourceHeight = 1920
        // The image is decoded downsampled from its file bounds toward 1280x1920, and only then
        // rotated and cropped.
        var bitmap = BitmapUtils.decodeBitmapWithSize(photoModel.path, sourceWidth, sourceHeight)
            ?: return ""
        //-------------- get rotate from image-------------------------------------------
        val rotate = BitmapUtils.getRotationImage(photoModel.path)
        if (rotate != 0f) {
            val matrix = Matrix()
            matrix.postRotate(rotate)
            bitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height,
                matrix, true
            )
        }
        val bitmapCrop = if (isSquare) {
            BitmapUtils.cropCenterSquare(bitmap)
        } else {
            BitmapUtils.cropCenterRectangle(bitmap)
        }
        val pathCrop = File(folderItem, "${UUID.randomUUID()}.jpg").path
        BitmapUtils.saveBitmap(bitmapCrop, pathCrop)
        return pathCrop
    }
}
