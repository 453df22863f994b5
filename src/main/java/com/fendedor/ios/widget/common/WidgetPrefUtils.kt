/*
 * Stores a list of photo strings for each widget id as one Gson-encoded JSON array under a key
 * built from that id, so id 5 uses "list_photo_5".
 */
package com.fendedor.ios.widget.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object WidgetPrefUtils {
    fun getListPhotoWidgetById(id: Int): List<String> {
        val value = SharePrefUtils.getValue("list_photo_$id", "")
        // An unset key yields a new empty list without calling Gson.
        if (value.isEmpty()) {
            return ArrayList()
        } else {
            val listType = object : TypeToken<List<String>>() {}.type
            return Gson().fromJson(value, listType)
        }
    }

    fun setListPhotoWidget(id: Int, listPhoto: List<String>) {
        val json = Gson().toJson(listPhoto)
        SharePrefUtils.setValue("list_photo_$id", json)
    }
}
