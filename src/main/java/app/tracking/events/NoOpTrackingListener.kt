/*
 * Implements TrackingListener with empty bodies, so every report call is accepted and ignored.
 */
package app.tracking.events

/**
 * 空实现，不做任何上报
 */
class NoOpTrackingListener : TrackingListener {

    override fun reportDuration(pageType: String, pageName: String, enterTime: Long, leaveTime: Long) {
    }

    override fun report(eventType: Int, code: Int, page: String, data: TrackingListener.ReportData?) {
    }
}
