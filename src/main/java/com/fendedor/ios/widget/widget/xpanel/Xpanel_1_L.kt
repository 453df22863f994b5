/*
 * Maintains the large control-panel widget, whose tiles open Wi-Fi, clock, calendar, storage,
 * cellular and battery screens and send a flashlight broadcast to ShortCutReceiver. When the
 * update service is not running, a prompt that opens the app is shown instead. onUpdate re-arms a
 * repeating alarm for UpdateWidgetService and renders each id through updateAppWidget. A broadcast
 * with the create_widget extra renders one chosen id and records it under this class's name. The
 * success broadcast goes out only the first time that id is seen.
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
import com.fendedor.ios.widget.receiver.ShortCutReceiver
import com.fendedor.ios.widget.utils.AppUtils
import com.fendedor.ios.widget.widget.UpdateWidgetService

class Xpanel_1_L : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // An equal PendingIntent each pass means AlarmManager keeps a single alarm, replacing any
        // earlier one. It first fires at once and then every 1000 ms on the non-waking elapsed
        // clock.
        for (appWidgetId in appWidgetIds) {
            val intent = Intent(context, UpdateWidgetService::class.java)
            val pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setRepeating(
                AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 1000, pendingIntent
            )
            Log.e("TAG", "onUpdate3: $appWidgetId")
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }

    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Each call rebuilds the views from the layout, so state not set here falls back to the
        // layout defaults after updateAppWidget.
        val remoteViews = RemoteViews(context.packageName, R.layout.view_widget_xpanel_type_1_size_l)
        if (AppUtils.isServiceRunning(context, UpdateWidgetService::class.java)) {
            remoteViews.setOnClickPendingIntent(R.id.ll_wifi, AppUtils.openWifiPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.ll_clock, AppUtils.openClockPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.ll_calendar, AppUtils.openCalendarPendingIntent(context))
            // The flashlight tile sends a broadcast to ShortCutReceiver with FLASHLIGHT_ACTION
            // instead of opening a screen. FLAG_IMMUTABLE stops the holder from changing the
            // intent.
            val intent = Intent(context, ShortCutReceiver::class.java)
            intent.action = ShortCutReceiver.FLASHLIGHT_ACTION
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            remoteViews.setOnClickPendingIntent(R.id.img_flash, pendingIntent)
            remoteViews.setOnClickPendingIntent(R.id.ll_wifi, AppUtils.openWifiPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.img_storage, AppUtils.openStorageSettings(context))
            remoteViews.setOnClickPendingIntent(R.id.img_cell, AppUtils.openCellSettings(context))
            remoteViews.setOnClickPendingIntent(R.id.img_battery, AppUtils.openBatterySettings(context))
        } else {
            // INVISIBLE keeps the panel's space in the layout, so the widget keeps its shape. The
            // background is made visible because it holds the only tap action, which starts
            // SplashActivity within this package.
            remoteViews.setViewVisibility(R.id.ll_panel_1_l, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tv_pls_open_app, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.iv_bg, View.VISIBLE)
            val intent = Intent(context, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = Intent.ACTION_MAIN
            intent.setPackage(context.packageName)
            remoteViews.setOnClickPendingIntent(
                R.id.iv_bg,
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            )
            Log.e("TAG", "updateAppWidget: xpanel_1_L", )
        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive can already send update broadcasts to onUpdate, so an update may run
        // onUpdate twice: there and below for every id of this provider.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val action = intent.action
        Log.d("devlog", "onReceive: start (L) $action")

        if (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, Xpanel_1_L::class.java))
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            val createWidget = intent.getBooleanExtra("create_widget", false)
            Log.d("devlog", "onReceive: $createWidget")
            if (createWidget) {
                val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, Xpanel_1_L::class.java))
                // The largest id is taken as the new one: ids [3, 9] sort to [9, 3] and 9 is
                // chosen.
                if (appWidgetIds.isNotEmpty()) {
                    val elementIds = AppUtils.getElements(Xpanel_1_L::class.java.name, context)
                    appWidgetIds.sortDescending()
                    val newAppWidgetId = appWidgetIds.first()
                    if (elementIds.contains(newAppWidgetId)) {
                        return
                    }
                    // The id is recorded before rendering, so a repeated create_widget broadcast
                    // for it hits the contains check and returns without a second success
                    // broadcast.
                    AppUtils.addElement(Xpanel_1_L::class.java.name, context, newAppWidgetId)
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
