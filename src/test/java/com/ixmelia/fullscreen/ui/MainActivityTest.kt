/*
 * Drives MainActivity under Robolectric by tapping the background or the reset button and idling
 * the paused main looper, then checks the hh:mm:ss text and the prompt label. Each test gets its
 * own activity, built and set up when the controller field is created.
 */
package com.ixmelia.fullscreen.ui

import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    /**
     * A getter rather than a stored value, so after recreate() it reads the new activity
     * instance's binding.
     */
    private val ui get() = controller.get().ui

    private fun tap() = ui.backgroundLayout.performClick()

    /**
     * Idles in one-second steps so tasks delayed by a second fall due one step at a time.
     */
    private fun tick(seconds: Int) =
        repeat(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private fun assertScreen(time: String, label: String) {
        // Joining the fields with colons lets one assertion cover all three.
        assertEquals(time, "${ui.hour.text}:${ui.minute.text}:${ui.second.text}")
        assertEquals(label, ui.tvResumePause.text)
    }

    @Test
    fun launchGoesFullScreenAtZero() {
        val flags = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Masking keeps only these three bits, so other visibility flags do not affect the check.
        assertEquals(flags, controller.get().window.decorView.systemUiVisibility and flags)
        assertScreen("00:00:00", "Tap To Start")
    }

    @Test
    fun tapCountsUpEachSecond() {
        tap()
        // 3725 s is 1 h 2 min 5 s, so each field is zero-padded to two digits.
        tick(3725)
        assertScreen("01:02:05", "Tap To Pause")
    }

    @Test
    fun tapPausesAndResumes() {
        tap(); tick(2); tap(); tick(5)
        // The five seconds ticked while paused are not counted.
        assertScreen("00:00:02", "Tap To Resume")
        tap(); tick(1)
        assertScreen("00:00:03", "Tap To Pause")
    }

    @Test
    fun resetStopsAndClears() {
        tap(); tick(3)
        // The ticks after reset show the count stays stopped.
        ui.resetTimer.performClick(); tick(2)
        assertScreen("00:00:00", "Tap To Start")
        tap(); tick(1)
        assertScreen("00:00:01", "Tap To Pause")
        controller.destroy(); tick(1)
        // Zero means nothing remains scheduled on the main looper after destroy.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun countSurvivesRecreation() {
        tap(); tick(2)
        controller.recreate()
        tick(1)
        // The 2 counted before recreation carries over and keeps running.
        assertScreen("00:00:03", "Tap To Pause")
    }
}
