/*
 * Clock widget provider for one fixed layout. Standard update broadcasts rebuild every placed
 * instance through onUpdate, which hands each id to updateAppWidget. A broadcast with the extra
 * create_widget set to true handles only the newest instance. The list that AppUtils stores under
 * this class's name is the state shared between broadcasts: an id already in it is skipped without
 * rendering or announcing.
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

class ClockWidget_1_L : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }


    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_1_size_l)
        // setCharSequence invokes, on the view, the method named by its second argument. Both
        // format12h and format24h receive the same pattern, so the two always match.
        views.setCharSequence(R.id.tc_time, AppUtils.format12h, AppUtils.timeFormat)
        views.setCharSequence(R.id.tc_time, AppUtils.format24h, AppUtils.timeFormat)

        views.setCharSequence(R.id.tc_month, AppUtils.format12h, AppUtils.dateFormat)
        views.setCharSequence(R.id.tc_month, AppUtils.format24h, AppUtils.dateFormat)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
    override fun onReceive(context: Context, intent: Intent) {
        // The base class dispatches the standard widget actions first. The update branch below
        // then refreshes every instance of this provider found by component, not only the ids
        // carried in the intent.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("widgetdev", "onReceive: start (L) " + intent.action)
        if ((intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    ClockWidget_1_L::class.java
                )
            )
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            // A missing extra reads as false, so any other action is ignored.
            val isCreateWidget = intent.getBooleanExtra("create_widget", false)
            Log.d("widgetdev", "onReceive: $isCreateWidget")
            if (isCreateWidget) {
                val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        ClockWidget_1_L::class.java
                    )
                )
                // With no placed instance, nothing is stored and no success broadcast goes out.
                if (appWidgetIds.isNotEmpty()) {
                    val savedIds = AppUtils.getElements(ClockWidget_1_L::class.java.name, context)
                    // The newest widget has the highest id
                    appWidgetIds.sortDescending()
                    val currentWidgetId = appWidgetIds.first()
                    // Example: ids 12, 7, 15 sort to 15, 12, 7, so 15 is chosen. If 15 is already
                    // stored, the method returns here without rendering or broadcasting.
                    if (savedIds.contains(currentWidgetId)) return
                    AppUtils.addElement(ClockWidget_1_L::class.java.name, context, currentWidgetId)
                    updateAppWidget(context, appWidgetManager, currentWidgetId)
                    // This broadcast sets only an action, with no package or component, so any
                    // receiver registered for that action may get it.
                    val intentSuccess = Intent("create_widget_success")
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
