/*
 * Renders a photo widget that cycles through a saved list of image paths, showing one path per
 * refresh period. For a standard update, onReceive re-renders all instances. For a create
 * broadcast carrying a JSON list of paths, it saves a PhotoWidgetModel for the highest-numbered
 * instance and renders that instance. updateAppWidget reads the model back by widget id, so an
 * instance with no saved row is never redrawn. It shows an open-the-app prompt when
 * UpdateWidgetService is not running; otherwise it picks a path from the time elapsed since
 * creation and hands the load to Glide, which pushes the bitmap into the widget later.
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

class PhotoWidgetL : AppWidgetProvider() {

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
        Log.d("WidgetLog", "updateAppWidget: $appWidgetId")
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.view_widget_photo)

        // A missing row returns before any updateAppWidget call, so that instance keeps whatever
        // it last displayed.
        val mPhotoWidgetModel = AppDatabase.getInstance(context).widgetPhotoDao()
            .getPhotoWidgetById(appWidgetId) ?: return

        val listPath = mPhotoWidgetModel.listPath
        Log.d("WidgetLog", "updateAppWidget: $listPath")

        // The service state selects the render: without the service only the prompt is set up, and
        // its views are pushed here and then pushed again at the end of the method.
        if (!AppUtils.isServiceRunning(context, UpdateWidgetService::class.java)) {
            val intentAppMain = Intent(context, SplashActivity::class.java)
            views.setOnClickPendingIntent(
                R.id.tv_pls_open_app,
                PendingIntent.getActivity(context, 0, intentAppMain, PendingIntent.FLAG_IMMUTABLE)
            )

            views.setViewVisibility(R.id.tv_pls_open_app, View.VISIBLE)
            appWidgetManager.updateAppWidget(appWidgetId, views)

        } else {
            if (listPath.isNotEmpty()) {
                views.setViewVisibility(R.id.tv_pls_open_app, View.GONE)
                // Pick the photo for the current refresh period
                val refreshTime = mPhotoWidgetModel.refreshTime
                val timeOnWidget = mPhotoWidgetModel.timeCreated

                val timeNow = System.currentTimeMillis()
                // The Long literal makes the product Long. Worked example: refreshTime 600 gives a
                // period of 600,000 ms, and 1,900,000 ms after creation integer division gives
                // multiple 3. With 2 paths the index is then 3 rem 2 = 1. A period of zero or less
                // pins multiple at 0, so the first path is always shown.
                val period = refreshTime * 1000L
                val multiple = if (period > 0) (timeNow - timeOnWidget) / period else 0L
                // The remainder wraps the index into the list. listPath is non-empty here, so the
                // divisor is never zero.
                val index = multiple.rem(listPath.size)

                // getOrNull yields null instead of throwing when the index is out of range. That
                // happens with a negative remainder when the clock reads earlier than timeCreated.
                val currentPath = listPath.getOrNull(index.toInt())
                Log.d("WidgetLog", "updateAppWidget: $index $currentPath")

                // Glide's AppWidgetTarget writes the loaded bitmap into appwidget_image on these
                // views and pushes the update for this id itself, so the image lands after this
                // method has returned.
                val target: AppWidgetTarget = object : AppWidgetTarget(
                    context.applicationContext, R.id.appwidget_image, views, appWidgetId
                ) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Only delegates to the base implementation, which sets the bitmap and
                        // updates the widget.
                        super.onResourceReady(resource, transition)
                    }
                }

                // Decoding is capped at 800 by 800 pixels, and the same preview drawable serves as
                // both placeholder and error image.
                val options: RequestOptions =
                    RequestOptions().override(800, 800)
                        .placeholder(R.drawable.image_preview_photo_l).error(
                            R.drawable.image_preview_photo_l
                        )

                Glide.with(
                    context.applicationContext
                ).asBitmap().load(currentPath).apply(options).into(
                    target
                )

            }
        }
        // Runs after both branches. On the photo path it pushes the hidden prompt before the
        // asynchronous bitmap arrives.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class first dispatches the standard widget actions, and the branches below
        // still run for every action.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("WidgetLog", "onReceive: start (L) " + intent.action)

        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {

            // Re-renders every instance of this provider, not only the ids named in the intent.
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, PhotoWidgetL::class.java))

            onUpdate(context, appWidgetManager, ids)
        } else {

            val json = intent.getStringExtra("data") ?: ""
            // Any non-update broadcast without a data string is ignored, create requests included.
            if (json.isEmpty()) return

            val isCreate = intent.getBooleanExtra("create_widget", false)
            val type = object : TypeToken<List<String>>() {}.type
            // Gson throws on text that is not a JSON array of strings, and that exception
            // propagates out of onReceive.
            val list: List<String> = Gson().fromJson(json, type)

            Log.d("WidgetLog", "onReceive: list.size = ${list.size}")

            Log.d("WidgetLog", "onReceive: $isCreate")
            if (isCreate && list.isNotEmpty()) {

                val ids =
                    appWidgetManager.getAppWidgetIds(ComponentName(context, PhotoWidgetL::class.java))
                if (ids.isNotEmpty()) {
                    val mIdsCreated =
                        AppDatabase.getInstance(context).widgetPhotoDao().getAllIds()
                    // The newest widget has the highest id
                    ids.sortDescending()
                    // refresh_time is optional, and the default is the seconds value of
                    // RefreshTime.TIME_30_MIN.
                    val refreshTime = intent.getIntExtra("refresh_time", RefreshTime.TIME_30_MIN.seconds)

                    val widgetId = ids.first()
                    // getAllIds returns the ids of every row in the DAO that PhotoWidgetM also
                    // writes to. An id saved by either provider is therefore neither saved again
                    // nor announced.
                    if (mIdsCreated.contains(widgetId)) return

                    // Save the photo list for the new widget
                    val mPhotoWidgetModel =
                        PhotoWidgetModel(widgetId, list, refreshTime, System.currentTimeMillis(), "L")
                    // The insert must precede updateAppWidget, which returns early when no row
                    // exists for the id. Because timeCreated is now, the first render computes
                    // multiple 0 and shows the first path.
                    AppDatabase.getInstance(context).widgetPhotoDao()
                        .insertWidgetPhoto(mPhotoWidgetModel)

                    updateAppWidget(context, appWidgetManager, widgetId)
                    val i = Intent("create_widget_success")
                    // Sent only after a new row has been saved and rendered.
                    context.sendBroadcast(i)
                }
            }
        }


    }
}
