package com.fendedor.ios.widget.utils

import java.io.BufferedReader
import java.io.InputStreamReader

object RomUtils {
    /**
     * Reads an Android system property through getprop; null when it is unset or unreadable.
     */
    fun getSystemProperty(propName: String): String? {
        return try {
            // Only the first line getprop prints is read, and an empty line gives null just like
            // an unset property.
            val process = Runtime.getRuntime().exec(arrayOf("getprop", propName))
            BufferedReader(InputStreamReader(process.inputStream)).use { it.readLine() }
                ?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }
}
