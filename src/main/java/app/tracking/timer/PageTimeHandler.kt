/*
 * Handler that posts page-duration reports to a weakly held VerticalLiveRoomViewModel at a rate
 * that slows over time. A TICK_MSG that re-posts itself every minute counts the minutes and starts
 * one stage message: every 5 s in minute 0, every 10 s for ticks 1 to 4, and every 60 s from tick
 * 5. Nothing here posts the first TICK_MSG, and clearMessages stops everything.
 */
package app.tracking.timer

import android.os.Handler
import android.os.Message
import com.sunlands.usercenter.ui.live.vmodel.VerticalLiveRoomViewModel
import java.lang.ref.WeakReference

/**
 * 页面计时器
 */
class PageTimeHandler(vModel: WeakReference<VerticalLiveRoomViewModel>) : Handler() {

    /**
     * Weak, so the handler does not keep the view model alive; once it is collected, reports are
     * dropped.
     */
    private val viewModelRef = vModel

    /**
     * Starts at -1 so the first tick increments it to 0.
     */
    private var tickCount = -1

    /**
     * Each stage is started only once, because its message then keeps re-posting itself.
     */
    private var stage1Sent = false

    private var stage2Sent = false

    private var stage3Sent = false

    private var pageName = ""

    private var pageType = ""

    private var isFirstReport = true

    /**
     * Start of the current reporting interval. Each report moves it to that report's leave time,
     * so the intervals chain without gaps.
     */
    private var enterTime = System.currentTimeMillis()

    companion object {
        const val TICK_MSG = 0x01
        private const val STAGE_FIRST_5S = 0x10
        // The stage codes work out to 0x10, 0x100 and 0x1000, so they never collide with TICK_MSG
        // 0x01.
        private const val STAGE_SECOND_10S = STAGE_FIRST_5S shl 4
        private const val STAGE_THIRD_60S = STAGE_FIRST_5S shl 8


        private const val STAGE_FIRST_DURATION = 5 * 1000L

        private const val STAGE_SECOND_DURATION = 10 * 1000L

        private const val STAGE_THIRD_DURATION = 60 * 1000L

        private const val TICK_MSG_DURATION = 60 * 1000L
    }

    /**
     * Removes pending messages for every stage except the one given, so only one reporting rate is
     * active at a time.
     */
    fun removeStageMessages(exclusiveStage: Int) {
        if (STAGE_FIRST_5S != exclusiveStage) {
            removeMessages(STAGE_FIRST_5S)
        }
        if (STAGE_SECOND_10S != exclusiveStage) {
            removeMessages(STAGE_SECOND_10S)
        }
        if (STAGE_THIRD_60S != exclusiveStage) {
            removeMessages(STAGE_THIRD_60S)
        }
    }

    fun clearMessages() = removeCallbacksAndMessages(null)

    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            TICK_MSG -> {
                ++tickCount
                // 每分钟检查一次，按已过的分钟数切换上报间隔
                when (tickCount) {
                    // 第一分钟内每5秒上报一次
                    in 0..0 -> {
                        if (!stage1Sent) {
                            removeStageMessages(STAGE_FIRST_5S)
                            sendEmptyMessageDelayed(STAGE_FIRST_5S, STAGE_FIRST_DURATION)
                            stage1Sent = true
                        }
                    }
                    // 第1~4分钟每10秒上报一次
                    in 1..4 -> {
                        if (!stage2Sent) {
                            removeStageMessages(STAGE_SECOND_10S)
                            sendEmptyMessageDelayed(STAGE_SECOND_10S, STAGE_SECOND_DURATION)
                            stage2Sent = true
                        }
                    }
                    // 之后每60秒上报一次
                    else -> {
                        // Reached from the sixth tick on (tickCount 5). For example, ticks 0 to 4
                        // cover the first five minutes at 5 s and then 10 s.
                        if (tickCount >= 5 && !stage3Sent) {
                            removeStageMessages(STAGE_THIRD_60S)
                            sendEmptyMessageDelayed(STAGE_THIRD_60S, STAGE_THIRD_DURATION)
                            stage3Sent = true
                        }
                    }
                }
                // Re-posts itself so minutes keep being counted for as long as the handler runs.
                sendEmptyMessageDelayed(TICK_MSG, TICK_MSG_DURATION)
            }
            STAGE_FIRST_5S -> {
                // Each stage message reports and then re-posts itself at the same delay until a
                // later stage removes it.
                reportDuration()
                sendEmptyMessageDelayed(STAGE_FIRST_5S, STAGE_FIRST_DURATION)
            }
            STAGE_SECOND_10S -> {
                reportDuration()
                sendEmptyMessageDelayed(STAGE_SECOND_10S, STAGE_SECOND_DURATION)
            }
            STAGE_THIRD_60S -> {
                reportDuration()
                sendEmptyMessageDelayed(STAGE_THIRD_60S, STAGE_THIRD_DURATION)
            }
        }
    }

    fun reportDuration() {
        val lastEnterTime = enterTime
        var leaveTime = System.currentTimeMillis()
        // 首次上报固定按1秒计
        if (isFirstReport) {
            // With enterTime 10000, the first report covers 10000 to 11000 whatever the real time
            // is, and the next interval starts from 11000.
            leaveTime = lastEnterTime + 1000L
            isFirstReport = false
        }
        enterTime = leaveTime
        viewModelRef.get()?.reportDuration(pageType, pageName, lastEnterTime, leaveTime)
    }
}
