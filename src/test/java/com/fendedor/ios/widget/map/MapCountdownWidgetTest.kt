/*
 * Tests two home-screen widgets under Robolectric. The first is the life-map widget, pinned from
 * MainActivity through WidgetMapActivity. The first test follows the pin flow, binds the widget id
 * a launcher would place, and checks that the widget's map view starts a geo intent. The second
 * widget is the countdown widget, which draws the clock's date from a Timer thread. That test sets
 * the Robolectric clock, drives the provider with update and disabled broadcasts, and polls both
 * the remote views and the number of live timer threads.
 */
package com.fendedor.ios.widget.map

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.ui.home.MainActivity
import com.fendedor.ios.widget.ui.widget.map.WidgetMapActivity
import com.fendedor.ios.widget.utils.AppUtils
import com.fendedor.ios.widget.widget.CountdownWidget
import com.fendedor.ios.widget.widget.map.LifeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MapCountdownWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = AppWidgetManager.getInstance(app)

    /**
     * This runs the main-looper tasks due within the next second, which covers the posts that
     * clicks and broadcasts make here.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theMapCardPinsAMapWidgetWhoseTapOpensTheMapApp() {
        // The shadow sends the success callback the screen passes with its pin request.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        // Advancing 5 s lets the first click pass the single-click guard. That guard measures its
        // interval from a clock that starts near 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.btnLifeMap).performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WidgetMapActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(WidgetMapActivity::class.java, intent).setup().get()
        idle()
        // The launcher's part: the widget it places once the user confirms the pin. (The shadow
        // binds its own id on the screen's AppWidgetManager, which the provider does not see.)
        shadowOf(widgets).bindAppWidgetId(7, ComponentName(app, LifeMap::class.java))
        screen.findViewById<View>(R.id.btnAddWidget).performClick()
        idle()
        assertEquals(app.getString(R.string.widget_done),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text.toString())

        // AppUtils.getElements returns the ids bound to LifeMap, here exactly [7].
        assertEquals(listOf(7), AppUtils.getElements(LifeMap::class.java.name, app))
        // getViewFor gives the widget's inflated remote views. Clicking iv_map fires its pending
        // intent, which the application context records as a started activity.
        shadowOf(widgets).getViewFor(7).findViewById<View>(R.id.iv_map).performClick()
        val map = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The intent carries a geo URI with an empty query.
        assertEquals("geo:0,0?q=", map.dataString)
    }

    /** The provider's timer reads System.currentTimeMillis, which Robolectric's clock answers once instrumented. */
    @Test
    @Config(instrumentedPackages = ["com.fendedor.ios.widget.widget.CountdownWidget"])
    fun theCountdownWidgetShowsTheDateOfTheClock() {
        val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        // The text is parsed in the default locale and time zone, so the expected dd/MM/yyyy date
        // matches the zone the test runs in.
        SystemClock.setCurrentTimeMillis(format.parse("05/03/2026 10:30")!!.time)
        // This counts live threads named "Timer-…", the default name java.util.Timer gives its
        // thread, so the test can see timers start and stop.
        fun timers() = Thread.getAllStackTraces().keys.count { it.name.startsWith("Timer-") }
        // The helper polls up to 1000 times at 10 ms, about 10 s. any returns true as soon as
        // check passes and false on timeout.
        fun until(check: () -> Boolean) = (0 until 1000).any { check() || run { Thread.sleep(10); false } }
        // The count is taken before binding so that later checks are relative to any timer threads
        // already running.
        val before = timers()
        // As a launcher adds it from its widget picker
        val component = ComponentName(app, CountdownWidget::class.java)
        // Id 9 is bound first, then named in the update broadcast's EXTRA_APPWIDGET_IDS, as the
        // system does for a newly added widget.
        shadowOf(widgets).bindAppWidgetId(9, component)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(9)))
        idle()
        var text = ""
        until { // the provider's Timer draws on its own thread
            text = shadowOf(widgets).getViewFor(9)?.findViewById<TextView>(R.id.appwidget_text)?.text?.toString() ?: ""
            text.isNotEmpty()
        }
        assertEquals("05/03/2026", text)

        // A second widget's update replaces the timer, which now draws both; removing the last stops it.
        shadowOf(widgets).bindAppWidgetId(10, component)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(10)))
        idle()
        // The check expects before + 1, not before + 2. That difference is what tells a replaced
        // timer from a second one.
        assertTrue("one timer", until { timers() == before + 1 })
        assertTrue(until { shadowOf(widgets).getViewFor(10)?.findViewById<TextView>(R.id.appwidget_text)?.text == "05/03/2026" })
        // ACTION_APPWIDGET_DISABLED is the broadcast a provider gets when its last instance is
        // removed. After it, the timer thread count must return to the starting value.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(component))
        idle()
        assertTrue("no timer", until { timers() == before })
    }
}
