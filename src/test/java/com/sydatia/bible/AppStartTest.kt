package com.sydatia.bible

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun splashOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = main.binding.mainRecyclerView
        rv.measure(0, 0); rv.layout(0, 0, 480, 2000)
        println("title=" + main.supportActionBar?.title)
        for (i in 0 until rv.adapter!!.itemCount) {
            println("row $i type=" + rv.adapter!!.getItemViewType(i))
        }
        for (i in 0 until rv.childCount) {
            val v = rv.getChildAt(i)
            println(dump(v))
        }
    }

    private fun dump(v: android.view.View): String =
        if (v is android.widget.TextView) v.text.toString()
        else if (v is android.view.ViewGroup) (0 until v.childCount).joinToString(" | ") { dump(v.getChildAt(it)) }
        else ""
}
