/*
 * Shows a countdown lockout whose remaining milliseconds are stored under "timeRemained", so
 * reopening the screen resumes instead of restarting. When the countdown ends, it clears
 * "is_blocked", resets the stored time and opens the fingerprint screen.
 */
package com.norromex.easyfoldersecurity.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.iwgang.countdownview.CountdownView
import com.norromex.easyfoldersecurity.FingerPrint.FingerPrintActivity
import com.norromex.easyfoldersecurity.R
import com.norromex.easyfoldersecurity.Utilities.PreferenceConnector

class Blocked : AppCompatActivity(){

    /**
     * Pressing back closes every activity in this task, so the lockout cannot be bypassed into an
     * earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked)

        val total :  Int = PreferenceConnector.getInstance(this).readInt("timeRemained")
        val cvCountdownView: CountdownView =
            findViewById<View>(R.id.count_down_timer) as CountdownView

        // Saves the remaining time on each interval callback, so a restart resumes from roughly
        // that value.
        cvCountdownView.setOnCountdownIntervalListener(1) { cv, remainTime ->
            PreferenceConnector.getInstance(this@Blocked).writeInt("timeRemained", remainTime.toInt())
        }

        cvCountdownView.setOnCountdownEndListener {
            PreferenceConnector.getInstance(this@Blocked).writeBoolean("is_blocked", false)
            // Resets to 30 * 1000 ms, which is 30 seconds for the next lockout.
            PreferenceConnector.getInstance(this@Blocked).writeInt("timeRemained", 30 * 1000)

            // Skips the launch when the fingerprint screen is already running, to avoid stacking a
            // second copy.
            if (!FingerPrintActivity.isActive) {
                val intent: Intent = Intent(this@Blocked, FingerPrintActivity::class.java)
                if (PreferenceConnector.getInstance(applicationContext).readBoolean("hidden")) {
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    )
                }
                this@Blocked.startActivity(intent)
            }
        }
        cvCountdownView.start(total.toLong())
    }
}
