/*
 * Draws a medium control-panel widget with shortcuts for wifi, clock, calendar, cellular,
 * brightness and sound. On each system update it reschedules a one-second repeating alarm that
 * starts UpdateWidgetService and then redraws all bound ids. The shortcuts are wired only while
 * that service is running; otherwise the panel is hidden and a tap on the prompt opens
 * SplashActivity. The "create_widget" broadcast sets up the highest bound id once, tracking
 * handled ids with AppUtils under this class name.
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

class Xpanel_0_M : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        for (appWidgetId in appWidgetIds) {
            val serviceIntent = Intent(context, UpdateWidgetService::class.java)
            // Because the intent and request code are the same on every pass, the loop keeps one
            // alarm schedule rather than adding one per id.
            val pendingIntent = PendingIntent.getService(context, 0, serviceIntent, PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The alarm is non-waking and due immediately. It repeats every 1000 ms, subject to
            // platform batching.
            alarmManager.setRepeating(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime(),
                1000 * 1,
                pendingIntent
            )
            Log.e("TAG", "onUpdateM: $appWidgetId")
            // Reads options for the fixed id 333, not for the current appWidgetId, and the result is
            // used only for logging.
            val bundle = appWidgetManager.getAppWidgetOptions(333)
            Log.e("TAG", "onUpdateM1:  ${bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)} ${bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)} $bundle")


            // Rendering does not depend on the options read above.
            updateAppWidget(context, appWidgetManager, appWidgetId)

        }
    }


    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.view_widget_xpanel_type_0_size_m)

        if (!AppUtils.isServiceRunning(context, UpdateWidgetService::class.java)) {
            // The panel becomes INVISIBLE, keeping its layout space, and the prompt is shown in
            // that area.
            views.setViewVisibility(R.id.ll_panel_0_m, View.INVISIBLE)
            views.setViewVisibility(R.id.tv_pls_open_app, View.VISIBLE)
            val intent = Intent(context, SplashActivity::class.java)
            // Only the prompt text is clickable in this state.
            views.setOnClickPendingIntent(R.id.tv_pls_open_app, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        }else {
            // Each shortcut PendingIntent comes from AppUtils. The brightness and sound bars open
            // screens instead of changing values in the widget.
            views.setOnClickPendingIntent(R.id.ll_wifi, AppUtils.openWifiPendingIntent(context))
            views.setOnClickPendingIntent(R.id.ll_clock, AppUtils.openClockPendingIntent(context))
            views.setOnClickPendingIntent(R.id.ll_calendar, AppUtils.openCalendarPendingIntent(context))
            views.setOnClickPendingIntent(R.id.ll_cellular, AppUtils.openCellSettings(context))
            views.setOnClickPendingIntent(R.id.img_light_bar_0_size_m, AppUtils.openBrightnessPendingIntent(context))
            views.setOnClickPendingIntent(R.id.img_sound_bar_0_size_m, AppUtils.openSoundSettingPendingIntent(context))


        }

        // Pushes the full view set, replacing the previous state for this id.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }


    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("binhnk", "onReceive: start (L) "+ intent.action)
        // The update action is handled fully here and returns before the create logic.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, Xpanel_0_M::class.java))
            onUpdate(context, appWidgetManager, ids)
            return
        }
        val isCreate = intent.getBooleanExtra("create_widget", false)
        Log.d("binhnk", "onReceive: $isCreate")

        if (isCreate) {
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, Xpanel_0_M::class.java))
            if (ids.isNotEmpty()) {
                // The recorded ids are kept per provider class, separate from the large panel's
                // list.
                val idList = AppUtils.getElements(Xpanel_0_M::class.java.name, context)
                ids.sortDescending()
                // ids was sorted in descending order, so this is the highest bound id.
                val targetId = ids.first()
                if (idList.contains(targetId)) {
                    return
                }
                // The id is recorded before rendering, so a repeat broadcast for the same id
                // returns early.
                AppUtils.addElement(Xpanel_0_M::class.java.name, context, targetId)
                updateAppWidget(context, appWidgetManager, targetId)

                context.sendBroadcast(Intent("create_widget_success"))

            }
        }
    }


}
