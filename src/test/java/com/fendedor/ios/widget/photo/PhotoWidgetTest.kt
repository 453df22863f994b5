/*
 * Covers the photo-widget flow under Robolectric with native graphics. It tests the permission
 * screen asking for camera and then storage, the picker reading a fake media store, the widget
 * screen cropping with uCrop and pinning, and the provider choosing which stored photo to show.
 * Media is a content provider registered under the MediaStore authority, backed by an in-memory
 * SQLite table. mediaStore fills that table with real JPEG files from the cache dir. waitFor pumps
 * the main looper and polls for background work, and setUp advances the clock so the first click
 * clears the single-click guard.
 */
package com.fendedor.ios.widget.photo

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.SharePrefUtils
import com.fendedor.ios.widget.database.AppDatabase
import com.fendedor.ios.widget.model.PhotoModel
import com.fendedor.ios.widget.ui.permission.PermissionActivity
import com.fendedor.ios.widget.ui.widget.photo.PickPhotoActivity
import com.fendedor.ios.widget.ui.widget.photo.WidgetPhotoActivity
import com.fendedor.ios.widget.widget.UpdateWidgetService
import com.fendedor.ios.widget.widget.photo.PhotoWidgetL
import com.fendedor.ios.widget.widget.photo.PhotoWidgetS
import com.google.gson.Gson
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = AppWidgetManager.getInstance(app)

    /** The device's media store as the picker reads it: one table of image rows. */
    class Media : ContentProvider() {
        // The database is created on first use. SQLiteDatabase.create(null) gives an in-memory
        // database, so the rows live only as long as this provider instance.
        private val db by lazy {
            SQLiteDatabase.create(null).apply {
                // Declaring _id as INTEGER PRIMARY KEY makes each insert get the rowid that insert
                // returns below.
                execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT, _data TEXT, date_modified INTEGER, _display_name TEXT, _size INTEGER)")
            }
        }
        override fun onCreate() = true
        // The uri is ignored, so every query reads the one table. Projection, selection, arguments
        // and sort order pass through unchanged, with no grouping.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, sort: String?): Cursor =
            db.query("images", p, s, a, null, null, sort)
        // The new row id is appended to the caller's uri, as a content provider's insert returns
        // it.
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))
        override fun getType(uri: Uri): String? = null
        // Delete and update report zero rows touched, because the tests only insert and query.
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * The clock starts near 0, so without this advance the first click in each test would fall
     * inside the single-click interval.
     */
    @Before
    fun setUp() = ShadowSystemClock.advanceBy(Duration.ofSeconds(5))

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** IO coroutines, uCrop's tasks and Glide work off the main thread and post back to it. */
    private fun waitFor(done: () -> Boolean) {
        // This allows up to 1000 rounds of 10 ms, about 10 s. After that the test fails instead of
        // going on with stale state.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * Writes a solid-colour JPEG of w by h pixels at quality 90. The files have real length, and
     * later checks can tell the photos apart by pixel colour.
     */
    private fun photo(name: String, color: Int, w: Int = 300, h: Int = 200) = File(app.cacheDir, name).apply {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * The !! fails if the row at that position has no view holder yet, for example before layout.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /** Rows 1..5: Camera a.jpg, Screenshots b.jpg, Camera c.jpg, a GIF and a missing file (both skipped). */
    private fun mediaStore() {
        // Registering Media under MediaStore.AUTHORITY sends the app's MediaStore queries to this
        // provider.
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        // Camera gets four rows here: a.jpg, c.jpg, the GIF and gone.jpg. The picker later counts
        // Camera as 2 and all photos as 3, so the picker itself has to drop the GIF and the
        // missing file.
        val rows = listOf("Camera" to photo("a.jpg", Color.RED), "Screenshots" to photo("b.jpg", Color.BLUE),
            "Camera" to photo("c.jpg", Color.GREEN), "Camera" to photo("d.gif", Color.GRAY), "Camera" to File(app.cacheDir, "gone.jpg"))
        rows.forEach { (bucket, file) ->
            app.contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), ContentValues().apply {
                // bucket_id is the hash of the folder name, so every Camera row shares one id and
                // the two Camera photos fall in one folder.
                put("bucket_id", bucket.hashCode().toString()); put("bucket_display_name", bucket)
                put("_data", file.path); put("_display_name", file.name); put("_size", file.length()); put("date_modified", 0)
            })
        }
    }

    private fun picker(intent: Intent): PickPhotoActivity {
        val picker = Robolectric.buildActivity(PickPhotoActivity::class.java, intent).setup().get()
        // Three folders means "All photos", Camera and Screenshots have all loaded.
        waitFor { picker.findViewById<RecyclerView>(R.id.rvFolder).adapter!!.itemCount == 3 }
        idle()
        return picker
    }

    @Test
    fun theEmptyListAsksForCameraThenStorageThenOpensThePicker() {
        val screen = Robolectric.buildActivity(WidgetPhotoActivity::class.java).setup().get()
        idle()
        // The empty list's "add" tile
        (screen.findViewById<RecyclerView>(R.id.rvPhoto).findViewById<View>(R.id.btnAddPhoto).parent as View).performClick()
        val ask = shadowOf(screen).nextStartedActivity
        // Without the permissions, the widget screen finishes and starts PermissionActivity. The
        // recorded intent is reused to build that screen.
        assertTrue(screen.isFinishing)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, ask).setup().get()
        val name = permission.findViewById<TextView>(R.id.txt_permission_name)
        val camera = permission.findViewById<View>(R.id.btn_camera)
        val storage = permission.findViewById<View>(R.id.btn_storage)
        val switch = permission.findViewById<View>(R.id.sw_permission)
        assertEquals(app.getString(R.string.camera), name.text.toString())
        // Both buttons start disabled, before the switch is turned on.
        assertFalse(camera.isEnabled || storage.isEnabled)

        // The button is enabled once the switch is on and the delay has passed.
        switch.performClick()
        // This idles for the delay from SharePrefUtils.getTimeDelayPermission, taken as seconds,
        // so the delayed enable runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SharePrefUtils.getTimeDelayPermission().toLong()))
        assertTrue(camera.isEnabled)
        // Clicks the button, checks the request code it used, grants the permissions if asked, and
        // then delivers the result by hand. In the results, 0 is PERMISSION_GRANTED and -1 is
        // PERMISSION_DENIED.
        fun answer(button: View, code: Int, granted: Boolean) {
            button.performClick()
            val request = shadowOf(permission).lastRequestedPermission
            assertEquals(code, request.requestCode)
            if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
            permission.onRequestPermissionsResult(code, request.requestedPermissions, IntArray(request.requestedPermissions.size) { if (granted) 0 else -1 })
            idle()
        }
        // Denied for good: a dialog points to the app's settings.
        answer(camera, 2, false)
        assertEquals(app.getString(R.string.message_require_camera),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        // Granting camera on the second request moves the screen to the storage step.
        answer(camera, 2, true)

        assertEquals(app.getString(R.string.storage), name.text.toString())
        // At the storage step the camera button turns off and the storage button becomes active,
        // once its own switch is flipped below.
        assertFalse(camera.isEnabled)
        assertTrue(storage.isEnabled)
        switch.performClick()
        idle()
        // Storage asks with request code 1, while camera used 2.
        answer(storage, 1, true)
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(permission).lastRequestedPermission.requestedPermissions[0])
        val next = shadowOf(permission).nextStartedActivity
        assertEquals(PickPhotoActivity::class.java.name, next.component!!.className)
        // The picker is started with from_permission set to true, and the permission screen
        // finishes.
        assertTrue(next.getBooleanExtra("from_permission", false))
        assertTrue(permission.isFinishing)
    }

    @Test
    fun storageAlreadyGrantedTheStorageButtonFinishesWithTheResult() {
        // With camera already granted, the storage button is the one this test exercises.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        permission.findViewById<View>(R.id.sw_permission).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SharePrefUtils.getTimeDelayPermission().toLong()))
        // Storage is granted after the screen is built, so the click finds it already held and
        // finishes with RESULT_OK.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        permission.findViewById<View>(R.id.btn_storage).performClick()
        assertTrue(permission.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(permission).resultCode)
    }

    @Test
    fun thePickerGroupsTheStoredPhotosByFolderAndHandsThePickedOnesToTheWidgetScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        mediaStore()
        val picker = picker(Intent(app, PickPhotoActivity::class.java).putExtra("from_permission", true))
        // llFolder opens the folder list, which the picker helper has already loaded.
        picker.findViewById<View>(R.id.llFolder).performClick()
        idle()
        val folders = picker.findViewById<RecyclerView>(R.id.rvFolder)
        // Newest photo first; "All photos" leads.
        assertEquals(listOf("All photos 3", "Camera 2", "Screenshots 1"), (0..2).map {
            folders.row(it).let { row -> "${row.findViewById<TextView>(R.id.tvFolderName).text} ${row.findViewById<TextView>(R.id.tvTotal).text}" }
        })
        // Row 1 is Camera. Choosing it narrows the media list to its two usable photos.
        folders.row(1).performClick()
        idle()
        val media = picker.findViewById<RecyclerView>(R.id.rvMedia)
        assertEquals(2, media.adapter!!.itemCount)
        media.row(0).performClick()
        media.row(1).performClick()
        idle()
        // Two photos are picked, against the limit of 10.
        assertEquals("2/10", picker.findViewById<TextView>(R.id.tvTotalPhoto).text.toString())
        // Import starts WidgetPhotoActivity with from_pick_photo set. Building that screen from
        // the same intent carries both picked photos into its list and slideshow.
        picker.findViewById<View>(R.id.btnImport).performClick()

        val next = shadowOf(picker).nextStartedActivity
        assertTrue(next.getBooleanExtra("from_pick_photo", false))
        val screen = Robolectric.buildActivity(WidgetPhotoActivity::class.java, next).setup().get()
        idle()
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.rvPhoto).adapter!!.itemCount)
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.slidePhoto).adapter!!.itemCount)
        assertTrue(screen.findViewById<View>(R.id.btnAddWidget).isEnabled)
    }

    @Test
    fun thePickerRefusesAPhotoBeyondTen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        mediaStore()
        // total_photo 9 counts nine photos as already chosen. The first tap brings the total to
        // 10, and the second tap is refused with the limit toast.
        val picker = picker(Intent(app, PickPhotoActivity::class.java).putExtra("total_photo", 9))
        val media = picker.findViewById<RecyclerView>(R.id.rvMedia)
        media.row(0).performClick()
        media.row(1).performClick()
        assertEquals("10/10", picker.findViewById<TextView>(R.id.tvTotalPhoto).text.toString())
        assertEquals(app.getString(R.string.limit_photo), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCroppedSlideshowIsPinnedStoredAndShowsThePhotoOfTheElapsedTime() {
        // This lets the shadow accept the pin request that btnAddWidget makes.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        // The red photo is 400x300 and the green one the default 300x200. Only the red one goes
        // through uCrop.
        val red = photo("red.jpg", Color.RED, 400, 300)
        val green = photo("green.jpg", Color.GREEN)
        // The screen is built as if it came back from the picker: the two PhotoModels go in as
        // Gson JSON under list_photo, with from_pick_photo set.
        val picked = listOf(red, green).mapIndexed { i, f -> PhotoModel(i + 1L, f.path, f.name, f.length(), 0, "b", "B") }
        val screen = Robolectric.buildActivity(WidgetPhotoActivity::class.java, Intent(app, WidgetPhotoActivity::class.java)
            .putExtra("from_pick_photo", true).putExtra("list_photo", Gson().toJson(picked))).setup().get()
        idle()

        // A tap on the first photo opens uCrop; its result comes back as the photo's crop.
        screen.findViewById<RecyclerView>(R.id.rvPhoto).row(0).performClick()
        // The screen starts uCrop for a result, and UCrop.REQUEST_CROP is the request code it
        // comes back with.
        val crop = shadowOf(screen).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        val ucrop = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // uCrop loads the image off the main thread, so the crop action waits until the crop view
        // shows it.
        waitFor { ucrop.findViewById<ImageView>(com.yalantis.ucrop.R.id.image_view_crop).drawable != null }
        shadowOf(ucrop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        // Cropping and saving also run in the background and end with the activity finishing.
        waitFor { ucrop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(ucrop).resultCode)
        val cropped = File(UCrop.getOutput(shadowOf(ucrop).resultIntent)!!.path!!)
        assertTrue(cropped.length() > 0)
        // The two activities are built separately, so the crop result is handed to the widget
        // screen by hand.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(ucrop).resultIntent)

        // Refresh every 5 minutes, size L, add.
        screen.findViewById<View>(R.id.tvRefreshTime).performClick()
        // In the refresh dialog, the test picks 5 minutes and confirms.
        ShadowDialog.getLatestDialog().apply {
            findViewById<View>(R.id.btn5min).performClick()
            findViewById<View>(R.id.btnOK).performClick()
        }
        assertEquals(app.getString(R.string._5_minutes), screen.findViewById<TextView>(R.id.tvRefreshTime).text.toString())
        screen.findViewById<View>(R.id.btnSizeL).performClick()
        // The launcher's part: the shadow accepts the pin request and sends the callback; the
        // widget it places is bound in the manager the provider asks (each context has its own).
        val id = 42
        // Id 42 is bound to PhotoWidgetL to match the L size chosen above.
        shadowOf(widgets).bindAppWidgetId(id, ComponentName(app, PhotoWidgetL::class.java))
        screen.findViewById<View>(R.id.btnAddWidget).performClick()
        // Saving and pinning finish in the background, so the test waits for the success dialog's
        // message.
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage)?.text == app.getString(R.string.widget_done) }

        val dao = AppDatabase.getInstance(app).widgetPhotoDao()
        val row = dao.getPhotoWidgetById(id)!!
        // Five minutes are stored as 300, which is in seconds.
        assertEquals(300, row.refreshTime)
        assertEquals("L", row.size)
        assertEquals(2, row.listPath.size)
        // The first stored path has the cropped file's name, so the crop replaced the original red
        // photo.
        assertEquals(cropped.name, File(row.listPath[0]).name)
        // Every stored path lies under filesDir/photo_widget and points to a non-empty file, not
        // at the cache-dir sources.
        assertTrue(row.listPath.all { it.startsWith("${app.filesDir}/photo_widget/") && File(it).length() > 0 })
        // UpdateWidgetService is not running yet: the widget asks to open the app.
        assertEquals(View.VISIBLE, shadowOf(widgets).getViewFor(id).findViewById<View>(R.id.tv_pls_open_app).visibility)

        // With the service running and one period (5 min) gone, the second photo shows.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo()
            .apply { service = ComponentName(app, UpdateWidgetService::class.java) }))
        // Setting timeCreated 310 s back gives one whole 300 s period plus 10 s. One period has
        // therefore passed, and the slideshow moves from photo 0 to photo 1, the green one.
        dao.insertWidgetPhoto(row.copy(timeCreated = System.currentTimeMillis() - 310_000))
        // An update broadcast for PhotoWidgetL makes the provider redraw from the changed row.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(app, PhotoWidgetL::class.java)))
        waitFor { (shadowOf(widgets).getViewFor(id).findViewById<ImageView>(R.id.appwidget_image).drawable as? BitmapDrawable) != null }
        val view = shadowOf(widgets).getViewFor(id)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_pls_open_app).visibility)
        val shown = (view.findViewById<ImageView>(R.id.appwidget_image).drawable as BitmapDrawable).bitmap
        // The centre pixel is checked within loose bounds, because JPEG compression shifts the
        // pure green.
        val pixel = shown.getPixel(shown.width / 2, shown.height / 2)
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 60)
    }

    @Test
    fun aSlideshowWithARefreshTimeOfZeroShowsItsFirstPhoto() {
        // The service is reported as running, which hides the open-app prompt on this widget.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo()
            .apply { service = ComponentName(app, UpdateWidgetService::class.java) }))
        val id = 43
        shadowOf(widgets).bindAppWidgetId(id, ComponentName(app, PhotoWidgetS::class.java))
        // The creation broadcast goes straight to PhotoWidgetS, with the photo paths as JSON under
        // data and refresh_time 0. With a single blue photo, the expected image is that first
        // photo.
        app.sendBroadcast(Intent(app, PhotoWidgetS::class.java).putExtra("data", Gson().toJson(listOf(photo("s.jpg", Color.BLUE).path)))
            .putExtra("create_widget", true).putExtra("refresh_time", 0))
        // The test waits until the image is drawn and its centre pixel is strongly blue.
        waitFor { (shadowOf(widgets).getViewFor(id).findViewById<ImageView>(R.id.appwidget_image).drawable as? BitmapDrawable)
            ?.bitmap?.let { Color.blue(it.getPixel(it.width / 2, it.height / 2)) > 200 } == true }
        assertEquals(View.GONE, shadowOf(widgets).getViewFor(id).findViewById<View>(R.id.tv_pls_open_app).visibility)
    }
}
