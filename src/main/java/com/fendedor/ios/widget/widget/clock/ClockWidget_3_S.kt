/*
 * Shows a time pattern with seconds, taken from AppUtils, in each instance of this small widget.
 * onReceive sends the update action to onUpdate for all instances. A true create_widget extra
 * instead sets up only the highest instance id, records it under this class's name so the setup
 * runs once per id, and broadcasts create_widget_success.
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

class ClockWidget_3_S : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }
    private fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // setCharSequence calls a view method named by AppUtils.format12h or format24h, passing
        // timeFormatSecond to each.
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_3_size_s)
        views.setCharSequence(R.id.tc_time, AppUtils.format12h, AppUtils.timeFormatSecond)
        views.setCharSequence(R.id.tc_time, AppUtils.format24h, AppUtils.timeFormatSecond)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Fetched up front because both branches need the manager.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("clockdebug", "onReceive: start (L) " + intent.action)
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE ) {

            val componentName: ComponentName = ComponentName(context, ClockWidget_3_S::class.java)
            // Covers all instances of this provider found by class name, not only the ids in the
            // intent.
            val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            onUpdate(context, appWidgetManager, allWidgetIds)
        }else{
            var create = intent.getBooleanExtra("create_widget",false)
            Log.d("clockdebug", "onReceive: $create")

            if (create){

                val componentName: ComponentName = ComponentName(context, ClockWidget_3_S::class.java)
                val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

                //Just support one widget, It will update widget lastest which added
                if (allWidgetIds.isNotEmpty()){
                    val key = ClockWidget_3_S::class.java.name
                    // The set of ids already set up, stored per provider class through AppUtils.
                    val ids = AppUtils.getElements(key, context)
                    // Largest first, so with ids 2 and 11 the chosen id is 11.
                    allWidgetIds.sortDescending()
                    val id = allWidgetIds.first()
                    if (ids.contains(id)){
                        return
                    }
                    // Order matters: the id is stored first, then drawn, then announced, so
                    // repeats stop at the check above.
                    AppUtils.addElement(key, context, id)
                    updateAppWidget(context, appWidgetManager, id)
                    context.sendBroadcast(Intent("create_widget_success"))
                }

            }
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }
}
