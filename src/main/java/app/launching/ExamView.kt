/*
 * A loading, error, message and result view contract for exam launching, exposing an optional
 * Context.
 */
package app.launching

import android.content.Context
import app.common.core.base.view.BaseView

interface ExamView : BaseView {
    override fun showLoading()
    override fun hideLoading()
    fun showError()
    fun showMessage(message: String)
    fun showResult(flag: Boolean, failureTag: String?)
    fun getContext(): Context?
}
