/*
 * Gives exam code the option background drawables from R.drawable. Each of the states normal,
 * select, error and correct has a day and a night constant, and each constant equals the
 * R.drawable entry of the same name, so a renamed resource fails the build here.
 */
package app.user.base;

import app.R;

/**
 * Drawable ids of the exam option backgrounds.
 */
public final class DrawableResources {
    public static final int exam_option_normal_day = R.drawable.exam_option_normal_day;
    public static final int exam_option_normal_night = R.drawable.exam_option_normal_night;
    public static final int exam_option_select_day = R.drawable.exam_option_select_day;
    public static final int exam_option_select_night = R.drawable.exam_option_select_night;
    public static final int exam_option_error_day = R.drawable.exam_option_error_day;
    public static final int exam_option_error_night = R.drawable.exam_option_error_night;
    public static final int exam_option_correct_day = R.drawable.exam_option_correct_day;
    public static final int exam_option_correct_night = R.drawable.exam_option_correct_night;
}
