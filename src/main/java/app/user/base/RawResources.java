/*
 * Gives exam code the raw Lottie JSON ids from R.raw. The option and after-text animations each
 * come in an error and a right form, each with a night variant, and each constant equals the R.raw
 * entry of the same name.
 */
package app.user.base;

import app.R;

/**
 * Raw ids of the exam Lottie animations.
 */
public final class RawResources {
    public static final int json_exam_option_error = R.raw.json_exam_option_error;
    public static final int json_exam_option_error_night = R.raw.json_exam_option_error_night;
    public static final int json_exam_option_right = R.raw.json_exam_option_right;
    public static final int json_exam_option_right_night = R.raw.json_exam_option_right_night;
    public static final int json_exam_after_text_error = R.raw.json_exam_after_text_error;
    public static final int json_exam_after_text_error_night = R.raw.json_exam_after_text_error_night;
    public static final int json_exam_after_text_right = R.raw.json_exam_after_text_right;
    public static final int json_exam_after_text_right_night = R.raw.json_exam_after_text_right_night;
}
