package app.common.core;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A stable number for each live object, counted up in the order objects are first asked for.
 */
public final class InstanceIds {
    private static final Map<Object, Integer> IDS = new WeakHashMap<>();
    private static int next = 1;

    private InstanceIds() {
    }

    public static synchronized int idOf(Object instance) {
        Integer id = IDS.get(instance);
        if (id == null) {
            id = next++;
            IDS.put(instance, id);
        }
        return id;
    }
}
