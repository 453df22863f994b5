/*
 * Drives the medium widget of this style: one RemoteViews sets the time, a date, a day and a month
 * from AppUtils patterns, then replaces the instance's views. onReceive refreshes all instances on
 * the platform update action. When the create_widget extra is true, it instead sets up the highest
 * id not yet recorded under this class's name and broadcasts create_widget_success.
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

class ClockWidget_3_M : AppWidgetProvider() {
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
        // Four views each receive one AppUtils value through both method names; tc_day takes
        // onlyDateFormat here while tc_day_1 takes day.
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_3_size_m)
        views.setCharSequence(R.id.tc_time, AppUtils.format12h, AppUtils.timeFormatSecond)
        views.setCharSequence(R.id.tc_time, AppUtils.format24h, AppUtils.timeFormatSecond)
        views.setCharSequence(R.id.tc_day, AppUtils.format12h, AppUtils.onlyDateFormat)
        views.setCharSequence(R.id.tc_day, AppUtils.format24h, AppUtils.onlyDateFormat)
        views.setCharSequence(R.id.tc_day_1, AppUtils.format12h, AppUtils.day)
        views.setCharSequence(R.id.tc_day_1, AppUtils.format24h, AppUtils.day)
        views.setCharSequence(R.id.tc_month, AppUtils.format12h, AppUtils.month)
        views.setCharSequence(R.id.tc_month, AppUtils.format24h, AppUtils.month)
        // Sends the whole batch at once, replacing the instance's previous views.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("clockdebug", "onReceive: start (L) " + intent.action)
        // Refreshes every instance of this provider, whatever ids the intent lists.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE ) {

            val componentName: ComponentName = ComponentName(context, ClockWidget_3_M::class.java)
            val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            onUpdate(context, appWidgetManager, allWidgetIds)
        }else{
            var create = intent.getBooleanExtra("create_widget",false)
            Log.d("clockdebug", "onReceive: $create")

            if (create){

                val componentName: ComponentName = ComponentName(context, ClockWidget_3_M::class.java)
                val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

                //Just support one widget, It will update widget lastest which added
                if (allWidgetIds.isNotEmpty()){
                    val key = ClockWidget_3_M::class.java.name
                    val ids = AppUtils.getElements(key, context)
                    // sortDescending reorders the array in place, so first() yields the highest
                    // id: for 3, 15, 8 that is 15.
                    allWidgetIds.sortDescending()
                    val id = allWidgetIds.first()
                    // The stored set acts as a done-list: a known id ends the call with nothing
                    // redrawn or broadcast.
                    if (ids.contains(id)){
                        return
                    }
                    AppUtils.addElement(key, context, id)
                    updateAppWidget(context, appWidgetManager, id)
                    // A plain action intent, sent only after the id is stored and its views
                    // pushed.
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
