/*
 * Keeps the signed-in account's profile, per-user flags and app settings as key/value pairs in the
 * single PreferenceHelper store, with a getter, setter and clear method for each key. A login
 * passes a User to saveUser, either directly or through saveUserFromJson. When that user's ID
 * differs from the stored userId, saveUser first wipes the listed keys with clearAll and empties
 * every greenDAO table, then writes the new profile and sets has_login. Logging out runs quit,
 * which can unbind push, removes only has_login, cancels notifications and then calls each
 * registered QuitListener in list order. The auth token is the one value also cached in memory,
 * and its getter and setter share the class lock.
 */
package app.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvetia.core.greendao.dao.DaoSession;
import com.zenvetia.core.greendao.dao.DaoUtil;
import com.zenvetia.core.greendao.entity.User;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.stat.StatService;

import app.net.ApiConfig;
import app.event.HasPackageEvent;
import app.push.PushManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;
import org.json.JSONObject;

/**
 * 账号信息管理工具类
 */
public class AccountUtils {

	/**
	 * Set when the class is first initialised and replaced only by resetLaunchTime.
	 * buildUrlForUserId appends it, so every URL built between two resets ends in the same number.
	 */
	public static Long launchTime = System.currentTimeMillis();

	/**
	 * URLs that were already built keep the old suffix; only later calls to buildUrlForUserId pick
	 * up the new time.
	 */
	public static void resetLaunchTime() {
		launchTime = System.currentTimeMillis();
	}

	public static void clearAddress(Context context) {
		PreferenceHelper.getInstance(context).remove("address");
	}

	public static void clearBirthday(Context context) {
		PreferenceHelper.getInstance(context).remove("birthday");
	}

	/**
	 * Called from quit after has_login is removed and notifications are cancelled, so isLogin
	 * already returns false inside onQuit.
	 */
	public interface QuitListener {
		void onQuit();
	}

	/**
	 * A plain ArrayList that quit walks with a for-each loop, so a listener must not add to or
	 * remove from it during onQuit, or the iterator throws ConcurrentModificationException.
	 * Duplicates are not filtered, so a listener added twice runs twice.
	 */
	public static List<QuitListener> quitListeners = new ArrayList<>();

	/**
	 * Defaults to true when the key has never been written.
	 */
	public static boolean isEncryptStatus(Context context) {
		return PreferenceHelper.getInstance(context).getBoolean("encryptStatus", true);
	}

	/**
	 * Written by setCanLoginFast. navigateToLogin reads it to choose the one-click route over the
	 * default login screen.
	 */
	public static boolean isCanLoginFast(Context context) {
		return PreferenceHelper.getInstance(context).getBoolean("isCanLoginFast", false);
	}

	/**
	 * Null means the token is not yet loaded. After the first getUserAuth the value is served from
	 * here until setUserAuth replaces it, and setting this field to null forces a reload from
	 * preferences.
	 */
	public static String userAuthCache = null;
	/**
	 * Returned and cached when user_auth has never been stored, so on a fresh install getUserAuth
	 * gives this string rather than null.
	 */
	private static final String userAuthDefaultValue = "SP_userAuthDefaultValue";

	public static synchronized String getUserAuth(Context context) {

		// Preferences are read only while the cache is null, and even the default string gets
		// cached. A token written straight to preferences elsewhere stays unseen until the cache
		// is reset.
		if (null == userAuthCache) {
			userAuthCache = PreferenceHelper.getInstance(context).getString("user_auth", userAuthDefaultValue);
		}
		return userAuthCache;
	}

	/**
	 * Passing null clears only the cache, because putValue skips null values; the next getUserAuth
	 * then reloads the token that was stored before.
	 */
	public static synchronized void setUserAuth(Context context, String userAuth) {

		userAuthCache = userAuth;
		PreferenceHelper.getInstance(context).putString("user_auth", userAuth);
	}

