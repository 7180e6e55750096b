/*
 * Presenter contract bound to ExamView that adds nothing beyond what BasePresenter declares.
 */
package app.exam

import app.base.mvp.BasePresenter

interface ExamPresenter : BasePresenter<ExamView> {
}
