/*
 * Exercises the account helpers in AccountUtils against the real preference store and DAO session
 * of the Robolectric application. setUp resets the static preference helper, the cached auth token
 * and the quit listeners, since these statics would otherwise carry state from the previous test.
 * A local ApiServer receives the push unbind request sent on logout. ARouter's logger is swapped
 * so warnings about routes it cannot find land in lostRoutes, which the tests read as proof that
 * navigation was attempted. One test wraps SharedPreferences in dynamic proxies to force a
 * concurrent write between a put and its commit.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.zenvetia.core.greendao.dao.DaoSession;
import com.zenvetia.core.greendao.dao.DaoUtil;
import com.zenvetia.core.greendao.entity.ProtocolOrderEntity;

import app.event.HasPackageEvent;
import app.testing.Wait;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AccountUtilsTest {
    /**
     * Path the logout flow sends the push unbind request to.
     */
    private static final String UNBIND_PATH = "/mobile_uc/push/unbind.action";

    private Application app;
    private ApiServer server;
    /** Paths ARouter could not find (the login screens are not part of the program). */
    private final List<String> lostRoutes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferenceHelper.instance = null; // holds the previous test's application otherwise
        // Drops the cached auth token, so the next getUserAuth starts uncached.
        AccountUtils.userAuthCache = null;
        // Listeners added by earlier tests would otherwise also run on this test's logout.
        AccountUtils.quitListeners.clear();
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        // Only warning is overridden: each warning message is kept, so a failed route lookup shows
        // up with its path in the text.
        ARouter.setLogger(new DefaultLogger() {
            @Override public void warning(String tag, String message) {
                lostRoutes.add(message);
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
        // Restores a plain logger so later tests don't write into this test's list.
        ARouter.setLogger(new DefaultLogger());
    }

    /**
     * Saves a full user profile whose id and nickname vary; the raw JSON string is passed
     * alongside the parsed object.
     */
    private void save(String userId, String nickName) throws Exception {
        JSONObject json = new JSONObject().put("userID", userId).put("nickName", nickName)
                .put("phoneNumber", "13800001234").put("vip", true).put("orderSum", 3)
                .put("classNameList", new org.json.JSONArray().put("一班"));
        AccountUtils.saveUserFromJson(app, json, json.toString());
    }

    @Test
    public void saveUserFromJsonWipesOnNewIdAndKeepsOnSameId() throws Exception {
        save("7", "甲");
        // A per-user setting, used below to tell whether the account data was wiped.
        AccountUtils.setShowCollege(app, false);
        DaoSession session = DaoUtil.getDaoSession(app);
        // One row in a user table, the second marker for a wipe.
        session.insert(new ProtocolOrderEntity());

        // Same id: the setting and the row stay, and only the profile fields are updated.
        save("7", "乙");
        assertFalse(AccountUtils.isShowCollege(app));
        assertEquals(1, session.getDao(ProtocolOrderEntity.class).count());
        assertEquals("乙", AccountUtils.getNickName(app));

        // A different id: showCollege returns to its default of true and the table is emptied
        // before the new profile is stored.
        save("8", "丙");
        assertTrue(AccountUtils.isShowCollege(app));
        assertEquals(0, session.getDao(ProtocolOrderEntity.class).count());
        assertTrue(AccountUtils.isLogin(app));
        assertEquals(8, AccountUtils.getUserIdInt(app));
        assertEquals("丙", AccountUtils.getNickName(app));
        assertEquals("13800001234", AccountUtils.getPhoneNum(app));
        assertTrue(AccountUtils.isVip(app));
        // The class name list is stored as its JSON text.
        assertEquals("[\"一班\"]", AccountUtils.getPrefs(app).getString("classNameList", ""));
    }

    @Test
    public void logoutUnbindsPushAndRunsListenersAfterTheLoginFlagIsGone() {
        AccountUtils.setLogin(app, true);
        AccountUtils.setUserId(app, "42");
        // The push registration id that the unbind request must carry.
        AccountUtils.getPrefs(app).putString("xiaomi_push_regid", "reg-1");
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // A posted notification that logout is expected to cancel.
        nm.notify(1, new Notification());
        List<Boolean> loggedInOrNotified = new ArrayList<>();
        // The listener samples state when it runs: true if the user still counts as logged in or
        // any notification is still posted.
        AccountUtils.quitListeners.add(() -> loggedInOrNotified.add(AccountUtils.isLogin(app) || shadowOf(nm).size() > 0));

        AccountUtils.logout(app);

        // A single false shows the listener ran exactly once, and only after the login flag and
        // the notifications were both cleared.
        assertEquals(List.of(false), loggedInOrNotified);
        // The unbind request is sent asynchronously, so the test waits until the server has logged
        // it.
        Wait.until(() -> !server.received(UNBIND_PATH).isEmpty());
        Map<String, String> params = server.received(UNBIND_PATH).get(0);
        assertEquals("reg-1", params.get("regId"));
        assertEquals("42", params.get("userId"));
    }

    @Test
    public void navigateToLoginActsOnlyWhenLoggedIn() {
        List<String> quits = new ArrayList<>();
        AccountUtils.quitListeners.add(() -> quits.add("quit"));

        // Not logged in: neither the listeners nor navigation run.
        AccountUtils.navigateToLogin(app, "请重新登录");
        assertTrue(quits.isEmpty());
        assertTrue(lostRoutes.isEmpty());

        AccountUtils.setLogin(app, true);
        // Logged in: the listeners run, the flag is cleared and the login screen route is
        // requested; ARouter cannot find it and logs its path.
        AccountUtils.navigateToLogin(app, "请重新登录");
        assertEquals(1, quits.size());
        assertFalse(AccountUtils.isLogin(app));
        assertTrue(lostRoutes.get(0).contains("/app/freeloginactivity"));
    }

    @Test
    public void setHasPackageStoresThenPostsSticky() {
        AccountUtils.setHasPackage(app, true);
        assertTrue(AccountUtils.getPrefs(app).getBoolean(PrefKeys.hasPackageKey, false));
        assertTrue(EventBus.getDefault().getStickyEvent(HasPackageEvent.class).hasPackage);
    }

    @Test
    public void loginClickListenerRunsWhenLoggedInElseOpensLogin() {
        List<View> clicks = new ArrayList<>();
        View view = new View(app);
        // Wraps the real click handler, here one that records the clicked view.
        LoginClickListener listener = new LoginClickListener(clicks::add);

        // Logged out with no fast login: the listener routes to the free login screen instead of
        // passing the click on.
        listener.onClick(view);
        assertTrue(clicks.isEmpty());
        assertTrue(lostRoutes.get(0).contains("/app/freeloginactivity"));
        // With fast login allowed, the one-click login screen is chosen instead.
        AccountUtils.setCanLoginFast(app, true);
        listener.onClick(view);
        assertTrue(lostRoutes.get(1).contains("/app/OneClickLoginActivity"));

        AccountUtils.setLogin(app, true);
        listener.onClick(view);
        // Logged in: the wrapped handler gets the view and no further route is tried, so
        // lostRoutes stays at two.
        assertEquals(List.of(view), clicks);
        assertEquals(2, lostRoutes.size());
    }

    @Test
    public void writesFromTwoThreadsAreBothKept() {
        PreferenceHelper prefs = AccountUtils.getPrefs(app);
        // The raw store held in the helper's static field; a proxy replaces it below and finally
        // puts it back.
        SharedPreferences real = PreferenceHelper.preferences;
        // Another thread writes in full between the first write's put and its commit.
        PreferenceHelper.preferences = proxy(SharedPreferences.class, real, (method, args, editor) -> {
            // Every call except edit passes its result through unchanged; the editor returned by
            // edit is wrapped.
            if (!method.getName().equals("edit")) return editor;
            return proxy(SharedPreferences.Editor.class, (SharedPreferences.Editor) editor, (put, putArgs, result) -> {
                // Only the put of key "first" starts the nested write, so the other thread's put
                // of "second", which also passes through the proxy, does not recurse.
                if (put.getName().equals("putString") && "first".equals(putArgs[0])) {
                    Thread other = new Thread(() -> prefs.putString("second", "2"));
                    other.start();
                    // join makes the second write finish completely before the first put returns
                    // and its commit runs.
                    other.join();
                }
                return result;
            });
        });
        try {
            prefs.putString("first", "1");
        } finally {
            PreferenceHelper.preferences = real;
        }
        // Both keys present: committing the first write did not discard the second.
        assertEquals("1", real.getString("first", null));
        assertEquals("2", real.getString("second", null));
    }

    /**
     * Hook run after each proxied call with the method, its arguments and the target's result; its
     * return value goes to the caller.
     */
    interface AfterCall {
        Object apply(Method method, Object[] args, Object result) throws Exception;
    }

    /** Passes each call on to target, then its result to after; target itself stands for the proxy. */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, T target, AfterCall after) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            // The call runs on the real target with the original arguments; any exception it
            // throws arrives wrapped in InvocationTargetException.
            Object result = after.apply(method, args, method.invoke(target, args));
            return result == target ? self : result;
        });
    }

    @Test
    public void nickNameFallsBackToPhoneTail() {
        // No nickname set: an 11-digit number gives the prefix plus its last four digits, 8901.
        AccountUtils.setPhoneNum(app, "12345678901");
        assertEquals("学员8901", AccountUtils.getNickName(app));
        // A four-digit number gives an empty name rather than the prefix with all four digits.
        AccountUtils.setPhoneNum(app, "1234");
        assertEquals("", AccountUtils.getNickName(app));
        // A nickname, once set, takes precedence over the phone fallback.
        AccountUtils.setNickName(app, "小明");
        assertEquals("小明", AccountUtils.getNickName(app));
    }

    @Test
    public void userAuthIsCachedUntilSetAndNullRereads() {
        // With nothing stored the default string comes back, and the cache now holds it.
        assertEquals("SP_userAuthDefaultValue", AccountUtils.getUserAuth(app));
        AccountUtils.getPrefs(app).putString("user_auth", "stored");
        // The direct write to user_auth is not seen, because the cached value is returned.
        assertEquals("SP_userAuthDefaultValue", AccountUtils.getUserAuth(app));
        AccountUtils.setUserAuth(app, "token");
        // setUserAuth replaces the cached value.
        assertEquals("token", AccountUtils.getUserAuth(app));
        AccountUtils.setUserAuth(app, null);
        assertEquals("token", AccountUtils.getUserAuth(app));
    }
}
