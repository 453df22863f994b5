/*
 * Draws a large control-panel widget whose buttons open wifi, clock, calendar, storage, cellular
 * and battery screens, plus a flashlight toggle sent as a broadcast to ShortCutReceiver. Each
 * system update schedules a repeating alarm that starts UpdateWidgetService and then redraws every
 * bound id. The buttons are wired only while that service is running; otherwise the panel is
 * hidden behind a prompt that launches SplashActivity. Ids made through the "create_widget"
 * broadcast are recorded in an AppUtils list keyed by this class name, which stops the same id
 * from being set up twice.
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

class Xpanel_0_L : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val serviceIntent = Intent(context, UpdateWidgetService::class.java)
            // The intent and request code 0 are the same on every pass, so each PendingIntent is
            // equal to the last. Setting the alarm again replaces the earlier one, leaving a
            // single schedule however many ids there are.
            val pendingIntent = PendingIntent.getService(context, 0, serviceIntent, PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // ELAPSED_REALTIME does not wake the device. The first run is due now and repeats
            // every 1000 ms, though the platform may batch repeating alarms.
            alarmManager.setRepeating(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime(),
                1000 * 1,
                pendingIntent
            )
            Log.e("TAG", "onUpdate3: $appWidgetId")
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }


    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.view_widget_xpanel_type_0_size_l)

        // INVISIBLE hides the panel but keeps its space, so the prompt and background lie over the
        // same area.
        if (!AppUtils.isServiceRunning(context, UpdateWidgetService::class.java)) {
            views.setViewVisibility(R.id.ll_panel_0_l, View.INVISIBLE)
            views.setViewVisibility(R.id.tv_pls_open_app, View.VISIBLE)
            views.setViewVisibility(R.id.iv_bg, View.VISIBLE)
            var launchIntent = Intent(context, SplashActivity::class.java)
            launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            launchIntent.action = Intent.ACTION_MAIN
            launchIntent.`package` = context.packageName
            // The launch click is attached to the background image, which covers the prompt.
            views.setOnClickPendingIntent(R.id.iv_bg, PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE))
        }else {
            views.setOnClickPendingIntent(R.id.ll_wifi, AppUtils.openWifiPendingIntent(context))
            views.setOnClickPendingIntent(R.id.ll_clock, AppUtils.openClockPendingIntent(context))
            views.setOnClickPendingIntent(R.id.ll_calendar, AppUtils.openCalendarPendingIntent(context))
            val flashIntent = Intent(context, ShortCutReceiver::class.java)
            flashIntent.action = ShortCutReceiver.FLASHLIGHT_ACTION
            // The flashlight PendingIntent uses request code 0 and targets ShortCutReceiver
            // directly with FLASHLIGHT_ACTION.
            val flashPendingIntent = PendingIntent.getBroadcast(context, 0, flashIntent, PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.img_flash, flashPendingIntent)
            views.setOnClickPendingIntent(R.id.ll_wifi, AppUtils.openWifiPendingIntent(context))
            views.setOnClickPendingIntent(R.id.img_storage, AppUtils.openStorageSettings(context))
            views.setOnClickPendingIntent(R.id.img_cell, AppUtils.openCellSettings(context))
            views.setOnClickPendingIntent(R.id.img_battery, AppUtils.openBatterySettings(context))
        }

        // Sends the whole RemoteViews, replacing what the widget showed before.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("binhnk", "onReceive: start (L) "+ intent.action)
        // Beyond the dispatch done by super.onReceive, this refreshes every bound id of this
        // provider and so reschedules the alarm.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, Xpanel_0_L::class.java))
            onUpdate(context, appWidgetManager, ids)
            return
        }
        // Unlike the photo widget, creation needs no payload; only the flag matters.
        val isCreate = intent.getBooleanExtra("create_widget", false)
        Log.d("binhnk", "onReceive: $isCreate")

        if (isCreate) {
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, Xpanel_0_L::class.java))
            if (ids.isNotEmpty()) {
                // getElements returns the ids already recorded under this class name.
                val idList = AppUtils.getElements(Xpanel_0_L::class.java.name, context)
                ids.sortDescending()
                // The highest bound id is taken; for [5, 31, 9] it is 31.
                val targetId = ids.first()
                if (idList.contains(targetId)) {
                    return
                }
                // The id is recorded before rendering, so a repeated create broadcast returns at
                // the contains check.
                AppUtils.addElement(Xpanel_0_L::class.java.name, context, targetId)
                updateAppWidget(context, appWidgetManager, targetId)

                context.sendBroadcast(Intent("create_widget_success"))
            }
        }
    }


    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }


}
