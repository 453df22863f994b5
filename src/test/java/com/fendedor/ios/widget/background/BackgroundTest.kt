/*
 * Robolectric test that a wallpaper picked in the main screen's background grid passes through its
 * preview screen to WallpaperManager and stays marked when the screen reopens. WallpaperRecorder
 * shadows setResource to append each resource id to a shared list, which the test polls because
 * the wallpaper is set off the main thread. With ad fill and consent on, each apply first passes
 * its interstitial.
 */
package com.fendedor.ios.widget.background

import android.app.WallpaperManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.SharePrefUtils
import com.fendedor.ios.widget.ui.background.BackgroundActivity
import com.fendedor.ios.widget.ui.home.MainActivity
import com.google.android.gms.ads.AdRequest
import com.nlbn.ads.util.ConsentHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Collections

/**
 * Robolectric 4.18.1's own ShadowWallpaperManager cannot load on SDK 35 (it names
 * android.app.wallpaper.WallpaperDescription, an SDK 36 class); this one records each resource set.
 */
@Implements(WallpaperManager::class)
class WallpaperRecorder {
    @Implementation
    protected fun setResource(resid: Int, which: Int): Int {
        // Returns the list size, so each call gets a distinct, growing number.
        set.add(resid)
        return set.size
    }

    companion object {
        /**
         * Synchronized because a background coroutine appends while the test thread polls; kept in
         * the companion so every shadow instance shares one list.
         */
        val set: MutableList<Int> = Collections.synchronizedList(mutableListOf())
    }
}

@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun grid(main: MainActivity): RecyclerView = main.findViewById(R.id.rv_bg)

    @After
    fun tearDown() {
        // Reset after each case because static fields stay set in the sandbox between cases.
        AdRequest.testFill = false
    }

    /** Taps the wallpaper at [position] of the tab and applies it from the preview, after its interstitial. */
    private fun apply(main: MainActivity, position: Int, resId: Int) {
        grid(main).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.img_style).performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        // The preview intent carries the drawable id under WALLPAPER; the default 0 is no resource
        // id, so a missing extra fails here.
        assertEquals(resId, intent.getIntExtra("WALLPAPER", 0))
        val preview = Robolectric.buildActivity(BackgroundActivity::class.java, intent).setup().get()
        idle()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        preview.findViewById<View>(R.id.btn_apply).performClick()
        idle()
        // The wallpaper is set on a background coroutine.
        for (i in 0 until 300) {
            // Polls in real time, up to 300 × 10 ms = 3 s, because idling the main looper does not
            // drive the background coroutine.
            if (WallpaperRecorder.set.lastOrNull() == resId) break
            Thread.sleep(10)
        }
        // Checks the last entry rather than membership, so an id recorded by an earlier apply
        // cannot satisfy it.
        assertEquals(resId, WallpaperRecorder.set.lastOrNull())
        assertTrue(preview.isFinishing)
        assertEquals(app.getString(R.string.change_bg_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "h2000dp", shadows = [WallpaperRecorder::class]) // h: the whole grid on screen
    fun theTabAppliesTheChosenWallpaperAndMarksTheStoredOne() {
        AdRequest.testFill = true
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // As the splash does: with consent, each apply shows its interstitial first.
        ConsentHelper.getInstance(main).obtainConsentAndShow(main) {}
        idle()
        assertEquals(6, grid(main).adapter!!.itemCount)

        apply(main, 1, R.drawable.bg_wp_2)
        // The stored number is the grid position plus one: position 1 stores 2, and position 4
        // below stores 5.
        assertEquals(2, SharePrefUtils.wallpaper)
        apply(main, 4, R.drawable.bg_wp_5)
        assertEquals(5, SharePrefUtils.wallpaper)

        // A new tab marks the stored wallpaper only.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        idle()
        // Scans all six cells, so the wallpaper applied first, at position 1, must also be
        // unmarked.
        val marked = (0 until 6).filter {
            grid(again).findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.img_check).visibility == View.VISIBLE
        }
        assertEquals(listOf(4), marked)
    }
}
