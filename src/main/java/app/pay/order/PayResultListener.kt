/*
 * Abstract callbacks for the start and failure of a payment request.
 */
package app.pay.order

abstract class PayResultListener {
    abstract fun onPayStart()

    abstract fun onPayFail(message: String?)
}
