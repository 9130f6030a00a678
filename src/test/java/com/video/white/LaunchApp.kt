package com.video.white

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (not a test of its own): starts the activity that the manifest names
 * MAIN/LAUNCHER under Robolectric, lets it settle, prints the texts on screen and writes a PNG of
 * the window to target/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The activity the manifest marks MAIN/LAUNCHER; !! fails if there is none.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The launcher entry must be an Activity for this cast to hold.
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
        // Runs main-looper work posted within 3 s, so the screen reaches the state it settles in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val decor = activity.window.decorView
        println("started ${activityClass.name}; texts on screen:")
        printTexts(decor)
        // Uses the size after layout; a width or height of 0 would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // Relative to the working directory the tests run in.
        val png = File("target/launch.png")
        // PNG is lossless, so the quality 100 is ignored.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("window (${decor.width}x${decor.height}) written to ${png.absolutePath}")
    }

    private fun printTexts(view: View) {
        // pages of a pager that lie beside the window are laid out but not on screen
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
        // Depth first, in child order, so the texts print top of the tree first.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
