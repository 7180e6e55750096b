package app;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.AccountUtils;

/**
 * Opens the login route as AccountUtils.navigateToLogin chooses it (the login screens are not part
 * of this program, so ARouter reports the route lost).
 */
public class LoginRouter {

    public static void startLogin(Context context) {
        String loginPath = "/app/freeloginactivity";
        if (AccountUtils.isCanLoginFast(context)) {
            loginPath = "/app/OneClickLoginActivity";
        }
        ARouter.getInstance().build(loginPath).navigation(context);
    }
}
