package com.sunlands.usercenter.questionbank

/**
 * One answer-card cell. correct: 0 not answered, 1 right, 2 wrong, 3 partly right,
 * 4 not answered (skipped), 5 answered in an exam (not graded yet). The answer card groups
 * the cells by questionTypeName (its group title), in paper order.
 */
class ExamCardEntity(
    val questionId: Int,
    val sequence: Int,
    val correct: Int,
    val questionTypeName: String?
)
