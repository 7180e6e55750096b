/*
 * A full-width dialog pinned to the bottom of the exam screen, with controls for day mode, night
 * mode and automatic jump to the next question. onCreate first inflates the layout, then calls
 * setupWindow to size and place the window, then calls initViews to paint colors and attach click
 * handlers. initViews must come after setContentView because every findViewById depends on the
 * inflated layout. Mode and auto-next values are never cached. They are read from and written to
 * AccountUtils on each use, and a mode change posts AnimationHolder on the default EventBus.
 */
package app.exam.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.R
import app.exam.AnimationHolder
import app.util.AccountUtils
import app.util.StatisticsUtils
import app.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * The divider and the auto-next row are shown only when hideNext and hideDivider are both false.
 * For example, hideNext=false with hideDivider=true hides both.
 */
class ExamSettingDialog(
    mContext: Context,
    val hideNext: Boolean,
    val hideDivider: Boolean
) : Dialog(mContext, R.style.shareDialogTheme) {


    /**
     * A mutable property copied from the constructor argument; every preference, statistics, toast
     * and color lookup in the dialog goes through it.
     */
    var mContext: Context = mContext

    /**
     * Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height turns the dialog into an
     * edge-to-edge bottom panel. The transparent window background lets the layout's own
     * background show instead of the theme's frame.
     */
    fun setupWindow() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(R.color.transparent)
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The edited attributes object is assigned back to the window so that the new width and
        // height take effect.
        window?.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exam_setting)
        setupWindow()
        initViews()
    }

    fun initViews() {
        // Painted from the stored mode before any listener exists, so the dialog opens matching
        // the current theme, including the auto-next icon.
        applyThemeColors(AccountUtils.isNightMode(mContext))
        //关闭
        findViewById<ImageView>(R.id.iv_exam_setting_close).setOnClickListener { cancel() }

        // Either flag being true hides both views together; they are never toggled separately.
        if (!hideNext && !hideDivider) {
            findViewById<TextView>(R.id.view_setting_divider).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_next).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.view_setting_divider).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_next).visibility = View.GONE
        }

        //日间模式
        findViewById<LinearLayout>(R.id.ll_day_mode).setOnClickListener {
            StatisticsUtils.onEvent(mContext, "click_daymodel", "setup_card")
            // The event and toast fire before the check, so tapping the mode already in use still
            // logs and toasts, but the dialog stays open.
            ToastUtils.showToast(mContext, "日间模式已开启")
            // Already in day mode: nothing is written, nothing is posted and the dialog is not
            // closed.
            if (!AccountUtils.isNightMode(mContext)) {
                return@setOnClickListener
            }
            // The preference is stored before the EventBus post, so any subscriber that reads
            // AccountUtils.isNightMode sees the new value.
            AccountUtils.setNightMode(mContext, false)
            //通知日夜间模式切换
            EventBus.getDefault().post(AnimationHolder)
            // Repaints the dialog in day colors just before it closes.
            applyThemeColors(false)
            cancel()

        }
        //夜间模式
        findViewById<LinearLayout>(R.id.ll_night_mode).setOnClickListener {
            StatisticsUtils.onEvent(mContext, "click_nightmode", "setup_card")
            ToastUtils.showToast(mContext, "夜间模式已开启")
            // Mirror of the day-mode handler: if night mode is already on, only the statistics
            // event and the toast happen.
            if (AccountUtils.isNightMode(mContext)) {
                return@setOnClickListener
            }
            AccountUtils.setNightMode(mContext, true)
            //通知日夜间模式切换
            EventBus.getDefault().post(AnimationHolder)
            applyThemeColors(true)
            cancel()

        }
        findViewById<ImageView>(R.id.iv_exam_mode_open).setOnClickListener {
            // Flips the stored flag first; every later step reads the flag back rather than
            // keeping a local copy.
            AccountUtils.setAutomaticNext(
                mContext,
                !AccountUtils.isAutomaticNext(mContext)
            )
            // The icon depends on both the new flag and the theme. For example, auto-next now on
            // in night mode gives exam_setting_open_night, and off in day mode gives
            // exam_setting_close.
            if (AccountUtils.isAutomaticNext(mContext)) {
                if (AccountUtils.isNightMode(mContext)) {
                    findViewById<ImageView>(R.id.iv_exam_mode_open).setImageResource(R.drawable.exam_setting_open_night)
                } else
                    findViewById<ImageView>(R.id.iv_exam_mode_open).setImageResource(R.drawable.exam_setting_open)
            } else {
                if (AccountUtils.isNightMode(mContext)) {
                    findViewById<ImageView>(R.id.iv_exam_mode_open).setImageResource(R.drawable.exam_setting_close_night)
                } else {
                    findViewById<ImageView>(R.id.iv_exam_mode_open).setImageResource(R.drawable.exam_setting_close)
                }

            }
            // The suffix follows the flag just written. For example, switching it on yields
            // "自动跳转下一题已开启" and logs open_auto_jumbquestion.
            var toastText = "自动跳转下一题"
            if (AccountUtils.isAutomaticNext(mContext)) {
                StatisticsUtils.onEvent(mContext, "open_auto_jumbquestion", "setup_card")
                toastText += "已开启"
            } else {
                StatisticsUtils.onEvent(mContext, "close_auton_jumbquestion", "setup_card")
                toastText += "已关闭"
            }
            ToastUtils.showToast(mContext, toastText)
            // The dialog closes after every toggle, so one tap changes the flag exactly once.
            cancel()
        }

    }

    /**
     * Sets the panel background, the day and night icons and labels, the title, the divider, the
     * next-question label and the close icon for the given mode. It takes the mode as a parameter,
     * but reads the auto-next flag from storage itself.
     */
    fun applyThemeColors(isNightMode: Boolean) {
        if (isNightMode) {
            findViewById<RelativeLayout>(R.id.rl_exam_setting_dialog).setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_value_2e303b
                )
            )
            findViewById<ImageView>(R.id.iv_set_day_mode).setImageResource(R.drawable.exam_setting_day_night)

            findViewById<TextView>(R.id.tv_day_mode).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_value_33ffffff
                )
            )
            findViewById<TextView>(R.id.tv_exam_setting).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_value_t50_ffffff
                )
            )
            // The divider is a TextView drawn only by its background color, and it is recolored
            // even while it is GONE.
            findViewById<TextView>(R.id.view_setting_divider).setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_value_1affffff
                )
            )
            findViewById<ImageView>(R.id.iv_set_night_mode).setImageResource(R.drawable.exam_setting_night_night)
            findViewById<TextView>(R.id.tv_night_mode).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_value_3c5f96
                )
            )

            findViewById<TextView>(R.id.tv_next).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_value_t50_ffffff
                )
            )
            findViewById<ImageView>(R.id.iv_exam_setting_close).setImageResource(R.drawable.exam_setting_close_up_night)
            // The auto-next icon must be re-chosen on a theme change because the on and off states
            // each have separate night and day drawables.
            if (AccountUtils.isAutomaticNext(mContext)) {
                findViewById<ImageView>(R.id.iv_exam_mode_open).setImageResource(R.drawable.exam_setting_open_night)
            } else {
                findViewById<ImageView>(R.id.iv_exam_mode_open).setImageResource(R.drawable.exam_setting_close_night)
            }

        } else {
            findViewById<RelativeLayout>(R.id.rl_exam_setting_dialog).setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.white
                )
            )
            findViewById<ImageView>(R.id.iv_set_day_mode).setImageResource(R.drawable.exam_setting_day)
            findViewById<TextView>(R.id.tv_day_mode).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_day_mode
                )
            )
            findViewById<TextView>(R.id.tv_exam_setting).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_value_323232
                )
            )
            findViewById<TextView>(R.id.view_setting_divider).setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_value_f2f2f2
                )
            )
            findViewById<ImageView>(R.id.iv_set_night_mode).setImageResource(R.drawable.exam_setting_night)
            findViewById<TextView>(R.id.tv_night_mode).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_value_e5e5e5
                )
            )

            findViewById<TextView>(R.id.tv_next).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_value_666666
                )
            )
            findViewById<ImageView>(R.id.iv_exam_setting_close).setImageResource(R.drawable.exam_setting_close_up)
            // Same on/off choice as the night branch, using the day drawables.
            if (AccountUtils.isAutomaticNext(mContext)) {
                findViewById<ImageView>(R.id.iv_exam_mode_open).setImageResource(R.drawable.exam_setting_open)
            } else {
                findViewById<ImageView>(R.id.iv_exam_mode_open).setImageResource(R.drawable.exam_setting_close)
            }

        }

    }


}
