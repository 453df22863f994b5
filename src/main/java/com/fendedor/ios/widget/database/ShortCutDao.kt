/*
 * Room access to the shortcut table: an observable list of all rows, plus insert, update and
 * delete by entity.
 */
package com.fendedor.ios.widget.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.fendedor.ios.widget.model.ShortCut

@Dao
interface ShortCutDao {

    /**
     * Room refreshes this LiveData whenever the shortcut table changes.
     */
    @Query("SELECT * FROM shortcut")
    fun getAllShortCuts(): LiveData<MutableList<ShortCut>>

    /**
     * IGNORE keeps the stored row when the primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertShortCut(shortCut: ShortCut)

    @Update
    fun updateShortCut(shortCut: ShortCut)

    @Delete
    fun deleteShortCut(shortCut: ShortCut)

}
