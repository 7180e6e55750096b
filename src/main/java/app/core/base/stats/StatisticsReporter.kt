/*
 * Reports the visitor id and push id as a form POST to a path resolved against the base URL,
 * asynchronously.
 */
package app.core.base.stats

import android.content.Context
import app.core.base.net.http.HttpRequests
import app.net.http.callback.JsonResponseCallback

/**
 * 统计上报：游客 id 与推送 id
 */
object StatisticsReporter {
    private const val REPORT_URL = "mobile_uc/statistics/report.action"

    fun report(context: Context, pushRegId: String, visitorId: Int, callback: JsonResponseCallback?) {
        val request = HttpRequests.newRequest()
        request.setUrl(REPORT_URL)
        request.addParam("visitorId", visitorId)
        request.addParam("pushRegId", pushRegId)
        request.tag(context)
        // The context becomes the request tag. With a null callback, the response is closed
        // unread.
        request.build().enqueue(callback)
    }
}
