/*
 * Keeps the medium clock layout drawn, filling its time, date, day and month text clocks with
 * AppUtils patterns. onUpdate walks the given ids through updateAppWidget. onReceive handles two
 * cases: on an update broadcast it redraws all placed ids of this provider. On a create_widget
 * extra it picks the largest placed id. It then checks that id against the list AppUtils keeps
 * under this class name. An unseen id is added to that list, drawn, and announced with a
 * create_widget_success broadcast. The list is separate from those of the other sizes because each
 * class uses its own name as the key.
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

/**
 * Implementation of App Widget functionality.
 */
class ClockWidget_0_M : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_0_size_m)
        // Each view gets the same AppUtils pattern under both the format12h and format24h method
        // names.
        views.setCharSequence(R.id.tc_time, AppUtils.format12h, AppUtils.timeFormat)
        views.setCharSequence(R.id.tc_time, AppUtils.format24h, AppUtils.timeFormat)

        views.setCharSequence(R.id.tc_day, AppUtils.format12h, AppUtils.dateFormat)
        views.setCharSequence(R.id.tc_day, AppUtils.format24h, AppUtils.dateFormat)

        views.setCharSequence(R.id.tc_day_1, AppUtils.format12h, AppUtils.onlyDateFormat)
        views.setCharSequence(R.id.tc_day_1, AppUtils.format24h, AppUtils.onlyDateFormat)

        views.setCharSequence(R.id.tc_month, AppUtils.format12h, AppUtils.month)
        views.setCharSequence(R.id.tc_month, AppUtils.format24h, AppUtils.month)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("widget_debug", "onReceive: start (L) ${intent.action}")
        // An update broadcast looks up every id placed for this provider and redraws them all.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val componentName = ComponentName(context, ClockWidget_0_M::class.java)
            val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            onUpdate(context, appWidgetManager, allWidgetIds)
            return
        }
        val isCreateWidget = intent.getBooleanExtra("create_widget", false)
        Log.d("widget_debug", "onReceive: $isCreateWidget")
        if (isCreateWidget) {
            val componentName = ComponentName(context, ClockWidget_0_M::class.java)
            val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            if (allWidgetIds.isNotEmpty()) {
                val keyWidget = ClockWidget_0_M::class.java.name
                val savedIds = AppUtils.getElements(keyWidget, context)
                // Sorting in place and taking first() gives the highest id: with [2, 9, 4] the
                // handler works on 9.
                allWidgetIds.sortDescending()
                val idWidget = allWidgetIds.first()
                // A repeat create_widget for an id already saved returns here, so nothing is
                // redrawn or broadcast a second time.
                if (savedIds.contains(idWidget)) {
                    return
                }
                AppUtils.addElement(keyWidget, context, idWidget)
                updateAppWidget(context, appWidgetManager, idWidget)
                // The broadcast goes out only after the id is saved and drawn.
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
