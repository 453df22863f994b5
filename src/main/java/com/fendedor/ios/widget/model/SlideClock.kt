/*
 * List item holding a resource id. Its itemType is read from the shared companion widgetSize, so
 * every instance reports the current value.
 */
package com.fendedor.ios.widget.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class SlideClock(var resId: Int) : MultiItemEntity {

    companion object {
        public var widgetSize = 0
    }

    override val itemType: Int
        get() = widgetSize

}
