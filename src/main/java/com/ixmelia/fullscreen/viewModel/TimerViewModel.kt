/*
 * Counts elapsed seconds with a self-reposting Handler runnable and exposes the count and a
 * nullable running flag as read-only LiveData.
 */
package com.ixmelia.fullscreen.viewModel

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TimerViewModel : ViewModel() {
    private val _seconds = MutableLiveData<Int>()
    private var handler: Handler? = null


    private val _isRunning = MutableLiveData<Boolean?>(null)
    val isRunning: LiveData<Boolean?> get() = _isRunning


    init {
        _seconds.value = 0
    }

    val seconds: LiveData<Int> get() = _seconds

    //define a runnable which runs every second
    private val runnable = object : Runnable {
        override fun run() {
            // Setting .value must happen on the main thread. This works because the Handler uses
            // the looper of the thread that called startTimer.
            _seconds.value = (_seconds.value ?: 0) + 1 // Increment time
            handler?.postDelayed(this, 1000) // Repeat every second
        }
    }


    fun startTimer() {
        // The guard stops a second runnable being queued while one is already ticking. The first
        // tick comes a full second after starting.
        if (_isRunning.value != true) {
            handler = Handler()
            handler?.postDelayed(runnable, 1000)
            _isRunning.value = true
        }
    }

    fun pauseTimer() {
        handler?.removeCallbacks(runnable) // Stop updating time
        _isRunning.value = false
    }

    fun resetTimer() {
        handler?.removeCallbacks(runnable)
        _seconds.value = 0
        // Null sends the label back to its start state.
        _isRunning.value = null
    }

    override fun onCleared() {
        handler?.removeCallbacks(runnable)
    }

}
