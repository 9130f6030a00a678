package com.video.white

import android.os.Looper
import androidx.fragment.app.Fragment
import app.video.feed.VideoFeedManager
import com.video.white.activity.VideoWhiteMainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** Shared steps of the tests: starting the app, reaching its pages, the media players made. */
object TestSupport {
    /** Every MediaPlayer made since install, with the shadow that plays it. */
    val players = mutableListOf<ShadowMediaPlayer>()

    /** Media of durationMs for any source, ready at once; records each player made. */
    fun installMedia(durationMs: Int = 5000) {
        // Clear the list so that it holds only this test's players.
        players.clear()
        // Every source reports durationMs, so preparing succeeds for any URL.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(durationMs, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
    }

    /**
     * Takes the newest player of that URL when several were made; throws NoSuchElementException if
     * none was.
     */
    fun playerOf(url: String): ShadowMediaPlayer =
        players.last { it.dataSource == DataSource.toDataSource(url) }

    fun idle(ms: Long = 0) {
        // idle() runs only tasks already due; idleFor advances the clock, so delayed tasks also
        // run.
        if (ms == 0L) shadowOf(Looper.getMainLooper()).idle()
        else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun startMain(): ActivityController<VideoWhiteMainActivity> =
        Robolectric.buildActivity(VideoWhiteMainActivity::class.java).setup().also { idle() }

    /**
     * Looks at the top fragments and one level of their children; first() throws if none matches.
     */
    inline fun <reified T : Fragment> VideoWhiteMainActivity.page(): T =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<T>().first()

    /** The liked and collected lists live in a singleton; a new app process starts without them. */
    fun forgetFeedState() {
        for (name in listOf("likedVideos", "collectedVideos")) {
            val field = VideoFeedManager::class.java.getDeclaredField(name)
            // Both fields are private, so reflection has to open them.
            field.isAccessible = true
            (field.get(VideoFeedManager) as MutableList<*>).clear()
        }
    }
}
