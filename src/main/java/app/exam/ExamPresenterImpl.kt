/*
 * Loads exam questions for a node and submits answers, reporting back through ExamView.
 * loadQuestion first checks an in-memory cache keyed by cacheKey. On a miss it posts a request
 * whose callback parses the JSON into ExamAllQuestionEntity, stores it under the same key when the
 * key is non-empty, and shows it. submitExam posts the answers and treats an "rs" of 1 as success.
 * Both requests pick their endpoint path from the question status, and the view, context and
 * student id are captured once in the constructor.
 */
package app.exam

import android.content.Context
import android.text.TextUtils
import app.net.ApiConfig
import app.net.http.HttpManager
import app.net.http.callback.JsonResponseCallback
import app.net.http.callback.SimpleJsonCallback
import app.util.AccountUtils
import app.util.ToastUtils
import app.util.cache.MemoryCache
import com.sunlands.usercenter.questionbank.examentity.ExamAllQuestionEntity
import com.sunlands.usercenter.questionbank.examentity.SubmitAnswerEntityV3
import okhttp3.Call
import org.json.JSONObject

class ExamPresenterImpl : ExamPresenter {
    private var view: ExamView
    private val studentId: Int
    private var context: Context

    constructor(view: ExamView) {
        this.view = view
        // The student id is read once here, so every request from this instance sends the id that
        // was current when it was constructed.
        studentId = AccountUtils.getUserIdInt(view.getContext())
        context = view.getContext()
    }

    /**
     * 请求拉题接口
     */
    fun loadQuestion(nodeId: Int, retry: Int, questionStatus: String, mode: Int, cacheKey: String) {
        // This block runs only on a cache miss or an empty key. A cache hit calls showQuestion
        // directly and never calls showLoading.
        loadCachedQuestion(cacheKey, fun() {
            view.showLoading()
            val builder = HttpManager.post()
            builder.url(ApiConfig.getRestDomain() + getQuestionPath(questionStatus))
            builder.addParam("studentId", studentId)
            builder.addParam("nodeId", nodeId)
            builder.addParam("retry", retry)
            builder.addParam("modeType", mode)
            builder.bindContext(context)
            // The same cacheKey goes to the listener, so a successful response fills the entry
            // that loadCachedQuestion just found empty.
            builder.build().execute(createQuestionListener(cacheKey))
        })
    }

    /**
     * 交卷
     */
    fun submitExam(recordId: Int, totalTime: Int, answerList: List<SubmitAnswerEntityV3>, questionStatus: String) {
        view.showLoading()
        val requestBuilder = HttpManager.post()

        requestBuilder.url(ApiConfig.getRestDomain() + getSubmitPath(questionStatus))
        requestBuilder.addParam("studentId", studentId)
        requestBuilder.addParam("recordId", recordId)
        requestBuilder.addParam("totalTime", totalTime)
        // The whole answer list is serialized into one JSON array and sent as a single
        // "answerList" parameter.
        requestBuilder.addParam("answerList", SubmitAnswerEntityV3.CREATOR.toJsonArray(answerList))
        requestBuilder.bindContext(view.getContext())
        requestBuilder.build().execute(object : SimpleJsonCallback() {
            override fun onSuccess(jsonObject: JSONObject?, id: Int) {
                view.hideLoading()
                // A null body counts as rs 0. For example, {"rs":1} calls onSubmitSuccess, while
                // {"rs":0}, a body without "rs", or a null body all show the failure toast.
                if ((if (null == jsonObject) 0 else jsonObject.optInt("rs")) == 1) {
                    view.onSubmitSuccess()
                } else {
                    ToastUtils.showToast(context, "提交失败")
                }
            }

            // A transport error shows the same failure toast as a non-1 "rs".
            override fun onError(call: Call?, e: Exception?, id: Int) {
                view.hideLoading()
                ToastUtils.showToast(context, "提交失败")
            }
        })
    }

    /**
     * 根据不同题型，获取提交接口路径
     */
    fun getSubmitPath(questionStatus: String): String {
        // Only "MATRIX_QUESTION" maps to a path. Any other status returns "", so the request URL
        // is the bare rest domain.
        if (questionStatus == "MATRIX_QUESTION") {
            return "/rest/matrix/submit"
        }
        return ""
    }

    /**
     * 根据不同题型，获取拉题接口
     */
    fun getQuestionPath(questionStatus: String): String {
        // Status matching works as in getSubmitPath: anything but "MATRIX_QUESTION" yields "".
        if (questionStatus == "MATRIX_QUESTION") {
            return "/rest/matrix/question"
        }
        return ""
    }

    /**
     * 如果有缓存，有显示缓存，没有就请求
     */
    fun loadCachedQuestion(cacheKey: String, runnable: () -> Unit) {
        // TextUtils.isEmpty is true for null or "", so an empty key skips the cache and always
        // runs the request.
        if (!TextUtils.isEmpty(cacheKey)) {
            val cached = MemoryCache.getInstance().get(cacheKey)
            if (cached != null) {
                // The cast assumes the entry is an ExamAllQuestionEntity, as
                // createQuestionListener stores it. Any other type under the same key throws
                // ClassCastException.
                view.showQuestion(cached as ExamAllQuestionEntity)
            } else runnable()
        } else {
            runnable()
        }
    }

    /**
     * 请求拉题接口的监听事件
     */
    fun createQuestionListener(cacheKey: String): JsonResponseCallback {
        // For a non-null key, length > 0 is the same test as the non-empty check in
        // loadCachedQuestion, so entries are only written under keys that can later be read.
        val needCache = cacheKey.length > 0
        return object : JsonResponseCallback {
            override fun onSuccess(jsonObject: JSONObject?, code: Int) {
                view.hideLoading()
                if (null == jsonObject) {
                    // A null body reports showError(true), while a transport failure in onError
                    // reports showError(false).
                    view.showError(true)
                } else {
                    val questionEntity = ExamAllQuestionEntity.fromJson(jsonObject)
                    if (needCache) {
                        MemoryCache.getInstance().put(cacheKey, questionEntity)
                    }
                    view.showQuestion(questionEntity)
                }

            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                // The default onError handling runs first, then loading is hidden and the view is
                // told about the error.
                super.onError(call, e, id)
                view.hideLoading()
                view.showError(false)
            }
        }
    }

}