	/**
	 * clearLogin removes has_login rather than writing false, so after a logout this reads the
	 * default false.
	 */
	public static boolean isLogin(Context context) {
		return PreferenceHelper.getInstance(context).getBoolean("has_login", false);
	}

	public static void setHasChooseMajor(Context context, boolean has) {
		PreferenceHelper.getInstance(context).putBoolean("hasChooseMajor", has);
	}

	public static boolean hasChooseMajor(Context context) {
		return PreferenceHelper.getInstance(context).getBoolean("hasChooseMajor", false);
	}

	public static void setLogin(Context context, boolean has) {
		PreferenceHelper.getInstance(context).putBoolean("has_login", has);
	}

	/**
	 * Returns "0" when no account has been saved. saveUser compares incoming IDs with this value,
	 * so the first login with any other ID triggers a full wipe.
	 */
	public static String getUserId(Context context) {
		return PreferenceHelper.getInstance(context).getString("userId", "0");
	}

	public static void setAppSelectLabel(Context context, boolean isSelect) {
		PreferenceHelper.getInstance(context).putBoolean("app_select_label", isSelect);
	}

	public static void clearAppSelectLabel(Context context) {
		PreferenceHelper.getInstance(context).remove("app_select_label");
	}

	/**
	 * Integer.valueOf throws NumberFormatException when the stored ID is not a decimal int, such
	 * as an empty string or a value past 2147483647. With nothing stored it returns 0.
	 */
	public static int getUserIdInt(Context context) {
		return Integer.valueOf(PreferenceHelper.getInstance(context).getString("userId", "0"));
	}

	public static String getUserName(Context context) {
		return PreferenceHelper.getInstance(context).getString("userName", "");
	}

	/**
	 * When no nickname is stored, this builds one from the phone number without saving it: phone
	 * "12345678901" gives "学员8901". A phone of four or fewer characters leaves the nickname empty.
	 */
	public static String getNickName(Context context) {
		String nickName = PreferenceHelper.getInstance(context).getString("nickName", "");
		if (TextUtils.isEmpty(nickName)) {
			String phoneNum = getPhoneNum(context);
			if (phoneNum != null && phoneNum.length() > 4) {
				nickName = "学员" + phoneNum.substring(phoneNum.length() - 4);
			}
		}
		return nickName;
	}

	public static String getHomeLearnDefaultMajorJson(Context context) {
		return PreferenceHelper.getInstance(context).getString("homeLearnDefaultMajorJson", "");
	}

	public static void setHomeLearnDefaultMajorJson(Context context, String defaultMajorJson) {
		PreferenceHelper.getInstance(context).putString("homeLearnDefaultMajorJson", defaultMajorJson);
	}

	public static String getPhoneNum(Context context) {
		return PreferenceHelper.getInstance(context).getString("phone_num", "");
	}

	public static String getUserMark(Context context) {
		return PreferenceHelper.getInstance(context).getString("userMark", "");
	}

	public static String getCollege(Context context) {
		return PreferenceHelper.getInstance(context).getString("college", "");
	}

	public static String getSex(Context context) {
		return PreferenceHelper.getInstance(context).getString("sex", "");
	}

	public static void setIdentity(Context context, int value) {
		PreferenceHelper.getInstance(context).putInt("identity", value);
	}

	public static void setVisitId(Context context, String visitId) {
		PreferenceHelper.getInstance(context).putString("visitId", visitId);
	}

	public static String getVisitId(Context context) {
		return PreferenceHelper.getInstance(context).getString("visitId", "");
	}

	public static void setSignature(Context context, String signature) {
		PreferenceHelper.getInstance(context).putString("signature", signature);
	}

	public static String getSignature(Context context) {
		return PreferenceHelper.getInstance(context).getString("signature", "");
	}

	public static String getAddress(Context context) {
		return PreferenceHelper.getInstance(context).getString("address", "");
	}

	/**
	 * Unlike the other string getters, this falls back to a fixed city name instead of an empty
	 * string.
	 */
	public static String getDistrict(Context context) {
		return PreferenceHelper.getInstance(context).getString("district", "北京市");
	}

