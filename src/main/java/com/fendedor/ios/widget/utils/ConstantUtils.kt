package com.fendedor.ios.widget.utils

const val STORAGE = "storage"
const val CAMERA = "camera"

//So sánh số lần quảng cáo đầu tiên inline Banner ở các màn khác (VD: 2 thì cứ 2 item bằng quảng cáo gôm banner co giãn
const val INTERVAL_BANNER_COLLAPSIBLE = 999
/**
 * The unit is not stated here; callers decide how it is applied.
 */
const val PERMISSION_DELAY = 3
