/*
 * Checks whether the package named in WECHAT_PACKAGE is installed, through AppUtils.
 */
package app.util;

import android.content.Context;

public class WeChatUtils {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isWeChatInstalled(Context context) {
        return AppUtils.isAppInstalled(context, WECHAT_PACKAGE);
    }
}
