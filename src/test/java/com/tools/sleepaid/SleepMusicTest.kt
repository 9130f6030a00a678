/*
 * Robolectric tests of the sleep-music flow: opening a category list from the tab, playing a
 * track, the bottom bar on the list and on the tab, what happens when a track completes, and how
 * downloads are handled. Media runs on ShadowMediaPlayer with every clip 125 000 ms long, so
 * idling the main looper that long completes a track. No real download runs. A track counts as
 * downloaded when its file exists at pathOf; otherwise the test finds the parked task with
 * DownloadEvents and feeds it progress, completion or error.
 */
package com.tools.sleepaid

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.liulishuo.filedownloader.DownloadEvents
import com.video.white.TestSupport.idle
import com.video.white.TestSupport.installMedia
import com.video.white.TestSupport.page
import com.video.white.TestSupport.startMain
import model.MusicCategory
import model.MusicItem
import music.AudioDownloader
import music.MusicPlayer
import music.UrlFileName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import util.KeyValueStore
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SleepMusicTest.DeviceMediaPlayer::class])
class SleepMusicTest {
    /** As on a device, reset() also turns looping off (Robolectric's shadow keeps it). */
    @Implements(MediaPlayer::class)
    class DeviceMediaPlayer : ShadowMediaPlayer() {
        /**
         * Code that needs looping after a reset then behaves here as it does on a device.
         */
        @Implementation
        override fun _reset() {
            super._reset()
            isLooping = false
        }
    }

    @Before
    fun setUp() {
        // 125 000 ms is 125 s, which DurationFormatter shows as "02:05".
        installMedia(durationMs = 125_000)
        DownloadEvents.leaveServiceUnbound(RuntimeEnvironment.getApplication())
        // A call in a state that a device refuses fails as it would there.
        musicPlayer().invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
    }

    /**
     * This is the path AudioDownloader saves to, used both to plant a finished file and to match a
     * waiting task.
     */
    private fun pathOf(item: MusicItem) = AudioDownloader.basePath + "/" + UrlFileName.fileNameOf(item.url)

    /** Puts the track's file where a finished download leaves it. */
    private fun downloaded(item: MusicItem) = File(pathOf(item)).apply { parentFile!!.mkdirs(); writeText("audio") }

    /** MusicPlayer keeps one MediaPlayer for the app's life. */
    private fun musicPlayer(): ShadowMediaPlayer {
        val field = MusicPlayer::class.java.getDeclaredField("player")
        field.isAccessible = true
        // field.get receives the MusicPlayer object itself as the instance.
        return shadowOf(field.get(MusicPlayer) as MediaPlayer)
    }

    private fun openList(index: Int): ActivityController<MusicListActivity> =
        Robolectric.buildActivity(MusicListActivity::class.java, Intent().putExtra("INDEX_KEY", index)
            .setClassName("com.video.white", MusicListActivity::class.java.name)).setup().also { idle() }

    private fun MusicListActivity.tapTrack(i: Int) {
        // This is child i of the laid-out rows, which is row i while the list is not scrolled.
        findViewById<RecyclerView>(R.id.music_list).getChildAt(i).performClick()
        idle()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * createdFromResId is the resource id the drawable was loaded from, and it is compared with
     * R.drawable ids.
     */
    private fun View.imageRes(id: Int) = shadowOf(findViewById<android.widget.ImageView>(id).drawable).createdFromResId

    @Test
    fun eachEntryOpensItsCategoryList() {
        val main = startMain().get()
        main.binding.tabLayout.getTabAt(2)!!.select()
        idle()
        val tab = main.page<SleepAidFragment>().requireView()
        // withIndex pairs the four entries with 0 to 3, the INDEX_KEY each entry must pass.
        for ((index, entry) in listOf(R.id.ll_easy_listening, R.id.ll_piano, R.id.ll_nature, R.id.ll_meditation).withIndex()) {
            tab.findViewById<View>(entry).performClick()
            assertEquals(index, shadowOf(main).nextStartedActivity.getIntExtra("INDEX_KEY", -1))
        }
        val list = openList(1).get()
        val screen = list.window.decorView
        val category = MusicCategory.find(1)
        assertEquals(category.icon, screen.imageRes(R.id.category_icon))
        assertEquals(category.title, screen.text(R.id.category_title))
        assertEquals(category.description, screen.text(R.id.category_des))
        val tracks = MusicItem.listByCategory(1)
        val rows = list.findViewById<RecyclerView>(R.id.music_list)
        assertEquals(tracks.size, rows.adapter!!.itemCount)
        assertEquals(listOf(tracks[0].name, tracks[0].duration), listOf(rows.getChildAt(0).text(R.id.name), rows.getChildAt(0).text(R.id.duration)))
        assertEquals(tracks[0].icon, rows.getChildAt(0).imageRes(R.id.icon))
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun aDownloadedTrackPlaysAndBothScreensShowTheBar() {
        val mainController = startMain()
        mainController.get().binding.tabLayout.getTabAt(2)!!.select()
        idle()
        val tab = mainController.get().page<SleepAidFragment>().requireView()
        val track = MusicItem.listByCategory(0)[1]
        downloaded(track)
        // Pausing main puts it in the state it has behind the list screen.
        mainController.pause()
        val listController = openList(0)
        val list = listController.get()
        val screen = list.window.decorView

        // Track 1 of category 0 already has its file, so the tap plays from disk and starts no
        // download.
        list.tapTrack(1)
        assertEquals(0, KeyValueStore.getInstance().getInt("currentMusicCategoryKey", -1))
        assertEquals(1, KeyValueStore.getInstance().getInt("currentMusicIndexKey", -1))
        assertEquals(DataSource.toDataSource(pathOf(track)), musicPlayer().dataSource)
        assertTrue(musicPlayer().isReallyPlaying)
        // waitingTask polls 100 times, 20 ms apart, so this null means no task appeared within
        // about 2 s.
        assertNull(DownloadEvents.waitingTask(track.url, pathOf(track)))
        for (view in listOf(screen, tab)) {
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.bottom_music_state).visibility)
            assertEquals(track.name, view.text(R.id.playing_name))
            assertEquals(track.icon, view.imageRes(R.id.playing_icon))
        }
        idle(1000)
        // The text matches 124 s left, which is 125 000 ms less the 1000 ms just played.
        assertEquals("02:04", screen.text(R.id.playing_duration))

        // The play icon toggles: pausing shows icon_play and playing shows icon_pause.
        screen.findViewById<View>(R.id.icon_play).performClick()
        assertFalse(musicPlayer().isReallyPlaying)
        assertEquals(R.drawable.icon_play, screen.imageRes(R.id.icon_play))
        screen.findViewById<View>(R.id.icon_circle).performClick()
        assertEquals(R.drawable.icon_circle_selected, screen.imageRes(R.id.icon_circle))
        // The loop choice is stored under isCircle, the same key the completion test sets
        // directly.
        assertTrue(KeyValueStore.getInstance().getBoolean("isCircle", false))

        listController.pause()
        // After resume the tab's bar shows the pause and loop state that was set on the list
        // screen.
        mainController.resume()
        assertEquals(R.drawable.icon_play, tab.imageRes(R.id.icon_play))
        assertEquals(R.drawable.icon_circle_selected, tab.imageRes(R.id.icon_circle))
        tab.findViewById<View>(R.id.icon_play).performClick()
        assertTrue(musicPlayer().isReallyPlaying)
        assertEquals(R.drawable.icon_pause, tab.imageRes(R.id.icon_play))
    }

