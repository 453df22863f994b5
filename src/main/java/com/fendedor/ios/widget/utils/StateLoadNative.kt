/*
 * Lists the three load states of a native ad: loading, loaded and failed.
 */
package com.fendedor.ios.widget.utils

enum class StateLoadNative {
    LOADING,
    LOADED,
    FAILED
}
