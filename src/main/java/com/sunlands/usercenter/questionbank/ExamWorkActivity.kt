/*
 * Runs one question paper. It asks ExamPresenterImpl for the paper, takes it in the ExamView
 * callback showQuestion, and shows one question at a time, chosen by index. The shared state is
 * paper, index and blankEditor, and showCurrent rebuilds the stem, blank editor and option list
 * for paper.questions[index]. Choice answers are written onto each question's studentAnswer, and
 * blank answers go into blankAnswers by question id. saveBlanks must run before index changes or
 * blankEditor is rebuilt, or the blank being edited is lost. Submit, restart and day/night events
 * arrive through EventBus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.sunlands.usercenter.questionbank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.R
import app.exam.AnimationHolder
import app.exam.ExamPresenterImpl
import app.exam.ExamRestartEvent
import app.exam.ExamSubmitEvent
import app.exam.ExamView
import app.exam.GuideAnimations
import app.exam.OnOptionSelectedListener
import app.exam.dialogs.ExamAnswerCardDialog
import app.exam.dialogs.ExamReportErrorDialog
import app.exam.dialogs.ExamSettingDialog
import app.exam.style.ExamResourceHelper
import app.exam.ui.BlankEditor
import app.util.AccountUtils
import com.sunlands.usercenter.questionbank.baseview.DayNightModel
import com.sunlands.usercenter.questionbank.examentity.ExamAllQuestionEntity
import com.sunlands.usercenter.questionbank.examentity.ExamQuestionEntity
import com.sunlands.usercenter.questionbank.examentity.SubmitAnswerEntityV3
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.core.ui.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 做题页：拉题、逐题作答（填空题在题干里填，选择题点选项）、答题卡、设置、纠错、交卷
 */
class ExamWorkActivity : BaseActivity(), ExamView {

    private lateinit var presenter: ExamPresenterImpl
    private var nodeId = 0
    /**
     * Passed unchanged to every load and submit, and on to the result page.
     */
    private var questionStatus = ""
    private var mode = MODE_EXAM
    /**
     * Used for the first load and the no-network retry; a restart loads with an empty key.
     */
    private var cacheKey = ""

    private var paper: ExamAllQuestionEntity? = null
    /**
     * Position in paper.questions. moveTo keeps it in range and showQuestion resets it to 0.
     */
    private var index = 0
    /**
     * Elapsed-realtime start of the current paper, reset on each load, so changes to the wall
     * clock do not affect the submitted time.
     */
    private var startTime = 0L
    /**
     * Replaced by each showCurrent. Code that reads it first checks that a paper is loaded, and
     * loading a paper runs showCurrent.
     */
    private lateinit var blankEditor: BlankEditor

