/*
 * Builds and sends the home screen's three HTTP requests through HttpRequests and turns each
 * response into a ResultCallback success or failure. The advertisement response is read as raw
 * JSON and also stores a site id in SiteConfig, while provinces and subjects arrive already parsed
 * by EntityCallback. Only the subject request is kept in the call field, so starting a new one
 * cancels one still running.
 */
package app.home.presenter

import android.content.Context
import app.net.ApiConfig
import app.net.ResultCallback
import app.net.http.HttpRequests
import app.net.http.callback.EntityCallback
import app.net.http.callback.JsonCallback
import app.util.DisplayUtils
import app.util.SiteConfig
import com.sunlands.usercenter.ui.main.entity.Advertisement
import com.sunlands.usercenter.ui.main.entity.HomeLearnProvince
import com.sunlands.usercenter.ui.main.entity.Subject
import okhttp3.Call
import org.json.JSONObject
import java.util.Collections

/**
 * 首页的相关接口放到这里
 */
class HomeRepository(private val context: Context) : HomeTag {

    /**
     * The subject request in flight. It is set just before execute and cleared in both of its
     * callbacks.
     */
    private var call: app.net.http.HttpCall? = null

    fun loadAdvertisement(callback: ResultCallback<Advertisement>) {

        val advertisementCallback = object : JsonCallback() {
            override fun onResponse(response: JSONObject, id: Int) {
                // If the "info" object is missing, an empty JSONObject is used so the optString
                // reads below fall back to defaults instead of throwing.
                val info = response.optJSONObject("info") ?: JSONObject()
                val advertisement = Advertisement(info.optString("zkxtkImgGift"),
                        info.optString("zkxtkImgQrcode"))
                // The site id is saved before the caller is told of success.
                SiteConfig.saveSiteId(info.optString("zkxtkSiteid"))
                callback.onSuccess(advertisement)
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                // A null exception is replaced with a plain Exception, so onFailure always
                // receives a non-null value.
                callback.onFailure(e ?: Exception())
            }
        }

        val builder = HttpRequests.newRequest()
        builder.setUrl("login/util/getInfo")
        builder.addParam("appChannelCode", DisplayUtils.getChannelCode(context))
        builder.addObjectParam("1", "1")
        builder.build().let {
            // All three timeouts are 5000 ms, and only this request sets them.
            it.readTimeOut(5000L)
            it.writeTimeOut(5000L)
            it.connTimeOut(5000L)
            it.execute(advertisementCallback)
        }
    }

    fun loadProvinces(majorId:Int, callback: ResultCallback<HomeLearnProvince>) {
        val homeProvinceService = object : EntityCallback<HomeLearnProvince>() {
            override fun onResponse(response: HomeLearnProvince, id: Int) {
                callback.onSuccess(response.copy())
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                callback.onFailure(e ?: Exception())
            }

        }
        val builder = HttpRequests.newRequest()
        builder.setUrl(ApiConfig.getBaseUrl() + "/rest/matrix/province")
        builder.withContext(context)
        builder.addIntParam("majorId", majorId)
        builder.build().execute(homeProvinceService)
    }

    fun loadSubjects(majorId: Int, provinceId: Int, callback: ResultCallback<MutableList<Subject>>) {
        // Cancels a previous subject request that is still running before a new one replaces it in
        // the call field.
        if (call != null) {
            val currentCall = call?.getCall()
            if (currentCall?.isCanceled == false) {
                currentCall?.cancel()
            }
        }
        val homeSubjectsService = object : EntityCallback<MutableList<Subject>>() {
            override fun onResponse(response: MutableList<Subject>?, id: Int) {
                call = null
                // A null or empty list is reported as a failure with a plain Exception.
                if (response.isNullOrEmpty()) {
                    callback.onFailure(Exception())
                } else {
                    // The caller gets a read-only view typed as MutableList, so any add or remove
                    // on it throws UnsupportedOperationException.
                    callback.onSuccess(Collections.unmodifiableList(response))
                }
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                // The field is qualified because the parameter named call shadows it here.
                this@HomeRepository.call = null
                callback.onFailure(e ?: Exception())
            }
        }

        val builder = HttpRequests.newRequest()
        builder.setUrl(ApiConfig.getBaseUrl() + "/rest/matrix/subject")
        builder.withContext(context)
        builder.addIntParam("majorId", majorId)
        builder.addIntParam("provinceId", provinceId)
        // The request is stored before execute so that a later loadSubjects can cancel it.
        builder.build().also { call = it }.execute(homeSubjectsService)
    }
}
