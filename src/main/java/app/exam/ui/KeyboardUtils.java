/*
 * Shows or hides the soft keyboard for a view through InputMethodManager, and reports whether the
 * call succeeded; with no view or no manager it returns false.
 */
package app.exam.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

public class KeyboardUtils {
    public void onViewClick(View view) {
    }

    /**
     * 显示/隐藏软键盘
     *
     * @return true: 显示/隐藏成功 false: 显示/隐藏失败
     */
    public static boolean toggleSoftInput(boolean show, @Nullable View view) {
        if (view == null) {
            return false;
        }
        InputMethodManager imm = null;
        try {
            imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (imm == null) {
            return false;
        }
        // Focuses the view before showing, since the keyboard is shown for the view that has
        // focus; hiding uses the view's window token.
        if (show) {
            view.requestFocus();
            return imm.showSoftInput(view, 0);
        } else {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
