/*
 * Checks on MainActivity under Robolectric. The title text must follow the selected tab. The
 * settings button must start SettingActivity.
 */
package com.fendedor.ios.widget.ui.home

import android.os.Looper
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun theTitleFollowsTheTabAndSettingsOpens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fake time moves on 2 s on the main looper, so anything posted with a delay up to then
        // runs before the title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(main.getString(R.string.tab_widgets), main.binding.tvTitle.text)
        // Index 2 is the third tab. The assertion below expects it to be the background tab.
        main.binding.tabLayout.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(main.getString(R.string.tab_background), main.binding.tvTitle.text)

        main.binding.btnSettings.performClick()
        // nextStartedActivity removes and returns the oldest intent started on the application, or
        // null if none was started. A click that starts nothing therefore fails on the next line.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, started.component?.className)
    }
}
