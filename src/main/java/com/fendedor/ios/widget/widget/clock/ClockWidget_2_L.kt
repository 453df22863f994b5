/*
 * Large clock widget provider with a second layout. It sets time and date patterns from AppUtils
 * on three views. Update broadcasts rebuild every placed instance through onUpdate and
 * updateAppWidget. A create_widget broadcast picks the highest instance id instead. That id is
 * rendered and announced only if it is missing from the list AppUtils keeps under this class name,
 * and it is added to that list first.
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

class ClockWidget_2_L : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }


    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_2_size_l)

        // The six calls are interleaved, but each targets a different pair of view and method
        // name, so their order does not change the result. tc_day gets onlyDateFormat, tc_month
        // gets dateFormat and tc_time gets timeFormat, each under both format12h and format24h.
        views.setCharSequence(R.id.tc_day, AppUtils.format12h, AppUtils.onlyDateFormat)
        views.setCharSequence(R.id.tc_month, AppUtils.format24h, AppUtils.dateFormat)

        views.setCharSequence(R.id.tc_day, AppUtils.format24h, AppUtils.onlyDateFormat)
        views.setCharSequence(R.id.tc_month, AppUtils.format12h, AppUtils.dateFormat)

        views.setCharSequence(R.id.tc_time, AppUtils.format24h, AppUtils.timeFormat)
        views.setCharSequence(R.id.tc_time, AppUtils.format12h, AppUtils.timeFormat)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
    override fun onReceive(context: Context, intent: Intent) {
        // Standard actions are dispatched by the base class. The branch below also rebuilds all
        // instances found by component, not only the ids in the intent.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("widgetdev", "onReceive: start (L) " + intent.action)
        if ((intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    ClockWidget_2_L::class.java
                )
            )
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            // Any action other than update counts as a creation request only when this extra is
            // true. An absent extra reads as false.
            val isCreateWidget = intent.getBooleanExtra("create_widget", false)
            Log.d("widgetdev", "onReceive: $isCreateWidget")
            if (isCreateWidget) {
                val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        ClockWidget_2_L::class.java
                    )
                )
                // No placed instance means nothing is recorded and no success is announced.
                if (appWidgetIds.isNotEmpty()) {
                    val savedIds = AppUtils.getElements(ClockWidget_2_L::class.java.name, context)
                    // The newest widget has the highest id
                    appWidgetIds.sortDescending()
                    val currentWidgetId = appWidgetIds.first()
                    // Example: ids 21 and 8 give 21. If 21 was recorded by an earlier request,
                    // nothing further happens.
                    if (savedIds.contains(currentWidgetId)) return
                    AppUtils.addElement(ClockWidget_2_L::class.java.name, context, currentWidgetId)
                    updateAppWidget(context, appWidgetManager, currentWidgetId)
                    val intentSuccess = Intent("create_widget_success")
                    // Action-only broadcast, so any receiver registered for create_widget_success
                    // may get it.
                    context.sendBroadcast(intentSuccess)
                }
            }
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }
}
