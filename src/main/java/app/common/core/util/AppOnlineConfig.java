/*
 * Tells which server environment the app talks to by reading the host of ApiConfig.getBaseUrl() on
 * every call, so a changed base URL shows at once.
 */
package app.common.core.util;

import android.net.Uri;

import app.net.ApiConfig;

/**
 * 当前连接的服务环境，取自 ApiConfig 的同一个地址设置：主机名以 "pre" 开头即预上线环境
 */
public final class AppOnlineConfig {
    private static final AppOnlineConfig INSTANCE = new AppOnlineConfig();

    private AppOnlineConfig() {
    }

    public static AppOnlineConfig getInstance() {
        return INSTANCE;
    }

    public boolean isPreOnline() {
        String host = Uri.parse(ApiConfig.getBaseUrl()).getHost();
        // A URL with no parsable host counts as online, and so does the default loopback base.
        return host != null && host.startsWith("pre");
    }

    public String getLabel() {
        return isPreOnline() ? "预上线" : "线上";
    }
}
