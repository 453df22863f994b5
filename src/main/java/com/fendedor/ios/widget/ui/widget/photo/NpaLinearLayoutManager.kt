/*
 * Passes its arguments straight to LinearLayoutManager; only the false answer below differs, so
 * RecyclerView runs no predictive pre-layout pass.
 */
package com.fendedor.ios.widget.ui.widget.photo

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager with no predictive item animations.
 */
class NpaLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
