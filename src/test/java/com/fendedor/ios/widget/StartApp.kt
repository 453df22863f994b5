package com.fendedor.ios.widget

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (not a test: surefire's default includes skip it). Launches the manifest's launcher
 * activity, lets the main looper run, follows each activity the app starts as the system would, saves a PNG of
 * each screen to target/screens/ and prints the activity names; then starts the app a second time on the same data.
 * Where a screen waits for the user, it taps on as one would (first language, tick, next).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: return fail("the manifest names no launcher activity")
        try {
            // Checks the launcher class loads before trying to launch it.
            Class.forName(launch.component!!.className)
        } catch (e: ClassNotFoundException) {
            fail("the launcher activity ${launch.component!!.className} does not compile yet")
        }
        // Emptied first, so screens from an earlier start never mix in.
        val dir = File("target/screens").apply { deleteRecursively(); mkdirs() }
        // The second start reads whatever the first one stored.
        for (run in 1..2) {
            println("start $run")
            var intent: Intent? = launch
            var screen = 0
            // The cap of 12 screens ends a chain of activities that start each other.
            while (intent != null && screen < 12) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(cls, intent).setup().get()
                // A screen that starts nothing ends the chain.
                intent = null
                val file = File(dir, "$run-${++screen}-${cls.simpleName}.png")
                var saved = false
                // 600 steps of 100 ms each make up 60 s.
                for (step in 0 until 600) { // up to 60 s of the app's time, until it starts another screen
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    intent = shadowOf(app).nextStartedActivity
                    if (intent != null) break
                    // A screen that waits for the user: save it as shown, then tap on as a user would.
                    if (step % 20 == 19) {
                        if (!saved) save(activity, file).also { saved = true }
                        tap(activity)
                    }
                }
                // A screen left before any tap is saved as it was last drawn.
                if (!saved) save(activity, file)
                println("  ${cls.name} -> $file")
                // A null component, from an implicit intent, also lands here and gets resolved.
                if (intent != null && intent.component?.packageName != app.packageName) {
                    // An intent that resolves to nothing leaves component null, so the next check
                    // stops the chain. The loop needs a component.
                    intent.component = intent.resolveActivity(app.packageManager)
                    if (intent.component?.packageName != app.packageName) {
                        println("  leaves the app: $intent")
                        intent = null
                    }
                }
            }
        }
    }

    /** The user's step on a screen that waits: pick the first language, then press the screen's tick or next. */
    private fun tap(activity: Activity) {
        fun view(name: String): View? =
            activity.findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))
        (view("rvLanguage") as? ViewGroup)?.getChildAt(0)?.performClick()
        listOf("ivTick", "txtNext", "txt_next").mapNotNull { view(it) }.firstOrNull { it.isShown }?.performClick()
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        // At least 1x1, because createBitmap throws on a zero size before layout.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
