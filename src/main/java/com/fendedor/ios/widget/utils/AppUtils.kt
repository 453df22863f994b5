/*
 * Gathers the helpers that the widgets and screens call for small jobs. PendingIntent builders
 * open system settings, the calendar, the alarm list and maps. Readers report device state such as
 * Wi-Fi, brightness, volume and mobile data. Renderers draw a vertical fill gauge and a
 * ring-shaped progress bitmap, and queries cover MediaStore photos and installed apps. The
 * flashlight methods switch the torch and then push new icons to every placed instance of the two
 * Xpanel providers through updateWidget. queryPhotoStorage returns its folder list and also
 * refills the shared listFolderModel, while addElement and getElements keep a small integer list
 * as JSON in a preferences file the caller names.
 */
package com.fendedor.ios.widget.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.PendingIntent
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.AlarmClock
import android.provider.MediaStore
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.SharePrefUtils
import com.fendedor.ios.widget.common.showToast
import com.fendedor.ios.widget.model.FolderModel
import com.fendedor.ios.widget.model.PhotoModel
import com.fendedor.ios.widget.ui.icon.DummyActivity
import com.fendedor.ios.widget.widget.xpanel.Xpanel_0_L
import com.fendedor.ios.widget.widget.xpanel.Xpanel_1_L
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import java.io.File
import java.util.Collections
import java.util.Random
import java.util.UUID
import kotlin.math.roundToInt

/**
 * A Kotlin object is a single instance, so the var fields and listFolderModel below are shared by
 * every caller in the process.
 */
object AppUtils {

    private const val TAG = "AppUtils"
    /**
     * Reads the JSON list stored under LIST_KEY, appends element and writes the whole list back
     * with apply, which commits asynchronously. Duplicates are kept in insertion order, so a
     * stored [3,5] plus 7 becomes [3,5,7].
     */
    fun addElement(prefName: String, context: Context, element: Int) {
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        val json = sharedPreferences.getString(LIST_KEY, null)
        val gson = Gson()
        // With no stored value json is null, Gson returns null for null input, and the next check
        // turns that into an empty list.
        var list = gson.fromJson<MutableList<Int>>(json, object : TypeToken<List<Int>>() {}.type)

        if (list == null) {
            list = mutableListOf()
        }

        list.add(element)

        val jsonNew = gson.toJson(list)
        editor.putString(LIST_KEY, jsonNew)
        editor.apply()
    }

    /**
     * Returns an empty list when nothing has been stored yet, because fromJson yields null for
     * null input.
     */
    fun getElements(prefName: String, context: Context): List<Int> {
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val json = sharedPreferences.getString(LIST_KEY, null)
        val gson = Gson()
        return gson.fromJson<List<Int>>(json, object : TypeToken<List<Int>>() {}.type) ?: emptyList()
    }

    /**
     * One key serves every prefName file, so each file holds at most one list.
     */
    private const val LIST_KEY = "listKey"