	public static String getBirthday(Context context) {
		return PreferenceHelper.getInstance(context).getString("birthday", "");
	}

	/**
	 * Reads through PrefKeys.isVipKey, the same key that setVip writes and clearIsVip removes.
	 */
	public static boolean isVip(Context context) {
		return PreferenceHelper.getInstance(context).getBoolean(PrefKeys.isVipKey, false);
	}

	public static boolean isTeacher(Context context) {
		return PreferenceHelper.getInstance(context).getBoolean(PrefKeys.isTeacherKey, false);
	}

	public static void setIsPayUser(Context context, boolean value) {
		getPrefs(context).putBoolean("isPayUser", value);
	}

	public static void setBirthday(Context context, String value) {
		PreferenceHelper.getInstance(context).putString("birthday", value);
	}

	/**
	 * Does nothing unless has_login is true; otherwise it logs out and unbinds push.
	 */
	public static void logoutIfLoggedIn(Context context) {
		if (!isLogin(context)) return;
		logout(context);
	}

	public static void logout(Context context) {
		quit(context, true);
	}

	/**
	 * Acts only while logged in, so a second call after the first quit does nothing. It quits
	 * without unbinding push, then opens the one-click route if isCanLoginFast is set, else the
	 * default login route. NEW_TASK with CLEAR_TASK lets a non-activity context start the screen
	 * and drops the existing back stack. hintString reaches that screen as the "Toast" extra.
	 */
	public static void navigateToLogin(Context context, String hintString) {
		if (!isLogin(context)) return;
		quit(context, false);
		String loginPath = "/app/freeloginactivity";
		if (isCanLoginFast(context)) {
			loginPath = "/app/OneClickLoginActivity";
		}
		ARouter.getInstance().build(loginPath)
				.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
				.withString("Toast", hintString)
				.navigation();
	}

	/**
	 * Leaves the profile fields, userId and auth token in place; they are wiped only when saveUser
	 * later receives a different user ID.
	 */
	public static void quit(Context context, boolean unbindPush) {
		StatService.trackCustomEvent(context, "configure-quit");
		if (unbindPush) {
			// The push registration ID and user ID are read while still stored. A non-numeric
			// stored userId makes getUserIdInt throw here, so quit stops before clearLogin runs.
			PushManager.INSTANCE.unbind(context, getXiaomiPushRegId(context), getUserIdInt(context), null);
		}
		clearLogin(context);
		cancelAllNotifications(context);
		// Listeners run last, after the login flag is gone and notifications are cancelled.
		for (QuitListener quitListener : quitListeners) {
			quitListener.onQuit();
		}
	}

	/**
	 * This cancels every notification the app has posted, not only account ones.
	 */
	public static void cancelAllNotifications(Context context) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	public static boolean isShowCollege(Context context) {
		return PreferenceHelper.getInstance(context).getBoolean("show_college", true);
	}

	public static String getWxCode(Context context) {
		return PreferenceHelper.getInstance(context).getString("wx_code", "");
	}

	/**
	 * Returns -1 until setDeviceUuid has stored a value.
	 */
	public static long getDeviceUuid(Context context) {
		return PreferenceHelper.getInstance(context).getLong("device_uuid", -1);
	}

	public static String getAddressInfo(Context context) {
		return PreferenceHelper.getInstance(context).getString("addressInfo", "");
	}

	public static String getCityName(Context context) {
		return PreferenceHelper.getInstance(context).getString("cityName", "");
	}

	public static String getLatLng(Context context) {
		return PreferenceHelper.getInstance(context).getString("latlng", "");
	}

	public static String getProvinceName(Context context) {
		return PreferenceHelper.getInstance(context).getString("provinceName", "");
	}

	public static boolean isShowExamGuide(Context context) {
		return PreferenceHelper.getInstance(context).getBoolean("SHOW_EXAM_GUIDE", true);
	}

