/*
 * Collects an error report for one question, built from labels the user toggles in a three-column
 * grid and a typed detail. Label toggles and text edits both re-check whether the send button may
 * be enabled. Sending joins the selected label codes with commas and posts them, with the student
 * id, question id and detail, to the reportQuestionError endpoint. A success dismisses the dialog,
 * which also hides the soft keyboard, while a failure keeps it open for another try. Colours and
 * drawables follow the account's night-mode setting.
 */
package app.exam.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.net.ApiConfig
import app.network.OkHttpHelper
import app.network.callback.JsonCallback
import app.util.AccountUtils
import app.util.CollectionUtils
import app.util.ToastUtils
import com.sunlands.usercenter.questionbank.examdialogs.ExamErrorItemEntity
import com.sunlands.usercenter.questionbank.examdialogs.ExamReportErrorAdapter
import okhttp3.Call
import org.json.JSONObject

/**
 * Full-screen form for reporting an error in question questionId. It needs at least one label and
 * some detail text before it can be sent.
 */
class ExamReportErrorDialog constructor(
    private val mContext: Context,
    private val questionId: Int
) : Dialog(mContext, R.style.shareDialogTheme), ExamReportErrorAdapter.OnItemClickListener {

    /**
     * Hides the soft keyboard from whichever view holds focus before closing, so it does not stay
     * on screen after the dialog is gone. Dialog.cancel also ends here, so this covers the back
     * button as well as a successful send.
     */
    override fun dismiss() {
        val view = currentFocus
        if (view != null) {
            val inputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        super.dismiss()
    }

    /**
     * Fixed list of six label entries, each pairing a shown caption with the code sent in
     * errorLabels; setupViews builds it once.
     */
    private val errorItems = mutableListOf<ExamErrorItemEntity>()

    /**
     * Codes of the selected labels, in the order they were picked; onItemClick toggles them.
     */
    val types: MutableList<String> = mutableListOf()
    /**
     * Latest text of the input box; it is null until the first edit and a string after that.
     */
    var detail: String? = null
    /**
     * Comma-joined label codes, rebuilt from scratch on every send.
     */
    var lastTitles: String = ""

    /**
     * Content is set first, because setupViews and applyTheme look up views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exam_report_error)
        setupWindow()
        setupViews()
        applyTheme()
    }

    /**
     * Chooses night or day resources once, from the account setting, for the background, back
     * icon, texts, input box and send button.
     */
    private fun applyTheme() {
        if (AccountUtils.isNightMode(mContext)) {
            // A colour resource passed to resolveDrawable comes back from ContextCompat as a
            // colour drawable.
            findViewById<RelativeLayout>(R.id.rl_exam_error_dialog).background =
                resolveDrawable(R.color.color_value_2e303b)
            findViewById<ImageView>(R.id.iv_error_back).setImageResource(R.drawable.exam_work_btn_back_night)
            findViewById<TextView>(R.id.tv_report_title).setTextColor(resolveColor(R.color.color_value_t50_ffffff))
            findViewById<TextView>(R.id.tv_question_detail).setTextColor(resolveColor(R.color.color_value_t50_ffffff))
            findViewById<TextView>(R.id.tv_content_detail).setTextColor(resolveColor(R.color.color_value_t50_ffffff))
            findViewById<RelativeLayout>(R.id.rl_content).background =
                resolveDrawable(R.drawable.exam_report_edit_bg_night)
            findViewById<EditText>(R.id.et_report_error).setTextColor(resolveColor(R.color.color_value_t50_ffffff))
            findViewById<EditText>(R.id.et_report_error).setHintTextColor(resolveColor(R.color.color_value_33ffffff))
            findViewById<TextView>(R.id.tv_report_error).background =
                resolveDrawable(R.drawable.selector_question_submit_enable_state_night)
            findViewById<TextView>(R.id.tv_report_error).setTextColor(resolveColor(R.color.color_value_t50_ffffff))
        } else {
            findViewById<RelativeLayout>(R.id.rl_exam_error_dialog).background =
                resolveDrawable(R.color.white)
            findViewById<ImageView>(R.id.iv_error_back).setImageResource(R.drawable.exam_work_btn_back)
            findViewById<TextView>(R.id.tv_report_title).setTextColor(resolveColor(R.color.color_value_353e54))
            findViewById<TextView>(R.id.tv_question_detail).setTextColor(resolveColor(R.color.color_value_323232))
            findViewById<TextView>(R.id.tv_content_detail).setTextColor(resolveColor(R.color.color_value_323232))
            findViewById<RelativeLayout>(R.id.rl_content).background =
                resolveDrawable(R.drawable.exam_report_edit_bg)
            findViewById<EditText>(R.id.et_report_error).setTextColor(resolveColor(R.color.color_value_353e54))
            findViewById<EditText>(R.id.et_report_error).setHintTextColor(resolveColor(R.color.color_value_33323232))
            findViewById<TextView>(R.id.tv_report_error).background =
                resolveDrawable(R.drawable.selector_question_submit_enable_state)
            findViewById<TextView>(R.id.tv_report_error).setTextColor(resolveColor(R.color.white))
        }
    }

    /**
     * Tapping a selected label removes its code and tapping any other label adds it, so each code
     * appears at most once in types.
     */
    override fun onItemClick(entity: ExamErrorItemEntity) {
        if (types.contains(entity.titleType)) {
            types.remove(entity.titleType)
        } else {
            types.add(entity.titleType)
        }
        updateSubmitEnabled()
    }

    private fun setupViews() {
        errorItems.add(ExamErrorItemEntity("题干", "QUESTION_CONTENT_WRONG", false))
        errorItems.add(ExamErrorItemEntity("选项", "QUESTION_OPTION_WRONG", false))
        errorItems.add(ExamErrorItemEntity("答案", "RESULT_CONTENT_WRONG", false))
        errorItems.add(ExamErrorItemEntity("解析", "EXPERT_CONTENT_WRONG", false))
        errorItems.add(ExamErrorItemEntity("考点", "QUESTION_KNOWLEDGE_WRONG", false))
        errorItems.add(ExamErrorItemEntity("其他", "QUESTION_OTHER_WRONG", false))
        // Three columns lay the six labels out in two rows, and nested scrolling is turned off for
        // the grid.
        findViewById<RecyclerView>(R.id.rv_report_error).layoutManager =
            GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.rv_report_error).adapter =
            ExamReportErrorAdapter(errorItems, this)
        findViewById<RecyclerView>(R.id.rv_report_error).isNestedScrollingEnabled = false
        findViewById<ImageView>(R.id.iv_error_back).setOnClickListener {
            cancel()
        }
        // Send starts disabled, because no label and no detail exist yet.
        findViewById<TextView>(R.id.tv_report_error).isEnabled = false
        findViewById<EditText>(R.id.et_report_error).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each edit stores the whole text and re-checks the send button; text made only of
            // spaces still counts as present.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                detail = s?.toString() ?: ""
                updateSubmitEnabled()
            }
        })
        // Keeps the surrounding layout from taking over touch gestures that start in the input
        // box.
        findViewById<EditText>(R.id.et_report_error).setOnTouchListener(ParentTouchListener())
        findViewById<TextView>(R.id.tv_report_error).setOnClickListener {
            // Example: types of QUESTION_CONTENT_WRONG and RESULT_CONTENT_WRONG build
            // ",QUESTION_CONTENT_WRONG,RESULT_CONTENT_WRONG", and the substring drops the leading
            // comma. The substring needs at least one selected label, which the enabled check
            // ensures.
            lastTitles = ""
            for (title in types) {
                lastTitles += "," + title
            }
            // 去掉开头的逗号
            val titles = lastTitles.substring(1, lastTitles.length)
            postReport(titles)
        }
    }

    /**
     * Fills the whole screen and makes the window background transparent.
     */
    private fun setupWindow() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(R.color.transparent)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
    }

    /**
     * Enables send only when at least one label is selected and detail is non-empty; onItemClick
     * and the text watcher both call this.
     */
    private fun updateSubmitEnabled() {
        val enabled = !CollectionUtils.isEmpty(types) && !TextUtils.isEmpty(detail)
        findViewById<TextView>(R.id.tv_report_error).isEnabled = enabled
    }

    /**
     * Sends the report as a POST with four parameters, tagged with the context; the outcome
     * arrives in the callback below.
     */
    private fun postReport(lastTitle: String) {
        val builder = OkHttpHelper.post()
        builder.url(ApiConfig.getBaseUrl() + "/common/reportQuestionError")
        builder.addParam("studentId", AccountUtils.getUserIdInt(context))
        builder.addParam("questionId", questionId)
        builder.addParam("errorLabels", lastTitle)
        builder.addParam("errorDetail", detail)
        builder.tag(context)
        builder.build().execute(object : JsonCallback() {
            override fun onResponse(response: JSONObject, id: Int) {
                ToastUtils.showSuccess(context, "感谢您的反馈，我们会尽快处理的~")
                // Goes through the overridden dismiss, so the keyboard is hidden as well.
                dismiss()
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                // The dialog stays open with its selections and text intact, so the user can send
                // again.
                super.onError(call, e, id)
                ToastUtils.showError(context, "好像出了点问题，请重新试下~")
            }
        })
    }

    /**
     * Both helpers resolve resources against the constructor context through ContextCompat.
     */
    private fun resolveColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(mContext, color)
    }

    private fun resolveDrawable(@DrawableRes drawable: Int): Drawable? {
        return ContextCompat.getDrawable(mContext, drawable)
    }
}
