/*
 * Small clock widget provider whose rendering pushes its layout unchanged. Update broadcasts
 * refresh every placed instance through onUpdate. A broadcast with create_widget set to true
 * handles only the highest instance id. It stores that id in the AppUtils list keyed by this class
 * name, renders it and broadcasts create_widget_success. An id already in that list ends this
 * creation path early.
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

class ClockWidget_1_S : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }


    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_1_size_s)
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
    override fun onReceive(context: Context, intent: Intent) {
        // The base class handles the standard actions first. The update branch then refreshes
        // every instance of this provider looked up by component.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("widgetdev", "onReceive: start (L) " + intent.action)
        if ((intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    ClockWidget_1_S::class.java
                )
            )
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            // A missing extra counts as false.
            val isCreateWidget = intent.getBooleanExtra("create_widget", false)
            Log.d("widgetdev", "onReceive: $isCreateWidget")
            if (isCreateWidget) {
                val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        ClockWidget_1_S::class.java
                    )
                )
                // With an empty id array, nothing is stored and no success broadcast is sent.
                if (appWidgetIds.isNotEmpty()) {
                    val savedIds = AppUtils.getElements(ClockWidget_1_S::class.java.name, context)
                    // The newest widget has the highest id
                    appWidgetIds.sortDescending()
                    val currentWidgetId = appWidgetIds.first()
                    // Example: ids 4, 11, 6 sort to 11, 6, 4. If 11 is already stored, the method
                    // stops here.
                    if (savedIds.contains(currentWidgetId)) return
                    AppUtils.addElement(ClockWidget_1_S::class.java.name, context, currentWidgetId)
                    updateAppWidget(context, appWidgetManager, currentWidgetId)
                    val intentSuccess = Intent("create_widget_success")
                    // The broadcast carries only an action, so any receiver registered for it may
                    // get it.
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