	public static String getPageKey(Context context) {
		return PreferenceHelper.getInstance(context).getString("page_key", "");
	}

	public static String getXiaomiPushRegId(Context context) {
		return PreferenceHelper.getInstance(context).getString("xiaomi_push_regid", "");
	}

	public static String getFromPage(Context context) {
		return PreferenceHelper.getInstance(context).getString("from_page", "");
	}

	public static boolean isAutomaticNext(Context context) {
		return PreferenceHelper.getInstance(context).getBoolean("automatic_next", false);
	}

	public static boolean isNightMode(Context context) {
		return PreferenceHelper.getInstance(context).getBoolean("night_mode", false);
	}

	public static boolean isQaStatisticsEnabled(Context context) {
		return PreferenceHelper.getInstance(context).getBoolean("qa_statistics_status", false);
	}

	public static boolean isAppFirstValidImei(Context context) {
		return PreferenceHelper.getInstance(context).getBoolean("app_first_valid_imei", true);
	}

	/**
	 * The User is built from both the parsed object and its raw text. Saving then follows
	 * saveUser's rules, including the wipe when the ID changes.
	 */
	public static void saveUserFromJson(Context context, JSONObject jsonObject, String json) {
		User user = User.parseFromJson(jsonObject, json);
		saveUser(context, user);
	}

	/**
	 * Removes each key in turn through PreferenceHelper.remove, which applies asynchronously but
	 * updates the in-memory values at once. Keys not listed here survive: among them user_auth and
	 * its cached token, signature, visitId, wx_code, device_uuid, the location keys, and settings
	 * such as night_mode and automatic_next.
	 */
	public static void clearAll(Context context) {
		clearLogin(context);
		clearUserId(context);
		clearUserImId(context);
		clearPhoneNum(context);
		clearAddress(context);
		clearDistrict(context);
		clearBirthday(context);
		clearSex(context);
		clearNickName(context);
		clearUserName(context);
		clearAddress(context);
		clearBirthday(context);
		clearUserMark(context);
		clearCollege(context);
		clearShowCollege(context);
		clearConstellation(context);
		clearHobby(context);
		clearDistrict(context);
		clearImageUrl(context);
		clearIsVip(context);
		clearIsNewUser(context);
		clearIsPayUser(context);
		clearRemindTime(context);
		clearTrafficForPhone(context);
		clearComplaintTemp(context);
		clearCourseTip(context);
		clearLastRequestTime(context);
		clearWatchedVideo(context);
		clearHasPackage(context);
		clearIsTeacher(context);
		clearIdentity(context);
		clearWatchedAdvisors(context);
		clearPlayVideoOnBack(context);
		clearIndicator(context);
		clearCalendarCache(context);
		clearWatchedVideoRecord(context);
		clearShowOldQuestionTag(context);
		clearClassNameList(context);
		clearOrderSum(context);
		clearAppSelectLabel(context);
		clearStuSendFreeLesson(context);
	}

	public static void clearOrderSum(Context context) {
		PreferenceHelper.getInstance(context).remove("orderSum");
	}

	public static void clearRelatedDatabases(Context context) {
		// Deletes all rows from every DAO the session holds.
		try {
			DaoSession daoSession = DaoUtil.getDaoSession(context);
			if (daoSession != null) {
				for (AbstractDao<?, ?> dao : daoSession.getAllDaos()) {
					dao.deleteAll();
				}
			}
		} catch (SQLiteException sqlException) {
			Log.e("AccountUtils", "clearRelatedDatabases error");
			// An SQLiteException stops the loop and is logged and reported to the crash service,
			// then swallowed; other exceptions propagate.
			CrashReport.postCatchedException(sqlException);
		}

		// Both course package update-time keys are removed whether or not the table deletion
		// succeeded.
		clearCoursePackageUpdateTime(context);
		clearCoursePackageModulesUpdateTime(context);
	}

