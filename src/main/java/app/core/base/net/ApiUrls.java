package app.core.base.net;

/**
 * 接口路径（相对地址，按 ApiConfig.getBaseUrl() 解析）
 */
public final class ApiUrls {
    private ApiUrls() {
    }

    /** 获取游客 id */
    public static final String visitorIdUrl = "mobile_uc/visitor/getVisitorId.action";
}
