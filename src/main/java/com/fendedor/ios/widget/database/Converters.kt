/*
 * Room type converters that store a list of strings as one JSON array text column and read it back
 * with Gson.
 */
package com.fendedor.ios.widget.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

object Converters {

    @TypeConverter
    @JvmStatic
    fun fromString(value: String): MutableList<String> {
        // Empty text gives an empty list without calling Gson. Text such as ["a","b"] parses to a
        // two-item list.
        if (value.isEmpty()) {
            return ArrayList()
        }
        val listType: Type =
            object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun fromArrayList(value: MutableList<String>): String {
        val listType: Type =
            object : TypeToken<ArrayList<String>>() {}.type
        return Gson().toJson(value, listType)
    }

}
