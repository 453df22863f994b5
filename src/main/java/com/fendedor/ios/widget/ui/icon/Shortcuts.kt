/*
 * Publishes one dynamic launcher shortcut whose intent opens DummyActivity with the target package
 * name, so tapping it launches that app through DummyActivity's installed check.
 */
package com.fendedor.ios.widget.ui.icon

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import androidx.core.content.ContextCompat

object Shortcuts {
    fun setUp(context: Context,packageName:String, id: String, name: String, icon: Int) {
        val mShortcutManager: ShortcutManager? = ContextCompat.getSystemService(context, ShortcutManager::class.java)
        val shortcut: ShortcutInfo = ShortcutInfo.Builder(context, id)
            .setShortLabel(name)
            .setLongLabel(name)
            .setIcon(Icon.createWithResource(context, icon))
            .setIntent(
               Intent(context, DummyActivity::class.java).setAction(Intent.ACTION_VIEW)
                   .putExtra(DummyActivity.KEY_PACKAGE_START, packageName)
            )
            .build()
        // Assigning dynamicShortcuts replaces every existing dynamic shortcut of this app with
        // this single one.
        mShortcutManager!!.dynamicShortcuts = listOf(shortcut)
    }
}
