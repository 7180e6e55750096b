package app.exam

import com.sunlands.usercenter.questionbank.ExamCardEntity

object ExamGroupHelper {

    /**
     * Groups the cards by question type, groups in the order their first card appears in the
     * paper, cards in paper order within a group.
     */
    fun group(cards: List<ExamCardEntity>): List<Pair<String, List<ExamCardEntity>>> {
        return cards.groupBy { it.questionTypeName ?: "" }.toList()
    }
}
