package com.sunlands.usercenter.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.util.Arrays;

import app.R;
import app.exam.dialogs.ExamAnswerCardDialog;
import app.exam.ui.BlankEditor;
import app.exam.ui.BlankPlaceholderSpan;
import app.testing.Wait;
import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExamWorkActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ActivityController<ExamWorkActivity> open(int nodeId, String cacheKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamWorkActivity.class)
                .putExtra(ExamWorkActivity.EXTRA_NODE_ID, nodeId)
                .putExtra(ExamWorkActivity.EXTRA_QUESTION_STATUS, "MATRIX_QUESTION")
                .putExtra(ExamWorkActivity.EXTRA_MODE, ExamWorkActivity.MODE_EXAM)
                .putExtra(ExamWorkActivity.EXTRA_CACHE_KEY, cacheKey);
        return Robolectric.buildActivity(ExamWorkActivity.class, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static BlankPlaceholderSpan[] blanks(TextView stem) {
        return ((Spanned) stem.getText()).getSpans(0, stem.length(), BlankPlaceholderSpan.class);
    }

    /** A finger tap on the blank, through the stem's movement method. */
    private static void tap(TextView stem, BlankPlaceholderSpan span) {
        Layout layout = stem.getLayout();
        int start = ((Spanned) stem.getText()).getSpanStart(span);
        int line = layout.getLineForOffset(start);
        float x = layout.getPrimaryHorizontal(start) + 2 + stem.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + stem.getTotalPaddingTop();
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
        Wait.until(() -> stem.getLayout() != null && blanks(stem).length == 2);
        assertEquals("1/3", text(activity, R.id.tv_exam_progress));

        // Q1 fill-in: tap each blank and type; tapping the next blank keeps the first answer.
        tap(stem, blanks(stem)[0]);
        input.setText("北京");
        tap(stem, blanks(stem)[1]);
        input.setText("上海");
        activity.findViewById(R.id.tv_exam_next).performClick();
        // Q2 single choice, Q3 multi choice.
        ViewGroup options = activity.findViewById(R.id.ll_exam_options);
        options.getChildAt(1).performClick();
        activity.findViewById(R.id.tv_exam_next).performClick();
        options.getChildAt(0).performClick();
        options.getChildAt(2).performClick();
        assertEquals("3/3", text(activity, R.id.tv_exam_progress));

        // The answer card jumps back to Q1, whose typed answers are still there.
        activity.findViewById(R.id.tv_exam_card).performClick();
        ExamAnswerCardDialog card = (ExamAnswerCardDialog) ShadowDialog.getLatestDialog();
        card.onCardClick(new ExamCardEntity(1001, 1, 5, "填空题"));
        assertEquals("1/3", text(activity, R.id.tv_exam_progress));
        assertEquals("北京", blanks(stem)[0].getText());
        assertEquals("上海", blanks(stem)[1].getText());

        // Everything answered: the card submits at once, then the result page shows the grade.
        activity.findViewById(R.id.tv_exam_card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_restart).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamWorkResultActivity.class.getName(), result.getComponent().getClassName());
        controller.destroy();

        ExamWorkResultActivity page = Robolectric.buildActivity(ExamWorkResultActivity.class, result).setup().get();
        Wait.until(() -> text(page, R.id.tv_result_score).length() > 0);
        assertEquals("得分：100", text(page, R.id.tv_result_score));
        assertEquals("答对 3 题，共 3 题", text(page, R.id.tv_result_count));
    }

    @Test
    public void secondLoadWithTheSameKeyComesFromMemory() {
        ActivityController<ExamWorkActivity> first = open(2, "exam_cached");
        Wait.until(() -> text(first.get(), R.id.tv_exam_progress).equals("1/2"));
        ActivityController<ExamWorkActivity> second = open(2, "exam_cached");
        assertEquals("1/2", text(second.get(), R.id.tv_exam_progress));
        assertEquals(1, server.received("/rest/matrix/question").size());
        first.destroy();
        second.destroy();
    }

    @Test
    public void blankTagsAndAnswers() {
        String html = "<p>a<img class=\"__blank__placeholder\" src=\"1\">b<img src=\"pic\">"
                + "<IMG class='__blank__placeholder' src='2'><img></p>";
        assertEquals(Arrays.asList("<img class=\"__blank__placeholder\" src=\"1\">",
                "<IMG class='__blank__placeholder' src='2'>"), BlankEditor.findBlankTags(html, "img"));
        assertEquals(0, BlankEditor.findBlankTags("", "img").size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout parent = new RelativeLayout(activity);
        TextView stem = new TextView(activity);
        EditText input = new EditText(activity);
        parent.addView(stem);
        parent.addView(input);
        BlankEditor editor = new BlankEditor(activity, stem, input);
        editor.setHtml("a<img class=\"__blank__placeholder\">b<img class=\"__blank__placeholder\">");
        // No blank filled: null, not a list of empty strings.
        assertNull(editor.getBlankAnswers());
        // Text still being typed into the selected blank counts; answers keep blank order.
        editor.bindSpanTextView(1);
        input.setText("x");
        assertEquals(Arrays.asList("", "x"), editor.getBlankAnswers());
    }
}
