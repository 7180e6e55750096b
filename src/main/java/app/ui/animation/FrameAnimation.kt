/*
 * AnimationDrawable subclass whose setController throws NullPointerException on every call;
 * Listener declares no members.
 */
package app.ui.animation

import android.graphics.drawable.AnimationDrawable

/**
 * 相关动画控制
 */
class FrameAnimation : AnimationDrawable() {

    fun setController(listener: Listener) {
        throw NullPointerException()
    }

    /**
     * 动画的监听器
     */
    interface Listener {
    }

}
