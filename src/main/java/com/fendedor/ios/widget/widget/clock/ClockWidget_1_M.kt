/*
 * Medium clock widget provider that fills four views with date and time patterns from AppUtils.
 * Update broadcasts rebuild every placed instance: onUpdate passes each id to updateAppWidget. A
 * create_widget broadcast takes the highest instance id instead. It stores that id in the list
 * AppUtils keeps under this class name, renders it and broadcasts create_widget_success, but only
 * when the id is not yet in that list.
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

class ClockWidget_1_M : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }


    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_1_size_m)
        // Each view gets one value through two method names, format12h and format24h, so both
        // carry the same pattern. setCharSequence calls the named method on the view when the host
        // applies these views.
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
        // super.onReceive already routes the standard actions. The update branch below also
        // rebuilds all instances of this provider, not just the ids in the intent.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("widgetdev", "onReceive: start (L) " + intent.action)
        if ((intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    ClockWidget_1_M::class.java
                )
            )
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            // The extra defaults to false when absent, so unrelated actions fall through
            // untouched.
            val isCreateWidget = intent.getBooleanExtra("create_widget", false)
            Log.d("widgetdev", "onReceive: $isCreateWidget")
            if (isCreateWidget) {
                val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        ClockWidget_1_M::class.java
                    )
                )
                // When no instance of this provider is placed, nothing happens and no broadcast is
                // sent.
                if (appWidgetIds.isNotEmpty()) {
                    val savedIds = AppUtils.getElements(ClockWidget_1_M::class.java.name, context)
                    // The newest widget has the highest id
                    appWidgetIds.sortDescending()
                    val currentWidgetId = appWidgetIds.first()
                    // Example: ids 3 and 9 give 9. A later request while 9 is stored returns here,
                    // so success is not broadcast again for it.
                    if (savedIds.contains(currentWidgetId)) return
                    AppUtils.addElement(ClockWidget_1_M::class.java.name, context, currentWidgetId)
                    updateAppWidget(context, appWidgetManager, currentWidgetId)
                    // No package or component is set, so delivery goes to any receiver registered
                    // for this action.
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
