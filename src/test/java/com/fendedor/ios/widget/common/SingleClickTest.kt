package com.fendedor.ios.widget.common

import android.widget.FrameLayout
import com.fendedor.ios.widget.model.PhotoModel
import com.fendedor.ios.widget.ui.adapters.PhotoAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SingleClickTest {

    @Test
    fun aSecondTapWithinOneSecondIsIgnored() {
        val context = RuntimeEnvironment.getApplication()
        val photo = PhotoModel(1L, "/sdcard/DCIM/a.jpg", "a.jpg", 10L, 1L, "1", "DCIM")
        val adapter = PhotoAdapter(context, { _, _ -> }, 0, true)
        adapter.setData(listOf(photo))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        // Robolectric's clock starts near 0; a device has been up far longer than the interval.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))

        // A double tap picks the photo once instead of picking and dropping it.
        holder.itemView.performClick()
        holder.itemView.performClick()
        // Both taps together leave the photo selected once, so the second tap never reached the
        // adapter.
        assertEquals(listOf(photo), adapter.listSelected)

        // One second after the double tap the guard lets the next tap through, and that tap drops
        // the photo again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        holder.itemView.performClick()
        assertTrue(adapter.listSelected.isEmpty())
    }
}
