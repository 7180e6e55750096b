/*
 * A callback contract for reporting categorized analytics events, flagged by formal study session,
 * and for showing error messages.
 */
package app.launching

interface EventReporter {
    fun reportEvent(categoryName: String, eventName: String, label: String, isFormalStudySession: Boolean)

    fun reportEventFlag(categoryName: String, eventName: String, isFormalStudySession: Boolean)

    fun showMessageCode(errorMsg: String?, type: Int)

    fun showMessage(errorMsg: String?)
    fun showMessageDetail(failureTag: String, errorMsg: String?)

}
