/*
 * Checks that a string is exactly 11 digits, starting with 1 and then 2–9; null returns false.
 * E.g. 13812345678 passes, while 12812345678 or a 12-digit string fails.
 */
package app.common2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneValidator {
    public static boolean isValidPhone(String phone) {
        if (phone == null) {
            return false;
        }
        // 验证规则：1开头，第二位为2到9，后面跟9个数字
        String regex = "^1[23456789][0-9]{9}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phone);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

}