    /** 填空题各空的答案，按题目 id 保存，切题后回来仍在 */
    private val blankAnswers = HashMap<Int, List<String>>()
    /**
     * Holds one entry per question type listed in onCreate, all seeded with the same stored guide
     * flag, and is passed to GuideAnimations on every question.
     */
    private val guideMap = HashMap<String, Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_exam_work)
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.exam_work_title))
        nodeId = intent.getIntExtra(EXTRA_NODE_ID, 0)
        questionStatus = intent.getStringExtra(EXTRA_QUESTION_STATUS) ?: ""
        mode = intent.getIntExtra(EXTRA_MODE, MODE_EXAM)
        cacheKey = intent.getStringExtra(EXTRA_CACHE_KEY) ?: ""
        for (type in listOf("MULTI_CHOICE", "ORDER_FILL_BLANK", "COMPREHENSIVE", "JUDGE_ESSAY", "MANY_TO_MANY", "ESSAY")) {
            guideMap[type] = AccountUtils.isShowExamGuide(this)
        }
        // Publishes the stored night setting to the activity-scoped DayNightModel.
        ViewModelProvider(this).get(DayNightModel::class.java).isNightMode.value = AccountUtils.isNightMode(this)

        // moveTo ignores out-of-range positions, so previous on the first question and next on the
        // last do nothing.
        findViewById<TextView>(R.id.tv_exam_previous).setOnClickListener { moveTo(index - 1) }
        findViewById<TextView>(R.id.tv_exam_next).setOnClickListener { moveTo(index + 1) }
        findViewById<TextView>(R.id.tv_exam_card).setOnClickListener { showAnswerCard() }
        findViewById<TextView>(R.id.tv_exam_setting).setOnClickListener { ExamSettingDialog(this, false, false).show() }
        findViewById<TextView>(R.id.tv_exam_report).setOnClickListener {
            // Before a paper arrives the tap does nothing; after that the dialog gets the current
            // question's id.
            paper?.let { ExamReportErrorDialog(this, it.questions[index].questionId).show() }
        }
        // 填空输入完成（键盘的完成键）：记下这一空的答案，练习模式当即判这一空的对错
        findViewById<EditText>(R.id.et_exam_blank).setOnEditorActionListener { input, _, _ ->
            val question = paper?.questions?.get(index) ?: return@setOnEditorActionListener false
            val answer = input.text.toString()
            // The typed text goes into the blank first, so markBlanks sees the blank as filled and
            // recolours it.
            blankEditor.setSpanText(answer)
            markBlanks()
            hideKeyboard()
            if (mode != MODE_EXAM && answer.isNotEmpty()) {
                val helper = ExamResourceHelper.getInstance(this)
                // The typed text is compared with the expected answer at the editor's selected
                // blank, and getOrNull makes a blank with no expected answer count as wrong. For
                // answers [x, y], with blank 1 selected and y typed, grade 1 plays the right
                // animation.
                playGrade(if (answer == question.answers.getOrNull(blankEditor.selectedIndex)) 1 else 2,
                        helper.afterTextRightAnimation, helper.afterTextErrorAnimation)
            }
            // Returning true consumes the keyboard action.
            true
        }
        findViewById<ZenvetiaNoNetworkLayout>(R.id.exam_no_network).setOnRefreshListener {
            findViewById<View>(R.id.exam_no_network).visibility = View.GONE
            // A retry uses the same arguments as the first load.
            presenter.loadQuestion(nodeId, 0, questionStatus, mode, cacheKey)
        }

        EventBus.getDefault().register(this)
        presenter = ExamPresenterImpl(this)
        presenter.loadQuestion(nodeId, 0, questionStatus, mode, cacheKey)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getContext(): Context = this

    override fun showQuestion(questionEntity: ExamAllQuestionEntity) {
        paper = questionEntity
        // 缓存里的试卷还带着上次的选择题答案：和填空一样从头作答
        questionEntity.questions.forEach { it.studentAnswer = "" }
        blankAnswers.clear()
        startTime = SystemClock.elapsedRealtime()
        findViewById<View>(R.id.exam_no_network).visibility = View.GONE
        index = 0
        showCurrent()
    }

    override fun showError(isNetError: Boolean) {
        findViewById<View>(R.id.exam_no_network).visibility = View.VISIBLE
    }

    override fun onSubmitSuccess() {
        // The result page loads by the current paper's record id.
        startActivity(Intent(this, ExamWorkResultActivity::class.java)
                .putExtra(ExamWorkResultActivity.EXTRA_RECORD_ID, paper!!.recordId)
                .putExtra(EXTRA_QUESTION_STATUS, questionStatus))
    }

    @Subscribe
    fun onSubmit(event: ExamSubmitEvent) {
        // Saves the blanks on the current question first, so the answer typed there is included.
        saveBlanks()
        val questions = paper?.questions ?: return
        // One entry per question in paper order; unanswered questions are sent with an empty list.
        val answers = questions.map { SubmitAnswerEntityV3(it.questionId, answersOf(it)) }
        // Whole seconds, truncated: 125,400 ms since the load gives 125.
        val totalTime = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt()
        presenter.submitExam(paper!!.recordId, totalTime, answers, questionStatus)
    }

    @Subscribe
    fun onRestart(event: ExamRestartEvent) {
        // 重新练习：不读缓存，向服务端要一套新记录
        presenter.loadQuestion(nodeId, 1, questionStatus, mode, "")
    }

    @Subscribe
    fun onDayNightChanged(event: AnimationHolder) {
        ViewModelProvider(this).get(DayNightModel::class.java).isNightMode.value = AccountUtils.isNightMode(this)
        // 按新模式重画当前题，已作答的选项和填空保留
        if (paper != null) {
            // Saved first because showCurrent builds a new BlankEditor and refills it only from
            // blankAnswers.
            saveBlanks()
            showCurrent()
        }
    }

    private fun moveTo(position: Int) {
        val questions = paper?.questions ?: return
        if (position < 0 || position >= questions.size) return
        // Must run before index changes, since saveBlanks files the answers under the question at
        // the current index.
        saveBlanks()
        index = position
        showCurrent()
    }

    private fun showCurrent() {
        val questions = paper!!.questions
        val question = questions[index]
        // Progress is 1-based: index 0 of a 20-question paper shows 1 and 20.
        findViewById<TextView>(R.id.tv_exam_progress).text = getString(R.string.exam_work_progress, index + 1, questions.size)

        val editText = findViewById<EditText>(R.id.et_exam_blank)
        // The input is emptied and shrunk to zero size, so nothing typed for the previous question
        // stays visible.
        editText.setText("")
        editText.layoutParams = RelativeLayout.LayoutParams(0, 0)
        hideKeyboard()
        // 题目区域的底色和题干文字随日夜间模式
        findViewById<View>(R.id.sv_exam_question).setBackgroundColor(ContextCompat.getColor(this,
                if (AccountUtils.isNightMode(this)) R.color.color_value_2e303b else R.color.white))
        findViewById<TextView>(R.id.tv_exam_stem).setTextColor(
                ContextCompat.getColor(this, ExamResourceHelper.getInstance(this).optionTitleColor))
        // A new editor for each question; the restore below refills each blank by its index.
        blankEditor = BlankEditor(this, findViewById(R.id.tv_exam_stem), editText)
        blankEditor.setHtml(question.stem)
        blankAnswers[question.questionId]?.forEachIndexed { i, answer -> blankEditor.updateSpan(answer, null, i) }
        markBlanks()
        // 换到另一空时上一空的答案已记下
        blankEditor.setCallback { markBlanks() }

        showOptions(question)
        GuideAnimations.showGuide(findViewById<ImageView>(R.id.iv_exam_guide), question.type, this, guideMap, 300)
        // 引导显示过就记下，以后进来不再显示
        if (guideMap.containsValue(false)) AccountUtils.setExamGuideShowStatus(this, false)
    }

    private fun showOptions(question: ExamQuestionEntity) {
        val container = findViewById<LinearLayout>(R.id.ll_exam_options)
        // The list is rebuilt from studentAnswer on every call, including after each tap.
        container.removeAllViews()
        val helper = ExamResourceHelper.getInstance(this)
        for (option in question.options) {
            // This is a substring test, so a studentAnswer of AC marks both A and C as selected.
            val selected = question.studentAnswer.contains(option.title)
            val view = LayoutInflater.from(this).inflate(R.layout.item_exam_option, container, false) as TextView
            view.text = Html.fromHtml(getString(R.string.exam_work_option, option.title, option.content))
            // In exam mode a chosen option only shows as selected. In practice it shows as right
            // when its title is in the first correct answer, otherwise as wrong.
            view.setBackgroundResource(when {
                !selected -> helper.optionNormalDrawable
                mode == MODE_EXAM -> helper.optionSelectDrawable
                // 练习：选中的选项按对错标出
                question.answers.firstOrNull()?.contains(option.title) == true -> helper.optionCorrectDrawable
                else -> helper.optionErrorDrawable
            })
            view.setTextColor(ContextCompat.getColor(this,
                    if (selected) helper.optionSelectTitleColor else helper.optionTitleColor))
            view.setOnClickListener {
                // 多选题点一次选中、再点取消；其余题型只留一个选项
                question.studentAnswer = if (question.type == "MULTI_CHOICE") {
                    // Keeps each option whose chosen state differs from whether it is the tapped
                    // one. With AC chosen, tapping C leaves A and tapping B gives ABC, always in
                    // option order.
                    question.options.filter { (it == option) != question.studentAnswer.contains(it.title) }
                            .joinToString("") { it.title }
                } else option.title
                showOptions(question)
                // The rebuild removed the old views, so the animation targets the new child at the
                // tapped option's index.
                helper.playScaleAnimation(container.getChildAt(question.options.indexOf(option)), true)
                if (mode != MODE_EXAM) {
                    playGrade(gradeOf(question), helper.optionRightAnimation, helper.optionErrorAnimation)
                }
                // 单选一点即答完：开了自动跳题就进入下一题
                if (question.type != "MULTI_CHOICE" && AccountUtils.isAutomaticNext(this)) moveTo(index + 1)
            }
            container.addView(view)
        }
    }

    private fun saveBlanks() {
        val question = paper?.questions?.get(index) ?: return
        // Only questions whose stem has blanks get an entry, so choice questions never appear in
        // blankAnswers; a null answer list is stored as empty.
        if (blankEditor.getSpans().isNotEmpty()) {
            blankAnswers[question.questionId] = blankEditor.getBlankAnswers() ?: emptyList()
        }
    }

    /** 填了答案的空用深一档的字色 */
    private fun markBlanks() {
        blankEditor.getSpans().forEach { it.setSelected(it.getText().isNotEmpty()) }
        blankEditor.updateSpanColors()
    }

    private fun answersOf(question: ExamQuestionEntity): List<String> {
        // A question with no options is treated as a blank question.
        if (question.options.isEmpty()) return blankAnswers[question.questionId] ?: emptyList()
        return if (question.studentAnswer.isEmpty()) emptyList() else listOf(question.studentAnswer)
    }

    /** 练习模式判分，同答题卡：0 未答，1 对，2 错，3 部分对（多选少选、填空对了几空） */
    private fun gradeOf(question: ExamQuestionEntity): Int {
        val given = answersOf(question)
        // For a choice question whose correct answer is [AC]: [AC] gives 1, [A] gives 3 and [AB]
        // gives 2. For blanks with answers [x, y]: [x, z] gives 3 and [z, w] gives 2.
        if (given.isEmpty()) return 0
        if (given == question.answers) return 1
        val partly = if (question.options.isEmpty()) given.indices.any { given[it] == question.answers.getOrNull(it) }
        else given[0].all { question.answers.firstOrNull()?.contains(it) == true }
        return if (partly) 3 else 2
    }

    /** 对（部分对也算）或错的动画 */
    private fun playGrade(grade: Int, rightAnimation: Int, errorAnimation: Int) {
        // Grade 0 plays nothing, and grade 3 uses the right animation.
        if (grade == 0) return
        ExamResourceHelper.getInstance(this).playAnimation(if (grade == 2) errorAnimation else rightAnimation,
                findViewById(R.id.lottie_exam_grade), true)
    }

    private fun showAnswerCard() {
        saveBlanks()
        val questions = paper?.questions ?: return
        // 考试：5 已答（未判分），0 未答；练习按作答判分
        val cards = questions.map {
            val correct = if (mode != MODE_EXAM) gradeOf(it) else if (answersOf(it).isEmpty()) 0 else 5
            ExamCardEntity(it.questionId, it.sequence, correct, it.typeName)
        }
        // The dialog is given the card of the current question.
        ExamAnswerCardDialog(this, cards, cards[index], object : OnOptionSelectedListener {
            override fun onSelect(questionId: Int) {
                // An id that is not in the paper gives -1, which moveTo ignores.
                moveTo(questions.indexOfFirst { it.questionId == questionId })
            }
        }, true, mode == MODE_EXAM).show()
    }

    companion object {
        const val EXTRA_NODE_ID = "nodeId"
        const val EXTRA_QUESTION_STATUS = "questionStatus"
        const val EXTRA_MODE = "mode"
        const val EXTRA_CACHE_KEY = "cacheKey"
        /** 考试模式；其余值为练习 */
        const val MODE_EXAM = 1
        const val MODE_PRACTICE = 0

        @JvmStatic
        fun start(context: Context, nodeId: Int, questionStatus: String, mode: Int, cacheKey: String) {
            context.startActivity(Intent(context, ExamWorkActivity::class.java)
                    .putExtra(EXTRA_NODE_ID, nodeId)
                    .putExtra(EXTRA_QUESTION_STATUS, questionStatus)
                    .putExtra(EXTRA_MODE, mode)
                    .putExtra(EXTRA_CACHE_KEY, cacheKey))
        }
    }
}
