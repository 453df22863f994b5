/*
 * Keeps this provider's clock instances drawn and registers a newly placed one. updateAppWidget
 * sets one view of the layout from AppUtils.timeFormatSecond and pushes it for one id, and
 * onUpdate repeats that for each id. After the default dispatch, onReceive redraws all instances
 * on an update broadcast. When create_widget is true, it instead stores the largest current id
 * under this class's name, draws it and broadcasts create_widget_success.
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
class ClockWidget_4_S: AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_4_size_s)
        // Both calls pass the same value; setCharSequence invokes the view method whose name is
        // the second argument.
        views.setCharSequence(R.id.tc_time,AppUtils.format12h,AppUtils.timeFormatSecond)
        views.setCharSequence(R.id.tc_time,AppUtils.format24h,AppUtils.timeFormatSecond)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onEnabled(context: Context) {}

    override fun onDisabled(context: Context) {}
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)

        Log.d("widget_log", "onReceive: start (L) " + intent.action)
        // Uses every id of this class from the manager rather than the ids carried by the intent.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            // Xử lý khi update widget cho tất cả các INSTANCE
            val allWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, ClockWidget_4_S::class.java))
            onUpdate(context, appWidgetManager, allWidgetIds)
        }else{
            val firstCreate = intent.getBooleanExtra("create_widget", false)

            Log.d("widget_log", "onReceive: $firstCreate")
            if (firstCreate == true){
                val mAppWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, ClockWidget_4_S::class.java))
                if (mAppWidgetIds.isNotEmpty()){
                    val ids = AppUtils.getElements(ClockWidget_4_S::class.java.name,context)
                    // The in-place sort makes first() the largest id, e.g. [2, 9, 4] gives 9; an
                    // id already in the stored list ends the method before the success broadcast.
                    mAppWidgetIds.sortDescending()
                    val id = mAppWidgetIds.first()
                    if (ids.contains(id)) return
                    AppUtils.addElement(ClockWidget_4_S::class.java.name,context,id)
                    updateAppWidget(context,appWidgetManager,id)
                    context.sendBroadcast(Intent("create_widget_success"))
                }
            }
        }
    }
}
