/*
 * Holds one answer option together with its possibly null question and its position index, set at
 * construction.
 */
package app.exam

import com.sunlands.usercenter.questionbank.examentity.ExamOptionEntity
import com.sunlands.usercenter.questionbank.examentity.ExamQuestionEntity

class QuestionOptionItem {
    var  question: ExamQuestionEntity?
    lateinit var option: ExamOptionEntity
    var index = 0

    constructor( question: ExamQuestionEntity?, optionEntity: ExamOptionEntity,index:Int) {
        this.question = question
        this.option = optionEntity
        this.index=index
    }

}
