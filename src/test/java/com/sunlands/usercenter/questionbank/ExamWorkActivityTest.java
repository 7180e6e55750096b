/*
 * Drives ExamWorkActivity end to end against a local ApiServer, covering loading questions,
 * fill-in blanks embedded in the question stem, option choices, the answer card, grading
 * animations, day and night modes and the in-memory cache chosen by EXTRA_CACHE_KEY. The helpers
 * reproduce input the way the screen receives it. tap turns a blank's position in the stem's text
 * layout into a touch, fill adds typing and the keyboard's done key, and playsAfter waits for a
 * given Lottie file to appear. Tests wait for the stem layout and its two blank spans before
 * acting, since questions load asynchronously. The last test drives BlankEditor directly on plain
 * views.
 */
package com.sunlands.usercenter.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.sunlands.usercenter.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.R;
import app.exam.dialogs.ExamAnswerCardDialog;
import app.exam.ui.BlankEditor;
import app.exam.ui.BlankPlaceholderSpan;
import app.home.StoragePermissions;
import app.testing.Wait;
import app.util.AccountUtils;
import app.util.PreferenceHelper;
import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExamWorkActivityTest {
    /**
     * A fresh server per test, so the request counts in received start at zero.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        PreferenceHelper.instance = null; // its file belongs to the previous test's application
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the intent in exam mode and runs the activity through create, start and resume. In
     * these tests node 1 yields three questions and node 2 yields two, while cacheKey selects the
     * in-memory entry that holds them.
     */
    private static ActivityController<ExamWorkActivity> open(int nodeId, String cacheKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamWorkActivity.class)
                .putExtra(ExamWorkActivity.EXTRA_NODE_ID, nodeId)
                .putExtra(ExamWorkActivity.EXTRA_QUESTION_STATUS, "MATRIX_QUESTION")
                .putExtra(ExamWorkActivity.EXTRA_MODE, ExamWorkActivity.MODE_EXAM)
                .putExtra(ExamWorkActivity.EXTRA_CACHE_KEY, cacheKey);
        return Robolectric.buildActivity(ExamWorkActivity.class, intent).setup();
    }

    /**
     * The resource id the view's background drawable was created from, compared against R.drawable
     * ids.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Types into the tapped blank and presses the keyboard's done key. */
    private static void fill(TextView stem, int blank, String answer) {
        tap(stem, blanks(stem)[blank]);
        // The blank's input field is looked up beside the stem, in the stem's parent.
        EditText input = ((View) stem.getParent()).findViewById(R.id.et_exam_blank);
        input.setText(answer);
        // The done action commits the typed text; in practice mode the tests expect it to trigger
        // grading.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Runs the action, then waits for the grade animation to show that raw file (parsed first, so cached). */
    private static void playsAfter(Activity activity, int raw, Runnable action) {
        // The identity check in the wait only holds because the activity, loading the same raw id,
        // gets this cached instance.
        LottieComposition expected = LottieCompositionFactory.fromRawResSync(activity, raw).getValue();
        action.run();
        LottieAnimationView view = activity.findViewById(R.id.lottie_exam_grade);
        Wait.until(() -> view.getComposition() == expected);
    }

    private static void switchMode(Activity activity, int modeRow) {
        // Opens the settings dialog, then clicks the row with the given id inside it.
        activity.findViewById(R.id.tv_exam_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(modeRow).performClick();
    }

    /** The answer card's cells, group by group. */
    private static List<View> cardCells(ExamAnswerCardDialog card) {
        List<View> cells = new ArrayList<>();
        RecyclerView groups = card.findViewById(R.id.rv_exam_card);
        // The outer list has one item per group, and each item holds its own RecyclerView of
        // cells.
        for (int g = 0; g < groups.getAdapter().getItemCount(); g++) {
            // findViewHolderForAdapterPosition returns null for items not yet laid out, so the
            // caller idles the main looper first.
            RecyclerView cards = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.rv_card_type_cards);
            for (int c = 0; c < cards.getAdapter().getItemCount(); c++) {
                cells.add(cards.findViewHolderForAdapterPosition(c).itemView);
            }
        }
        return cells;
    }

    private static int color(Activity activity, int id) {
        return ContextCompat.getColor(activity, id);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static BlankPlaceholderSpan[] blanks(TextView stem) {
        // Works only once the stem shows a question with blanks, so its text is Spanned.
        return ((Spanned) stem.getText()).getSpans(0, stem.length(), BlankPlaceholderSpan.class);
    }

    /** A finger tap on the blank, through the stem's movement method. */
    private static void tap(TextView stem, BlankPlaceholderSpan span) {
        Layout layout = stem.getLayout();
        int start = ((Spanned) stem.getText()).getSpanStart(span);
        int line = layout.getLineForOffset(start);
        // Two pixels right of the blank's first character, shifted by the left padding into view
        // coordinates.
        float x = layout.getPrimaryHorizontal(start) + 2 + stem.getTotalPaddingLeft();
        // The vertical centre of the blank's line, shifted by the top padding.
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + stem.getTotalPaddingTop();
        // A down and an up at the same point make a tap that the stem's movement method handles.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            stem.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, so a tap finds the blank
    public void wholeExamAgainstTheServer() {
        ActivityController<ExamWorkActivity> controller = open(1, "exam_whole");
        ExamWorkActivity activity = controller.get();
        TextView stem = activity.findViewById(R.id.tv_exam_stem);
        EditText input = activity.findViewById(R.id.et_exam_blank);
        // tap needs the stem's layout to compute positions, and two blank spans show the first
        // question has rendered.
        Wait.until(() -> stem.getLayout() != null && blanks(stem).length == 2);
        assertEquals("1/3", text(activity, R.id.tv_exam_progress));
        assertEquals("做题", text(activity.customActionBar, R.id.actionbarTitle));
        assertFalse(AccountUtils.isShowExamGuide(activity)); // the guide shows on the first visit only

        // Q1 fill-in: tap each blank and type; tapping the next blank keeps the first answer.
        tap(stem, blanks(stem)[0]);
        input.setText("北京");
        tap(stem, blanks(stem)[1]);
        // The answer committed by switching takes the stronger tone; the empty blank doesn't.
        assertEquals(color(activity, R.color.color_value_000000), blanks(stem)[0].textColor);
        assertEquals(color(activity, R.color.color_value_33323232), blanks(stem)[1].textColor);
        input.setText("上海");
        // Leaving the question commits the text typed into the second blank.
        activity.findViewById(R.id.tv_exam_next).performClick();
        // Q2 single choice, Q3 multi choice.
        ViewGroup options = activity.findViewById(R.id.ll_exam_options);
        // A single choice; clicking next then moves from 2/3 to 3/3.
        options.getChildAt(1).performClick();
        activity.findViewById(R.id.tv_exam_next).performClick();
        // Multiple choice: two options are selected and the question stays on 3/3.
        options.getChildAt(0).performClick();
        options.getChildAt(2).performClick();
        assertEquals("3/3", text(activity, R.id.tv_exam_progress));

        // The answer card jumps back to Q1, whose typed answers are still there.
        activity.findViewById(R.id.tv_exam_card).performClick();
        ExamAnswerCardDialog card = (ExamAnswerCardDialog) ShadowDialog.getLatestDialog();
        // The card entry is built here and passed to onCardClick directly, not clicked through the
        // dialog's views.
        card.onCardClick(new ExamCardEntity(1001, 1, 5, "填空题"));
        assertEquals("1/3", text(activity, R.id.tv_exam_progress));
        assertEquals("北京", blanks(stem)[0].getText());
        assertEquals("上海", blanks(stem)[1].getText());
        // The second answer, typed without a further switch, was committed when the question was
        // left.
        assertEquals(color(activity, R.color.color_value_000000), blanks(stem)[1].textColor);

        // Everything answered: the card submits at once, then the result page shows the grade.
        activity.findViewById(R.id.tv_exam_card).performClick();
        // With every question answered, this row submits; the result page is started
        // asynchronously, hence the wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_restart).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamWorkResultActivity.class.getName(), result.getComponent().getClassName());
        // The exam activity is destroyed before the result page is built from its intent.
        controller.destroy();

        ExamWorkResultActivity page = Robolectric.buildActivity(ExamWorkResultActivity.class, result).setup().get();
        Wait.until(() -> text(page, R.id.tv_result_score).length() > 0);
        assertEquals("得分：100", text(page, R.id.tv_result_score));
        assertEquals("作业结果", text(page.customActionBar, R.id.actionbarTitle));
        assertEquals("答对 3 题，共 3 题", text(page, R.id.tv_result_count));
    }

    @Test
    public void secondLoadWithTheSameKeyComesFromMemoryWithoutTheAnswers() {
        ActivityController<ExamWorkActivity> first = open(2, "exam_cached");
        // Waits for node 2's two-question set to load.
        Wait.until(() -> text(first.get(), R.id.tv_exam_progress).equals("1/2"));
        ViewGroup options = first.get().findViewById(R.id.ll_exam_options);
        options.getChildAt(1).performClick();
        // The selected background confirms that the click took effect.
        assertEquals(R.drawable.exam_option_select_day, background(options.getChildAt(1)));
        // Same cache key while the first activity is still alive.
        ActivityController<ExamWorkActivity> second = open(2, "exam_cached");
        // Progress is there at once without waiting, as the questions come from memory.
        assertEquals("1/2", text(second.get(), R.id.tv_exam_progress));
        // Only one question request reached the server across both openings.
        assertEquals(1, server.received("/rest/matrix/question").size());
        ViewGroup again = second.get().findViewById(R.id.ll_exam_options);
        // The choice made in the first activity is not restored.
        assertEquals(R.drawable.exam_option_normal_day, background(again.getChildAt(1)));
        first.destroy();
        second.destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void practiceFromHomeGradesEachAnswerAndTheCardJumpsBack() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted beforehand so HomeActivity doesn't stop to ask for storage access.
        shadowOf(app).grantPermissions(StoragePermissions.storagePermissions);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup subjects = home.findViewById(R.id.home_subjects);
        // Subjects load from the server, and two are expected.
        Wait.until(() -> subjects.getChildCount() == 2);
        // The first subject's practice button starts ExamWorkActivity, whose intent is built into
        // an activity next.
        subjects.getChildAt(0).findViewById(R.id.home_subject_practice).performClick();
        ExamWorkActivity activity = Robolectric.buildActivity(ExamWorkActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView stem = activity.findViewById(R.id.tv_exam_stem);
        Wait.until(() -> stem.getLayout() != null && blanks(stem).length == 2);
        // Practice from the home screen sends modeType 0 with the question request.
        assertEquals("0", server.received("/rest/matrix/question").get(0).get("modeType"));

        // Q1 blanks: one right, one wrong, each graded when done.
        playsAfter(activity, R.raw.json_exam_after_text_right, () -> fill(stem, 0, "北京"));
        playsAfter(activity, R.raw.json_exam_after_text_error, () -> fill(stem, 1, "天津"));
        assertEquals(color(activity, R.color.color_value_ff7767), blanks(stem)[1].textColor); // the done key
        // Q2 single choice, a wrong answer; Q3 multi choice, right.
        activity.findViewById(R.id.tv_exam_next).performClick();
        ViewGroup options = activity.findViewById(R.id.ll_exam_options);
        // A single choice is graded on its first click, and the chosen option takes the error
        // background.
        playsAfter(activity, R.raw.json_exam_option_error, () -> options.getChildAt(0).performClick());
        assertEquals(R.drawable.exam_option_error_day, background(options.getChildAt(0)));
        activity.findViewById(R.id.tv_exam_next).performClick();
        // Only the second click is awaited: the right animation is expected once both options are
        // picked.
        options.getChildAt(0).performClick();
        playsAfter(activity, R.raw.json_exam_option_right, () -> options.getChildAt(2).performClick());
        assertEquals(R.drawable.exam_option_correct_day, background(options.getChildAt(2)));

        // The card: blanks partly right, single wrong, multi right; an answered card may be revisited.
        activity.findViewById(R.id.tv_exam_card).performClick();
        ExamAnswerCardDialog card = (ExamAnswerCardDialog) ShadowDialog.getLatestDialog();
        // Lets the card's nested lists lay out so their view holders exist.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> cells = cardCells(card);
        // One blank right and one wrong shows as half.
        assertEquals(R.drawable.exam_card_half, background(cells.get(0)));
        assertEquals(R.drawable.exam_card_wrong, background(cells.get(1)));
        assertEquals(R.drawable.exam_card_right, background(cells.get(2)));
        // Clicking the wrong single-choice cell jumps back to the second question.
        cells.get(1).performClick();
        assertEquals("2/3", text(activity, R.id.tv_exam_progress));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void autoNextAfterASingleChoiceAndTheNightSwitchRedraws() {
        ExamWorkActivity activity = open(1, "").get();
        TextView stem = activity.findViewById(R.id.tv_exam_stem);
        Wait.until(() -> stem.getLayout() != null && blanks(stem).length == 2);
        // Set after loading; the test relies on the setting being read when an option is clicked.
        AccountUtils.setAutomaticNext(activity, true);

        // Night mode redraws the stem, keeping a blank just typed.
        tap(stem, blanks(stem)[0]);
        ((EditText) activity.findViewById(R.id.et_exam_blank)).setText("北京");
        switchMode(activity, R.id.ll_night_mode);
        // The mode switch redraws the stem but keeps the uncommitted text in the first blank.
        assertEquals("北京", blanks(stem)[0].getText());
        // In night mode the typed blank and the empty one take different night colours.
        assertEquals(color(activity, R.color.color_value_t50_ffffff), blanks(stem)[0].textColor);
        assertEquals(color(activity, R.color.color_value_t20_ffffff), blanks(stem)[1].textColor);

        activity.findViewById(R.id.tv_exam_next).performClick();
        ViewGroup options = activity.findViewById(R.id.ll_exam_options);
        options.getChildAt(1).performClick();
        assertEquals("3/3", text(activity, R.id.tv_exam_progress)); // single choice: on to the next
        options.getChildAt(0).performClick();
        assertEquals("3/3", text(activity, R.id.tv_exam_progress)); // multi choice: stays
        // The selected option gets the night drawable; switching back to day redraws both selected
        // and unselected options.
        assertEquals(R.drawable.exam_option_select_night, background(options.getChildAt(0)));
        switchMode(activity, R.id.ll_day_mode);
        assertEquals(R.drawable.exam_option_select_day, background(options.getChildAt(0)));
        assertEquals(R.drawable.exam_option_normal_day, background(options.getChildAt(1)));
    }

    @Test
    public void blankTagsAndAnswers() {
        // Two placeholders, one with double quotes and one in upper case with single quotes, plus
        // a plain image and a bare img, both of which must be ignored.
        String html = "<p>a<img class=\"__blank__placeholder\" src=\"1\">b<img src=\"pic\">"
                + "<IMG class='__blank__placeholder' src='2'><img></p>";
        // Tags come back exactly as written, in document order.
        assertEquals(Arrays.asList("<img class=\"__blank__placeholder\" src=\"1\">",
                "<IMG class='__blank__placeholder' src='2'>"), BlankEditor.findBlankTags(html, "img"));
        // An empty string gives an empty list, not null.
        assertEquals(0, BlankEditor.findBlankTags("", "img").size());

        // A plain activity and a RelativeLayout host the stem and input that BlankEditor is built
        // on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout parent = new RelativeLayout(activity);
        TextView stem = new TextView(activity);
        EditText input = new EditText(activity);
        parent.addView(stem);
        parent.addView(input);
        BlankEditor editor = new BlankEditor(activity, stem, input);
        // Two placeholders give two spans, indexed 0 and 1.
        editor.setHtml("a<img class=\"__blank__placeholder\">b<img class=\"__blank__placeholder\">");
        // No blank filled: null, not a list of empty strings.
        assertNull(editor.getBlankAnswers());
        // Text still being typed into the selected blank counts; answers keep blank order.
        editor.bindSpanTextView(1);
        // Text still in the input counts for blank 1, while blank 0 is reported as an empty
        // string.
        input.setText("x");
        assertEquals(Arrays.asList("", "x"), editor.getBlankAnswers());
        // The same editor shows the next question: only its blanks count, and the old selection's
        // text goes into none of them.
        editor.setHtml("c<img class=\"__blank__placeholder\">d<img class=\"__blank__placeholder\">");
        assertEquals(2, editor.getSpans().size());
        // Selecting a blank of the new question without typing leaves every answer empty, so null
        // is returned again.
        editor.bindSpanTextView(0);
        assertNull(editor.getBlankAnswers());
    }
}
