/*
 * Maintains a small control-panel home-screen widget whose tiles open system screens, or, when the
 * update service is not running, a prompt that launches the app. Update requests go through
 * onUpdate, which schedules a repeating alarm for UpdateWidgetService and then calls
 * updateAppWidget for each id. A broadcast carrying the create_widget extra takes a separate path.
 * It picks one id, records it in AppUtils storage under this class's name, renders it and
 * announces create_widget_success.
 */
package com.fendedor.ios.widget.widget.xpanel

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.SplashActivity
import com.fendedor.ios.widget.utils.AppUtils
import com.fendedor.ios.widget.widget.UpdateWidgetService

class Xpanel_0_S : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Every pass builds an equal PendingIntent (same component, request code 0), so
        // AlarmManager replaces the earlier alarm rather than adding one. After the loop one
        // repeating alarm remains, whatever the id count; it fires now and then every 100 ms on
        // the non-waking elapsed clock.
        for (appWidgetId in appWidgetIds) {
            val intent = Intent(context, UpdateWidgetService::class.java)
            val pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setRepeating(
                AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 100, pendingIntent
            )
            Log.e("TAG", "onUpdate: $appWidgetId")
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }

    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // A new RemoteViews starts from layout defaults, so every visibility and click target must
        // be set in this call. The final updateAppWidget replaces what the host showed.
        val remoteViews = RemoteViews(context.packageName, R.layout.view_widget_xpanel_type_0_size_s)

        if (AppUtils.isServiceRunning(context, UpdateWidgetService::class.java)) {
            remoteViews.setOnClickPendingIntent(R.id.ll_wifi, AppUtils.openWifiPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.ll_clock, AppUtils.openClockPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.ll_calendar, AppUtils.openCalendarPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.img_light_bar_0_size_s, AppUtils.openBrightnessPendingIntent(context))
        } else {
            // GONE removes the panel from layout. The background then carries the only tap action,
            // which launches SplashActivity within this package.
            remoteViews.setViewVisibility(R.id.ll_panel_s, View.GONE)
            remoteViews.setViewVisibility(R.id.tv_pls_open_app, View.VISIBLE)
            val intent = Intent(context, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = Intent.ACTION_MAIN
            intent.setPackage(context.packageName)
            remoteViews.setOnClickPendingIntent(
                R.id.iv_bg,
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            )

        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive can already route update broadcasts to onUpdate, so an update may run
        // onUpdate twice: once there, once below for all ids of this provider.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val action = intent.action
        Log.d("devlog", "onReceive: start (L) $action")

        if (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, Xpanel_0_S::class.java))
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            val createWidget = intent.getBooleanExtra("create_widget", false)
            Log.d("devlog", "onReceive: $createWidget")
            if (createWidget) {
                val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, Xpanel_0_S::class.java))
                // The largest id is treated as the new widget: [12, 7, 15] sorts to [15, 12, 7]
                // and 15 is used. If the stored list for this class already holds 15, the method
                // returns with no render and no success broadcast.
                if (appWidgetIds.isNotEmpty()) {
                    val elementIds = AppUtils.getElements(Xpanel_0_S::class.java.name, context)
                    appWidgetIds.sortDescending()
                    val newAppWidgetId = appWidgetIds.first()
                    if (elementIds.contains(newAppWidgetId)) {
                        return
                    }
                    AppUtils.addElement(Xpanel_0_S::class.java.name, context, newAppWidgetId)
                    updateAppWidget(context, appWidgetManager, newAppWidgetId)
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
