/*
 * Synchronous Room queries and inserts for the photo table. They run on the caller's thread, which
 * the database builder allows even on the main thread.
 */
package com.fendedor.ios.widget.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fendedor.ios.widget.model.PhotoWidgetModel

@Dao
interface WidgetPhotoDao {

    @Query("SELECT * FROM photo")
    fun getAllWidget(): MutableList<PhotoWidgetModel>

    /**
     * Reads only the id column, so no path lists are decoded.
     */
    @Query("SELECT id FROM photo")
    fun getAllIds(): MutableList<Int>

    /**
     * Null when no row matches the id.
     */
    @Query("SELECT * FROM photo WHERE id == (:id)")
    fun getPhotoWidgetById(id: Int): PhotoWidgetModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWidgetPhoto(photoWidget: PhotoWidgetModel)

}
