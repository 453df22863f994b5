/*
 * Extension that loads a drawable resource by id through ContextCompat from any Context.
 */
package com.fendedor.ios.widget.ex

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

fun Context.getDrawableResource(drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this ,drawable)
}
