/*
 * Shows a guide icon once per question type, then animates it with a scale bounce followed by a
 * fading, shrinking move toward the upper left. showGuide reads and clears a per-type flag in the
 * caller's guideMap, so the caller decides which guides are still pending. The three
 * fill-blank-like types share the "ORDER_FILL_BLANK" flag and icon. startBounce resets position,
 * alpha and visibility before bouncing, and playExitAnimation runs after it and hides the view at
 * the end.
 */
package app.exam

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.R
import app.util.DisplayUtils

class GuideAnimations {
    companion object {

        fun showGuide(view: ImageView, questionType: String, context: Context,
                      guideMap: HashMap<String, Boolean>, delay: Long) {
            val isOrderFillBlank = questionType == "ORDER_FILL_BLANK"

            // A missing key counts as false, so a guide appears only where the caller set the flag
            // to true. For example, with {"ORDER_FILL_BLANK": true}, READING_COMPREHENSION shows
            // the guide and clears the flag, so a later DISORDER_FILL_BLANK shows nothing.
            val needGuide = if (isOrderFillBlank || questionType == "DISORDER_FILL_BLANK"
                    || questionType == "READING_COMPREHENSION") {
                guideMap.get("ORDER_FILL_BLANK") ?: false
            } else {
                guideMap.get(questionType) ?: false
            }

            if (needGuide) {
                view.setImageResource(getGuideIcon(questionType))

                if (isOrderFillBlank || questionType == "READING_COMPREHENSION"
                        || questionType == "DISORDER_FILL_BLANK") {
                    // The flag is cleared immediately rather than when the animation ends, so the
                    // guide will not be offered again even if the delayed post never runs.
                    guideMap.put("ORDER_FILL_BLANK", false)
                } else {
                    guideMap.put(questionType, false)
                }

                val width = DisplayUtils.getScreenWidth(context).toFloat()
                // These are translation offsets from the view's start position. For example, on a
                // 1080x1920 screen where dip2px(50) is 150, endX is -540 and endY is -960 + 150 =
                // -810.
                val endX = -width / 2
                val height = DisplayUtils.getScreenHeight(context).toFloat()
                //根据基准值计算想要落到的位置
                val endY = -height / 2 + DisplayUtils.dip2px(context, 50f)

                // The animation waits delay milliseconds via the view's own message queue, and the
                // icon is already set before that.
                view.postDelayed({
                    val set = AnimatorSet()
                    view.clearAnimation()
                    // The bounce (700 ms) plays first and the exit (600 ms) follows, about 1.3 s
                    // in total.
                    set.play(startBounce(view)).before(playExitAnimation(view, endX, endY))
                    set.start()
                }, delay)
            }
        }


        fun getGuideIcon(questionType: String): Int {
            // The map is rebuilt on every call. Any unlisted type falls back to
            // R.color.transparent, which setImageResource then receives.
            val iconMap = HashMap<String, Int>()
            iconMap.put("MULTI_CHOICE", R.drawable.exam_work_mutil_choice_icon)
            iconMap.put("ORDER_FILL_BLANK", R.drawable.exam_work_tiankong_icon)
            iconMap.put("COMPREHENSIVE", R.drawable.exam_work_zonghe_icon)
            iconMap.put("JUDGE_ESSAY", R.drawable.exam_work_judge_essay_icon)
            iconMap.put("MANY_TO_MANY", R.drawable.exam_work_many_to_many_icon)
            iconMap.put("ESSAY", R.drawable.exam_work_writing_icon)

            return if (questionType == "ORDER_FILL_BLANK" || questionType == "DISORDER_FILL_BLANK"
                    || questionType == "READING_COMPREHENSION") {
                iconMap.get("ORDER_FILL_BLANK") ?: R.color.transparent
            } else {
                iconMap.get(questionType) ?: R.color.transparent
            }
        }

        /**弹跳缩放动画*/
        fun startBounce(guideView: View): AnimatorSet {
            val mBounceBack = AnimatorSet()
            guideView.visibility = View.VISIBLE
            guideView.setTranslationX(0f)
            guideView.setTranslationY(0f)
            guideView.setAlpha(1f)
            // The scale rises from 0.5 to 0.7, holds, and returns to 0.5, so the exit animation
            // starts at the same 0.5 scale.
            val bounceAnim = ValueAnimator.ofFloat(0.5f, 0.7f, 0.7f, 0.5f)
            bounceAnim.setDuration(700)
            bounceAnim.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                guideView.scaleX = value
                guideView.scaleY = value
            }
            mBounceBack.play(bounceAnim)
            return mBounceBack
        }

        /**消失动画*/
        fun playExitAnimation(guideView: View, inX: Float, inY: Float): AnimatorSet {
            val arcAnim = AnimatorSet()
            val valueAnimator = ValueAnimator.ofFloat(0.5f, 0f)
            valueAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Doubling maps value 0.5..0 to alpha 1..0, so the view starts fully opaque, as
                // the bounce left it, and becomes invisible as its scale reaches 0.
                guideView.alpha = 2 * value
                guideView.scaleX = value
                guideView.scaleY = value
            }
            // playTogether makes the fade, shrink and both translations share one 600 ms run, so
            // the icon moves along a curve as it vanishes.
            arcAnim.playTogether(valueAnimator
                    , ObjectAnimator.ofFloat(guideView, "translationX", 0f, inX)
                    , ObjectAnimator.ofFloat(guideView, "translationY", 0f, inY))
            arcAnim.duration = 600
            arcAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The view is left GONE, and the next startBounce makes it VISIBLE again and
                    // resets its translation and alpha.
                    guideView.visibility = View.GONE
                }
            })
            return arcAnim
        }
    }
}
