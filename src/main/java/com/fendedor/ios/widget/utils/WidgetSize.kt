/*
 * Names three widget sizes: S, M and L.
 */
package com.fendedor.ios.widget.utils

enum class WidgetSize {
    SIZE_S,
    SIZE_M,
    SIZE_L,
}
