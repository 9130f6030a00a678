package model

/**
 * A question and its answer; either may be missing, and the list hides what is.
 */
class KnowledgeItem(val question: String?, val answer: String?)
