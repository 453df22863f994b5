package com.fendedor.ios.widget.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import com.fendedor.ios.widget.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Implementation of App Widget functionality.
 */
class CountdownWidget : AppWidgetProvider() {
    companion object {
        /** The one running timer; an update replaces it and disabling the last widget cancels it. */
        private var timer: Timer? = null
    }

    /**
     * Each call cancels the running Timer and starts a new one that ticks every 1000 ms from a 0
     * delay and draws every placed countdown.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        timer?.cancel()
        val timer = Timer()
        CountdownWidget.timer = timer
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The text is a date as day/month/year, e.g. 05/03/2024, so it changes only once a
                // day despite the one-second tick.
                val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val countText = format.format(System.currentTimeMillis())
                updateWidget(context, appWidgetManager, appWidgetManager.getAppWidgetIds(ComponentName(context, CountdownWidget::class.java)), countText)
            }
        }, 0, (1000 * 1).toLong())
    }

    /**
     * Builds fresh RemoteViews per id, so each widget gets the whole layout with only the text
     * set.
     */
    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, countText: String) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.view_widget_countdown)
            views.setTextViewText(R.id.appwidget_text, countText)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
        timer?.cancel()
        timer = null
    }
}
