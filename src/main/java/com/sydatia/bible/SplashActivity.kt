/*
 * Shows the splash layout, then after 1500 ms on the main thread starts MainActivity and finishes.
 * Finishing means Back from MainActivity does not return to the splash.
 */
package com.sydatia.bible

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.binding.SplashBinding

/** The launcher: shows the splash, then opens MainActivity and finishes. */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SplashBinding.inflate(layoutInflater).root)

        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, 1500)
    }
}
