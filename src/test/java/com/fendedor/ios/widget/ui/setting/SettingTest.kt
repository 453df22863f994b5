/*
 * Robolectric tests of the settings screen. One walks from the language row through the language
 * screen to a fresh MainActivity, checking the stored code and the translated text. The other
 * checks the intents that the share and privacy rows start. Each step pops the next started intent
 * from the application shadow and builds the next activity from it.
 */
package com.fendedor.ios.widget.ui.setting

import android.content.Intent
import android.os.Looper
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.LanguageScreenActivity
import com.fendedor.ios.widget.common.SharePrefUtils
import com.fendedor.ios.widget.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Runs SettingActivity through its full setup, then idles 2 s of fake time before handing it
     * back.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { idle() }

    @Test
    fun aLanguageChosenInSettingsIsStoredAndTheAppShowsInIt() {
        settings().binding.llLanguage.performClick()
        val open = shadowOf(app).nextStartedActivity
        // getBooleanExtra falls back to false, so the check passes whether the flag is false or
        // absent.
        assertFalse(open.getBooleanExtra("language_first_open", false))
        val language = Robolectric.buildActivity(LanguageScreenActivity::class.java, open).setup().get()
        idle()
        // Child 4 is the fifth row laid out in the list. The stored value checked below must then
        // be "es", so the list's order decides this pick.
        language.binding.rvLanguage.getChildAt(4).performClick()
        language.binding.ivTick.performClick()
        assertEquals("es", SharePrefUtils.language)

        val home = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // Only proves the task-clearing bit is among the flags.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        // Expects the Spanish text, showing that the stored language is applied when MainActivity
        // starts.
        assertEquals("¡Que tengas un buen día!", main.binding.tvDescription.text.toString())
    }

    @Test
    fun shareAndPrivacyStartTheirIntents() {
        val setting = settings()
        setting.binding.llShare.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the send intent in EXTRA_INTENT. The !! fails the test if it is
        // absent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + app.packageName))

        setting.binding.llPrivacy.performClick()
        val privacy = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(app.getString(R.string.privacy), privacy.dataString)
    }
}
