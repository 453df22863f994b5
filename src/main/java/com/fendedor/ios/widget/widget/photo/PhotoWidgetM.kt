/*
 * Renders the medium photo widget, in which each instance shows one image from a saved list of
 * paths and advances to the next path every refresh period. A create broadcast with a JSON list
 * stores a PhotoWidgetModel tagged M for the highest-numbered instance, in the DAO shared with
 * PhotoWidgetL, and then renders that instance. A standard update broadcast re-renders all
 * instances of this provider. updateAppWidget needs that stored row. With UpdateWidgetService
 * stopped, it swaps in a background image and links the prompt to SplashActivity. With the service
 * running, it computes the path index from elapsed time and lets Glide deliver the bitmap later.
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

class PhotoWidgetM : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            Log.e("TAG", "onUpdate: photoM", )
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
        val views = RemoteViews(context.packageName, R.layout.view_widget_photo_m)

        // Without a saved row nothing is pushed, so the instance keeps its previous content.
        val mPhotoWidgetModel = AppDatabase.getInstance(context).widgetPhotoDao()
            .getPhotoWidgetById(appWidgetId) ?: return

        val listPath = mPhotoWidgetModel.listPath
        Log.d("WidgetLog", "updateAppWidget: $listPath")

        // This branch leaves the visibility of tv_pls_open_app as the layout sets it. It only
        // binds the click to SplashActivity and replaces the image with a background drawable.
        if (!AppUtils.isServiceRunning(context, UpdateWidgetService::class.java)) {
            val intentAppMain = Intent(context, SplashActivity::class.java)
            views.setOnClickPendingIntent(
                R.id.tv_pls_open_app,
                PendingIntent.getActivity(context, 0, intentAppMain, PendingIntent.FLAG_IMMUTABLE)
            )

            views.setImageViewResource(R.id.appwidget_image, R.drawable.bg_xpanel_0_size_m)
            appWidgetManager.updateAppWidget(appWidgetId, views)

        } else {
            if (listPath.isNotEmpty()) {
                views.setViewVisibility(R.id.tv_pls_open_app, View.GONE)
                // Pick the photo for the current refresh period
                val refreshTime = mPhotoWidgetModel.refreshTime
                val timeOnWidget = mPhotoWidgetModel.timeCreated

                val timeNow = System.currentTimeMillis()
                // Multiplying by a Long literal keeps the milliseconds Long. A refreshTime of zero
                // or less yields multiple 0, which always selects the first path.
                val period = refreshTime * 1000L
                val multiple = if (period > 0) (timeNow - timeOnWidget) / period else 0L
                // Example: with 1800 s and a widget created 4,000,000 ms ago, multiple is 2. With
                // 3 paths the index is 2, and with 2 paths it is 0. listPath is non-empty here, so
                // the divisor is never zero.
                val index = multiple.rem(listPath.size)

                // A negative elapsed time gives a negative remainder, and getOrNull then returns
                // null rather than throwing.
                val currentPath = listPath.getOrNull(index.toInt())
                Log.d("WidgetLog", "updateAppWidget: $index $currentPath")

                // The target sets the bitmap on appwidget_image and pushes its own update for this
                // id once Glide finishes, after this method has returned.
                val target: AppWidgetTarget = object : AppWidgetTarget(
                    context.applicationContext, R.id.appwidget_image, views, appWidgetId
                ) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Only delegates to the base implementation, which applies the bitmap to
                        // the widget.
                        super.onResourceReady(resource, transition)
                    }
                }

                // Decoding is capped at 800 by 400 pixels, a wide shape to match the medium
                // layout, with the medium preview drawable as placeholder and error image.
                val options: RequestOptions =
                    RequestOptions().override(800, 400)
                        .placeholder(R.drawable.image_preview_photo_m).error(
                            R.drawable.image_preview_photo_m
                        )

                Glide.with(
                    context.applicationContext
                ).asBitmap().load(currentPath).apply(options).into(
                    target
                )

            }
            // This push sits inside the else branch, so each branch pushes exactly once. With an
            // empty list it pushes the freshly inflated layout unchanged.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class handles the standard widget actions first, and the branches below run for
        // every action regardless.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("WidgetLog", "onReceive: start (M) " + intent.action)

        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {

            // The ids are fetched directly, so all instances of this provider refresh whatever ids
            // the intent carried.
            val ids =
                appWidgetManager.getAppWidgetIds(ComponentName(context, PhotoWidgetM::class.java))

            onUpdate(context, appWidgetManager, ids)
        } else {

            val json = intent.getStringExtra("data") ?: ""
            // Broadcasts other than updates need a non-empty data extra. Without one they are
            // dropped, create requests included.
            if (json.isEmpty()) return

            val isCreate = intent.getBooleanExtra("create_widget", false)
            val type = object : TypeToken<List<String>>() {}.type
            // Text that is not a JSON array of strings makes Gson throw, ending onReceive with
            // that exception.
            val list: List<String> = Gson().fromJson(json, type)

            Log.d("WidgetLog", "onReceive: list.size = ${list.size}")

            Log.d("WidgetLog", "onReceive: $isCreate")
            if (isCreate && list.isNotEmpty()) {

                val ids =
                    appWidgetManager.getAppWidgetIds(ComponentName(context, PhotoWidgetM::class.java))
                if (ids.isNotEmpty()) {
                    val mIdsCreated =
                        AppDatabase.getInstance(context).widgetPhotoDao().getAllIds()
                    // The newest widget has the highest id
                    ids.sortDescending()
                    // When the sender omits refresh_time, the period falls back to the seconds
                    // value of RefreshTime.TIME_30_MIN.
                    val refreshTime = intent.getIntExtra("refresh_time", RefreshTime.TIME_30_MIN.seconds)

                    val widgetId = ids.first()
                    // The DAO also holds rows written by PhotoWidgetL. An id already stored by
                    // either provider ends handling here, without an insert or a success
                    // broadcast.
                    if (mIdsCreated.contains(widgetId)) return

                    // Save the photo list for the new widget
                    val mPhotoWidgetModel =
                        PhotoWidgetModel(
                            widgetId,
                            list,
                            refreshTime,
                            System.currentTimeMillis(),
                            "M"
                        )
                    // Saving first is required, because updateAppWidget returns early for ids
                    // without a row. With timeCreated set to now, the first render picks index 0.
                    AppDatabase.getInstance(context).widgetPhotoDao()
                        .insertWidgetPhoto(mPhotoWidgetModel)

                    updateAppWidget(context, appWidgetManager, widgetId)
                    val i = Intent("create_widget_success")
                    // Announces success only for an id that was newly stored and rendered.
                    context.sendBroadcast(i)
                }
            }
        }


    }
}
