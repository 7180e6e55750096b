package app.ui.animation

/**
 * 动画播放控制器
 */
interface FrameController {

    /**
     * 获取帧动画帧数
     */
    fun getFrameCount(): Int

    /**
     * 指定播放当前帧动画
     */
    fun setCurrentFrame(frameIndex: Int)

    /**
     * 是否动画正在播放
     */
    fun isPlaying(): Boolean
}
