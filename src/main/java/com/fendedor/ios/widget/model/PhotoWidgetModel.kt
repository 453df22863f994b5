/*
 * Room entity for the photo table. An id of 0 lets Room assign the key on insert, and listPath is
 * stored as one JSON text column through Converters.
 */
package com.fendedor.ios.widget.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.fendedor.ios.widget.database.Converters

@Entity(tableName = "photo")
data class PhotoWidgetModel(

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @field:TypeConverters(Converters::class)
    var listPath: List<String>,
    var refreshTime: Int,
    var timeCreated: Long,
    var size: String

)
