/*
 * Shows short toasts, and all four methods do the same thing. Using the application context keeps
 * the toast from holding on to an activity. Toast.makeText needs a thread with a Looper, normally
 * the main one.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showError(Context context, String text) {
        show(context, text);
    }

    public static void showSuccess(Context context, String text) {
        show(context, text);
    }
}
