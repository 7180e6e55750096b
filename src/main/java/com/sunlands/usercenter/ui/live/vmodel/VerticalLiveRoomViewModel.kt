/*
 * Page timer for the vertical live room: a PageTimeHandler tick is sent when the model is created,
 * and its messages are cleared in onCleared. reportDuration passes a stay straight to the tracking
 * listener, which is a no-op one unless another is given.
 */
package com.sunlands.usercenter.ui.live.vmodel

import androidx.lifecycle.ViewModel
import app.tracking.events.NoOpTrackingListener
import app.tracking.events.TrackingListener
import app.tracking.timer.PageTimeHandler
import java.lang.ref.WeakReference

/**
 * 竖屏直播间：页面计时，停留时长交给埋点监听器上报
 */
class VerticalLiveRoomViewModel @JvmOverloads constructor(
        private val trackingListener: TrackingListener = NoOpTrackingListener()) : ViewModel() {

    private val pageTimeHandler = PageTimeHandler(WeakReference(this))

    init {
        // 开始计时
        pageTimeHandler.sendEmptyMessage(PageTimeHandler.TICK_MSG)
    }

    fun reportDuration(pageType: String, pageName: String, enterTime: Long, leaveTime: Long) {
        trackingListener.reportDuration(pageType, pageName, enterTime, leaveTime)
    }

    override fun onCleared() {
        pageTimeHandler.clearMessages()
        super.onCleared()
    }
}