    /**
     * FLAG_IMMUTABLE stops whoever fires the PendingIntent, such as the widget host, from changing
     * the wrapped intent.
     */
    fun openWifiPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            0,
            Intent(Settings.ACTION_WIFI_SETTINGS),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Sends ACTION_VIEW on the calendar provider's time URI, so the app that resolves that URI
     * decides what opens. Request code 1 keeps it apart from the others here.
     */
    fun openCalendarPendingIntent(context: Context): PendingIntent {
        val eventUri = Uri.parse("content://com.android.calendar/time")
        val eventIntent = Intent(Intent.ACTION_VIEW)
            .setData(eventUri)
        return PendingIntent.getActivity(
            context,
            1,
            eventIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun openClockPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            2,
            Intent(AlarmClock.ACTION_SHOW_ALARMS),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun openBrightnessPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            3,
            Intent(Settings.ACTION_DISPLAY_SETTINGS),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * This reuses request code 3 from openBrightnessPendingIntent. The two are still separate
     * PendingIntents, because PendingIntent matching compares the intent action as well as the
     * code.
     */
    fun openSoundSettingPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            3,
            Intent(Settings.ACTION_SOUND_SETTINGS),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Reports only the Wi-Fi radio switch, not whether a network is connected.
     */
    fun isWifiEnabled(context: Context): Boolean {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    /**
     * Reads the system setting, which is normally 0 to 255. If the setting is missing, the error
     * is logged and 0 is returned.
     */
    fun getScreenBrightness(context: Context): Int {
        var screenBrightness = 0
        try {
            val contentResolver = context.contentResolver
            screenBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: SettingNotFoundException) {
            Log.e("BrightnessUtil", "Error getting screen brightness", e)
        }
        return screenBrightness
    }

    fun getScreenBrightnessPercentage(context: Context): Int {
        // Scales against 255. For example, 128 / 255 * 100 = 50.2, which rounds to 50, and a
        // missing setting gives 0.
        val percentage = getScreenBrightness(context).toFloat() / 255 * 100
        return percentage.roundToInt()
    }

    /**
     * Draws a vertical gauge: a gray rounded rectangle at full size, a white fill rising from the
     * bottom by progress, and the drawable centered near the bottom edge. progress is a fraction,
     * from 0 (empty) to 1 (full).
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getBitmapProgress(progress: Float, context: Context, width: Int, height: Int, cornerRadius: Int,drawable : Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

// Tạo bo tròn cho toàn bộ Bitmap
        val backgroundRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val backgroundPaint = Paint().apply {
            color = Color.GRAY // Màu nền xám
            isAntiAlias = true
            style = Paint.Style.FILL
            xfermode = null
        }
        canvas.drawRoundRect(backgroundRect, cornerRadius.toFloat(), cornerRadius.toFloat(), backgroundPaint)

// Tạo bo tròn cho phần được tô màu (progress)
        val progressRect = RectF(0f, height - (progress * height), width.toFloat(), height.toFloat())
        // SRC_IN keeps white only where the gray shape already has pixels, so the fill takes the
        // background's rounded corners even though its own rectangle uses a zero vertical radius.
        // For example, height 200 and progress 0.25 give a fill from y 150 to 200.
        val progressPaint = Paint().apply {
            color = Color.WHITE // Màu cho phần tô
            isAntiAlias = true
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        canvas.drawRoundRect(progressRect, cornerRadius.toFloat(), 0f, progressPaint)
        val iconBitmap = getIcon(context, drawable)
        // Hiển thị hình ảnh trên phần bo tròn
        val iconSize = iconBitmap.width
        // The icon width is used for both axes. With width 200 and a 48 px icon, x is 76, and with
        // height 300, y is 202, leaving 50 px below the icon.
        val iconX = (width - iconSize) / 2
        val iconY = height - iconSize - 50
        canvas.drawBitmap(iconBitmap, iconX.toFloat(), iconY.toFloat(), null)
        return bitmap
    }

    /**
     * Renders the drawable at its intrinsic size. createBitmap throws for a drawable without one
     * (intrinsic size -1), whereas drawableToBitmap falls back to 1 px.
     */
    fun getIcon(context: Context, vectorDrawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        // Bounds must be set before draw, because a drawable's default bounds are empty and it
        // would paint nothing.
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)

        vectorDrawable.draw(canvas)

        return bitmap
    }

    /**
     * streamType is any AudioManager stream constant, and the level comes back in that stream's
     * own steps, not as a percentage.
     */
    fun getVolumeLevel(context: Context, streamType: Int): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamVolume(streamType)
    }

    /**
     * Always reads the maximum for STREAM_MUSIC, whichever stream getVolumeLevel was given.
     */
    fun getMaxVolume(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * Calls the hidden getMobileDataEnabled method by reflection on the manager's runtime class.
     * getDeclaredMethod sees only methods declared by that exact class. Any failure, including a
     * missing method, is printed and reported as false.
     */
    fun isCellularEnabled(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isMobileDataEnabled = false
        try {
            val cmClass = Class.forName(cm.javaClass.name)
            val method = cmClass.getDeclaredMethod("getMobileDataEnabled")
            method.isAccessible = true
            isMobileDataEnabled = method.invoke(cm) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isMobileDataEnabled
    }

    /**
     * Fixed ring geometry: the center is 87 (175 / 2 in integer math), the radius 80 and the
     * stroke 15. The stroke therefore reaches 87.5 px from the center and stays inside the 175 px
     * square.
     */
    private const val WIDTH = 175
    private const val HEIGHT = 175
    private const val CIRCLE_RADIUS = 80
    private const val STROKE_WIDTH = 15
    private const val TEXT_SIZE = 20
    /**
     * Draws in the order track, arc, text, so the green arc covers the gray track and the labels
     * sit on top. progress is a fraction of a full turn.
     */
    fun drawCircleProgressBar(progress: Float, text1: String, text2: String): Bitmap {
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        drawCircle(canvas)

        drawProgress(canvas, progress)

        drawText(canvas, text1, text2)

        return bitmap
    }

    private fun drawCircle(canvas: Canvas) {
        val paint = Paint().apply {
            color = Color.parseColor("#E0E0E0")
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH.toFloat()
            isAntiAlias = true
        }
        val centerX = WIDTH / 2
        val centerY = HEIGHT / 2
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), CIRCLE_RADIUS.toFloat(), paint)
    }

    private fun drawProgress(canvas: Canvas, progress: Float) {
        val paint = Paint()
        val centerX = WIDTH / 2
        val centerY = HEIGHT / 2
        val rectF = RectF(
            (centerX - CIRCLE_RADIUS).toFloat(),
            (centerY - CIRCLE_RADIUS).toFloat(),
            (centerX + CIRCLE_RADIUS).toFloat(),
            (centerY + CIRCLE_RADIUS).toFloat()
        )
        paint.apply {
            color = Color.parseColor("#4DC660")
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH.toFloat()
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
        // The arc starts at -90 degrees, the top, and sweeps clockwise by 360 * progress degrees,
        // so progress 0.5 gives a half ring ending at the bottom. ROUND caps extend past both ends
        // of the sweep by half the stroke width.
        canvas.drawArc(rectF, -90f, 360 * progress, false, paint)
    }

    private fun drawText(canvas: Canvas, text1: String, text2: String) {
        val paint = Paint().apply {
            color = Color.BLACK
            textSize = TEXT_SIZE.toFloat()
            textAlign = Paint.Align.CENTER
            strokeWidth = 10f
        }

        val centerX = WIDTH / 2
        val centerY = HEIGHT / 2
        // Both lines are centered on x 87. With integer division, the baselines are 87 - 10 = 77
        // and 87 + 10 + 5 = 102.
        canvas.drawText(text1, centerX.toFloat(), (centerY - TEXT_SIZE / 2).toFloat(), paint)
        canvas.drawText(text2, centerX.toFloat(), (centerY + TEXT_SIZE / 2 + TEXT_SIZE / 4).toFloat(), paint)
    }

    /**
     * Checks only that the device has a flash unit, not that the torch is free to use.
     */
    private fun isFlashlightAvailable(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * Switches on the torch and shows the on icons in both Xpanel layouts. On a device without a
     * flash, nothing happens. Only CameraAccessException is caught, so other exceptions from the
     * camera lookup reach the caller.
     */
    fun turnOnFlashlight(context: Context) {
        val remoteViews =
            RemoteViews(context.packageName, R.layout.view_widget_xpanel_type_0_size_l)
        val remoteViews1 =
            RemoteViews(context.packageName, R.layout.view_widget_xpanel_type_1_size_l)
        try {
            if (isFlashlightAvailable(context)) {
                // The widget icons are updated after the torch call. If setTorchMode throws, the
                // icons keep the state the torch has.
                remoteViews.setImageViewResource(R.id.img_flash, R.drawable.ic_flash)
                remoteViews1.setImageViewResource(R.id.img_flash, R.drawable.ic_flash_on_1)
                val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // Uses the first listed camera id. An empty list throws IndexOutOfBoundsException,
                // which this catch does not handle.
                val cameraId = cameraManager.cameraIdList[0]
                cameraManager.setTorchMode(cameraId, true)
                updateWidget(context, remoteViews, remoteViews1)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }


    /**
     * Works like turnOnFlashlight but with the off icons and torch mode false, and the same
     * exception rules apply.
     */
    fun turnOffFlashlight(context: Context) {
        val remoteViews =
            RemoteViews(context.packageName, R.layout.view_widget_xpanel_type_0_size_l)
        val remoteViews1 =
            RemoteViews(context.packageName, R.layout.view_widget_xpanel_type_1_size_l)
        try {
            if (isFlashlightAvailable(context)) {
                remoteViews.setImageViewResource(R.id.img_flash, R.drawable.ic_flash_off)
                remoteViews1.setImageViewResource(R.id.img_flash, R.drawable.ic_flash_off_1)
                val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val cameraId = cameraManager.cameraIdList[0]
                cameraManager.setTorchMode(cameraId, false)
                updateWidget(context, remoteViews, remoteViews1)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Date-format patterns: k is the hour from 1 to 24, so midnight shows as 24:00. EEE and MMM
     * are short day and month names, and MMMM is the full month. These are vars, so a change
     * anywhere affects every later reader.
     */
    var timeFormat = "k:mm"

    var timeFormatSecond = "k:mm:ss"

    var month = "MMMM"

    var day = "d"

    var onlyDateFormat = "EEE"

    var dateFormat = "EEE, MMM d"

    /**
     * These hold the TextClock setter names rather than patterns, in the form that RemoteViews
     * methods taking a method name expect.
     */
    var format24h = "setFormat24Hour"

    var format12h = "setFormat12Hour"

    /**
     * partiallyUpdateAppWidget merges the views into every placed instance of each provider, so
     * the other state those instances had stays. An empty id array updates nothing.
     */
    fun updateWidget(context: Context, views: RemoteViews, views1: RemoteViews) {
        // views must be built from the type 0 layout and views1 from the type 1 layout, because
        // each goes to the matching provider below.
        AppWidgetManager.getInstance(context).also { appWidgetManager ->
            val componentName =
                ComponentName(context, Xpanel_0_L::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views)
        }
        AppWidgetManager.getInstance(context).also { appWidgetManager ->
            val componentName1 =
                ComponentName(context, Xpanel_1_L::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName1)
            appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views1)
        }
    }

    /**
     * Twelve distinct values from 0 to 11, with clockM0 at 0 and clockL0 at 11. They are vars, so
     * reassigning one can make two of them equal.
     */
    var clockL0 = 11

    var clockM1 = 1

    var clockM2 = 2

    var clockL1 = 3

    var clockL2 = 4

    var clockM3 = 5

    var clockM4 = 6

    var clockL3 = 7

    var clockL4 = 8

    var clockM5 = 9

    var clockL5 = 10

    var clockM0 = 0

    /**
     * The four builders from here down share one shape. On API 34 and above,
     * FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT is added, and below that FLAG_UPDATE_CURRENT, with
     * FLAG_IMMUTABLE on both paths. All use request code 0 and differ by action or data, so each
     * gets its own PendingIntent.
     */
    fun openStorageSettings(context: Context): PendingIntent {
        // Create an Intent to open internal storage settings
        val intent = Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)

        // Create a PendingIntent to open the settings
        var pendingIntent : PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            pendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT
                )
        } else {
            // FLAG_UPDATE_CURRENT would replace the extras of an existing matching PendingIntent,
            // but this intent carries none.
            pendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
        }
        return pendingIntent
    }

    fun openCellSettings(context: Context): PendingIntent {
        // Opens the data roaming settings screen, not a general mobile network screen.
        val intent = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
        var pendingIntent : PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT)
        } else {
            pendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
        }
        return pendingIntent
    }


    fun openBatterySettings(context: Context): PendingIntent {
        val intent = Intent(Intent.ACTION_POWER_USAGE_SUMMARY)
        var pendingIntent : PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT)
        } else {
            pendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
        }
        return pendingIntent
    }