    @Test
    fun completionRepeatsOrMovesOnAndWraps() {
        val tracks = MusicItem.listByCategory(2)
        tracks.forEach { downloaded(it) }
        val list = openList(2).get()

        // The value is set straight in the store before the tap, so completion must follow the
        // stored value.
        KeyValueStore.getInstance().putBoolean("isCircle", true)
        list.tapTrack(1)
        // Each 125 000 ms idle completes one run; with isCircle on, the same track is loaded again
        // and plays.
        repeat(2) {
            idle(125_000)
            assertEquals(DataSource.toDataSource(pathOf(tracks[1])), musicPlayer().dataSource)
            assertTrue(musicPlayer().isReallyPlaying)
        }

        KeyValueStore.getInstance().putBoolean("isCircle", false)
        // Starting from the last track checks the wrap: completing index 2 moves to index 0, and
        // the next completion moves to index 1.
        list.tapTrack(tracks.size - 1)
        idle(125_000)
        assertEquals(0, KeyValueStore.getInstance().getInt("currentMusicIndexKey", -1))
        assertEquals(DataSource.toDataSource(pathOf(tracks[0])), musicPlayer().dataSource)
        assertTrue(musicPlayer().isReallyPlaying)
        idle(125_000)
        assertEquals(1, KeyValueStore.getInstance().getInt("currentMusicIndexKey", -1))
        assertEquals(DataSource.toDataSource(pathOf(tracks[1])), musicPlayer().dataSource)
    }

    @Test
    fun downloadRules() {
        assertNull(MusicPlayer.currentItem)
        val list = openList(3).get()
        val screen = list.window.decorView
        val first = MusicItem.listByCategory(3)[0]
        list.tapTrack(0)
        val task = DownloadEvents.waitingTask(first.url, pathOf(first))
        // Progress of 1 out of 3 shows as "加载中33%" in the duration slot while the track loads.
        DownloadEvents.progress(task, 1, 3)
        assertEquals("加载中33%", screen.text(R.id.playing_duration))

        downloaded(MusicItem.listByCategory(3)[1])
        list.tapTrack(1)
        val playing = musicPlayer().dataSource
        downloaded(first)
        DownloadEvents.completed(task)
        idle()
        // Track 1 was tapped before the first download finished, so that download's completion
        // must leave the playing source alone.
        assertEquals(playing, musicPlayer().dataSource)

        val third = MusicItem.listByCategory(3)[2]
        list.tapTrack(2)
        // Play is pressed while track 2 is still loading; once its download completes, the track
        // still ends up playing.
        screen.findViewById<View>(R.id.icon_play).performClick()
        val loading = DownloadEvents.waitingTask(third.url, pathOf(third))
        downloaded(third)
        DownloadEvents.completed(loading)
        idle()
        assertTrue(musicPlayer().isReallyPlaying)

        File(pathOf(first)).delete()
        list.tapTrack(0)
        // The file is deleted so the tap starts a new download, and that download's error leaves
        // nothing playing.
        DownloadEvents.error(DownloadEvents.waitingTask(first.url, pathOf(first)), IOException("offline"))
        assertFalse(MusicPlayer.isPlaying)
    }
}
