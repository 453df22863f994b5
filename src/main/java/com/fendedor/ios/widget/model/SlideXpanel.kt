/*
 * List item holding a resource id and a drawable. Its itemType is read from this class's own
 * widgetSize, which is set apart from the other slide classes.
 */
package com.fendedor.ios.widget.model

import android.graphics.drawable.Drawable

import com.chad.library.adapter.base.entity.MultiItemEntity

class SlideXpanel(var resId: Int, var image: Drawable) : MultiItemEntity {

    companion object {
        public var widgetSize = 0
    }

    override val itemType: Int
        get() = widgetSize

}