	public static void saveUser(Context context, User user) {
		// A user with a null ID throws NullPointerException here. For example, a stored userId of
		// "0" and an incoming "1024" differ, so everything is wiped; the same ID again keeps the
		// database and overwrites the fields in place.
		if (!user.getUserID().equals(AccountUtils.getUserId(context))) {
			// The wipe must come before the writes below, since clearAll also removes has_login
			// and userId, which those writes set again.
			AccountUtils.clearAll(context);
			clearRelatedDatabases(context);
		}
		AccountUtils.setLogin(context, true);// 登录
		AccountUtils.setUserId(context, user.getUserID());
		AccountUtils.setUserImId(context, user.getUserIMID());
		AccountUtils.setPhoneNum(context, user.getPhoneNumber());
		AccountUtils.setAddress(context, user.getAddress());
		AccountUtils.setDistrict(context, user.getAddress());
		AccountUtils.setBirthday(context, user.getBirthday());
		AccountUtils.setSex(context, user.getSex());
		AccountUtils.setNickName(context, user.getNickName());
		AccountUtils.setUserName(context, user.getUserName());
		AccountUtils.setSignature(context, user.getSignature());
		AccountUtils.setImageUrl(context, user.getAvatar());
		AccountUtils.setVip(context, user.isVip());
		AccountUtils.setNewUser(context, user.isNewUser());
		AccountUtils.setClassNameList(context, user.getClassNameList());
		AccountUtils.setOrderSum(context, user.getOrderSum());
	}

	public static void clearImageUrl(Context context) {
		PreferenceHelper.getInstance(context).remove("imageUrl");
	}

	public static void clearIsVip(Context context) {
		PreferenceHelper.getInstance(context).remove(PrefKeys.isVipKey);
	}

	public static void clearIsNewUser(Context context) {
		getPrefs(context).remove(PrefKeys.isNewUserKey);
	}

	public static void clearIsPayUser(Context context) {
		getPrefs(context).remove("isPayUser");
	}

	public static void clearCalendarCache(Context context) {
		getPrefs(context).remove("calendar_date");
		getPrefs(context).remove("calendar_cache_time");
	}

	public static void clearClassNameList(Context context) {
		getPrefs(context).remove("classNameList");
	}

	public static void clearIsTeacher(Context context) {
		PreferenceHelper.getInstance(context).remove(PrefKeys.isTeacherKey);
	}

	public static void clearIdentity(Context context) {
		PreferenceHelper.getInstance(context).remove("identity");
	}

	public static void clearTrafficForPhone(Context context) {
		PreferenceHelper.getInstance(context).remove("trafficForPhone");
	}

	public static void clearLogin(Context context) {
		PreferenceHelper.getInstance(context).remove("has_login");
	}

	public static void clearDistrict(Context context) {
		PreferenceHelper.getInstance(context).remove("district");
	}

	public static void clearConstellation(Context context) {
		PreferenceHelper.getInstance(context).remove("constellation");
	}

	public static void clearHobby(Context context) {
		PreferenceHelper.getInstance(context).remove("hobby");
	}

	public static void clearCollege(Context context) {
		PreferenceHelper.getInstance(context).remove("college");
	}

	public static void clearSex(Context context) {
		PreferenceHelper.getInstance(context).remove("sex");
	}

	public static void clearUserName(Context context) {
		PreferenceHelper.getInstance(context).remove("userName");
	}

	public static void clearNickName(Context context) {
		PreferenceHelper.getInstance(context).remove("nickName");
	}

	public static void clearUserMark(Context context) {
		PreferenceHelper.getInstance(context).remove("userMark");
	}

	public static void clearShowCollege(Context context) {
		PreferenceHelper.getInstance(context).remove("show_college");
	}

	public static void clearPhoneNum(Context context) {
		PreferenceHelper.getInstance(context).remove("phone_num");
	}

	public static void clearUserImId(Context context) {
		PreferenceHelper.getInstance(context).remove("userIMId");
	}

