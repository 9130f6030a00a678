/*
 * Holds four fixed track lists, one per sleep-music category, built once in the companion. Each
 * track borrows its icon from MusicCategory.find for the same index and gets its url by putting
 * HOST before the file name.
 */
package model

/**
 * A track: its name, its icon, the audio file it plays and the duration shown in the list.
 */
class MusicItem(val name: String, val icon: Int, val url: String, val duration: String) {
    companion object {
        private const val HOST = "http://cdn.clipstore.example/media/audio/"

        /**
         * For track(1, "月光", "piano-moonlight.mp3", "05:20") the icon is
         * MusicCategory.find(1).icon and the url is HOST followed by piano-moonlight.mp3.
         */
        private fun track(category: Int, name: String, file: String, duration: String) =
            MusicItem(name, MusicCategory.find(category).icon, HOST + file, duration)

        /**
         * The outer index is the category, 0 to 3; listByCategory with any other index throws
         * IndexOutOfBoundsException.
         */
        private val tracks = listOf(
            listOf(
                track(0, "午后时光", "easy-afternoon.mp3", "03:12"),
                track(0, "微风轻拂", "easy-breeze.mp3", "02:48"),
                track(0, "星空漫步", "easy-stars.mp3", "04:05")
            ),
            listOf(
                track(1, "月光", "piano-moonlight.mp3", "05:20"),
                track(1, "雨中琴声", "piano-rain.mp3", "03:36"),
                track(1, "晚安曲", "piano-goodnight.mp3", "04:10")
            ),
            listOf(
                track(2, "细雨", "nature-rain.mp3", "10:00"),
                track(2, "海浪", "nature-waves.mp3", "08:30"),
                track(2, "森林鸟鸣", "nature-forest.mp3", "09:15")
            ),
            listOf(
                track(3, "深呼吸", "meditation-breath.mp3", "06:00"),
                track(3, "身体扫描", "meditation-body-scan.mp3", "12:00"),
                track(3, "安睡引导", "meditation-sleep.mp3", "15:00")
            )
        )

        /** The tracks of a category, in play order. */
        fun listByCategory(category: Int): List<MusicItem> = tracks[category]
    }
}
