/*
 * Every address getter returns getBaseUrl(), which reads the system property on each call. Setting
 * it with System.setProperty before a request therefore changes where that request goes.
 */
package app.net;

/**
 * 接口地址：全部来自一个设置（系统属性 api.base.url），默认本机的接口服务
 */
public final class ApiConfig {
    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";

    private ApiConfig() {
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static String getRestDomain() {
        return getBaseUrl();
    }

    public static String getTradeDomain() {
        return getBaseUrl();
    }

    public static String getUserUrl() {
        return getBaseUrl();
    }
}
