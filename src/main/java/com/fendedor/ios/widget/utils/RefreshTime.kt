/*
 * Fixed refresh intervals, each storing its length in seconds; for example TIME_6_HOUR is 21600.
 */
package com.fendedor.ios.widget.utils

enum class RefreshTime(val seconds: Int) {
    TIME_1_MIN(60),
    TIME_5_MIN(5 * 60),
    TIME_30_MIN(30 * 60),
    TIME_1_HOUR(60 * 60),
    TIME_6_HOUR(60 * 60 * 6),
}
