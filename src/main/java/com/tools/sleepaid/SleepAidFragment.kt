/*
 * Hosts the sleep-aid home screen: four category tiles that each open MusicListActivity, and a
 * bottom bar with play/pause and loop toggles bound to the shared MusicPlayer. The fragment
 * listens to the player only while its view exists, and every callback and control update finds
 * its views through requireView. onResume redraws the controls, so state changed on the list
 * screen, such as pausing or flipping the loop flag in KeyValueStore, shows up on return. The loop
 * flag is not kept in a field; each toggle reads, flips and writes it back before redrawing.
 */
package com.tools.sleepaid

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import model.MusicItem
import music.DurationFormatter
import music.MusicPlayer
import music.PlaybackListener
import util.KeyValueStore

class SleepAidFragment : Fragment(), PlaybackListener {

    override fun setLoadingProgress(progress: Int) {
        // Shows the load percentage in the time slot until updateProgress replaces it.
        requireView().findViewById<TextView>(R.id.playing_duration).text = "加载中$progress%"
    }

    override fun showPlayingMusic(item: MusicItem) {
        requireView().findViewById<View>(R.id.bottom_music_state).visibility = View.VISIBLE
        // The icon and name are set twice through different view types; the later lines do the
        // same work.
        requireView().findViewById<ImageView>(R.id.playing_icon).let { it.setImageResource(item.icon) }
        requireView().findViewById<TextView>(R.id.playing_name).let { it.text = item.name }
        requireView().findViewById<AppCompatImageView>(R.id.playing_icon).setImageResource(item.icon)
        requireView().findViewById<AppCompatTextView>(R.id.playing_name).text = item.name
    }

    override fun updateProgress(duration: Int, processed: Int) {
        if (duration > 0) {
            // Same conversion as on the list screen: the remaining amount, integer-divided by
            // 1000, goes to DurationFormatter, and non-positive durations are ignored.
            requireView().findViewById<TextView>(R.id.playing_duration).text =
                DurationFormatter.format((duration - processed) / 1000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return LayoutInflater.from(requireContext()).inflate(R.layout.fragment_sleep_aid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ll_easy_listening).setOnClickListener(this::onEasyListeningClick)
        view.findViewById<View>(R.id.ll_piano).setOnClickListener(this::onPianoClick)
        view.findViewById<View>(R.id.ll_nature).setOnClickListener(this::onNatureClick)
        view.findViewById<View>(R.id.ll_meditation).setOnClickListener(this::onMeditationClick)
        view.findViewById<ImageView>(R.id.icon_play).setOnClickListener(this::onPlayClick)
        view.findViewById<ImageView>(R.id.icon_circle).setOnClickListener(this::onCircleClick)

        // Registration waits until the view exists, since every listener callback calls
        // requireView.
        MusicPlayer.addListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed with the view rather than with the fragment; a callback after this point would
        // reach requireView with no view and throw.
        MusicPlayer.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        updateControls()
    }

    private fun onEasyListeningClick(view: View) {
        // Indices 0 to 3 must match what MusicCategory.find and MusicItem.listByCategory expect.
        openMusicList(0)
    }

    private fun onPianoClick(view: View) {
        openMusicList(1)
    }

    private fun onNatureClick(view: View) {
        openMusicList(2)
    }

    private fun onMeditationClick(view: View) {
        openMusicList(3)
    }

    private fun onPlayClick(view: View) {
        MusicPlayer.togglePause()
        updateControls()
    }

    private fun onCircleClick(view: View) {
        val isCircle = KeyValueStore.getInstance().getBoolean("isCircle", false)
        KeyValueStore.getInstance().putBoolean("isCircle", !isCircle)
        updateControls()
    }

    private fun openMusicList(index: Int) {
        val intent = Intent(requireContext(), MusicListActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("INDEX_KEY", index)
        // putExtras copies the bundle into the intent's extras, where MusicListActivity reads
        // INDEX_KEY with getIntExtra.
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun updateControls() {
        // Unlike the list screen's version, this runs even when no track is current, so the icons
        // always reflect isPlaying and the loop flag.
        requireView().findViewById<ImageView>(R.id.icon_play).setImageResource(if (MusicPlayer.isPlaying) R.drawable.icon_pause else R.drawable.icon_play)
        val isCircle = KeyValueStore.getInstance().getBoolean("isCircle", false)
        requireView().findViewById<ImageView>(R.id.icon_circle).setImageResource(if (isCircle) R.drawable.icon_circle_selected else R.drawable.icon_circle_unselected)
    }
}
