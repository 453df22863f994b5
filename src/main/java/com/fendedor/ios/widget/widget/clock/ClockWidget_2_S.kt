/*
 * Fills home-screen widget instances of this provider with a time pattern from AppUtils through
 * RemoteViews. onReceive sends the platform update action to onUpdate for every instance. A
 * broadcast flagged create_widget goes to a one-instance setup instead: it records the highest id
 * under this class's name and announces create_widget_success.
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

class ClockWidget_2_S : AppWidgetProvider() {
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
        // setCharSequence invokes a view method by name, so format12h and format24h are method
        // names, and each is handed AppUtils.timeFormat.
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_2_size_s)
        views.setCharSequence(R.id.tc_time, AppUtils.format12h, AppUtils.timeFormat)
        views.setCharSequence(R.id.tc_time, AppUtils.format24h, AppUtils.timeFormat)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("clockdebug", "onReceive: start (L) " + intent.action)
        // Redraws all instances of this provider found by class, not only the ids carried in the
        // intent.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE ) {

            val componentName: ComponentName = ComponentName(context, ClockWidget_2_S::class.java)
            val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            onUpdate(context, appWidgetManager, allWidgetIds)
        }else{
            // A missing extra reads as false, so such intents change nothing.
            var create = intent.getBooleanExtra("create_widget",false)
            Log.d("clockdebug", "onReceive: $create")

            if (create){

                val componentName: ComponentName = ComponentName(context, ClockWidget_2_S::class.java)
                val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

                //Just support one widget, It will update widget lastest which added
                if (allWidgetIds.isNotEmpty()){
                    val key = ClockWidget_2_S::class.java.name
                    val ids = AppUtils.getElements(key, context)
                    // Sorting in place, largest first, makes first() the highest id: for 7, 30, 12
                    // it picks 30.
                    allWidgetIds.sortDescending()
                    val id = allWidgetIds.first()
                    // An id already stored under this key returns early, so a repeated create
                    // request neither redraws nor broadcasts again.
                    if (ids.contains(id)){
                        return
                    }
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
