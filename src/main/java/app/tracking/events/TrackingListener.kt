/*
 * Declares the two reporting calls plus nested marker interfaces with no members. ReportData
 * extends BaseReportData and is the payload type report takes.
 */
package app.tracking.events

/**
 * 埋点监听器
 */
interface TrackingListener {

    /**
     * 自定义事件的统计方法
     * @param page      上报的页面描述
     * @param data      上报的参数
     */
    fun report(eventType: Int, code: Int, page: String, data: ReportData?)

    /**
     * 统计停顿时长
     */
    fun reportDuration(pageType: String, pageName: String, enterTime: Long, leaveTime: Long)

    interface EventMarker

    interface SessionEvent

    interface PageEvent

    interface ErrorEvent

    interface BaseReportData

    interface ReportData : BaseReportData
}
