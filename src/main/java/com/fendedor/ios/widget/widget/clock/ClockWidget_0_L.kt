/*
 * Draws the large clock layout, whose text clocks take their patterns from AppUtils. onReceive
 * sends system update broadcasts to onUpdate, which redraws each id through updateAppWidget. A
 * create_widget intent takes the highest id placed for this provider. If that id is not yet
 * recorded in AppUtils storage under this class's name, the handler records it, draws it and
 * broadcasts create_widget_success. The recorded list keeps one id from being drawn and announced
 * twice through this path.
 */
package com.fendedor.ios.widget.widget.clock

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.utils.AppUtils

class ClockWidget_0_L : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_0_size_l)
        // setCharSequence calls the view method named by the AppUtils constant with the given
        // pattern. tc_day, tc_month and tc_time each end up with a pattern under both format12h
        // and format24h.
        views.setCharSequence(R.id.tc_day, AppUtils.format12h, AppUtils.onlyDateFormat)
        views.setCharSequence(R.id.tc_month, AppUtils.format24h, AppUtils.dateFormat)
        views.setCharSequence(R.id.tc_day, AppUtils.format24h, AppUtils.onlyDateFormat)
        views.setCharSequence(R.id.tc_month, AppUtils.format12h, AppUtils.dateFormat)
        views.setCharSequence(R.id.tc_time, AppUtils.format24h, AppUtils.timeFormat)
        views.setCharSequence(R.id.tc_time, AppUtils.format12h, AppUtils.timeFormat)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("widget_debug", "onReceive: start (L) ${intent.action}")
        // Redraws every placed instance of this provider, not only the ids the intent carries, and
        // returns before the create_widget check.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val componentName = ComponentName(context, ClockWidget_0_L::class.java)
            val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            onUpdate(context, appWidgetManager, allWidgetIds)
            return
        }
        val isCreateWidget = intent.getBooleanExtra("create_widget", false)
        Log.d("widget_debug", "onReceive: $isCreateWidget")
        if (isCreateWidget) {
            val componentName = ComponentName(context, ClockWidget_0_L::class.java)
            val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            if (allWidgetIds.isNotEmpty()) {
                val keyWidget = ClockWidget_0_L::class.java.name
                val savedIds = AppUtils.getElements(keyWidget, context)
                // sortDescending reorders the array in place, so first() is the largest id: ids
                // [3, 7, 5] become [7, 5, 3] and idWidget is 7.
                allWidgetIds.sortDescending()
                val idWidget = allWidgetIds.first()
                // If the id is already recorded, the handler stops without a redraw or a success
                // broadcast.
                if (savedIds.contains(idWidget)) {
                    return
                }
                AppUtils.addElement(keyWidget, context, idWidget)
                updateAppWidget(context, appWidgetManager, idWidget)
                context.sendBroadcast(Intent("create_widget_success"))
            }
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
