/*
 * Medium clock widget provider with a second layout. It fills four views with time, date and month
 * values from AppUtils. Update broadcasts rebuild each placed instance, with onUpdate handing
 * every id to updateAppWidget. A create_widget broadcast handles only the highest instance id. It
 * records that id in the list AppUtils stores under this class name, renders it and broadcasts
 * create_widget_success, unless the id is already recorded.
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

class ClockWidget_2_M : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }


    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_2_size_m)
        // setCharSequence calls the method named by its second argument on the view. Every view
        // receives the same value under both format12h and format24h, so the two never differ.
        views.setCharSequence(R.id.tc_time, AppUtils.format12h, AppUtils.timeFormat)

        views.setCharSequence(R.id.tc_time, AppUtils.format24h, AppUtils.timeFormat)

        views.setCharSequence(R.id.tc_day, AppUtils.format12h, AppUtils.dateFormat)

        views.setCharSequence(R.id.tc_day, AppUtils.format24h, AppUtils.dateFormat)

        views.setCharSequence(R.id.tc_day_1, AppUtils.format12h, AppUtils.onlyDateFormat)

        views.setCharSequence(R.id.tc_day_1, AppUtils.format24h, AppUtils.onlyDateFormat)

        views.setCharSequence(R.id.tc_month, AppUtils.format12h, AppUtils.month)

        views.setCharSequence(R.id.tc_month, AppUtils.format24h, AppUtils.month)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
    override fun onReceive(context: Context, intent: Intent) {
        // The base class routes the standard actions first. The update branch then rebuilds all
        // instances of this provider, including any not listed in the intent.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("widgetdev", "onReceive: start (L) " + intent.action)
        if ((intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    ClockWidget_2_M::class.java
                )
            )
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            // Defaults to false, so broadcasts without this extra do nothing here.
            val isCreateWidget = intent.getBooleanExtra("create_widget", false)
            Log.d("widgetdev", "onReceive: $isCreateWidget")
            if (isCreateWidget) {
                val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        ClockWidget_2_M::class.java
                    )
                )
                // An empty id array skips storing, rendering and broadcasting.
                if (appWidgetIds.isNotEmpty()) {
                    val savedIds = AppUtils.getElements(ClockWidget_2_M::class.java.name, context)
                    // The newest widget has the highest id
                    appWidgetIds.sortDescending()
                    val currentWidgetId = appWidgetIds.first()
                    // Example: ids 2, 14, 5 sort to 14, 5, 2. A repeat request while 14 is stored
                    // returns here, so success is not announced twice for it.
                    if (savedIds.contains(currentWidgetId)) return
                    AppUtils.addElement(ClockWidget_2_M::class.java.name, context, currentWidgetId)
                    updateAppWidget(context, appWidgetManager, currentWidgetId)
                    val intentSuccess = Intent("create_widget_success")
                    // Only an action is set, so delivery reaches any receiver registered for it.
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
