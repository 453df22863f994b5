/*
 * Drives a home-screen widget whose only behaviour is a tap target: each render inflates the map
 * layout and binds iv_map to the PendingIntent from AppUtils.openMap. A standard update broadcast
 * re-renders every instance of this provider. A broadcast with the create_widget flag renders only
 * the highest-numbered instance. It then records that id through AppUtils under this class's name,
 * so later create broadcasts skip it, and sends create_widget_success.
 */
package com.fendedor.ios.widget.widget.map

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.utils.AppUtils

class LifeMap : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.view_widget_map)
        // Only the click action is set, so the rest of the layout shows exactly as inflated.
        views.setOnClickPendingIntent(R.id.iv_map, AppUtils.openMap(context))

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class dispatches the standard widget actions to onUpdate and the other
        // callbacks, and the code below still runs afterwards for every action.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("WidgetLog", "onReceive: start (L) " + intent.action)

        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {

            // The ids are queried here rather than read from the intent, so every instance of this
            // provider is re-rendered.
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, LifeMap::class.java))

            onUpdate(context, appWidgetManager, ids)
        } else {
            val isCreate = intent.getBooleanExtra("create_widget", false)
            Log.d("WidgetLog", "onReceive: $isCreate")
            if (isCreate) {

                val ids =
                    appWidgetManager.getAppWidgetIds(ComponentName(context, LifeMap::class.java))
                if (ids.isNotEmpty()) {

                    val appWidgetName = LifeMap::class.java.name

                    val mIdsCreated = AppUtils.getElements(appWidgetName, context)
                    // The newest widget has the highest id
                    ids.sortDescending()
                    val widgetId = ids.first()
                    // Stored ids make creation happen once per id: a repeated create broadcast for
                    // a recorded id changes nothing and sends no success broadcast.
                    if (mIdsCreated.contains(widgetId)) return

                    AppUtils.addElement(appWidgetName, context, widgetId)

                    updateAppWidget(context, appWidgetManager, widgetId)
                    val i = Intent("create_widget_success")
                    context.sendBroadcast(i)
                }
            }
        }


    }
}
