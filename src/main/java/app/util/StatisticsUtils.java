/*
 * Forwards custom events and their page to StatService. onEvent and recordEvent behave the same.
 */
package app.util;

import android.content.Context;

import com.tencent.stat.StatService;

/**
 * 统计事件：事件名和所在页面交给 StatService
 */
public class StatisticsUtils {

    public static void recordEvent(Context context, String event, String page) {
        StatService.trackCustomEvent(context, event, page);
    }

    public static void onEvent(Context context, String event, String page) {
        recordEvent(context, event, page);
    }
}
