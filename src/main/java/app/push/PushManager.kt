/*
 * Asks the server to unbind a push registration id from a user, using a form POST to a path
 * resolved against the base URL.
 */
package app.push

import android.content.Context
import app.net.http.HttpManager
import app.net.http.callback.JsonResponseCallback

/**
 * 推送：通知服务端解除推送 id 与用户的绑定
 */
object PushManager {
    private const val UNBIND_URL = "mobile_uc/push/unbind.action"

    fun unbind(context: Context, regId: String, userId: Int, callback: JsonResponseCallback?) {
        val builder = HttpManager.post()
        builder.url(UNBIND_URL)
        builder.addParam("regId", regId)
        builder.addParam("userId", userId)
        builder.bindContext(context)
        // execute is asynchronous, like enqueue. A null callback means the response is closed and
        // discarded.
        builder.build().execute(callback)
    }
}
