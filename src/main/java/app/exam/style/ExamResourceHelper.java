/*
 * Picks day or night variants of the exam option backgrounds, option text colors and Lottie answer
 * animations, and plays those animations or a short press-scale effect on views. One shared
 * instance is created lazily and keeps only the application context. Every getter calls
 * AccountUtils.isNightMode on each call, so the returned resource id follows the current mode
 * rather than the mode at creation. Callers take an id from a getter and hand it to playAnimation
 * together with the target view.
 */
package app.exam.style;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;

import app.util.AccountUtils;
import app.resources.color.ColorResources;
import app.user.base.DrawableResources;
import app.user.base.RawResources;

/**
 * 做题模块选项/解析内容样式适配到日夜间模式
 */

public class ExamResourceHelper {
    public Context context;

    public ExamResourceHelper(Context context) {
        // Keeping the application context means the shared instance does not hold on to whichever
        // activity first asked for it.
        this.context = context.getApplicationContext();
    }

    public static ExamResourceHelper instance;

    /**
     * Only the first caller's context is used; once the instance exists, later arguments are
     * ignored. The second null check inside the lock stops two threads that both saw null from
     * each creating an instance.
     */
    public static ExamResourceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ExamResourceHelper.class) {
                if (instance == null) {
                    instance = new ExamResourceHelper(context);
                }
            }
        }
        return instance;
    }

    //获取日夜间的选项背景(初始化状态)
    @DrawableRes
    public int getOptionNormalDrawable() {
        return AccountUtils.isNightMode(context) ? DrawableResources.exam_option_normal_night : DrawableResources.exam_option_normal_day;
    }


    //获取日夜间的选项背景(选中状态)
    @DrawableRes
    public int getOptionSelectDrawable() {
        return AccountUtils.isNightMode(context) ? DrawableResources.exam_option_select_night : DrawableResources.exam_option_select_day;
    }


    //获取日夜间的选项背景(选中错误状态)
    @DrawableRes
    public int getOptionErrorDrawable() {
        return AccountUtils.isNightMode(context) ? DrawableResources.exam_option_error_night : DrawableResources.exam_option_error_day;
    }

    //获取日夜间的选项背景(选中正确状态)
    @DrawableRes
    public int getOptionCorrectDrawable() {
        return AccountUtils.isNightMode(context) ? DrawableResources.exam_option_correct_night : DrawableResources.exam_option_correct_day;
    }

    //获取日夜间选项错误动画效果
    @RawRes
    public int getOptionErrorAnimation() {
        return AccountUtils.isNightMode(context) ? RawResources.json_exam_option_error_night : RawResources.json_exam_option_error;
    }

    //获取日夜间选项正确动画效果
    @RawRes
    public int getOptionRightAnimation() {
        return AccountUtils.isNightMode(context) ? RawResources.json_exam_option_right_night : RawResources.json_exam_option_right;
    }


    @ColorRes
    public int getOptionTitleColor() {
        return AccountUtils.isNightMode(context) ? ColorResources.exam_tiku_adapter_option_title_night : ColorResources.exam_tiku_adapter_option_title_day;
    }

    @ColorRes
    public int getOptionSelectTitleColor() {
        return AccountUtils.isNightMode(context) ? ColorResources.exam_tiku_adapter_option_title_select_night : ColorResources.exam_tiku_adapter_option_title_select_day;
    }

    //获取日夜间答题后文字错误动画效果
    @RawRes
    public int getAfterTextErrorAnimation() {
        return AccountUtils.isNightMode(context) ? RawResources.json_exam_after_text_error_night : RawResources.json_exam_after_text_error;
    }

    //获取日夜间答题后文字正确动画效果
    @RawRes
    public int getAfterTextRightAnimation() {
        return AccountUtils.isNightMode(context) ? RawResources.json_exam_after_text_right_night : RawResources.json_exam_after_text_right;
    }

    /**
     * With animate false the composition is loaded and set straight to its last frame, so a
     * redrawn item shows the finished answer state without replaying it.
     */
    public void playAnimation(@RawRes int rawRes, LottieAnimationView lottieAnimationView, boolean animate) {
        lottieAnimationView.setAnimation(rawRes);
        if (animate) {
            lottieAnimationView.playAnimation();
        } else {
            lottieAnimationView.setProgress(1f);
        }
    }

    //设置微小的缩放动画
    public void playScaleAnimation(View view, boolean animate) {
        // When animate is false nothing happens, so items that are rebound without user action
        // stay at normal size.
        if (!animate) return;
        // The four values are spaced evenly over the animation's progress: the view shrinks to 90
        // percent in the first third, holds there in the second and grows back to full size in the
        // last.
        ObjectAnimator scaleXAnimator =  ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 0.9f, 1f);
        ObjectAnimator scaleYAnimator =  ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 0.9f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes run together, so the view shrinks uniformly about its pivot.
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(200);
        animatorSet.start();
    }
}
