/*
 * Room entity for the shortcut table. An id of 0 lets Room generate the key, and every field has a
 * default.
 */
package com.fendedor.ios.widget.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "shortcut")
class ShortCut(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var packageName: String = "com.fendedor.ios.widget",
    var name: String = "",
)
