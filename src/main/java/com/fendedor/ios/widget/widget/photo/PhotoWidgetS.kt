/*
 * Shows a photo widget that cycles through a stored list of image paths. When the system sends an
 * update, every bound id of this provider is re-rendered through updateAppWidget, which reads that
 * widget's row from AppDatabase. A custom broadcast carrying a JSON string list in "data" and
 * "create_widget" set binds the list to the highest bound id that has no row, stores it, renders
 * it and then broadcasts "create_widget_success". Rendering only loads a photo while
 * UpdateWidgetService is running; otherwise a tap on the prompt opens SplashActivity.
 */
package com.fendedor.ios.widget.widget.photo

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.SplashActivity
import com.fendedor.ios.widget.database.AppDatabase
import com.fendedor.ios.widget.model.PhotoWidgetModel
import com.fendedor.ios.widget.utils.AppUtils
import com.fendedor.ios.widget.utils.RefreshTime
import com.fendedor.ios.widget.widget.UpdateWidgetService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PhotoWidgetS : AppWidgetProvider() {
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
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Renders one widget id. It returns before pushing anything when the database has no row
        // for the id, so a widget with no stored list keeps whatever it last showed.
        Log.d("binhnk", "updateAppWidget: " + appWidgetId)
        val views = RemoteViews(context.packageName, R.layout.view_widget_photo)

        // The database query runs on the thread that delivered the broadcast.
        val widget = AppDatabase.getInstance(context).widgetPhotoDao().getPhotoWidgetById(appWidgetId)
        if (widget == null) return
        val listPath = widget.listPath
        Log.d("binhnk", "updateAppWidget: $listPath")

        // When the service is not running, the prompt keeps its layout visibility and only gains a
        // click that opens SplashActivity.
        if (!AppUtils.isServiceRunning(context, UpdateWidgetService::class.java)) {
            val intent = Intent(context, SplashActivity::class.java)
            views.setOnClickPendingIntent(R.id.tv_pls_open_app, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        }else{
            // With an empty list the prompt stays visible and no image is requested.
            if (listPath.isNotEmpty()) {
                views.setViewVisibility(R.id.tv_pls_open_app, View.GONE)
                // timeCreated holds the System.currentTimeMillis value saved at creation. If the
                // clock is now earlier than that, the difference and the index become negative.
                val timeSinceCreated = System.currentTimeMillis() - widget.timeCreated
                val delayTimeTick = widget.refreshTime * 1000L // Second to ms
                // Picks the photo by how many whole refresh periods have passed since creation,
                // wrapped to the list size. With refreshTime 1800 and 5000000 ms elapsed,
                // delayTimeTick is 1800000, giving period 2, so index 2 in a list of 5. A
                // refreshTime of zero or less always shows index 0.
                val index = (if (delayTimeTick > 0) timeSinceCreated / delayTimeTick else 0L) % (listPath.size)
                // getOrNull returns null for a negative index instead of throwing.
                val path = listPath.getOrNull(index.toInt())
                Log.d("binhnk", "updateAppWidget: $index $path")

                // The target writes the bitmap into appwidget_image of these views and pushes them
                // to this id once loading finishes. The override only calls super.
                val mAppWidgetTarget: AppWidgetTarget = object : AppWidgetTarget(context.applicationContext, R.id.appwidget_image, views, appWidgetId) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        super.onResourceReady(resource, transition)
                    }
                }
                // Decoding is capped at 400 by 400. The same drawable is shown while loading and
                // when loading fails.
                val widgetPhotoOptions: RequestOptions = RequestOptions()
                    .override(
                        400,
                        400
                    )
                    .placeholder(R.drawable.image_preview_photo_s)
                    .error(R.drawable.image_preview_photo_s)

                // The load runs asynchronously under the application context, so the bitmap
                // arrives after the push below and reaches the widget through the target.
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(path)
                    .apply(widgetPhotoOptions)
                    .into(mAppWidgetTarget)
            }
        }
        // Pushes the click and visibility changes right away; the photo follows later.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("binhnk", "onReceive: start (S) "+ intent.action)
        // super.onReceive has already dispatched this action. This call refreshes all bound ids of
        // this provider a second time, including ids the extras did not name.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context,PhotoWidgetS::class.java))
            onUpdate(context, appWidgetManager, ids)
            return
        }

        // A broadcast with no "data" extra ends here, so only create requests go further.
        val data = intent.getStringExtra("data") ?: ""
        if (data.isEmpty()) return

        val isCreate = intent.getBooleanExtra("create_widget", false)
        val type = object : TypeToken<List<String>>() {}.type
        // Malformed JSON makes Gson throw, and nothing here catches it.
        val list: List<String> = Gson().fromJson(data, type)
        Log.d("binhnk", "onReceive: list.size = ${list.size}")
        Log.d("binhnk", "onReceive: $isCreate")

        if (isCreate && list.isNotEmpty()) {
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context,PhotoWidgetS::class.java))
            if (ids.isNotEmpty()) {
                val idList = AppDatabase.getInstance(context).widgetPhotoDao().getAllIds()
                // Sorting in descending order makes first() the highest id; for bound ids [12, 40,
                // 7] the target is 40.
                ids.sortDescending()
                // The refresh time is in seconds. When the extra is missing, the 30-minute preset
                // is used.
                val refreshTime = intent.getIntExtra("refresh_time", RefreshTime.TIME_30_MIN.seconds) // Second
                val targetId = ids.first()

                // An id that already has a row is left untouched, so a repeated create broadcast
                // never overwrites its list.
                if (idList.contains(targetId)) return

                // The creation time saved here is what the index computation in updateAppWidget
                // measures from.
                val photoWidget = PhotoWidgetModel(targetId, list, refreshTime, System.currentTimeMillis(), "S")
                AppDatabase.getInstance(context).widgetPhotoDao()
                    .insertWidgetPhoto(photoWidget)
                updateAppWidget(context, appWidgetManager, targetId)

                // The success broadcast is sent only after the row is inserted and the first
                // render has run.
                context.sendBroadcast(Intent("create_widget_success"))
            }
        }
    }
}
