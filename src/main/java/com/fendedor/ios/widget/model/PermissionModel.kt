/*
 * Data holder pairing a type, which defaults to camera, with a name and an optional drawable.
 */
package com.fendedor.ios.widget.model

import android.graphics.drawable.Drawable

data class PermissionModel(
    val type: String = "camera",
    var name: String,
    var image: Drawable?
)
