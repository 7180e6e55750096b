package app.exam

/**
 * Posted by the answer card: hand in the exam.
 */
object ExamSubmitEvent
