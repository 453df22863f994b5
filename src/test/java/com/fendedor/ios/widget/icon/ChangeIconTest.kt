/*
 * Runs the icon-changing feature end to end under Robolectric. It covers listing launchable apps
 * in IconFragment, searching them, opening ChangeIconActivity, pinning a shortcut, and starting
 * apps through DummyActivity. Before each test, setUp installs two fake launcher apps in the
 * shadow package manager, and the real screens read them back from there. The app list loads off
 * the main thread, so idleUntil pumps the main looper and polls. Before each click, tap advances
 * the clock past the single-click guard, so repeated taps in one test are not dropped.
 */
package com.fendedor.ios.widget.icon

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.ui.icon.ChangeIconActivity
import com.fendedor.ios.widget.ui.icon.DummyActivity
import com.fendedor.ios.widget.ui.icon.IconFragment
import com.fendedor.ios.widget.ui.icon.Shortcuts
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChangeIconTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Installs a launchable user app, as the launcher would list it. */
    private fun install(pkg: String, label: String) {
        // A flags value of 0 leaves the system-app bit clear. nonLocalizedLabel supplies the label
        // that the pinned shortcut later shows as "Camera Plus".
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; flags = 0 }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        val main = ComponentName(pkg, "$pkg.MainActivity")
        // The MAIN/LAUNCHER filter on this activity makes a query for launcher activities return
        // it.
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** Runs the main looper until the condition holds (the app list loads on an IO thread). */
    private fun idleUntil(done: () -> Boolean) {
        // This allows at most 100 rounds of 20 ms, about 2 s. On timeout it returns quietly, so
        // the caller's own assertion reports the failure.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun tap(view: View) {
        // past the 1 s single-click guard
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        // Idling after the click runs whatever the click posted to the main looper before the test
        // inspects the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun setUp() {
        install("com.example.camera", "Camera Plus")
        install("com.example.notes", "Notes")
    }

    @Test
    fun iconTabListsAppsSearchesAndOpensTheChangeScreen() {
        // A bare FragmentActivity hosts IconFragment directly. commitNow attaches the fragment
        // synchronously, so its views can be looked up straight away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, IconFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rvListApp)!!
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        val search = activity.findViewById<TextView>(R.id.edtSearch)!!
        search.text = "CAM"
        // The search runs on the IME search action rather than on each text change. "CAM" leaving
        // exactly one row shows that the match ignores case.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(1, list.adapter!!.itemCount)
        search.text = "xyz"
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(0, list.adapter!!.itemCount)
        // An empty result makes the txtNoData view visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txtNoData)!!.visibility)
        // Setting the search back to "cam" puts the camera app at position 0 for the taps below.
        search.text = "cam"
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // Measuring and laying the list out at 1080x1920 makes RecyclerView create view holders,
        // which findViewHolderForAdapterPosition needs.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val icon = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgIconApp)!!
        // the second pick goes through the interstitial, which has no fill here and goes on
        repeat(2) {
            tap(icon)
            // Each tap starts ChangeIconActivity with the chosen app's ApplicationInfo under the
            // "icon" extra.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(ChangeIconActivity::class.java.name, started.component!!.className)
            assertEquals("com.example.camera", started.getParcelableExtra<ApplicationInfo>("icon")!!.packageName)
        }
    }

    @Test
    fun applyPinsOneShortcutThatOpensTheAppThroughDummyActivity() {
        val target = app.packageManager.getApplicationInfo("com.example.camera", 0)
        // The activity reads its target app from the "icon" extra, the same extra that
        // IconFragment sends.
        val controller = Robolectric.buildActivity(
            ChangeIconActivity::class.java,
            Intent(app, ChangeIconActivity::class.java).putExtra("icon", target)
        ).setup()
        // back from another screen, as from the launcher's pin prompt
        controller.pause().resume()
        val activity = controller.get()
        val icons = activity.findViewById<RecyclerView>(R.id.rv_icon)!!
        icons.measure(0, 0); icons.layout(0, 0, 1080, 1920)
        // The test picks the first icon choice, then applies it. Each tap advances the clock by 2
        // s first.
        tap(icons.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgIconApp)!!)
        tap(activity.findViewById<View>(R.id.btn_apply)!!)

        // single() fails unless exactly one shortcut is pinned, so the pause/resume cycle above
        // must not pin a second one.
        val pinned = app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        assertEquals("Camera Plus", pinned.shortLabel)
        // The shortcut's intent does not launch the camera app itself. It carries the target
        // package in DummyActivity's KEY_PACKAGE_START extra.
        assertEquals("com.example.camera", pinned.intent!!.getStringExtra(DummyActivity.KEY_PACKAGE_START))
        assertEquals(Icon.TYPE_BITMAP, pinned.icon!!.type)
        assertEquals(0xFFE53935.toInt(), pinned.icon!!.bitmap.getPixel(0, 0)) // icon1
        // Robolectric plays the launcher's success callback: the success dialog shows once
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        // the launcher starts the shortcut's intent: DummyActivity starts the app
        val shortcutIntent = Intent(pinned.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Resolving through the package manager checks that DummyActivity is declared to handle
        // the intent, not just named in it.
        assertEquals(DummyActivity::class.java.name, shortcutIntent.resolveActivity(app.packageManager).className)
        val dummy = Robolectric.buildActivity(DummyActivity::class.java, shortcutIntent).setup().get()
        assertEquals("com.example.camera", shadowOf(dummy).nextStartedActivity.component!!.packageName)
        // DummyActivity finishes itself after it starts the app.
        assertTrue(dummy.isFinishing)
    }

    @Test
    fun theDynamicShortcutOpensTheAppThroughDummyActivity() {
        // Shortcuts.setUp registers a dynamic shortcut for the notes app, with bg_wp_1 as its
        // drawable. single() then requires it to be the only dynamic shortcut.
        Shortcuts.setUp(app, "com.example.notes", "notes", "Notes", R.drawable.bg_wp_1)
        val shortcut = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.single()
        val intent = Intent(shortcut.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals(DummyActivity::class.java.name, intent.resolveActivity(app.packageManager)?.className)
        val dummy = Robolectric.buildActivity(DummyActivity::class.java, intent).setup().get()
        assertEquals("com.example.notes", shadowOf(dummy).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun dummyActivityToastsForAnAppThatIsGone() {
        // Once the package is deleted, DummyActivity starts nothing and reports the missing app
        // with a toast.
        shadowOf(app.packageManager).deletePackage("com.example.notes")
        val intent = Intent(app, DummyActivity::class.java).putExtra(DummyActivity.KEY_PACKAGE_START, "com.example.notes")
        val dummy = Robolectric.buildActivity(DummyActivity::class.java, intent).setup().get()
        assertNull(shadowOf(dummy).nextStartedActivity)
        // The toast has a custom view, so its text is read from customToastText in that view.
        val text = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.customToastText)!!.text
        assertEquals(app.getString(R.string.not_installed), text)
        assertTrue(dummy.isFinishing)
    }
}
