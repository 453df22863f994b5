package com.fendedor.ios.widget.common

import android.content.Context
import android.content.SharedPreferences
import com.fendedor.ios.widget.utils.PERMISSION_DELAY

/**
 * App-wide SharedPreferences; init is called once from MyApplication before any screen reads it.
 */
object SharePrefUtils {
    private const val PREF_NAME = "ios_widget_pref"
    private const val LANGUAGE = "language"
    private const val WALLPAPER = "wallpaper"
    private const val LIST_APP_KID_ZONE = "list_app_kid_zone"
    private const val TIME_DELAY_PERMISSION = "time_delay_permission"

    /**
     * Any access before init throws UninitializedPropertyAccessException.
     */
    private lateinit var pref: SharedPreferences

    fun init(context: Context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The type of default picks the stored type: Boolean, String, Int or Long.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, default: T): T {
        // The cast is unchecked, so T must match default: getValue(key, 0) reads an Int. A key
        // stored as another type makes SharedPreferences throw ClassCastException.
        return when (default) {
            is Boolean -> pref.getBoolean(key, default)
            is String -> pref.getString(key, default)
            is Int -> pref.getInt(key, default)
            is Long -> pref.getLong(key, default)
            else -> throw IllegalArgumentException("Unsupported type for $key")
        } as T
    }

    fun <T> setValue(key: String, value: T) {
        val editor = pref.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw IllegalArgumentException("Unsupported type for $key")
        }
        // apply writes to disk in the background. Later reads see the new value at once.
        editor.apply()
    }

    /**
     * Language code of the UI; empty until the user picks one, and then the system locale is kept.
     */
    var language: String
        get() = getValue(LANGUAGE, "")
        set(value) = setValue(LANGUAGE, value)

    /**
     * Number of the chosen bg_wp_N wallpaper, 0 when none was applied.
     */
    val wallpaper: Int
        get() = getValue(WALLPAPER, 0)

    fun setWallpaper(value: Int) = setValue(WALLPAPER, value)

    val listAppKidZone: List<String>
        get() = pref.getStringSet(LIST_APP_KID_ZONE, emptySet())!!.toList()

    /**
     * Seconds the permission screen waits before enabling its button.
     */
    fun getTimeDelayPermission(): Int = getValue(TIME_DELAY_PERMISSION, PERMISSION_DELAY)
}
