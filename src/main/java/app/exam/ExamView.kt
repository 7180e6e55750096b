/*
 * Callbacks that ExamPresenterImpl drives: loading, question display, flagged error, submit
 * success, and the context it uses.
 */
package app.exam

import android.content.Context
import app.common.core.base.view.BaseView
import com.sunlands.usercenter.questionbank.examentity.ExamAllQuestionEntity

interface ExamView : BaseView {
    fun showQuestion(questionEntity: ExamAllQuestionEntity)
    fun showError(isNetError: Boolean)
    fun getContext(): Context
    fun onSubmitSuccess()
}
