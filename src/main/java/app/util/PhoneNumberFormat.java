/*
 * Groups text into blocks of four, so "12345678901" becomes "1234 5678 901".
 */
package app.util;

import android.text.TextUtils;

public class PhoneNumberFormat {

    public static String formatWithSpaces(String number) {
        if (TextUtils.isEmpty(number)) return "";
        return number.replaceAll("\\S{4}(?!$)", "$0 ");
    }
}
