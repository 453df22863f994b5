/*
 * Maintains the medium control-panel widget, wiring tiles for Wi-Fi, clock, calendar, cellular,
 * sound and brightness. When the update service is not running, it shows an open-the-app prompt
 * instead. onUpdate re-arms a repeating alarm for UpdateWidgetService, logs each widget's size
 * options and renders it through updateAppWidget. A broadcast carrying the create_widget extra
 * renders one chosen id and records it under this class's name. The success broadcast is sent only
 * when that id was not recorded yet.
 */
package com.fendedor.ios.widget.widget.xpanel

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.SplashActivity
import com.fendedor.ios.widget.utils.AppUtils
import com.fendedor.ios.widget.widget.UpdateWidgetService

class Xpanel_1_M : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each pass builds an equal PendingIntent, so AlarmManager keeps one alarm, replaced on
        // every pass. It fires at once and then every 1000 ms on the non-waking elapsed clock.
        for (appWidgetId in appWidgetIds) {
            val intent = Intent(context, UpdateWidgetService::class.java)
            val pendingIntent = PendingIntent.getService(context, 0, intent,  PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setRepeating(
                AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 1000, pendingIntent
            )
            Log.e("TAG", "onUpdateM: $appWidgetId")
            // The options bundle is only logged here. getInt returns 0 for a size key the host
            // never set.
            val options: Bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
            Log.e(
                "TAG",
                "onUpdateM1:  ${options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)} ${
                    options.getInt(
                        AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT
                    )
                } $options"
            )
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }

    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // A fresh RemoteViews means every click target and visibility is set again here and
        // replaces the host's previous copy.
        val remoteViews = RemoteViews(context.packageName, R.layout.view_widget_xpanel_type_1_size_m)
        if (AppUtils.isServiceRunning(context, UpdateWidgetService::class.java)) {
            remoteViews.setOnClickPendingIntent(R.id.ll_wifi, AppUtils.openWifiPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.ll_clock, AppUtils.openClockPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.ll_calendar, AppUtils.openCalendarPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.ll_cellular, AppUtils.openCellSettings(context))
            remoteViews.setOnClickPendingIntent(R.id.img_sound_bar_1_size_m, AppUtils.openSoundSettingPendingIntent(context))
            remoteViews.setOnClickPendingIntent(R.id.img_light_bar_1_size_m, AppUtils.openBrightnessPendingIntent(context))
        } else {
            // INVISIBLE keeps the panel's space. Unlike the other sizes, the tap action goes on
            // the prompt text itself and uses a plain SplashActivity intent with no flags, action
            // or package set.
            remoteViews.setViewVisibility(R.id.ll_panel_1_m, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tv_pls_open_app, View.VISIBLE)
            val intent = Intent(context, SplashActivity::class.java)
            remoteViews.setOnClickPendingIntent(R.id.tv_pls_open_app, PendingIntent.getActivity(context, 0, intent,  PendingIntent.FLAG_IMMUTABLE))
        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive can already dispatch update broadcasts to onUpdate, so updates may run
        // onUpdate twice: there and below for every id of this provider.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val action = intent.action
        Log.d("devlog", "onReceive: start (L) $action")

        if (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, Xpanel_1_M::class.java))
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            val createWidget = intent.getBooleanExtra("create_widget", false)
            Log.d("devlog", "onReceive: $createWidget")
            if (createWidget) {
                val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, Xpanel_1_M::class.java))
                // The largest id wins: [21, 4, 18] sorts to [21, 18, 4] and 21 is used. If 21 is
                // already stored for this class, nothing is rendered or broadcast.
                if (appWidgetIds.isNotEmpty()) {
                    val elementIds = AppUtils.getElements(Xpanel_1_M::class.java.name, context)
                    appWidgetIds.sortDescending()
                    val newAppWidgetId = appWidgetIds.first()
                    if (elementIds.contains(newAppWidgetId)) {
                        return
                    }
                    // Recording before rendering makes a duplicate create_widget broadcast for the
                    // same id return early.
                    AppUtils.addElement(Xpanel_1_M::class.java.name, context, newAppWidgetId)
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
