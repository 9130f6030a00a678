/*
 * Shows one music category's header and track list, plus a bottom bar that mirrors the shared
 * MusicPlayer. The category index arrives as an intent extra and drives both the header and the
 * list. Tapping a row records the category and row position in KeyValueStore, starts playback and
 * refreshes the controls. The screen stays a PlaybackListener from onCreate to onDestroy, so the
 * player pushes loading, track and progress updates into the same bar that updateControls redraws
 * after local taps. The loop flag is read from KeyValueStore each time rather than held here.
 */
package com.tools.sleepaid

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.sleepaid.adapter.MusicListAdapter
import model.MusicCategory
import model.MusicItem
import music.DurationFormatter
import music.MusicPlayer
import music.PlaybackListener
import util.KeyValueStore

class MusicListActivity : AppCompatActivity(), PlaybackListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_list)
        // A missing extra falls back to 0, the first category, so the header and list still load.
        val index = intent.getIntExtra("INDEX_KEY", 0)
        val category = MusicCategory.find(index)
        findViewById<AppCompatImageView>(R.id.category_icon).setImageResource(category.icon)
        findViewById<AppCompatTextView>(R.id.category_title).setText(category.title)
        findViewById<AppCompatTextView>(R.id.category_des).setText(category.description)
        val data = MusicItem.listByCategory(index)
        findViewById<RecyclerView>(R.id.music_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.music_list).adapter = MusicListAdapter(data) { item, i ->
            KeyValueStore.getInstance().putInt("currentMusicCategoryKey", index)
            KeyValueStore.getInstance().putInt("currentMusicIndexKey", i)
            MusicPlayer.play(item)
            updateControls()
        }
        findViewById<AppCompatImageView>(R.id.icon_play).setOnClickListener(this::onPlayClick)
        findViewById<AppCompatImageView>(R.id.icon_circle).setOnClickListener(this::onCircleClick)
        // Draws the bar at once for a track that may already be playing from another screen; with
        // no current item it does nothing and the bar keeps its layout state.
        updateControls()
        MusicPlayer.addListener(this)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { onBackClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        MusicPlayer.removeListener(this)
    }

    private fun onPlayClick(view: View) {
        MusicPlayer.togglePause()
        updateControls()
    }

    private fun onCircleClick(view: View) {
        // The loop flag lives in KeyValueStore, not in this screen, so the fragment reads the same
        // value.
        val isCircle = KeyValueStore.getInstance().getBoolean("isCircle", false)
        KeyValueStore.getInstance().putBoolean("isCircle", !isCircle)
        updateControls()
    }

    private fun updateControls() {
        val item = MusicPlayer.currentItem ?: return
        showPlayingMusic(item)
        findViewById<AppCompatImageView>(R.id.icon_play).setImageResource(if (MusicPlayer.isPlaying) R.drawable.icon_pause else R.drawable.icon_play)
        val isCircle = KeyValueStore.getInstance().getBoolean("isCircle", false)
        findViewById<AppCompatImageView>(R.id.icon_circle).setImageResource(if (isCircle) R.drawable.icon_circle_selected else R.drawable.icon_circle_unselected)
    }

    override fun setLoadingProgress(progress: Int) {
        findViewById<AppCompatTextView>(R.id.playing_duration).text = "加载中$progress%"
    }

    override fun showPlayingMusic(item: MusicItem) {
        findViewById<LinearLayout>(R.id.bottom_music_state).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.playing_icon).setImageResource(item.icon)
        findViewById<AppCompatTextView>(R.id.playing_name).text = item.name
    }

    override fun updateProgress(duration: Int, processed: Int) {
        if (duration > 0) {
            findViewById<AppCompatTextView>(R.id.playing_duration).text =
                DurationFormatter.format((duration - processed) / 1000)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object
}
