/*
 * Result page for one submitted record. It reads the record id and question status from the
 * intent, asks ExamWorkResultPresenter to load them, and fills the score and count text in
 * onResultLoaded. A failed load shows the no-network layout, and its refresh hides the layout and
 * repeats the same request.
 */
package com.sunlands.usercenter.questionbank

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.R
import app.exam.ExamWorkResultPresenter
import com.sunlands.usercenter.questionbank.examentity.ExamWorkResultEntity
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.core.ui.base.BaseActivity

/**
 * 作业结果页：显示一次做题记录的得分和答对题数
 */
class ExamWorkResultActivity : BaseActivity(), ExamWorkResultPresenter.ResultListener {

    private lateinit var presenter: ExamWorkResultPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_exam_work_result)
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.exam_work_result_title))
        val questionStatus = intent.getStringExtra(ExamWorkActivity.EXTRA_QUESTION_STATUS) ?: ""
        // A missing extra reads as record 0.
        val recordId = intent.getIntExtra(EXTRA_RECORD_ID, 0)
        presenter = ExamWorkResultPresenter(this, this)
        findViewById<ZenvetiaNoNetworkLayout>(R.id.result_no_network).setOnRefreshListener {
            findViewById<View>(R.id.result_no_network).visibility = View.GONE
            presenter.loadResultPage(questionStatus, recordId)
        }
        presenter.loadResultPage(questionStatus, recordId)
    }

    override fun onResultLoaded(entity: ExamWorkResultEntity) {
        findViewById<TextView>(R.id.tv_result_score).text = getString(R.string.exam_work_result_score, entity.score)
        // The format string gets the right count first, then the total.
        findViewById<TextView>(R.id.tv_result_count).text =
                getString(R.string.exam_work_result_count, entity.rightCount, entity.totalCount)
    }

    override fun onLoadFailed(isNetError: Boolean) {
        findViewById<View>(R.id.result_no_network).visibility = View.VISIBLE
    }

    companion object {
        const val EXTRA_RECORD_ID = "recordId"
    }
}
