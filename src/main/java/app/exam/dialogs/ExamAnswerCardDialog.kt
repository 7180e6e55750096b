/*
 * Shows a bottom-anchored answer card for an exam or practice session, listing every question card
 * grouped by ExamGroupHelper and showing how many are still unanswered. setupViews collects the
 * answered cards, and onCardClick uses them to decide whether a tapped card may be opened through
 * the listener. The footer button either runs confirmSubmit during an exam or posts
 * ExamRestartEvent during practice. Both results travel over EventBus, and both close the dialog.
 */
package app.exam.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.exam.ExamGroupHelper
import app.exam.ExamRestartEvent
import app.exam.ExamSubmitEvent
import app.exam.OnOptionSelectedListener
import app.util.CollectionUtils
import app.util.StatisticsUtils
import app.util.ToastUtils
import com.zenvetia.core.utils.BaseDialog
import com.sunlands.usercenter.databinding.DialogExamAnswerCardBinding
import com.sunlands.usercenter.questionbank.ExamCardEntity
import com.sunlands.usercenter.questionbank.ExamWorkActivity
import com.sunlands.usercenter.questionbank.baseview.DayNightModel
import com.sunlands.usercenter.questionbank.examdialogs.ExamAnswerCardAdapter
import com.sunlands.usercenter.questionbank.examdialogs.ExamTypeAdapter
import org.greenrobot.eventbus.EventBus

class ExamAnswerCardDialog(
    private val activity: ExamWorkActivity,
    private val cardList: List<ExamCardEntity>,
    private val currentCardEntity: ExamCardEntity,
    private val listener: OnOptionSelectedListener?,
    private val startFromNext: Boolean,
    private val isExam: Boolean
) : Dialog(activity, R.style.shareDialogTheme), ExamAnswerCardAdapter.OnCardClickListener {
    /**
     * Cards whose correct value is neither 0 nor 4, kept in cardList order; setupViews fills it,
     * and onCardClick and the unanswered count read it.
     */
    private val answeredCards = ArrayList<ExamCardEntity>()
    private lateinit var binding: DialogExamAnswerCardBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the layout with the activity's DayNightModel and uses the activity as lifecycle
        // owner, so setupViews can read isNightMode through binding.model.
        binding = DataBindingUtil.inflate<DialogExamAnswerCardBinding>(
            LayoutInflater.from(
                activity
            ), R.layout.dialog_exam_answer_card, null, false
        )
            .apply {
                model = ViewModelProviders.of(activity).get(DayNightModel::class.java)
                lifecycleOwner = activity
            }
        // Content must be set before setupWindow and setupViews, because both depend on the
        // inflated views and the window.
        setContentView(binding.root)
        setupWindow()
        setupViews()
    }

    /**
     * A tapped card opens when it has correct 1, 2 or 3, when an exam is running, or when it is
     * the next allowed card; otherwise an error toast appears and the dialog stays open.
     */
    override fun onCardClick(entity: ExamCardEntity) {
        StatisticsUtils.recordEvent(activity, "click_questionnum_card", "answertitle_card")
        //首次点击跳题（模考点击第一题 || 练习点击答完题目question+1）
        val targetFirstItem = if (CollectionUtils.isEmpty(answeredCards)) {
            //模考，开始点击第一题
            1 == entity.sequence
        } else {
            //点击已答题目之后的一题
            if (startFromNext) {
                // Uses the last answered card in list order, not the highest sequence. Example: if
                // that card has sequence 5, only sequence 6 qualifies here; with startFromNext
                // false, only sequence 5 itself qualifies.
                answeredCards.last().sequence + 1 == entity.sequence
            } else {
                answeredCards.last().sequence == entity.sequence
            }
        }
        //选择页面题目可以跳转
        if (entity.correct == 1 || entity.correct == 2
            || entity.correct == 3 || targetFirstItem || isExam
        ) {
            // Hands the question id back to the caller before cancelling, so the caller can
            // navigate as the card closes.
            listener?.onSelect(entity.questionId)
            cancel()
        } else {
            ToastUtils.showError(activity, "暂不可跳题做答")
        }
    }

    private fun setupViews() {
        // isExam chooses the header block and the footer label, and the same flag later decides
        // what the footer click does.
        if (isExam) {
            // 当前正在考试
            findViewById<LinearLayout>(R.id.ll_exam).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_exercise).visibility = View.GONE
            findViewById<TextView>(R.id.tv_restart).text = "交卷并查看结果"
        } else {
            //当前正在练习
            findViewById<LinearLayout>(R.id.ll_exam).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_exercise).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_restart).text = "继续练习"
        }
        // Must run before the unanswered count below and before any card click, since both read
        // answeredCards.
        for (entity in cardList) {
            if (entity.correct != 0 && entity.correct != 4) {
                answeredCards.add(entity)
            }
        }
        findViewById<ImageView>(R.id.iv_exam_card_close).setOnClickListener {
            StatisticsUtils.recordEvent(activity, "click_close_card", "answertitle_card")
            cancel()
        }
        findViewById<LinearLayout>(R.id.ll_restart).setOnClickListener {
            StatisticsUtils.recordEvent(activity, "click_restart_card", "answertitle_card")
            if (isExam) {
                //正在考试，点击成绩处理交卷逻辑
                confirmSubmit()
            } else {
                //正在练习，点击继续练习
                EventBus.getDefault().post(ExamRestartEvent)
                cancel()
            }
        }
        findViewById<RecyclerView>(R.id.rv_exam_card).layoutManager = LinearLayoutManager(context)
        // Cards are shown grouped, and the current card's sequence and the exam flag go to the
        // adapter; this dialog receives the card clicks.
        findViewById<RecyclerView>(R.id.rv_exam_card).adapter = ExamTypeAdapter(
            activity,
            ExamGroupHelper.group(cardList),
            currentCardEntity.sequence,
            this@ExamAnswerCardDialog,
            isExam
        )
        // binding.model is set in onCreate, so the non-null assertion holds here. Example: 20
        // cards with 12 answered shows 8; the night string is used in night mode, and the result
        // is parsed as HTML.
        val tvTextId =
            if (binding.model!!.isNightMode.value == true) R.string.tv_un_answer_count_night else R.string.tv_un_answer_count
        findViewById<TextView>(R.id.tv_un_answer_count).text = Html.fromHtml(
            context.getString(
                tvTextId,
                cardList.size - answeredCards.size
            )
        )
    }

    /**
     * Stretches the dialog to full width at content height, anchors it to the bottom and gives the
     * window a transparent background.
     */
    private fun setupWindow() {
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setGravity(Gravity.BOTTOM)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
    }

    /**
     * Submits at once when every card has correct value 5 or the list is empty. Otherwise it shows
     * one confirmation dialog, which submits and closes the card only if the user confirms.
     */
    private fun confirmSubmit() {
        var isAll = true
        for (entity in cardList) {
            if (entity.correct == 5) {
                continue
            }
            isAll = false
            BaseDialog.Builder(activity).apply {
                setTitle("确认退出")
                setMessage("检测到您还有未答的题目，确认是否提交？")
                setNegativeText("取消")
                setPositiveText("确定")
                setPositiveClickListener {
                    EventBus.getDefault().post(ExamSubmitEvent)
                    this@ExamAnswerCardDialog.cancel()
                }
            }.build().show()
            // Stops at the first card whose value is not 5, so only one confirmation dialog
            // appears; isAll is left false, which skips the direct submit.
            break
        }
        if (isAll) {
            EventBus.getDefault().post(ExamSubmitEvent)
            cancel()
        }
    }
}
