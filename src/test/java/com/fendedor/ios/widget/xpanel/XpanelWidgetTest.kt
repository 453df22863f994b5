package com.fendedor.ios.widget.xpanel

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.ui.widget.xpanel.WidgetXpanelActivity
import com.fendedor.ios.widget.utils.AppUtils
import com.fendedor.ios.widget.widget.UpdateWidgetService
import com.fendedor.ios.widget.widget.xpanel.Xpanel_0_L
import com.fendedor.ios.widget.widget.xpanel.Xpanel_0_M
import com.fendedor.ios.widget.widget.xpanel.Xpanel_1_S
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Control-panel widgets: pinned from WidgetXpanelActivity, drawn by UpdateWidgetService, flashlight by ShortCutReceiver. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [XpanelWidgetTest.Launcher::class])
class XpanelWidgetTest {

    /** The launcher's part that Robolectric's shadow lacks: a partial update is merged into the panel it shows. */
    @Implements(AppWidgetManager::class)
    class Launcher : ShadowAppWidgetManager() {
        @Implementation
        protected fun partiallyUpdateAppWidget(ids: IntArray, views: RemoteViews) {
            // reapply applies only this update's actions onto the panel already shown, keeping
            // what an earlier full update set.
            for (id in ids) views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id))
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the platform again instead of holding one instance.
     */
    private val widgets get() = AppWidgetManager.getInstance(app)

