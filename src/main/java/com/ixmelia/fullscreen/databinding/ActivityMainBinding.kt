/*
 * Inflates the main layout with no parent and looks up each timer view once, exposing them as
 * typed properties; backgroundLayout is the same object as root.
 */
package com.ixmelia.fullscreen.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ixmelia.fullscreen.R

// Hand-written view binding for activity_main.xml.
class ActivityMainBinding private constructor(val root: LinearLayout) {
    val backgroundLayout: LinearLayout = root
    /**
     * The !! makes a missing id fail here at construction instead of as a null later.
     */
    val hour: TextView = root.findViewById(R.id.hour)!!
    val minute: TextView = root.findViewById(R.id.minute)!!
    val second: TextView = root.findViewById(R.id.second)!!
    val tvResumePause: TextView = root.findViewById(R.id.tvResumePause)!!
    val resetTimer: Button = root.findViewById(R.id.resetTimer)!!

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null) as LinearLayout)
    }
}
