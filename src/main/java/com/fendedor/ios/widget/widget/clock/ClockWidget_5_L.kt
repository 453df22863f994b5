/*
 * Keeps this provider's clock instances drawn and registers a newly placed one. updateAppWidget
 * sets three views of its layout from AppUtils.timeFormatSecond, dateFormat and month and pushes
 * them for a single id, and onUpdate loops it over ids. onReceive lets AppWidgetProvider dispatch
 * first, then redraws every instance on an update broadcast. When the intent's create_widget extra
 * is true, it instead stores the largest current id under this class's name, draws it and
 * broadcasts create_widget_success.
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
class ClockWidget_5_L: AppWidgetProvider() {
    /**
     * An empty id array leaves every widget as it was.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.view_widget_clock_type_5_size_l)
        // Each view gets one value under both the format12h and format24h method names that
        // setCharSequence invokes on it.
        views.setCharSequence(R.id.tc_time,AppUtils.format12h,AppUtils.timeFormatSecond)
        views.setCharSequence(R.id.tc_time,AppUtils.format24h,AppUtils.timeFormatSecond)
        views.setCharSequence(R.id.tc_day,AppUtils.format12h,AppUtils.dateFormat)
        views.setCharSequence(R.id.tc_day,AppUtils.format24h,AppUtils.dateFormat)
        views.setCharSequence(R.id.tc_month,AppUtils.format12h,AppUtils.month)
        views.setCharSequence(R.id.tc_month,AppUtils.format24h,AppUtils.month)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onEnabled(context: Context) {}

    override fun onDisabled(context: Context) {}
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)

        Log.d("widget_log", "onReceive: start (L) " + intent.action)
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            // Xử lý khi update widget cho tất cả các INSTANCE
            val allWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, ClockWidget_5_L::class.java))
            onUpdate(context, appWidgetManager, allWidgetIds)
        }else{
            val firstCreate = intent.getBooleanExtra("create_widget", false)

            Log.d("widget_log", "onReceive: $firstCreate")
            // Only an explicit true continues; without the extra getBooleanExtra returns false.
            if (firstCreate == true){
                val mAppWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, ClockWidget_5_L::class.java))
                if (mAppWidgetIds.isNotEmpty()){
                    val ids = AppUtils.getElements(ClockWidget_5_L::class.java.name,context)
                    // first() after the descending sort is the largest id: [4, 1, 6] gives 6, and
                    // a 6 already stored makes the method return early.
                    mAppWidgetIds.sortDescending()
                    val id = mAppWidgetIds.first()
                    if (ids.contains(id)) return
                    AppUtils.addElement(ClockWidget_5_L::class.java.name,context,id)
                    updateAppWidget(context,appWidgetManager,id)
                    context.sendBroadcast(Intent("create_widget_success"))
                }
            }
        }
    }
}
