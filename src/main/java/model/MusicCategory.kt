package model

import com.tools.sleepaid.R

/**
 * The four entries of the sleep-music tab, by the index SleepAidFragment passes: 0 easy listening,
 * 1 piano, 2 nature, 3 meditation.
 */
class MusicCategory(val icon: Int, val title: String, val description: String) {
    companion object {
        /**
         * The list order is the index: SleepAidFragment's entries and MusicItem's track lists use
         * the same 0 to 3.
         */
        private val categories = listOf(
            MusicCategory(R.drawable.music_easy_listening, "轻音乐", "舒缓的旋律，放松身心"),
            MusicCategory(R.drawable.music_piano, "钢琴曲", "轻柔的琴声，伴你入眠"),
            MusicCategory(R.drawable.music_nature, "自然之声", "雨声、海浪与森林"),
            MusicCategory(R.drawable.music_meditation, "冥想", "平静呼吸，专注当下")
        )

        /**
         * An index outside 0..3 throws IndexOutOfBoundsException.
         */
        fun find(index: Int): MusicCategory = categories[index]
    }
}