    fun openMap(context: Context): PendingIntent {
        // An empty q parameter names no place, and ACTION_VIEW lets any app registered for geo
        // URIs handle the intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="))
        var pendingIntent : PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT)
        } else {
            pendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
        }
        return pendingIntent
    }

    /**
     * Cache filled by queryPhotoStorage. It is cleared and refilled on each call, so anyone
     * holding this list sees the new contents.
     */
    val listFolderModel = mutableListOf<FolderModel>()


    /**
     * A failure during the query, such as denied storage access, is printed, and whatever folders
     * were gathered up to that point are still returned and cached.
     */
    @SuppressLint("MissingPermission")
    fun queryPhotoStorage(context: Context): MutableList<FolderModel> {
        val photoList = mutableListOf<PhotoModel>()
        val folderMap = mutableMapOf<String, FolderModel>()
        val listProjection = arrayOf(
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
        )
        // From Android Q on, the external-volume URI is built explicitly, while older versions use
        // the legacy EXTERNAL_CONTENT_URI constant.
        val collection: Uri? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
        try {
            // Sorting by _ID descending puts the most recently inserted rows first, so both the
            // all-photos list and each folder keep that order.
            context.contentResolver.query(
                collection,
                listProjection,
                null,
                null,
                "${MediaStore.MediaColumns._ID} DESC"
            ).use { cursor: Cursor? ->
                if (cursor == null) return@use
                // use closes the cursor on every exit path, and a null cursor simply yields no
                // folders.
                val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val dateModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val path = cursor.getString(dataColumn)
                    val bucketId = cursor.getString(bucketIdColumn)
                    var name = cursor.getString(bucketNameColumn)
                    val displayName = cursor.getString(nameColumn)
                    val size = cursor.getLong(sizeColumn)
                    val dateModify = cursor.getLong(dateModifiedColumn)
                    // Images with no bucket name get the phone_storage label but are still grouped
                    // by their bucket id.
                    if (TextUtils.isEmpty(name)) {
                        name = context.getString(R.string.phone_storage)
                    }
                    // GIFs, and files that are missing or zero bytes long, are skipped before they
                    // are added to any folder.
                    if (path.endsWith(".gif", true)) continue
                    if (!isFileExisted(path)) continue
                    val photoModel = PhotoModel(id, path, displayName, size, dateModify, bucketId, name)
                    photoList.add(photoModel)
                    // mutableMapOf keeps insertion order, so folders appear in the order of their
                    // newest photo, and each folder's name comes from the first photo seen in that
                    // bucket.
                    val folderModel = folderMap.getOrPut(photoModel.bucketId) {
                        FolderModel(photoModel.bucketId, photoModel.bucketName, mutableListOf())
                    }
                    folderModel.photos.add(photoModel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val folderList = folderMap.values.toMutableList()
        // The all-photos entry is inserted first, and only when at least one photo survived. It
        // uses the same string for its id and name and shares photoList, so every photo appears
        // twice in the result.
        if (photoList.isNotEmpty()) {
            val bucketAllPhoto = context.getString(R.string.all_photos)
            folderList.add(0, FolderModel(bucketAllPhoto, bucketAllPhoto, photoList))
        }
        listFolderModel.apply {
            clear()
            addAll(folderList)
        }
        return folderList
    }

    /**
     * Zero-length files count as missing.
     */
    fun isFileExisted(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists() && file.length() > 0L
    }

    /**
     * Keeps user-installed apps plus system apps that received updates, drops this app itself, and
     * sorts by the label PackageManager reports. For example, an updated preinstalled app is kept,
     * while an untouched system package is not.
     */
    fun getListAppInstall(context: Context): ArrayList<ApplicationInfo> {
        val listRaw = ArrayList<ApplicationInfo>()
        val packages = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        for (packageInfo in packages) {
            if ((packageInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 || (packageInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                if (packageInfo.packageName == context.packageName) continue
                listRaw.add(packageInfo)
            }
        }
        Collections.sort(listRaw, ApplicationInfo.DisplayNameComparator(context.packageManager))
        return listRaw
    }

    /**
     * Resolves each saved package name in stored order. Names that are no longer installed are
     * logged and skipped, so the result can be shorter than the saved list.
     */
    fun getListAppSave(context: Context): ArrayList<ApplicationInfo> {
        val list = ArrayList<ApplicationInfo>()
        val listPackageSave = SharePrefUtils.listAppKidZone
        val packageManager = context.packageManager

        for (packageName in listPackageSave) {
            try {
                val appInfo = packageManager.getApplicationInfo(packageName, 0)
                list.add(appInfo)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("Error", "Package not found: $packageName")
            }
        }
        return list
    }

    /**
     * Resource id 0 is never a valid Android resource, so it shows the fail toast instead of
     * calling setResource. Errors from setResource are only printed.
     */
    fun setDefaultWallpaper(resId: Int, context: Context) {
        val wallpaperManager = WallpaperManager.getInstance(context)
        if (resId != 0) {
            try {
                wallpaperManager.setResource(resId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            context.showToast(R.string.fail)
        }
    }

    /**
     * A BitmapDrawable's own bitmap is returned directly, with no new drawing. Other drawables are
     * drawn at their intrinsic size, and a size of zero or less, as for a plain color drawable,
     * becomes 1 px.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(
            if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1,
            if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Returns null when the package is not installed.
     */
    fun getIconApplication(context: Context, packageName: String): Drawable? {
        return try {
            val packageManager = context.packageManager
            packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Asks the launcher to pin a shortcut whose tap starts DummyActivity with the target package
     * in an extra. When pinning is not supported, the call does nothing.
     */
    fun addShortcut(
        ctx: Context,
        name: String,
        packageName: String,
        icon: Bitmap
    ) {

        // The success callback reaches the ShortCutReceiver that the calling screen registers
        // once.
        val shortcutManager = ctx.getSystemService(ShortcutManager::class.java)

        //check the api of shortcutManager is supported or not
        if (shortcutManager.isRequestPinShortcutSupported) {

            //shortcut intent set
            val intent = Intent(ctx, DummyActivity::class.java)
            // Assigning flags replaces any flags the intent already had.
            intent.flags =
                (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra(DummyActivity.KEY_PACKAGE_START, packageName)
            intent.action = Intent.ACTION_MAIN
            intent.setPackage(packageName)

            // A random id means each call pins a new shortcut, even for a package that is already
            // pinned.
            val id = UUID.randomUUID().toString()
            val pinShortcutInfo = ShortcutInfo.Builder(ctx, id)
                .setIcon(Icon.createWithBitmap(icon))
                .setIntent(intent)
                .setShortLabel(name)
                .build()

            val pinnedShortcutCallbackIntent =
                Intent("ACTION_SHORTCUT_ADDED_CALLBACK")

            // A random request code keeps each callback PendingIntent apart from earlier ones, and
            // the implicit broadcast reaches only receivers registered for this action string.
            val successCallback = PendingIntent.getBroadcast(
                ctx,  /* request code */
                Random().nextInt(), pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE
            )

            shortcutManager.requestPinShortcut(pinShortcutInfo, successCallback.intentSender)
        }
    }

    /**
     * Matches by class name only. getRunningServices is deprecated, and on newer Android versions
     * it lists only the caller's own services, which still covers this app's services.
     */
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningServices = activityManager.getRunningServices(Int.MAX_VALUE)
        for (runningServiceInfo in runningServices) {
            if (serviceClass.name == runningServiceInfo.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Opens the MIUI permission screen for the ROM version. Versions 6 and 7 open the same editor,
     * and any other value, including -1 when the version is unknown, is only logged.
     */
    fun applyMiuiPermission(context: Context) {
        val miuiVersion = AppUtils.getMiuiVersion()
        if (miuiVersion == 5) {
            goToMiuiPermissionActivity_V5(context)
        } else if (miuiVersion == 6) {
            goToMiuiPermissionActivity_V6(context)
        } else if (miuiVersion == 7) {
            goToMiuiPermissionActivity_V7(context)
        } else {
            Log.e(TAG, "this is a special MIUI rom version, its version code $miuiVersion")
        }
    }

    /**
     * Parses the version name after its first character, so V7 gives 7 and V12 gives 12. A missing
     * property or unparsable text, such as an empty string, returns -1.
     */
    fun getMiuiVersion(): Int {
        val version = RomUtils.getSystemProperty("ro.miui.ui.version.name")
        version?.let {
            try {
                return it.substring(1).toInt()
            } catch (e: Exception) {
                Log.e(TAG, "get miui version code error, version : $version")
            }
        }
        return -1
    }

    /**
     * Opens this app's standard details page. NEW_TASK is needed because context may not be an
     * Activity.
     */
    fun goToMiuiPermissionActivity_V5(context: Context) {
        val packageName = context.packageName
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(Uri.fromParts("package", packageName, null))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Targets a MIUI security center activity by name, with no catch. If that activity is absent,
     * startActivity throws ActivityNotFoundException to the caller.
     */
    fun goToMiuiPermissionActivity_V6(context: Context) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
        intent.putExtra("extra_pkgname", context.packageName)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun goToMiuiPermissionActivity_V7(context: Context) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
        intent.putExtra("extra_pkgname", context.packageName)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
