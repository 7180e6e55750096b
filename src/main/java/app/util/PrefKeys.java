/*
 * Holds key names shared by the preference getters, setters and clear methods, so each trio reads,
 * writes and removes the same string.
 */
package app.util;

/**
 * Shared preference keys.
 */
public class PrefKeys {
	public static String isVipKey = "isVip";
	public static String isTeacherKey = "isTeacher";
	public static String isNewUserKey = "isNewUser";
	public static String lastRequestTimeKey = "last_request_time";
	public static String watchedAdvisorsKey = "watchedAdvisors";
	public static int noValue = -1;

	//是否生成过昵称
	public static String hasNicknameLogKey = "hasNicknameLog";

	public static String hasPackageKey = "hasPackage";
}
