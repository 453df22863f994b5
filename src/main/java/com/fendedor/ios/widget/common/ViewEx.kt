package com.fendedor.ios.widget.common

import android.view.View

/**
 * Clicks within 1 s of the last accepted one are dropped (SafeOnClickListener).
 */
fun View.setOnSingleClickListener(block: (View?) -> Unit) {
    setOnClickListener(SafeOnClickListener().apply { onSafeClick = block })
}

/**
 * A single click that also shrinks the view briefly, as a press effect.
 */
fun View.setOnClickAffect(block: () -> Unit) {
    setOnSingleClickListener {
        // The shrink plays alongside the action. block runs at once, not after the animation ends.
        animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(100)
        }
        block()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
