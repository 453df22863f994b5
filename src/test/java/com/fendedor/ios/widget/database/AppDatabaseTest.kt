/*
 * Checks that the Room database stores and reads back a photo-widget row and a shortcut row under
 * Robolectric. The widget row is read back at once through its DAO. The shortcut list arrives only
 * through LiveData, so the test has to pump the main looper before its observer fires.
 */
package com.fendedor.ios.widget.database

import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import com.fendedor.ios.widget.model.PhotoWidgetModel
import com.fendedor.ios.widget.model.ShortCut
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun photoWidgetAndShortCutRowsRoundTrip() {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        db.widgetPhotoDao().insertWidgetPhoto(PhotoWidgetModel(7, mutableListOf("/a.png", "/b.png"), 15, 1000L, "M"))
        // The !! fails the test with a null-pointer error when no row with id 7 was stored.
        val row = db.widgetPhotoDao().getPhotoWidgetById(7)!!
        assertEquals(listOf("/a.png", "/b.png"), row.listPath)
        assertEquals(15, row.refreshTime)
        assertEquals("M", row.size)
        assertEquals(listOf(7), db.widgetPhotoDao().getAllIds())

        db.shortCutDao().insertShortCut(ShortCut(3, "com.example.mail", "Mail"))
        var names: List<String>? = null
        db.shortCutDao().getAllShortCuts().observeForever(Observer { list -> names = list.map { it.name } })
        // Room runs the LiveData query on its own executor, then posts the rows to the main looper
        for (i in 0 until 500) {
            // The loop polls up to 500 times at 10 ms, about 5 s in all, and stops as soon as the
            // observer has set names. Each round idles the main looper so a value posted from
            // Room's executor reaches the observer.
            if (names != null) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf("Mail"), names)
    }
}
