/*
 * Starts a single payment. It checks that the app for the chosen method is installed and that the
 * amount is positive, then posts the PayReqParam to the trade endpoint. PayRequestCallback accepts
 * only response code "1". It calls onPayStart on success and onPayFail with the error message on
 * failure. Method codes are compared with the two constants, and any other code passes the install
 * check.
 */
package app.pay.order

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.net.ApiConfig
import app.net.json.RequestConfig
import app.net.json.RequestFactory
import app.net.json.ResponseCallback
import app.util.AppUtils
import app.util.ToastUtils
import app.util.WeChatUtils
import com.zenvetia.core.utils.pay.PayReqParam
import com.zenvetia.core.utils.pay.PayResponse
import okhttp3.Call

class PayHelper {
    companion object {
        private const val PAY_MODE_WEIXIN = "FM_WEIXIN"
        private const val PAY_MODE_ALIPAY = "FM_ALIPAY"
    }

    fun startPay(mActivity: Activity,
                 reqParam: PayReqParam,
                 listener: PayResultListener?,
                 extra: String?) {

        // For a code other than the two constants, isPayAppInstalled returns true, so this block
        // is skipped and no toast is shown.
        if (!isPayAppInstalled(mActivity, reqParam.payMethodCode)) {
            when (reqParam.payMethodCode) {
                PAY_MODE_WEIXIN -> ToastUtils.showToast(mActivity, "微信未安装，请安装后重试。")
                PAY_MODE_ALIPAY -> ToastUtils.showToast(mActivity, "支付宝未安装，请安装后重试。")
            }
            return
        }

        if (TextUtils.isEmpty(reqParam.payAmountInput) || reqParam.payAmountInput!!.toDouble() <= 0) { //判断支付金额
            ToastUtils.showToast(mActivity, "支付金额不能为0")
            return
        }

        val requestBuilder = RequestFactory.create()
        requestBuilder.url(ApiConfig.getTradeDomain() + "/tradeApi/trade/paySingle")
        requestBuilder.addCommonHeaders()
        requestBuilder.addCommonParams()
        // Common headers and parameters are added before the whole reqParam is set as the request
        // body.
        requestBuilder.body(reqParam)
        requestBuilder.responseType(RequestConfig.DataType.CommonType)

        // reqParam is handed to the callback so it can branch on the payment method when the
        // response arrives.
        requestBuilder.build().execute(PayRequestCallback(listener, reqParam))

    }

    class PayRequestCallback : ResponseCallback<PayResponse> {

        private val listener: PayResultListener?
        private val reqParam: PayReqParam

        constructor(payListener: PayResultListener?, reqParams: PayReqParam) : super() {
            listener = payListener
            this.reqParam = reqParams
        }

        override fun onSuccess(response: PayResponse?, id: Int) {
            // onPayStart fires before payParam is checked, so it is called even when the response
            // or payParam is null and the method then returns.
            listener?.onPayStart()
            response?.payParam ?: return

            val payParams = response.payParam
            when (reqParam.payMethodCode) {

                PAY_MODE_WEIXIN -> {
                    if (payParams!!.isJsonObject) {
                        val dataWX = payParams.asJsonObject
                    }
                }
                PAY_MODE_ALIPAY -> {
                    //支付宝
                }
            }
        }

        /**
         * Only the exact string "1" counts as success. Any other code, including null, does not.
         */
        override fun isSuccessCode(code: String?): Boolean {
            return TextUtils.equals("1", code)
        }

        override fun onError(call: Call, e: Exception, id: Int) {
            super.onError(call, e, id)
            // The listener receives e.message, which can be null.
            listener?.onPayFail(e.message)
        }
    }

    fun isPayAppInstalled(mContext: Context, payModeCode: String?): Boolean {
        when (payModeCode) {
            PAY_MODE_WEIXIN -> return WeChatUtils.isWeChatInstalled(mContext)
            PAY_MODE_ALIPAY -> {
                // Alipay is detected by its package name, while WeChat detection is left to
                // WeChatUtils.
                return AppUtils.isAppInstalled(mContext, "com.eg.android.AlipayGphone")
            }
        }
        return true
    }
}
