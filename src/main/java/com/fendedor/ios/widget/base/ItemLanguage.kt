/*
 * Holds one language choice: flag drawable, display name and code compared with the stored
 * language.
 */
package com.fendedor.ios.widget.base

data class ItemLanguage(
    val flagIcon: Int,
    val name: String,
    val code: String
)
