package com.fendedor.ios.widget.common

import android.os.SystemClock
import android.view.View

/**
 * Drops any click arriving within 1000 ms of the last accepted one, which blocks double taps from
 * firing an action twice.
 */
open class SafeOnClickListener : View.OnClickListener {
  private var lastClickTime: Long = 0

  override fun onClick(v: View?) { // v is the clicked view
    // elapsedRealtime is monotonic, so changing the wall clock cannot block or allow clicks.
    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) { // Check if it's been less than 1 second
      return
    }
    // Only accepted clicks update the timestamp, so steady tapping still goes through once per
    // second.
    lastClickTime = SystemClock.elapsedRealtime()
    onSafeClick?.invoke(v)
  }

  var onSafeClick : ((View?) -> Unit)? = null
}
