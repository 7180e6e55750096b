package app.exam

/**
 * Posted by the answer card: practise again.
 */
object ExamRestartEvent