    @Before
    fun setUp() {
        // Without this, pin requests are reported unsupported and no widget is placed.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        // as a launcher does, a full update replaces the panel shown (a partial one is merged into it)
        shadowOf(widgets).setAlwaysRecreateViewsDuringUpdate(true)
        // the system's list of running services names UpdateWidgetService, so the panels get their controls
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, UpdateWidgetService::class.java) }))
    }

    /** Create screen → size button → add widget; the launcher accepts, the provider records the id, the dialog shows. */
    private fun pin(identify: Int, sizeButton: Int, provider: Class<*>): Int {
        // Taken before pinning, so the success dialog can be told apart from any dialog shown
        // earlier.
        val dialog = ShadowDialog.getLatestDialog()
        val intent = Intent(app, WidgetXpanelActivity::class.java).putExtra("identify", identify)
        val activity = Robolectric.buildActivity(WidgetXpanelActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a tap counts 1 s after the last one
        activity.requireViewById<View>(sizeButton).performClick()
        activity.requireViewById<View>(R.id.btnAddWidget).performClick()
        // the launcher accepted the pin (and sent the success callback): its new id is known to every context
        val placed = ComponentName(app, provider)
        // single() fails unless the pin request produced exactly one id for this provider.
        shadowOf(widgets).bindAppWidgetId(AppWidgetManager.getInstance(activity).getAppWidgetIds(placed).single(), placed)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame("success dialog", dialog, ShadowDialog.getLatestDialog())
        // The app's own record for this provider must also hold exactly one id.
        return AppUtils.getElements(provider.name, app).single()
    }

    private fun panel(widget: Int) = shadowOf(widgets).getViewFor(widget)

    private fun text(widget: Int, id: Int) = panel(widget).requireViewById<TextView>(id).text.toString()

    /** The filled (white) share of a bar, read down a column clear of its rounded corners and its icon. */
    private fun fill(widget: Int, id: Int): Float {
        // -1 when no bitmap is drawn yet; it is never within the 0.03 tolerance, so waitFor keeps
        // polling.
        val bar = (panel(widget).requireViewById<ImageView>(id).drawable as? BitmapDrawable)?.bitmap ?: return -1f
        // For example, a 100 px bar with 20 white rows gives 0.2.
        return (0 until bar.height).count { bar.getPixel(bar.width / 4, it) == Color.WHITE } / bar.height.toFloat()
    }

    /**
     * Pixel (1, 1) stands for the icon's colour, so the icon must be solid there.
     */
    private fun colour(image: ImageView) = (image.drawable as BitmapDrawable).bitmap.getPixel(1, 1)

    /**
     * Up to 100 rounds of idling plus 50 ms of real sleep, so work not driven by the main looper
     * gets time to finish.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError(what)
    }

    @Test
    fun serviceDrawsLiveValuesIntoPinnedPanels() {
        val audio = app.getSystemService(AudioManager::class.java)!!
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val wifi = app.getSystemService(WifiManager::class.java)!!
        // 51 of the full 255 is the 0.2 fill that the light bars are checked against.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 51) // 20 %
        // Integer maths: a max of 15 gives 11, so the expected fill is 11 / 15, about 0.73.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max * 3 / 4, 0)
        wifi.isWifiEnabled = true
        val m = pin(AppUtils.clockM0, R.id.btnSizeM, Xpanel_0_M::class.java)
        // Two providers are pinned so that one service pass has to draw both panels.
        val s = pin(1, R.id.btnSizeS, Xpanel_1_S::class.java)

        val controller = Robolectric.buildService(UpdateWidgetService::class.java).create().startCommand(0, 1)
        val service = controller.get()
        // The service must go foreground under notification id 1000, titled with the app name.
        assertEquals(1000, shadowOf(service).lastForegroundNotificationId)
        assertEquals(app.getString(R.string.app_name),
            shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))

        // Uses the same integer rounding as the volume set above.
        val volume = (max * 3 / 4).toFloat() / max
        waitFor("values drawn") {
            // The 0.03 tolerance absorbs pixel rounding at the ends of a bar.
            Math.abs(fill(m, R.id.img_light_bar_0_size_m) - 0.2f) < 0.03f &&
                Math.abs(fill(m, R.id.img_sound_bar_0_size_m) - volume) < 0.03f &&
                Math.abs(fill(s, R.id.img_light_bar_1_size_s) - 0.2f) < 0.03f
        }
        assertEquals("On", text(m, R.id.tv_wifi))
        assertEquals("On", text(s, R.id.tv_on_off))

        // a value changes: the next pass redraws it
        wifi.isWifiEnabled = false
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 4, 0)
        waitFor("redrawn") {
            text(s, R.id.tv_on_off) == "Off" && text(m, R.id.tv_wifi) == "Off" &&
                Math.abs(fill(m, R.id.img_sound_bar_0_size_m) - (max / 4).toFloat() / max) < 0.03f
        }

        // the refreshes keep the panel's taps
        panel(m).requireViewById<View>(R.id.ll_wifi).performClick()
        // The click runs the pending intent the refreshed panel still carries.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).nextStartedActivity?.action)

        // a removed task schedules the service's restart a second later
        service.onTaskRemoved(null)
        val restart = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).isForegroundService }
        assertEquals(UpdateWidgetService::class.java.name, shadowOf(restart.operation).savedIntent.component?.className)
        // Exact equality holds because Robolectric's clock only moves when the looper is idled for
        // a time.
        assertEquals(SystemClock.elapsedRealtime() + 1000, restart.triggerAtTime)

        // started again, then stopped: no pass redraws a panel and the clock broadcast ends
        controller.startCommand(0, 2).destroy()
        Thread.sleep(2000) // a pass under way at destroy ends
        // Cleared so that only broadcasts sent after the stop are checked at the end.
        shadowOf(app).clearBroadcastIntents()
        wifi.isWifiEnabled = true
        // 50 × 100 ms with wifi back on; the panel must keep showing "Off" the whole time.
        repeat(50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Off", text(s, R.id.tv_on_off))
        }
        // Idles 31 s, so anything the service had posted on the main looper would have fired by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(shadowOf(app).broadcastIntents.none { it.component?.className?.endsWith("ClockWidget_0_L") == true })
    }

    @Test
    fun flashlightTogglesTheTorch() {
        // Without the flash feature and camera "0", there is no torch to switch.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val camera = app.getSystemService(CameraManager::class.java)
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val l = pin(AppUtils.clockM0, R.id.btnSizeL, Xpanel_0_L::class.java)
        val flash = { panel(l).requireViewById<ImageView>(R.id.img_flash) }

        flash().performClick()
        // Runs the toggle's posted work before the torch and icon are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("on at the first tap", shadowOf(camera).getTorchMode("0"))
        assertEquals(Color.parseColor("#FF9F0A"), colour(flash())) // ic_flash
        // the icon's refresh keeps the panel's taps
        panel(l).requireViewById<View>(R.id.img_battery).performClick()
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(app).nextStartedActivity?.action)

        flash().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("off at the second tap", !shadowOf(camera).getTorchMode("0"))
        assertEquals(Color.parseColor("#3A3A3C"), colour(flash())) // ic_flash_off
    }
}
