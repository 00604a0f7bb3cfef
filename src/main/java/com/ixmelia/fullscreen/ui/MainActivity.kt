/*
 * Runs a fullscreen stopwatch screen: it hides the system bars, inflates the layout binding and
 * fetches the activity-scoped TimerViewModel. A tap anywhere on the background starts or pauses
 * the timer, and a separate button resets it. Two LiveData observers keep the screen in step with
 * the view model: one shows a three-state hint label, the other splits the elapsed seconds into
 * zero-padded hours, minutes and seconds.
 */
package com.ixmelia.fullscreen.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ixmelia.fullscreen.databinding.ActivityMainBinding
import com.ixmelia.fullscreen.viewModel.TimerViewModel

class MainActivity : AppCompatActivity() {
    lateinit var ui: ActivityMainBinding
    private lateinit var viewModel: TimerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreenMode()

        //initialize the binding
        ui = ActivityMainBinding.inflate(layoutInflater)
        setContentView(ui.root)

        //initialize the view model
        viewModel = ViewModelProvider(this).get(TimerViewModel::class.java)

        ui.tvResumePause.text = "Tap To Start"

        ui.backgroundLayout.setOnClickListener {
            // Null (never started, or just reset) and false (paused) both lead to a start.
            if (viewModel.isRunning.value == false || viewModel.isRunning.value == null) {
                viewModel.startTimer()
            } else {
                viewModel.pauseTimer()
            }
        }

        ui.resetTimer.setOnClickListener {
            viewModel.resetTimer()
        }


        //is running to observe state changes of resume and pause labels.
        viewModel.isRunning.observe(this) { isRunning ->
            ui.tvResumePause.text = when (isRunning) {
                // True means running, false means paused, and null means a fresh or reset timer.
                true -> {
                    "Tap To Pause"
                }

                false -> {
                    "Tap To Resume"
                }

                else -> {
                    "Tap To Start"
                }
            }

        }


        // observe the seconds
        viewModel.seconds.observe(this) { seconds ->
            val hours = seconds / 3600
            // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
            // Hours are not capped, so 100 hours prints three digits.
            val minutes = (seconds % 3600) / 60
            val secs = seconds % 60

            ui.hour.text = String.format("%02d", hours)
            ui.minute.text = String.format("%02d", minutes)
            ui.second.text = String.format("%02d", secs)
        }


    }

    private fun fullScreenMode() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // This assignment replaces the one above. Sticky immersive mode lets a swipe briefly
        // reveal the hidden bars.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

}
