/*
 * Fetches the result page for a submitted exam record and hands it to a ResultListener.
 * loadResultPage shows loading on the nullable activity and posts the student and record ids. On
 * success it parses the whole JSON body with Gson into ExamWorkResultEntity. A null body and a
 * transport error both end in onLoadFailed, but with different flags. The endpoint path is chosen
 * from the question status in the same way as in the exam presenter.
 */
package app.exam

import com.sunlands.usercenter.questionbank.ExamWorkResultActivity
import com.sunlands.usercenter.questionbank.examentity.ExamWorkResultEntity
import app.net.ApiConfig
import app.net.http.HttpManager
import app.net.http.callback.JsonResponseCallback
import app.util.AccountUtils
import app.util.GsonUtils
import okhttp3.Call
import org.json.JSONObject

/**
 * 作业结果页数据请求的接口
 * */
class ExamWorkResultPresenter(activity: ExamWorkResultActivity?, listener: ResultListener) {
    /**
     * The activity is nullable. Loading calls go through ?., so they are skipped when it is null,
     * while the request is still built and sent.
     */
    var activity: ExamWorkResultActivity?
    var listener: ResultListener

    init {
        this.activity=activity
        this.listener=listener
    }

    /**
     * 请求结果页接口
     */
    fun loadResultPage(questionStatus: String, recordId: Int) {
        activity?.showLoading()
        val builder = HttpManager.post()
        builder.url(ApiConfig.getRestDomain() + getResultPath(questionStatus))
        builder.addParam("studentId", AccountUtils.getUserIdInt(activity))
        builder.addParam("recordId", recordId)
        builder.bindContext(activity)

        builder.build().execute(object : JsonResponseCallback {
            override fun onSuccess(jsonObject: JSONObject?, code: Int) {
                activity?.hideLoading()
                if (null == jsonObject) {
                    if (listener != null) {
                        // A null body reports onLoadFailed(true), whereas the transport error path
                        // below reports false.
                        listener.onLoadFailed(true)
                    }
                } else {
                    // The JSONObject is turned back into a string so Gson can map all of its
                    // fields onto ExamWorkResultEntity.
                    val resultEntity = GsonUtils.fromJson<ExamWorkResultEntity>(jsonObject.toString(), ExamWorkResultEntity::class.java)
                    if (listener != null) {
                        listener.onResultLoaded(resultEntity)
                    }
                }

            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                activity?.hideLoading()
                if (listener != null) {
                    listener.onLoadFailed(false)
                }
            }
        })
    }

    /**
     * 根据题型获取结果页接口路径
     */
    fun getResultPath(questionStatus: String): String {
        // Only "MATRIX_QUESTION" has a path here. Any other status returns "", so the URL is just
        // the rest domain.
        if (questionStatus == "MATRIX_QUESTION") {
            return "/rest/matrix/result"
        }
        return ""
    }

    /**
     * Both callbacks are called after hideLoading, so implementations need not hide the loading
     * state themselves.
     */
    interface ResultListener {
        /**
         * 加载结果
         */
        fun onResultLoaded(entity: ExamWorkResultEntity)

        /**
         * 加载失败 - 接口异常
         */
        fun onLoadFailed(isNetError: Boolean)

    }
}
