/*
 * Keeps instances of this large widget showing a time with seconds, a date and a month, each
 * pattern taken from AppUtils and applied in one RemoteViews batch. Update broadcasts refresh
 * every instance through onUpdate. A broadcast with the create_widget extra sets up just the
 * highest instance id once, storing it under this class's name and then broadcasting
 * create_widget_success.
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

class ClockWidget_3_L : AppWidgetProvider() {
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
        // Each of tc_time, tc_day and tc_month gets the same AppUtils value under both method
        // names, so changing one pattern means editing both of its lines.
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_3_size_l)
        views.setCharSequence(R.id.tc_time, AppUtils.format12h, AppUtils.timeFormatSecond)
        views.setCharSequence(R.id.tc_time, AppUtils.format24h, AppUtils.timeFormatSecond)
        views.setCharSequence(R.id.tc_day, AppUtils.format12h, AppUtils.dateFormat)
        views.setCharSequence(R.id.tc_day, AppUtils.format24h, AppUtils.dateFormat)
        views.setCharSequence(R.id.tc_month, AppUtils.format12h, AppUtils.month)
        views.setCharSequence(R.id.tc_month, AppUtils.format24h, AppUtils.month)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Runs first so the base class dispatches standard widget broadcasts before the custom
        // branch below.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("clockdebug", "onReceive: start (L) " + intent.action)
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE ) {

            // Looks up instances by this class, so widgets of other providers are never touched.
            val componentName: ComponentName = ComponentName(context, ClockWidget_3_L::class.java)
            val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            onUpdate(context, appWidgetManager, allWidgetIds)
        }else{
            var create = intent.getBooleanExtra("create_widget",false)
            Log.d("clockdebug", "onReceive: $create")

            // Only an explicit true extra starts the setup; an absent or false extra does nothing.
            if (create){

                val componentName: ComponentName = ComponentName(context, ClockWidget_3_L::class.java)
                val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

                //Just support one widget, It will update widget lastest which added
                if (allWidgetIds.isNotEmpty()){
                    val key = ClockWidget_3_L::class.java.name
                    val ids = AppUtils.getElements(key, context)
                    // Descending order puts the largest id first; with ids 4 and 9, id becomes 9.
                    allWidgetIds.sortDescending()
                    val id = allWidgetIds.first()
                    if (ids.contains(id)){
                        return
                    }
                    // Storing the id before redrawing makes any later create request for it hit
                    // the early return above.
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
