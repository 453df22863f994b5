/*
 * Holds the bitmap and file helpers behind the photo crop path. They decode a downsampled image,
 * read its EXIF rotation, cut a centered square or 2:1 region, write the result as JPEG and copy
 * files. No function keeps state between calls. Saving and copying catch IOException and print it
 * rather than throw it. Reading the rotation maps any exception to 0.
 */
package com.fendedor.ios.widget.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface

import com.yalantis.ucrop.util.BitmapLoadUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    fun decodeBitmapWithSize(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        // This pass fills only outWidth and outHeight without allocating pixels; uCrop's
        // calculateInSampleSize reads those bounds to choose the sample size for the real decode.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize =
            BitmapLoadUtils.calculateInSampleSize(
                options,
                reqWidth,
                reqHeight
            )
        options.inJustDecodeBounds = false

        // BitmapFactory returns null when the file cannot be decoded, and cropBitmapFromPath turns
        // that into an empty path.
        return BitmapFactory.decodeFile(path, options)
    }

    fun cropCenterSquare(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // Example: for a 1280x1920 bitmap the side is 1280, x = 0 and y = (1920 - 1280) / 2 = 320.
        val squareSize =
            if (width < height) width else height // Kích thước của hình vuông là nhỏ nhất
        val x =
            (width - squareSize) / 2 // Tọa độ x bắt đầu để cắt hình vuông từ giữa hình ảnh gốc
        val y =
            (height - squareSize) / 2 // Tọa độ y bắt đầu để cắt hình vuông từ giữa hình ảnh gốc
        return Bitmap.createBitmap(
            bitmap,
            x,
            y,
            squareSize,
            squareSize
        ) // Cắt hình vuông từ giữa hình ảnh gốc
    }

    /**
     * Cuts the largest centered region whose width is twice its height. For 1280x1920 the ratio is
     * 0.67, so neededHeight = 640 and y = (1920 - 640) / 2 = 640. For 3000x1000 the ratio is 3, so
     * neededWidth = 2000 and x = 500.
     */
    fun cropCenterRectangle(source: Bitmap): Bitmap {
        val width: Int = source.width
        val height: Int = source.height
        val ratio = width.toFloat() / height.toFloat()
        var x = 0
        var y = 0

        if (ratio > 2f) {
            val neededWidth: Int = height * 2
            x = (width - neededWidth) / 2
            return Bitmap.createBitmap(
                source,
                x,
                y,
                neededWidth,
                height
            )
        } else {
            val neededHeight: Int = width / 2
            y = (height - neededHeight) / 2
            return Bitmap.createBitmap(
                source,
                x,
                y,
                width,
                neededHeight
            )
        }
    }

    fun saveBitmap(bitmap: Bitmap, path: String) {
        val stream = ByteArrayOutputStream()
        // The bitmap is compressed into memory at quality 100 first, so the file is opened only to
        // write the finished bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val byteArray = stream.toByteArray()
        try {
            val fos = FileOutputStream(File(path))
            fos.use { fos.write(byteArray) }
        } catch (e: IOException) {
            // The error is printed and not rethrown, so the caller still returns the path it
            // passed in.
            e.printStackTrace()
        }
    }

    /**
     * Copies in 1 KB chunks. With isDelete true, which is the default, the source is deleted only
     * after both streams close without an IOException, so the call acts as a move.
     */
    fun copyFile(oldFile: File, newFile: File, isDelete: Boolean = true) {
        try {
            FileInputStream(oldFile).use { fis ->
                FileOutputStream(newFile).use { fos ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of stream, which ends the loop.
                    while (fis.read(buffer).also { length = it } > 0) {
                        fos.write(buffer, 0, length)
                    }
                }
            }
            if (isDelete) {
                oldFile.delete()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the EXIF orientation tag to the angle that cropBitmapFromPath passes to
     * Matrix.postRotate. Mirrored orientations, a missing tag and any read failure all give 0.
     */
    fun getRotationImage(path: String): Float {
        return try {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: Exception) {
            0f
        }
    }

}
