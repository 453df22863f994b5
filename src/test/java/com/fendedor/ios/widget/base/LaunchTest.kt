/*
 * Robolectric tests of the first-run path from SplashActivity through the language, intro and
 * permission screens to MainActivity, both online and offline, plus a case where a language native
 * answers late. The main looper is driven by hand, and next builds each screen from the intent the
 * previous one started. CommonAds' static native holders are replaced before each case, and ad
 * fill is switched off after it.
 */
package com.fendedor.ios.widget.base

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.fendedor.ios.widget.common.SharePrefUtils
import com.fendedor.ios.widget.ui.home.MainActivity
import com.fendedor.ios.widget.ui.permission.PermissionSkipActivity
import com.fendedor.ios.widget.utils.CommonAds
import com.google.android.gms.ads.AdRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Takes the intent the previous screen started and asserts its class, so a missing intent
     * fails on a null name. It then builds that activity and idles 1.5 s so its posted work runs.
     */
    private fun <T : Activity> next(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle(1_500) }
    }

    @Before
    fun freshAdHolders() {
        // The sandbox keeps static fields between cases: start each with empty natives, as a new process does.
        CommonAds.nativeLanguage = MutableLiveData()
        CommonAds.nativeLanguageSelect = MutableLiveData()
    }

    @After
    fun tearDown() {
        AdRequest.testFill = false
    }

    @Test
    fun launchGoesThroughLanguageIntroAndPermissionsToHome() {
        // Robolectric's network is online.
        SharePrefUtils.language = "es"
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Ten seconds is well past the five-second offline timer seen below, so the splash has
        // started its next screen.
        idle(10_000)
        val language = next(LanguageScreenActivity::class.java)
        assertTrue(language.intent.getBooleanExtra("language_first_open", false))
        // Online, the splash clears the stored language before the language screen.
        assertEquals("", SharePrefUtils.language)
        // Row 1 is the list's second language, which the tick then stores; the assertion pins it
        // as fr.
        language.binding.rvLanguage.getChildAt(1).performClick()
        language.binding.ivTick.performClick()
        assertEquals("fr", SharePrefUtils.language)

        val intro = next(IntroActivity::class.java)
        // Four next taps, each followed by 1.5 s, go through the intro before it starts the
        // permission screen.
        repeat(4) {
            intro.binding.txtNext.performClick()
            idle(1_500)
        }
        val permissions = next(PermissionSkipActivity::class.java)
        permissions.binding.txtNext.performClick()
        next(MainActivity::class.java)
    }

    @Test
    fun offlineTheSplashLeavesAfterItsTimer() {
        SharePrefUtils.language = "es"
        // No active network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Nothing is started at 4.9 s but a screen is started by 5.1 s, which puts the offline
        // splash's timer between the two.
        idle(4_900)
        assertNull(shadowOf(app).nextStartedActivity)
        idle(200)
        val language = next(LanguageScreenActivity::class.java)
        assertEquals("es", SharePrefUtils.language)
        // No native answered: no ad area.
        assertEquals(View.GONE, language.binding.layoutAds.visibility)
    }

    @Test
    fun aLanguageNativeThatAnswersAfterTheScreenOpenedIsShown() {
        AdRequest.testFill = true
        // Only created, not started or resumed. The loop below runs main-looper tasks one at a
        // time, up to 10 000, and stops once a start is pending; peek leaves that start in place
        // for next.
        Robolectric.buildActivity(SplashActivity::class.java).create()
        // Only up to the splash's exit: the language natives it starts have not answered yet.
        for (i in 0 until 10_000) if (shadowOf(app).peekNextStartedActivity() == null) shadowOf(Looper.getMainLooper()).runOneTask()
        val language = next(LanguageScreenActivity::class.java)
        assertEquals(View.VISIBLE, language.binding.layoutAds.visibility)
        // A single child in frAds: the native that arrived after the screen opened was put into
        // it.
        assertEquals(1, language.binding.frAds.childCount)
    }
}
