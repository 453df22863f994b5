/*
 * Robolectric tests of the clock widgets: pinning from MainActivity's catalogue cards through
 * WidgetClockActivity and its success dialog, redrawing each placed widget on an update broadcast,
 * and keeping one record per id when the create callback repeats. The test binds widget ids on the
 * shadow AppWidgetManager itself, then reads each widget's drawn view back with getViewFor and
 * checks its TextClock patterns. format joins a clock's 24-hour and 12-hour patterns with a bar,
 * so one string checks both.
 */
package com.fendedor.ios.widget.clock

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextClock
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.ui.home.MainActivity
import com.fendedor.ios.widget.ui.widget.clock.WidgetClockActivity
import com.fendedor.ios.widget.utils.AppUtils
import com.fendedor.ios.widget.widget.clock.ClockWidget_0_L
import com.fendedor.ios.widget.widget.clock.ClockWidget_2_S
import com.fendedor.ios.widget.widget.clock.ClockWidget_3_L
import com.fendedor.ios.widget.widget.clock.ClockWidget_4_M
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClockWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = AppWidgetManager.getInstance(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Both patterns of a TextClock, as the provider set them ("24|12"). */
    private fun format(widget: View, id: Int): String =
        widget.findViewById<TextClock>(id)!!.let { "${it.format24Hour}|${it.format12Hour}" }

    /**
     * Taps a catalogue card, then a size (if any), checks the preview shown, taps "add widget" and
     * answers the success dialog.
     * The test plays the launcher: the widget [id] of [provider] is placed on the app's
     * AppWidgetManager (each context's shadow keeps its own), and the shadow's requestPinAppWidget
     * sends the success callback.
     */
    private fun pinFromCard(main: MainActivity, card: Int, size: Int?, preview: Int, provider: Class<*>, id: Int): Intent {
        // Bound before the tap, so the id already belongs to the provider when the pin callback
        // reports it.
        shadowOf(widgets).bindAppWidgetId(id, ComponentName(app, provider))
        main.findViewById<View>(card)!!.performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(WidgetClockActivity::class.java, intent).setup().get()
        idle()
        // A null size leaves the size the screen opened on.
        size?.let { screen.findViewById<View>(it)!!.performClick() }
        idle()
        val slide = screen.findViewById<RecyclerView>(R.id.slideClock)!!
        // The slider's first visible page is the preview shown; for the wide style-3 card with L
        // chosen it is page 2.
        assertEquals(preview, (slide.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        screen.findViewById<View>(R.id.btnAddWidget)!!.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.widget_done), dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        // "Got it" closes the screen
        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        assertTrue(screen.isFinishing)
        return intent
    }

    @Test
    fun catalogueCardsPinClocksOfTheChosenStyleAndSize() {
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        // The wide card of style 3 opens on size M; L is chosen.
        val wide = pinFromCard(main, R.id.btnClock7, R.id.btnSizeL, 2, ClockWidget_3_L::class.java, 11)
        assertEquals(WidgetClockActivity::class.java.name, wide.component!!.className)
        assertEquals(AppUtils.clockL3, wide.getIntExtra("identify", -1))
        // The default true makes a missing square extra fail.
        assertFalse(wide.getBooleanExtra("square", true))
        // The provider records the pinned id under its class name, so 11 is the only entry.
        assertEquals(listOf(11), AppUtils.getElements(ClockWidget_3_L::class.java.name, app))
        val view = shadowOf(widgets).getViewFor(11)
        // Both patterns are the same 24-hour k:mm:ss, so this large clock shows seconds and hours
        // 1 to 24 whatever the device's 12/24-hour setting.
        assertEquals("k:mm:ss|k:mm:ss", format(view, R.id.tc_time))
        assertEquals("EEE, MMM d|EEE, MMM d", format(view, R.id.tc_day))
        assertEquals("MMMM|MMMM", format(view, R.id.tc_month))

        // The square card of style 2 opens on, and pins, size S.
        val square = pinFromCard(main, R.id.btnClock2, null, 0, ClockWidget_2_S::class.java, 12)
        assertEquals(AppUtils.clockM2, square.getIntExtra("identify", -1))
        assertEquals(listOf(12), AppUtils.getElements(ClockWidget_2_S::class.java.name, app))
        // The small size shows k:mm, without the seconds of the large style-3 clock.
        assertEquals("k:mm|k:mm", format(shadowOf(widgets).getViewFor(12), R.id.tc_time))
    }

    @Test
    fun anUpdateRedrawsEveryPlacedClock() {
        val component = ComponentName(app, ClockWidget_0_L::class.java)
        shadowOf(widgets).bindAppWidgetId(1, component)
        // Two ids of one provider; the single broadcast addressed to the component must redraw
        // both.
        shadowOf(widgets).bindAppWidgetId(2, component)
        // As UpdateWidgetService sends it every 30 s
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component))
        idle()
        for (id in 1..2) {
            val view = shadowOf(widgets).getViewFor(id)
            assertEquals("k:mm|k:mm", format(view, R.id.tc_time))
            // This style's day line is the weekday alone, EEE, where the style-3 clock shows EEE,
            // MMM d.
            assertEquals("EEE|EEE", format(view, R.id.tc_day))
        }
    }

    @Test
    fun aRepeatedCreateCallbackRecordsTheIdOnce() {
        shadowOf(widgets).bindAppWidgetId(5, ComponentName(app, ClockWidget_4_M::class.java))
        val create = Intent(app, ClockWidget_4_M::class.java).putExtra("create_widget", true)
        app.sendBroadcast(create)
        idle()
        app.sendBroadcast(create)
        idle()
        // One entry after two create broadcasts: the second callback adds no duplicate id.
        assertEquals(listOf(5), AppUtils.getElements(ClockWidget_4_M::class.java.name, app))
        // Counts every broadcast the app sent with that action, so the second callback must
        // announce nothing.
        assertEquals(1, shadowOf(app).broadcastIntents.count { it.action == "create_widget_success" })
        // tc_day_1 on this medium clock shows the day of the month alone.
        assertEquals("d|d", format(shadowOf(widgets).getViewFor(5), R.id.tc_day_1))
    }
}
