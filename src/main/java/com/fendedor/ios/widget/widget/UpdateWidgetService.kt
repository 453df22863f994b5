/*
 * Keeps a foreground service alive that redraws the app's home-screen widgets on two timers. Each
 * start command restarts both: a main-looper Runnable that sends an explicit
 * ACTION_APPWIDGET_UPDATE broadcast to the clock provider every 30 seconds, and a coroutine loop
 * that runs once a second. On each pass the loop asks AppUtils.getElements whether each of the six
 * xpanel providers has entries. For each one that does, it builds that provider's RemoteViews from
 * live Wi-Fi and cellular state, storage, battery, brightness and volume, and pushes it with
 * partiallyUpdateAppWidget. The handler, the runnable and refreshJob are shared by onStartCommand
 * and onDestroy, which replace or cancel them. onCreate must reach startForeground first, and
 * onTaskRemoved sets an alarm that starts the service again one second later.
 */
package com.fendedor.ios.widget.widget

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.StatFs
import android.os.SystemClock
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat

import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.ui.home.MainActivity
import com.fendedor.ios.widget.utils.AppUtils
import com.fendedor.ios.widget.widget.xpanel.Xpanel_0_L
import com.fendedor.ios.widget.widget.xpanel.Xpanel_0_M
import com.fendedor.ios.widget.widget.xpanel.Xpanel_0_S
import com.fendedor.ios.widget.widget.xpanel.Xpanel_1_L
import com.fendedor.ios.widget.widget.xpanel.Xpanel_1_M
import com.fendedor.ios.widget.widget.xpanel.Xpanel_1_S

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdateWidgetService : Service() {
    /**
     * This is declared before handler, which is fine because run only reads handler when it
     * executes, after the service has been constructed.
     */
    private val runnable = object : Runnable {
        override fun run() {
            // The broadcast is explicit, addressed by package and class name, and carries no
            // widget-id extras.
            val widgetIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClassName(packageName, "com.fendedor.ios.widget.widget.clock.ClockWidget_0_L")
            sendBroadcast(widgetIntent)
            // Reschedules itself, so one post keeps the clock provider broadcast going every 30
            // seconds until the callback is removed (at the next start command or at destroy).
            handler.postDelayed(this, 30 * 1000)
        }
    }

    /**
     * Bound to the main looper, so the clock broadcasts run on the main thread, separate from the
     * coroutine refresh loop.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** The running refresh loop; a start command replaces it and destroy cancels it. */
    private var refreshJob: Job? = null

    /**
     * Creates the channel before building the notification because the notification names channel
     * "ios_widget". startForeground uses id 1000. If it throws, the service logs the message,
     * stops itself and returns without posting anything else.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        val notification = buildMinimalNotification()
        try {
            // Android 14 and later take the foreground service type as an explicit argument, so
            // special-use is passed there and the two-argument form is used below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(1000, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                startForeground(1000, notification)
            }
        } catch (e: Exception) {
            Log.e("UpdateWidgetService", "Failed to start foreground: ${e.message}")
            stopSelf()
            return
        }
    }

    /**
     * Builds the low-priority notification for startForeground. Tapping it opens MainActivity in a
     * fresh task, because NEW_TASK plus CLEAR_TASK clears any existing task first.
     */
    private fun buildMinimalNotification(): Notification {
        val notificationIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
        )
        return NotificationCompat.Builder(this, "ios_widget")
            .setContentTitle(getString(R.string.app_name))
            .setContentText(resources.getString(R.string.app_name) + " is running")
            .setSmallIcon(R.drawable.icon_app)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(pendingIntent)
            .build()
    }

    /**
     * Used bytes on the data partition are the total blocks times block size, minus the bytes
     * still available. The result is formatted by formatSize, for example "48GB".
     */
    val storageUsed: String
        get() {
            val stat = StatFs(Environment.getDataDirectory().path)
            val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
            return formatSize(stat.blockCountLong * stat.blockSizeLong - bytesAvailable)
        }


    val storageTotal: String
        get() {
            val stat = StatFs(Environment.getDataDirectory().path)
            val bytesTotal = stat.blockSizeLong * stat.blockCountLong
            return formatSize(bytesTotal)
        }

    /**
     * Percent of the data partition in use, from 0 to 100. For example, 64 GB total with 16 GB
     * available gives 48/64*100 = 75f. A zero total returns 0f instead of dividing by zero.
     */
    val usedStoragePercentage: Float
        get() {
            val stat = StatFs(Environment.getDataDirectory().path)
            val totalBytes = stat.totalBytes
            val availableBytes = stat.availableBytes
            val usedBytes = totalBytes - availableBytes
            return if (totalBytes > 0) {
                (usedBytes.toFloat() / totalBytes * 100)
            } else {
                0f
            }
        }

    /**
     * Picks the largest unit whose value is strictly greater than 1 and rounds to a whole number.
     * For example, 5,368,709,120 bytes gives 5120 MB, then 5 GB, so "5GB". Because the test is
     * strict, exactly 1024 bytes gives kb = 1.0 and falls through to "1024B", and 1.5 GB rounds to
     * "2GB".
     */
    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        val mb = kb / 1024.0
        val gb = mb / 1024.0
        return if (gb > 1) {
            String.format("%.0fGB", gb)
        } else if (mb > 1) {
            String.format("%.0fMB", mb)
        } else if (kb > 1) {
            String.format("%.0fKB", kb)
        } else {
            String.format("%dB", size)
        }
    }

    /**
     * Reads the sticky ACTION_BATTERY_CHANGED intent by registering a null receiver, so nothing
     * stays registered. It returns level divided by scale as a fraction, not a percentage: level
     * 45 with scale 100 gives 0.45. It returns -1f when the intent or either extra is missing.
     */
    fun getBatteryPercentage(context: Context): Float {
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = context.registerReceiver(null, iFilter)
        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        return if (level != -1 && scale != -1) {
            level / scale.toFloat()
        } else -1f
    }

    /**
     * Fills the type-0 large layout with Wi-Fi and cellular icons and on/off labels, a storage
     * ring and a battery bar. It is called from the refresh loop on a coroutine thread, not the
     * main thread.
     */
    private fun updateWidgetL() {
        val baseView = RemoteViews(packageName, R.layout.view_widget_xpanel_type_0_size_l)

        if (AppUtils.isWifiEnabled(applicationContext)) {
            baseView.setImageViewResource(R.id.img_wifi, R.drawable.ic_wifi_on)
            baseView.setTextViewText(R.id.tv_wifi, resources.getString(R.string.on))
        } else {
            baseView.setImageViewResource(R.id.img_wifi, R.drawable.ic_wifi_off)
            baseView.setTextViewText(R.id.tv_wifi, resources.getString(R.string.off))
        }
        if (AppUtils.isCellularEnabled(applicationContext)) {
            baseView.setImageViewResource(R.id.img_cell, R.drawable.ic_cellular)
            baseView.setTextViewText(R.id.tv_cell, resources.getString(R.string.on))
        } else {
            baseView.setImageViewResource(R.id.img_cell, R.drawable.ic_celllular_off)
            baseView.setTextViewText(R.id.tv_cell, resources.getString(R.string.off))
        }
        Log.e("TAG", "updateWidgetL: " + getBatteryPercentage(applicationContext))

        // The ring takes the used fraction, a rounded label and a used/total caption. For example,
        // 75 percent used gives 0.75, "75%" and "48GB/64GB". Each getter creates its own StatFs,
        // so the three values come from separate reads of the partition.
        baseView.setImageViewBitmap(R.id.img_storage,AppUtils.drawCircleProgressBar(usedStoragePercentage/100,String.format("%.0f",usedStoragePercentage)+"%",storageUsed+"/"+storageTotal))
        // The battery fraction from getBatteryPercentage goes straight to getBitmapProgress,
        // including -1f when battery data is missing. The !! throws NullPointerException if the
        // drawable cannot be loaded.
        baseView.setImageViewBitmap(R.id.img_battery,AppUtils.getBitmapProgress(getBatteryPercentage(applicationContext),applicationContext,90, 271,20, ResourcesCompat.getDrawable(applicationContext.resources, R.drawable.ic_battery, null)!!))

        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(this)
        val myProvider: ComponentName =
            ComponentName(this, Xpanel_0_L::class.java)
        // Every placed instance of this provider gets the same values, since the ids come from the
        // component; a partial update keeps the taps and visibility that the provider set.
        appWidgetManager.partiallyUpdateAppWidget(
            appWidgetManager.getAppWidgetIds(myProvider),
            baseView
        )
    }
    /**
     * Same as updateWidgetL but for the type-1 large layout and Xpanel_1_L. The cellular-off state
     * uses ic_cell_off_1, and this version writes no battery log line.
     */
    private fun updateWidgetL1() {
        val baseView = RemoteViews(packageName, R.layout.view_widget_xpanel_type_1_size_l)

        if (AppUtils.isWifiEnabled(applicationContext)) {
            baseView.setImageViewResource(R.id.img_wifi, R.drawable.ic_wifi_on)
            baseView.setTextViewText(R.id.tv_wifi, resources.getString(R.string.on))
        } else {
            baseView.setImageViewResource(R.id.img_wifi, R.drawable.ic_wifi_off)
            baseView.setTextViewText(R.id.tv_wifi, resources.getString(R.string.off))
        }
        if (AppUtils.isCellularEnabled(applicationContext)) {
            baseView.setImageViewResource(R.id.img_cell, R.drawable.ic_cellular)
            baseView.setTextViewText(R.id.tv_cell, resources.getString(R.string.on))
        } else {
            // This is the only updater that uses the ic_cell_off_1 drawable. The others use
            // ic_celllular_off.
            baseView.setImageViewResource(R.id.img_cell, R.drawable.ic_cell_off_1)
            baseView.setTextViewText(R.id.tv_cell, resources.getString(R.string.off))
        }
        baseView.setImageViewBitmap(R.id.img_storage,AppUtils.drawCircleProgressBar(usedStoragePercentage/100,String.format("%.0f",usedStoragePercentage)+"%",storageUsed+"/"+storageTotal))
        baseView.setImageViewBitmap(R.id.img_battery,AppUtils.getBitmapProgress(getBatteryPercentage(applicationContext),applicationContext,90, 271,20, ResourcesCompat.getDrawable(applicationContext.resources, R.drawable.ic_battery, null)!!))

        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(this)
        val myProvider: ComponentName =
            ComponentName(this, Xpanel_1_L::class.java)
        appWidgetManager.partiallyUpdateAppWidget(
            appWidgetManager.getAppWidgetIds(myProvider),
            baseView
        )
    }

    /**
     * Fills the type-0 medium layout with brightness and music-volume bars plus the same Wi-Fi and
     * cellular rows as the large widgets. It has no storage or battery.
     */
    private fun updateWidgetM() {
        val brightness =
            AppUtils.getScreenBrightnessPercentage(applicationContext)
        val baseView = RemoteViews(packageName, R.layout.view_widget_xpanel_type_0_size_m)
        // Brightness is converted to Float and divided by 100 before drawing, giving the same
        // scale as the storage fraction passed to the ring.
        baseView.setImageViewBitmap(R.id.img_light_bar_0_size_m,AppUtils.getBitmapProgress(brightness.toFloat()/100,applicationContext,90, 271,20, ResourcesCompat.getDrawable(applicationContext.resources, R.drawable.ic_light, null)!!))
        // The music stream level is converted to Float before dividing by AppUtils.getMaxVolume,
        // so the quotient keeps its fraction. For example, 9 of 15 gives 0.6.
        baseView.setImageViewBitmap(R.id.img_sound_bar_0_size_m,AppUtils.getBitmapProgress(AppUtils.getVolumeLevel(applicationContext, AudioManager.STREAM_MUSIC).toFloat()/ AppUtils.getMaxVolume(applicationContext),applicationContext,90, 271,20, ResourcesCompat.getDrawable(applicationContext.resources, R.drawable.ic_sound, null)!!))
        if (AppUtils.isWifiEnabled(applicationContext)) {
            baseView.setImageViewResource(R.id.img_wifi, R.drawable.ic_wifi_on)
            baseView.setTextViewText(R.id.tv_wifi, resources.getString(R.string.on))
        } else {
            baseView.setImageViewResource(R.id.img_wifi, R.drawable.ic_wifi_off)
            baseView.setTextViewText(R.id.tv_wifi, resources.getString(R.string.off))
        }
        if (AppUtils.isCellularEnabled(applicationContext)) {
            baseView.setImageViewResource(R.id.img_cell, R.drawable.ic_cellular)
            baseView.setTextViewText(R.id.tv_cell, resources.getString(R.string.on))
        } else {
            baseView.setImageViewResource(R.id.img_cell, R.drawable.ic_celllular_off)
            baseView.setTextViewText(R.id.tv_cell, resources.getString(R.string.off))
        }
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(this)
        val myProvider: ComponentName = ComponentName(this, Xpanel_0_M::class.java)
        appWidgetManager.partiallyUpdateAppWidget(
            appWidgetManager.getAppWidgetIds(myProvider),
            baseView
        )
    }
    /**
     * Mirrors updateWidgetM, but for the type-1 medium layout, whose bar view ids end in
     * _1_size_m, and it pushes to Xpanel_1_M.
     */
    private fun updateWidgetM1() {
        val brightness =
            AppUtils.getScreenBrightnessPercentage(applicationContext)
        val baseView = RemoteViews(packageName, R.layout.view_widget_xpanel_type_1_size_m)
        baseView.setImageViewBitmap(R.id.img_light_bar_1_size_m,AppUtils.getBitmapProgress(brightness.toFloat()/100,applicationContext,90, 271,20, ResourcesCompat.getDrawable(applicationContext.resources, R.drawable.ic_light, null)!!))
        baseView.setImageViewBitmap(R.id.img_sound_bar_1_size_m,AppUtils.getBitmapProgress(AppUtils.getVolumeLevel(applicationContext, AudioManager.STREAM_MUSIC).toFloat()/ AppUtils.getMaxVolume(applicationContext),applicationContext,90, 271,20, ResourcesCompat.getDrawable(applicationContext.resources, R.drawable.ic_sound, null)!!))
        if (AppUtils.isWifiEnabled(applicationContext)) {
            baseView.setImageViewResource(R.id.img_wifi, R.drawable.ic_wifi_on)
            baseView.setTextViewText(R.id.tv_wifi, resources.getString(R.string.on))
        } else {
            baseView.setImageViewResource(R.id.img_wifi, R.drawable.ic_wifi_off)
            baseView.setTextViewText(R.id.tv_wifi, resources.getString(R.string.off))
        }
        if (AppUtils.isCellularEnabled(applicationContext)) {
            baseView.setImageViewResource(R.id.img_cell, R.drawable.ic_cellular)
            baseView.setTextViewText(R.id.tv_cell, resources.getString(R.string.on))
        } else {
            baseView.setImageViewResource(R.id.img_cell, R.drawable.ic_celllular_off)
            baseView.setTextViewText(R.id.tv_cell, resources.getString(R.string.off))
        }
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(this)
        val myProvider: ComponentName = ComponentName(this, Xpanel_1_M::class.java)
        appWidgetManager.partiallyUpdateAppWidget(
            appWidgetManager.getAppWidgetIds(myProvider),
            baseView
        )
    }

    /**
     * Fills the type-0 small layout with a Wi-Fi icon and one on/off label, plus a brightness bar.
     * Cellular state is only written to the log.
     */
    private fun updateWidgetS() {
        val brightness =
            AppUtils.getScreenBrightnessPercentage(applicationContext)
        val baseView = RemoteViews(packageName, R.layout.view_widget_xpanel_type_0_size_s)

        if (AppUtils.isWifiEnabled(applicationContext)) {
            baseView.setTextViewText(R.id.tv_on_off, resources.getString(R.string.on))
            baseView.setImageViewResource(R.id.img_wifi, R.drawable.ic_wifi_on)
        } else {
            baseView.setTextViewText(R.id.tv_on_off, resources.getString(R.string.off))
            baseView.setImageViewResource(R.id.img_wifi, R.drawable.ic_wifi_off)
        }
        baseView.setTextViewText(
            R.id.tv_on_off,
            if (AppUtils.isWifiEnabled(applicationContext)) resources.getString(R.string.on) else resources.getString(
                R.string.off
            )
        )

        val volume = AppUtils.getVolumeLevel(applicationContext, AudioManager.STREAM_MUSIC)
        val maxVolume = AppUtils.getMaxVolume(applicationContext)
        val percentage = volume / maxVolume
        Log.e(
            "TAG",
            "updateWidget: $percentage " + AppUtils.isCellularEnabled(applicationContext)
        )
        // The small bar is drawn with 140 and 30 where the medium and large bars use 90 and 20.
        // The 271 argument is the same for all of them.
        baseView.setImageViewBitmap(R.id.img_light_bar_0_size_s,AppUtils.getBitmapProgress(brightness.toFloat()/100,applicationContext,140, 271,30, ResourcesCompat.getDrawable(applicationContext.resources, R.drawable.ic_light, null)!!))

        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(this)
        val myProvider: ComponentName = ComponentName(this, Xpanel_0_S::class.java)
        appWidgetManager.partiallyUpdateAppWidget(
            appWidgetManager.getAppWidgetIds(myProvider),
            baseView
        )
    }
    /**
     * Same as updateWidgetS, but for the type-1 small layout, its _1_size_s bar id, and
     * Xpanel_1_S.
     */
    private fun updateWidgetS1() {
        val brightness =
            AppUtils.getScreenBrightnessPercentage(applicationContext)
        val baseView = RemoteViews(packageName, R.layout.view_widget_xpanel_type_1_size_s)

        if (AppUtils.isWifiEnabled(applicationContext)) {
            baseView.setTextViewText(R.id.tv_on_off, resources.getString(R.string.on))
            baseView.setImageViewResource(R.id.img_wifi, R.drawable.ic_wifi_on)
        } else {
            baseView.setTextViewText(R.id.tv_on_off, resources.getString(R.string.off))
            baseView.setImageViewResource(R.id.img_wifi, R.drawable.ic_wifi_off)
        }
        baseView.setTextViewText(
            R.id.tv_on_off,
            if (AppUtils.isWifiEnabled(applicationContext)) resources.getString(R.string.on) else resources.getString(
                R.string.off
            )
        )

        val volume = AppUtils.getVolumeLevel(applicationContext, AudioManager.STREAM_MUSIC)
        val maxVolume = AppUtils.getMaxVolume(applicationContext)
        val percentage = volume / maxVolume
        Log.e(
            "TAG",
            "updateWidget: $percentage " + AppUtils.isCellularEnabled(applicationContext)
        )
        baseView.setImageViewBitmap(R.id.img_light_bar_1_size_s,AppUtils.getBitmapProgress(brightness.toFloat()/100,applicationContext,140, 271,30, ResourcesCompat.getDrawable(applicationContext.resources, R.drawable.ic_light, null)!!))
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(this)
        val myProvider: ComponentName = ComponentName(this, Xpanel_1_S::class.java)
        appWidgetManager.partiallyUpdateAppWidget(
            appWidgetManager.getAppWidgetIds(myProvider),
            baseView
        )
    }


    /**
     * Runs on every startService or startForegroundService call, so both timers are rebuilt each
     * time.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Removing the callback before posting keeps one 30-second chain. Without it, each start
        // command would add another chain that broadcasts in parallel.
        handler.removeCallbacks(runnable)
        handler.post(runnable)
        // Refresh every placed xpanel widget once per second
        refreshJob?.cancel()
        // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so the updaters build
        // RemoteViews and call AppWidgetManager from a background thread.
        refreshJob = GlobalScope.launch {
            // The loop runs until its job is cancelled: by the next start command, which launches
            // the one loop that replaces it, or when the service is destroyed.
            while (true) {
                // A provider is refreshed only when getElements returns a non-empty result for its
                // class name. Each pass checks S, S1, M, M1, L and L1 in that order.
                if (AppUtils.getElements(Xpanel_0_S::class.java.name, applicationContext)
                        .isNotEmpty()
                ) {
                    updateWidgetS()
                }
                if (AppUtils.getElements(Xpanel_1_S::class.java.name, applicationContext)
                        .isNotEmpty()
                ) {
                    updateWidgetS1()
                }
                if (AppUtils.getElements(Xpanel_0_M::class.java.name, applicationContext)
                        .isNotEmpty()
                ) {
                    updateWidgetM()
                }
                if (AppUtils.getElements(Xpanel_1_M::class.java.name, applicationContext)
                        .isNotEmpty()
                ) {
                    updateWidgetM1()
                }

                if (AppUtils.getElements(Xpanel_0_L::class.java.name, applicationContext)
                        .isNotEmpty()
                ) {
                    updateWidgetL()
                }
                if (AppUtils.getElements(Xpanel_1_L::class.java.name, applicationContext)
                        .isNotEmpty()
                ) {
                    updateWidgetL1()
                }

                // delay suspends in a cancellable way, so cancelling refreshJob ends the loop here
                // at the latest, without starting another pass.
                delay(1000)
            }
        }
        // With START_NOT_STICKY the system does not recreate the service after killing it. After
        // task removal, the restart comes from the alarm set in onTaskRemoved.
        return START_NOT_STICKY
    }

    /**
     * Creates channel "ios_widget" with its sound cleared, so the notification posts silently.
     * Calling it again with the same id does not create a second channel.
     */
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            "ios_widget",
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.setSound(null, null)
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Schedules a restart one second after the app's task is removed, using an elapsed-realtime
     * wakeup alarm. The alarm can wake the device to deliver it.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        val intent = Intent(applicationContext, UpdateWidgetService::class.java)
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // getForegroundService starts the service as a foreground service, so onCreate must
            // reach startForeground soon after it is delivered.
            PendingIntent.getForegroundService(
                this,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getForegroundService(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        val alarmService = getSystemService(ALARM_SERVICE) as AlarmManager
        // Kotlin's indexed assignment here calls AlarmManager.set(type, triggerAt, pendingIntent).
        // The trigger is one second of elapsed time from now.
        alarmService[AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1_000] = pendingIntent
    }

    /**
     * Stops both timers before the service goes away, so neither the broadcast chain nor the
     * coroutine keeps running afterwards.
     */
    override fun onDestroy() {
        handler.removeCallbacks(runnable)
        refreshJob?.cancel()
        super.onDestroy()
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
