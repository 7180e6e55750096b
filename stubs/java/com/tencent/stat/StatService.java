/*
 * STAND-IN: com.tencent.stat.StatService (Tencent MTA analytics) is not served. This plain
 * stand-in records each custom event in memory instead of sending it.
 */
package com.tencent.stat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StatService {
    private static final List<List<String>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private StatService() {
    }

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        List<String> event = new ArrayList<>();
        event.add(eventId);
        event.addAll(Arrays.asList(args));
        EVENTS.add(event);
    }

    /** Each recorded event: its id followed by its arguments. */
    public static List<List<String>> recordedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