	public static void clearUserId(Context context) {
		PreferenceHelper.getInstance(context).remove("userId");
	}

	public static void clearRemindTime(Context context) {
		PreferenceHelper.getInstance(context).remove("remindTime");
	}

	public static void clearLastRequestTime(Context context) {
		PreferenceHelper.getInstance(context).remove(PrefKeys.lastRequestTimeKey);
	}

	public static void clearWatchedVideo(Context context) {
		PreferenceHelper.getInstance(context).remove("watchedVideo");
	}

	/**
	 * Removes the flag without posting a HasPackageEvent, so sticky subscribers keep the last
	 * value that setHasPackage posted.
	 */
	public static void clearHasPackage(Context context) {
		PreferenceHelper.getInstance(context).remove(PrefKeys.hasPackageKey);
	}

	public static void clearWatchedAdvisors(Context context) {
		PreferenceHelper.getInstance(context).remove(PrefKeys.watchedAdvisorsKey);
	}

	public static void clearPlayVideoOnBack(Context context) {
		PreferenceHelper.getInstance(context).remove("palyVideoOnBack");
	}

	public static void clearIndicator(Context context) {
		// Removes only the entry for IndicatorScope's scope key at call time; entries saved under
		// other scope keys remain.
		PreferenceHelper.getInstance(context).remove("indicator_" + IndicatorScope.getInstance().getScopeKey());
	}

	public static void clearWatchedVideoRecord(Context context) {
		getPrefs(context).remove("watchedVideo");
	}

	public static void clearShowOldQuestionTag(Context context) {
		PreferenceHelper.getInstance(context).remove("show_old_question_tag");
	}

	public static void clearComplaintTemp(Context context) {
		PreferenceHelper.getInstance(context).remove("complaint_temp");
	}

	public static void clearCourseTip(Context context) {
		PreferenceHelper.getInstance(context).remove("courseTip");
	}

	public static void clearCoursePackageUpdateTime(Context context) {
		PreferenceHelper.getInstance(context).remove("course_package_update_time");
	}

	public static void clearCoursePackageModulesUpdateTime(Context context) {
		PreferenceHelper.getInstance(context).remove("course_package_modules_update_time");
	}

	public static void clearStuSendFreeLesson(Context context){
		PreferenceHelper.getInstance(context).remove("stu_send_free_lesson");
	}

	/**
	 * The ID is inserted as given, without URL encoding. For example, ID "42" with launchTime
	 * 123456 gives the user URL followed by "?userId=42&123456".
	 */
	public static String buildUrlForUserId(String userId) {
		return ApiConfig.getUserUrl() + "?userId=" + userId + "&" + launchTime;
	}

	/**
	 * Converts by string concatenation, so -5 becomes "-5".
	 */
	public static String buildUrlForUserId(int userId) {
		return buildUrlForUserId(userId + "");
	}

	public static void setImageUrl(Context context, String imageUrl) {
		PreferenceHelper.getInstance(context).putString("imageUrl", imageUrl);
	}

	public static void setFromPage(Context context, String fromPage) {
		PreferenceHelper.getInstance(context).putString("from_page", fromPage);
	}

	/**
	 * Returns the same singleton as PreferenceHelper.getInstance; the context matters only if no
	 * instance exists yet.
	 */
	public static PreferenceHelper getPrefs(Context context) {
		return PreferenceHelper.getInstance(context);
	}

	public static void setAutomaticNext(Context context, boolean value) {
		PreferenceHelper.getInstance(context).putBoolean("automatic_next", value);
	}

	public static void setNightMode(Context context, boolean value) {
		PreferenceHelper.getInstance(context).putBoolean("night_mode", value);
	}

	public static void setVip(Context context, boolean value) {
		PreferenceHelper.getInstance(context).putBoolean(PrefKeys.isVipKey, value);
	}

	public static void setTeacher(Context context, boolean value) {
		PreferenceHelper.getInstance(context).putBoolean(PrefKeys.isTeacherKey, value);
	}

