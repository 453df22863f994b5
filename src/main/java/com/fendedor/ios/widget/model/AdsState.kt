/*
 * Three load states for an ad: loading, loaded or failed.
 */
package com.fendedor.ios.widget.model

enum class AdsState {
    LOADING, LOADED, FAILED
}
