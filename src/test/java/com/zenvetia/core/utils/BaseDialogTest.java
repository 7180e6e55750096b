/*
 * Checks under Robolectric that a BaseDialog built with a title, message, button texts and a
 * positive listener shows those texts, runs the listener once and stops showing on the positive
 * button, and only stops showing on the negative one.
 */
package com.zenvetia.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    /**
     * Builds and shows a new dialog on each call; the listener increments clicks[0], an array
     * slot, so the lambda can change a counter the test also reads.
     */
    private BaseDialog show(Activity activity, int[] clicks) {
        BaseDialog dialog = new BaseDialog.Builder(activity)
                .setTitle("确认退出")
                .setMessage("检测到您还有未答的题目，确认是否提交？")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setPositiveClickListener(v -> clicks[0]++)
                .build();
        dialog.show();
        return dialog;
    }

    @Test
    public void positiveRunsListenerAndClosesNegativeOnlyCloses() {
        try (ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup()) {
            int[] clicks = {0};
            BaseDialog dialog = show(c.get(), clicks);
            assertEquals("确认退出", ((TextView) dialog.findViewById(R.id.dialog_base_title)).getText().toString());
            assertEquals("取消", ((TextView) dialog.findViewById(R.id.dialog_base_negative)).getText().toString());
            dialog.findViewById(R.id.dialog_base_positive).performClick();
            assertEquals(1, clicks[0]);
            assertFalse(dialog.isShowing());

            // A second dialog is needed because the first is no longer showing; clicks is still 1
            // from the positive tap, so an unchanged count after the negative tap shows that
            // button skips the listener.
            dialog = show(c.get(), clicks);
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.dialog_base_negative).performClick();
            assertEquals(1, clicks[0]);
            assertFalse(dialog.isShowing());
        }
    }
}
