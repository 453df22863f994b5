/*
 * Maintains the small variant of this control-panel widget, wiring clock, calendar, Wi-Fi and
 * brightness tiles. When the update service is not running, a prompt that opens the app takes
 * their place. onUpdate re-arms a repeating alarm for UpdateWidgetService and renders each id
 * through updateAppWidget. A broadcast carrying the create_widget extra renders one chosen id and
 * records it under this class's name. create_widget_success is sent only when that id is new.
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

class Xpanel_1_S : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Every pass creates an equal PendingIntent (same service, request code 0), so
        // AlarmManager replaces the alarm instead of stacking one per widget. The result is one
        // alarm firing now and then every 1000 ms on the non-waking elapsed clock.
        for (appWidgetId in appWidgetIds) {
            val intent = Intent(context, UpdateWidgetService::class.java)
            val pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setRepeating(
                AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 1000, pendingIntent
            )
            Log.e("TAG", "onUpdate: $appWidgetId")
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // The layout is inflated anew each call, so any view state not set below reverts to its
        // default once updateAppWidget replaces the host copy.
        val remoteViews = RemoteViews(context.packageName, R.layout.view_widget_xpanel_type_1_size_s)
        if (AppUtils.isServiceRunning(context, UpdateWidgetService::class.java)) {
            remoteViews.setOnClickPendingIntent(R.id.ll_wifi, AppUtils.openWifiPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.ll_clock, AppUtils.openClockPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.ll_calendar, AppUtils.openCalendarPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.img_light_bar_1_size_s, AppUtils.openBrightnessPendingIntent(context))
        } else {
            // GONE takes the panel out of layout so the prompt fills the widget. The background
            // tap then starts SplashActivity, limited to this package.
            remoteViews.setViewVisibility(R.id.ll_panel_1_s, View.GONE)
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
        // super.onReceive can already route update broadcasts to onUpdate, so an update may
        // trigger onUpdate twice: there and below for all ids of this provider.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val action = intent.action
        Log.d("devlog", "onReceive: start (L) $action")

        if (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, Xpanel_1_S::class.java))
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            val createWidget = intent.getBooleanExtra("create_widget", false)
            Log.d("devlog", "onReceive: $createWidget")
            if (createWidget) {
                val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, Xpanel_1_S::class.java))
                // Sorting descending picks the largest id: [8, 30, 14] gives 30. If 30 is already
                // stored for this class, the method returns with no render and no success
                // broadcast.
                if (appWidgetIds.isNotEmpty()) {
                    val elementIds = AppUtils.getElements(Xpanel_1_S::class.java.name, context)
                    appWidgetIds.sortDescending()
                    val newAppWidgetId = appWidgetIds.first()
                    if (elementIds.contains(newAppWidgetId)) {
                        return
                    }
                    // Storing the id before rendering means a second create_widget broadcast for
                    // it stops at the contains check.
                    AppUtils.addElement(Xpanel_1_S::class.java.name, context, newAppWidgetId)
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
