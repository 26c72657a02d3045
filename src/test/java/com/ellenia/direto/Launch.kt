package com.ellenia.direto

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellenia.direto.activities.MainActivity
import com.ellenia.direto.fragments.StoreParentFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubs.server.DeliveryServer
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start, kept out of the normal test run (surefire's excludes in pom.xml):
 *   mvn -B -q test -Dtest=Launch [-Dactivity=com.ellenia.direto.activities.BrandActivity] [-Dpage=cart]
 * Starts the server stand-in on this machine (the port of R.string.base_url), launches the activity
 * (MainActivity by default) under Robolectric, follows the activities it hands over to, opens the
 * store's page named by -Dpage, then prints the text on the screen it lands on and saves a PNG of it
 * to target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun launch() {
        // DEFAULT_PORT, not the 8089 of the other tests; the app's base URL points at it.
        val server = DeliveryServer.start(DeliveryServer.DEFAULT_PORT)
        try {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(System.getProperty("activity", MainActivity::class.java.name)) as Class<Activity>
            var activity: Activity = Robolectric.buildActivity(cls).setup().get()
            settle()
            while (true) {
                // nextStartedActivity consumes each intent, so the loop stops at the first
                // activity that starts no other.
                val next = shadowOf(activity).nextStartedActivity ?: break
                @Suppress("UNCHECKED_CAST")
                val nextClass = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(nextClass, next).setup().get()
                settle()
            }
            System.getProperty("page")?.let { page ->
                val parent = fragments(activity).filterIsInstance<StoreParentFragment>().firstOrNull()
                // Prints what navigateTo returns; without a StoreParentFragment on the screen
                // nothing navigates.
                println("page $page: " + (parent?.navigateTo(page) ?: "no store pages on this screen"))
                settle()
            }
            println("=== ${activity.javaClass.name}: text on screen ===")
            dump(activity.window.decorView)
            screenshot(activity)
        } finally {
            server.stop()
        }
    }

    /** Lets requests and database work, which run on other threads, post their results. */
    private fun settle() {
        // 40 rounds of 50 ms give about two seconds of real time per settle, with the looper run
        // each round.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun fragments(activity: Activity): List<Fragment> {
        if (activity !is AppCompatActivity) return emptyList()
        val all = ArrayList<Fragment>()
        // Depth-first order: each fragment is listed before its children.
        fun add(list: List<Fragment>): Unit = list.forEach { all.add(it); add(it.childFragmentManager.fragments) }
        add(activity.supportFragmentManager.fragments)
        return all
    }

    private fun dump(view: View) {
        // Views off the screen, such as the pages beside the current one of a pager, are not shown.
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotEmpty()) {
            val id = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else "-"
            println("$id: ${view.text}")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i))
        }
    }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size. A zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screenshots/${activity.javaClass.simpleName}.png")
        // The folder is created relative to the working directory, normally the project root under
        // mvn.
        png.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${root.width}x${root.height} -> ${png.absolutePath}")
    }
}
