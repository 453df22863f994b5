package com.fendedor.ios.widget.common

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.fendedor.ios.widget.R

/**
 * True when there is an active, connected network.
 */
@Suppress("DEPRECATION")
fun hasNetworkConnection(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A missing active network counts as no connection.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

// Both forms would compile to the same static method, so this one gets its own JVM name.
@JvmName("hasNetworkConnectionOf")
fun Context.hasNetworkConnection(): Boolean = hasNetworkConnection(this)

fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

/**
 * Named apart for the same clash as hasNetworkConnection.
 */
@JvmName("showToastIn")
fun showToast(context: Context, @StringRes resId: Int) = context.showToast(resId)

/**
 * A toast drawn with custom_toast_layout.
 */
fun Context.customToast(message: String) {
    // Inflated without a parent, since the toast gets it as its whole view.
    val view = LayoutInflater.from(this).inflate(R.layout.custom_toast_layout, null)
    view.findViewById<TextView>(R.id.customToastText).text = message
    val toast = Toast(this)
    toast.duration = Toast.LENGTH_SHORT
    toast.view = view
    toast.show()
}
