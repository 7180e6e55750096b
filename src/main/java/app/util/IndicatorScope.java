/*
 * Holds one process-wide scope whose key is always "default".
 */
package app.util;

/**
 * 指示器的作用域；clearIndicator 删除当前作用域的 "indicator_" + key 项。
 */
public class IndicatorScope {
    private static final IndicatorScope instance = new IndicatorScope();

    private final String scopeKey = "default";

    public static IndicatorScope getInstance() {
        return instance;
    }

    public String getScopeKey() {
        return scopeKey;
    }
}
