/*
 * Serves a fixed in-memory catalog of three entries, each a title with two KnowledgeItem
 * question-and-answer pairs, which items() returns in the order written.
 */
package catalog

import model.KnowledgeItem

/**
 * The knowledge entries: each a title and its questions with their answers.
 */
object VideoCatalog {
    /**
     * Fields stay private, so callers read them as entry.title() and entry.questions().
     */
    class Entry(private val title: String, private val questions: List<KnowledgeItem>) {
        fun title() = title
        fun questions() = questions
    }

    /**
     * Built once, on the object's first use, as a read-only List.
     */
    private val items = listOf(
        Entry(
            "睡眠小知识", listOf(
                KnowledgeItem("成年人每天需要睡多久？", "一般建议每晚睡七到九个小时。"),
                KnowledgeItem("午睡多久合适？", "二十到三十分钟为宜，太久反而容易昏沉。")
            )
        ),
        Entry(
            "饮食小知识", listOf(
                KnowledgeItem("晚饭吃多少合适？", "七分饱即可，睡前三小时不再进食。"),
                KnowledgeItem("每天喝多少水？", "大约一千五百到一千七百毫升。")
            )
        ),
        Entry(
            "运动小知识", listOf(
                KnowledgeItem("每周运动几次？", "每周至少三次，每次三十分钟左右。"),
                KnowledgeItem("运动前要热身吗？", "要，五到十分钟的热身可以减少受伤。")
            )
        )
    )

    fun items(): List<Entry> = items
}
