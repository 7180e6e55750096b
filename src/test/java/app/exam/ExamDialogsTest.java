/*
 * Robolectric tests for the dialogs shown over ExamWorkActivity. They cover the answer card's jump
 * rules, unanswered count, night background, grid taps, and its restart and submit paths. They
 * also cover the report-error form and its request, the settings dialog's stored flags and icons,
 * and the once-per-flag guide. Each test gets a fresh ApiServer, a freshly set-up activity, and an
 * Events subscriber on the default EventBus.
 */
package app.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.R;
import app.exam.dialogs.ExamAnswerCardDialog;
import app.exam.dialogs.ExamReportErrorDialog;
import app.exam.dialogs.ExamSettingDialog;
import app.testing.Wait;
import app.util.AccountUtils;
import com.sunlands.usercenter.questionbank.ExamCardEntity;
import com.sunlands.usercenter.questionbank.ExamWorkActivity;
import com.sunlands.usercenter.questionbank.baseview.DayNightModel;
import com.zenvetia.core.utils.BaseDialog;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExamDialogsTest {
    public static class Events {
        final List<Object> got = new ArrayList<>();
        @Subscribe public void on(ExamSubmitEvent e) { got.add(e); }
        @Subscribe public void on(ExamRestartEvent e) { got.add(e); }
        @Subscribe public void on(AnimationHolder e) { got.add(e); }
    }

    private ApiServer server;
    private ActivityController<ExamWorkActivity> controller;
    private ExamWorkActivity activity;
    private final Events events = new Events();
    /**
     * Collects the ids the answer card passes to its jump callback; card ids are 100 + sequence.
     */
    private final List<Integer> jumped = new ArrayList<>();

    @Before public void setUp() throws Exception {
        server = ApiServer.start(0);
        // The property is set before the activity is built, so anything reading it during setup
        // sees this server.
        System.setProperty("api.base.url", server.baseUrl());
        controller = Robolectric.buildActivity(ExamWorkActivity.class).setup();
        activity = controller.get();
        EventBus.getDefault().register(events);
    }

    @After public void tearDown() {
        // The default EventBus outlives each test, so this test's subscriber is removed before the
        // next test registers its own.
        EventBus.getDefault().unregister(events);
        controller.destroy();
        server.stop();
    }

    private static ExamCardEntity card(int sequence, int correct) {
        // Sequences 1 and 2 get type 单选题 and 3 and up get 多选题, so cards 1-4 form two type groups.
        return new ExamCardEntity(100 + sequence, sequence, correct, sequence < 3 ? "单选题" : "多选题");
    }

    private ExamAnswerCardDialog showCard(boolean startFromNext, boolean isExam, ExamCardEntity... cards) {
        ExamAnswerCardDialog dialog = new ExamAnswerCardDialog(activity, Arrays.asList(cards), cards[0],
                jumped::add, startFromNext, isExam);
        dialog.show();
        // Idling the main looper runs posted layout and binding work before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Whether tapping the card of that sequence jumps (and closes the card). */
    private boolean jumps(boolean startFromNext, boolean isExam, int sequence, ExamCardEntity... cards) {
        jumped.clear();
        ExamAnswerCardDialog dialog = showCard(startFromNext, isExam, cards);
        dialog.onCardClick(cards[sequence - 1]);
        // The dialog must stay open exactly when nothing jumped, and close when a jump happened.
        assertEquals(jumped.isEmpty(), dialog.isShowing());
        if (jumped.isEmpty()) assertEquals("暂不可跳题做答", ShadowToast.getTextOfLatestToast());
        else assertEquals(Integer.valueOf(100 + sequence), jumped.get(0));
        return !jumped.isEmpty();
    }

    @Test public void answerCardJumpRulesAndUnansweredCount() {
        // In practice mode without startFromNext, card 1 jumps and card 2 is refused with the
        // toast. In exam mode the third card jumps too.
        ExamCardEntity[] none = {card(1, 0), card(2, 4), card(3, 0)};
        assertTrue(jumps(false, false, 1, none));
        assertFalse(jumps(false, false, 2, none));
        assertTrue(jumps(false, true, 3, none)); // exam: any card
        ExamCardEntity[] two = {card(1, 1), card(2, 5), card(3, 0), card(4, 0)};
        // With startFromNext the reachable card is the one after the last answered. Card 2 is last
        // answered in two, so card 3 jumps and card 4 is refused. Without startFromNext, card 2
        // itself jumps and card 3 is refused.
        assertTrue(jumps(true, false, 3, two)); // after the last answered
        assertFalse(jumps(true, false, 4, two));
        assertTrue(jumps(false, false, 2, two)); // the last answered itself
        assertFalse(jumps(false, false, 3, two));
        assertTrue(jumps(false, false, 1, two)); // right/wrong/half always

        jumped.clear();
        ExamAnswerCardDialog dialog = showCard(true, false, two);
        // Cards 3 and 4 of two are the unanswered ones, hence the count of 2.
        assertEquals("还有2道题未作答", ((TextView) dialog.findViewById(R.id.tv_un_answer_count)).getText().toString());
        // the root's background follows the activity's DayNightModel
        View root = (View) dialog.findViewById(R.id.rv_exam_card).getParent();
        // ViewModelProvider on this activity returns the same DayNightModel instance each time.
        new ViewModelProvider(activity).get(DayNightModel.class).isNightMode().setValue(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // rebinds on the next frame
        assertEquals(ContextCompat.getColor(activity, R.color.color_value_2e303b),
                ((ColorDrawable) root.getBackground()).getColor());
        // tapping a card in the grid goes through the adapters
        RecyclerView groups = dialog.findViewById(R.id.rv_exam_card);
        // Two adapter items, one per type group: 单选题 for cards 1-2 and 多选题 for cards 3-4.
        assertEquals(2, groups.getAdapter().getItemCount());
        // The second group's first card is sequence 3, id 103. With startFromNext it comes right
        // after the last answered card, so the tap jumps.
        RecyclerView second = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_card_type_cards);
        second.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Arrays.asList(103), jumped);
    }

    @Test public void answerCardRestartsOrConfirmsSubmit() {
        ExamAnswerCardDialog practice = showCard(false, false, card(1, 1));
        practice.findViewById(R.id.ll_restart).performClick();
        // EventBus delivers on the posting thread by default, so the event is already recorded
        // when performClick returns.
        assertEquals(Arrays.asList(ExamRestartEvent.INSTANCE), events.got);
        assertFalse(practice.isShowing());

        events.got.clear();
        ExamAnswerCardDialog open = showCard(false, true, card(1, 5), card(2, 0));
        // In exam mode restart posts nothing itself. It opens a BaseDialog confirm, whose positive
        // button posts the submit event and closes the card.
        open.findViewById(R.id.ll_restart).performClick();
        assertTrue(events.got.isEmpty());
        BaseDialog confirm = (BaseDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_base_positive).performClick();
        assertEquals(Arrays.asList(ExamSubmitEvent.INSTANCE), events.got);
        assertFalse(open.isShowing());
    }

    @Test public void reportErrorNeedsLabelAndTextAndSendsJoinedLabels() {
        ExamReportErrorDialog dialog = new ExamReportErrorDialog(activity, 7);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        TextView submit = dialog.findViewById(R.id.tv_report_error);
        EditText text = dialog.findViewById(R.id.et_report_error);
        RecyclerView labels = dialog.findViewById(R.id.rv_report_error);
        // Six labels. With text but no label selected, submit stays disabled.
        assertEquals(6, labels.getAdapter().getItemCount());
        text.setText("答案写错了");
        assertFalse(submit.isEnabled());
        // Position 4 is tapped twice, so only positions 2 and 0 stay selected and two labels are
        // sent.
        for (int position : new int[] {2, 4, 0, 4}) { // 答案, 考点, 题干, 考点 again: off
            labels.findViewHolderForAdapterPosition(position).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(submit.isEnabled());
        text.setText("");
        assertFalse(submit.isEnabled());
        text.setText("答案写错了");
        submit.performClick();
        // The test polls until the dialog closes before reading what the stub server received.
        Wait.until(() -> !dialog.isShowing());
        Map<String, String> sent = server.received("/common/reportQuestionError").get(0);
        // The two labels are joined with a comma and no spaces, and the question id arrives as the
        // string "7".
        assertEquals("RESULT_CONTENT_WRONG,QUESTION_CONTENT_WRONG", sent.get("errorLabels"));
        assertEquals("7", sent.get("questionId"));
        assertEquals("答案写错了", sent.get("errorDetail"));
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test public void settingsStoreNightModePostEventAndFollowAutoNext() {
        // Both stored flags start false, so the first dialog opens in day mode with automatic-next
        // off.
        AccountUtils.setNightMode(activity, false);
        AccountUtils.setAutomaticNext(activity, false);
        ExamSettingDialog day = new ExamSettingDialog(activity, false, false);
        day.show();
        day.findViewById(R.id.ll_day_mode).performClick(); // already day: stays open, nothing sent
        assertTrue(day.isShowing());
        // Switching to night stores the flag, posts AnimationHolder, updates the activity's
        // DayNightModel and closes the dialog.
        day.findViewById(R.id.ll_night_mode).performClick();
        assertTrue(AccountUtils.isNightMode(activity));
        assertEquals(Arrays.asList(AnimationHolder.INSTANCE), events.got);
        assertEquals(Boolean.TRUE, new ViewModelProvider(activity).get(DayNightModel.class).isNightMode().getValue());
        assertFalse(day.isShowing());

        ExamSettingDialog night = new ExamSettingDialog(activity, false, false);
        night.show();
        ImageView autoNext = night.findViewById(R.id.iv_exam_mode_open);
        // Night mode with automatic-next off shows the night close icon; one tap stores true and
        // swaps in the night open icon.
        assertEquals(R.drawable.exam_setting_close_night, icon(autoNext));
        autoNext.performClick();
        assertTrue(AccountUtils.isAutomaticNext(activity));
        assertEquals(R.drawable.exam_setting_open_night, icon(autoNext));

        AccountUtils.setNightMode(activity, false);
        // Back in day mode, automatic-next is still stored true from the tap above. This dialog,
        // built with true as its first flag, is expected to hide ll_next.
        ExamSettingDialog hidden = new ExamSettingDialog(activity, true, false);
        hidden.show();
        assertEquals(R.drawable.exam_setting_open, icon(hidden.findViewById(R.id.iv_exam_mode_open)));
        assertEquals(View.GONE, hidden.findViewById(R.id.ll_next).getVisibility());
    }

    @Test public void guideShowsOncePerFlag() {
        HashMap<String, Boolean> flags = new HashMap<>();
        flags.put("ORDER_FILL_BLANK", true);
        flags.put("ESSAY", false);
        ImageView view = new ImageView(activity);
        // DISORDER_FILL_BLANK is checked against the ORDER_FILL_BLANK flag. That flag is true, so
        // the guide icon shows and the flag is set to false.
        GuideAnimations.Companion.showGuide(view, "DISORDER_FILL_BLANK", activity, flags, 0);
        assertEquals(R.drawable.exam_work_tiankong_icon, icon(view));
        assertFalse(flags.get("ORDER_FILL_BLANK"));
        view.setImageDrawable(null);
        // None of these shows anything: two types have no entry in flags, ORDER_FILL_BLANK was
        // just used up, and ESSAY starts false.
        for (String type : new String[] {"READING_COMPREHENSION", "ORDER_FILL_BLANK", "ESSAY", "MULTI_CHOICE"}) {
            GuideAnimations.Companion.showGuide(view, type, activity, flags, 0);
        }
        assertNull(view.getDrawable());
    }
}