	public static void setNewUser(Context context, boolean value) {
		PreferenceHelper.getInstance(context).putBoolean(PrefKeys.isNewUserKey, value);
	}

	/**
	 * Records a statistics event on every call, even when the stored flag does not change.
	 */
	public static void setCanLoginFast(Context context, boolean isCanLoginFast) {
		PreferenceHelper.getInstance(context).putBoolean("isCanLoginFast", isCanLoginFast);
		StatisticsUtils.recordEvent(context, isCanLoginFast ? "preLoginSuccess" : "preLoginFailed", "fastLoginPage");
	}

	public static void setUserImId(Context context, String userIMID) {
		PreferenceHelper.getInstance(context).putString("userIMId", userIMID);
	}

	public static void setUserId(Context context, String userId) {
		PreferenceHelper.getInstance(context).putString("userId", userId);
	}

	public static void setPhoneNum(Context context, String phoneNum) {
		PreferenceHelper.getInstance(context).putString("phone_num", phoneNum);
	}

	public static void setWxCode(Context context, String code) {
		PreferenceHelper.getInstance(context).putString("wx_code", code);
	}

	public static void setAddress(Context context, String address) {
		PreferenceHelper.getInstance(context).putString("address", address);
	}

	public static void setDistrict(Context context, String province) {
		PreferenceHelper.getInstance(context).putString("district", province);
	}

	public static void setSex(Context context, String sex) {
		PreferenceHelper.getInstance(context).putString("sex", sex);
	}

	public static void setNickName(Context context, String nickname) {
		PreferenceHelper.getInstance(context).putString("nickName", nickname);
	}

	public static void setUserName(Context context, String userName) {
		PreferenceHelper.getInstance(context).putString("userName", userName);
	}

	public static void setShowCollege(Context context, boolean show) {
		PreferenceHelper.getInstance(context).putBoolean("show_college", show);
	}

	public static void setExamGuideShowStatus(Context context, boolean isShowGuide) {
		PreferenceHelper.getInstance(context).putBoolean("SHOW_EXAM_GUIDE", isShowGuide);
	}

	public static void setLatLng(Context context, String latlng) {
		PreferenceHelper.getInstance(context).putString("latlng", latlng);
	}

	public static void setCityName(Context context, String sessionCityName) {
		PreferenceHelper.getInstance(context).putString("cityName", sessionCityName);
	}

	public static void setProvinceName(Context context, String provinceName) {
		PreferenceHelper.getInstance(context).putString("provinceName", provinceName);
	}

	/**
	 * toJson returns null for a null list and putString skips null, so passing null leaves the
	 * earlier list stored.
	 */
	public static void setClassNameList(Context context, List<String> datas) {
		String value = GsonUtils.toJson(datas);
		getPrefs(context).putString("classNameList", value);
	}

	public static void setOrderSum(Context context, int orderSum) {
		PreferenceHelper.getInstance(context).putInt("orderSum", orderSum);
	}

	public static void setAddressInfo(Context context, String addressName) {
		PreferenceHelper.getInstance(context).putString("addressInfo", addressName);
	}


	/**
	 * The value is committed before the sticky event is posted, so a subscriber that reads
	 * preferences on the event sees the new flag. Because the event is sticky, it also reaches
	 * subscribers that register later.
	 */
	public static void setHasPackage(Context context, boolean hasPackage) {
		PreferenceHelper.getInstance(context).putBoolean(PrefKeys.hasPackageKey, hasPackage);
		EventBus.getDefault().postSticky(new HasPackageEvent(hasPackage));
	}

	public static void setDeviceUuid(Context context, long deviceUuid) {
		PreferenceHelper.getInstance(context).putLong("device_uuid", deviceUuid);
	}


	public static void setAppFirstValidImei(Context context, boolean value) {
		PreferenceHelper.getInstance(context).putBoolean("app_first_valid_imei", value);
	}
}
