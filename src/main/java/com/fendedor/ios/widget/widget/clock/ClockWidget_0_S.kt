/*
 * Draws the small clock layout, with day and month text clocks fed from AppUtils patterns. Update
 * broadcasts reach onUpdate, which redraws every placed id through updateAppWidget. A
 * create_widget intent makes the provider take its highest placed id and check it against the ids
 * AppUtils stores under this class's name. A new id is stored, drawn and reported with a
 * create_widget_success broadcast. A known id is left untouched.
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

class ClockWidget_0_S : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_0_size_s)
        // Only the method named by AppUtils.format12h is given a pattern here, with the date-only
        // pattern on tc_day and the full date pattern on tc_month.
        views.setCharSequence(R.id.tc_day, AppUtils.format12h, AppUtils.onlyDateFormat)
        views.setCharSequence(R.id.tc_month, AppUtils.format12h, AppUtils.dateFormat)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("widget_debug", "onReceive: start (L) ${intent.action}")
        // The handler asks the manager for all ids of this provider rather than reading them from
        // the intent, then returns.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val componentName = ComponentName(context, ClockWidget_0_S::class.java)
            val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            onUpdate(context, appWidgetManager, allWidgetIds)
            return
        }
        val isCreateWidget = intent.getBooleanExtra("create_widget", false)
        Log.d("widget_debug", "onReceive: $isCreateWidget")
        if (isCreateWidget) {
            val componentName = ComponentName(context, ClockWidget_0_S::class.java)
            val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            if (allWidgetIds.isNotEmpty()) {
                val keyWidget = ClockWidget_0_S::class.java.name
                val savedIds = AppUtils.getElements(keyWidget, context)
                // sortDescending changes allWidgetIds itself, so [1, 6, 3] becomes [6, 1, 3]… more
                // precisely [6, 3, 1], and first() yields 6.
                allWidgetIds.sortDescending()
                val idWidget = allWidgetIds.first()
                if (savedIds.contains(idWidget)) {
                    return
                }
                // The id is saved before drawing, so a later create_widget for the same id stops
                // at the contains check.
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
