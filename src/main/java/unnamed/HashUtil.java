/*
 * Static helpers for form input. Regex checks cover phone numbers, codes, bank cards, names, ID
 * numbers, amounts and trade passwords. Two EditText checks show a toast and return false on the
 * first failed rule. There is also an MD5 hex digest and two character swaps that undo themselves.
 * Every pattern is compiled once and must match the whole string, except the emoji pattern, which
 * only has to be found somewhere in it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * 字符串校验、md5 及传输用的字符交换
 */
public class HashUtil {

    /**
     * 11 digits: a 1, then 3 to 9, then nine more digits. 13800000000 matches, while 12345678901
     * fails on its second digit.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern VALID_CODE = Pattern.compile("^\\d{4,6}$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{16,19}$");
    /**
     * One or more CJK ideographs, optionally followed by more groups each joined with a middle
     * dot.
     */
    private static final Pattern CHINA_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");
    /**
     * 17 digits, then a digit or X/x. Only the format is checked.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    /**
     * 12, 12.5 and 12.50 match. 12., .5, 12.505 and any sign fail.
     */
    private static final Pattern AMOUNT = Pattern.compile("^\\d+(\\.\\d{1,2})?$");
    private static final Pattern TRADE_PWD = Pattern.compile("^\\d{6}$");
    /**
     * The surrogate pairs cover U+1F000 to U+1F7FF, and the last class covers U+2600 to U+27FF.
     */
    private static final Pattern EMOJI = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");

    public static boolean isEmpty(String str) {
        // A string of only whitespace counts as empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 校验手机号输入框，不通过时自行提示
     */
    public static boolean checkPhoneNum(Context context, EditText editText) {
        // Trimmed first, so spaces around a valid number still pass.
        String phone = editText.getText().toString().trim();
        if (isEmpty(phone)) {
            ToastUtil.showToast(context, "请输入手机号码");
            return false;
        }
        if (!isMobile(phone)) {
            ToastUtil.showToast(context, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * 校验验证码输入框，不通过时自行提示
     */
    public static boolean checkValidCode(Context context, EditText editText) {
        String code = editText.getText().toString().trim();
        if (isEmpty(code)) {
            ToastUtil.showToast(context, "请输入验证码");
            return false;
        }
        if (!VALID_CODE.matcher(code).matches()) {
            ToastUtil.showToast(context, "请输入正确的验证码");
            return false;
        }
        return true;
    }

    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    public static boolean isBankCard(String str) {
        return str != null && BANK_CARD.matcher(str).matches();
    }

    public static boolean isChinaName(String str) {
        // The length check rejects a single ideograph, which the pattern alone would accept.
        return str != null && str.length() >= 2 && CHINA_NAME.matcher(str).matches();
    }

    public static boolean isIdCard(String str) {
        return str != null && ID_CARD.matcher(str).matches();
    }

    /**
     * 金额：最多两位小数
     */
    public static boolean isAmount(String str) {
        return str != null && AMOUNT.matcher(str).matches();
    }

    /**
     * 交易密码：6位数字
     */
    public static boolean isTradePwd(String str) {
        return str != null && TRADE_PWD.matcher(str).matches();
    }

    public static boolean containsEmoji(String str) {
        return str != null && EMOJI.matcher(str).find();
    }

    /**
     * md5，32位小写十六进制
     */
    public static String md5(String str) {
        try {
            // MD5 and UTF-8 are guaranteed on every Java platform, so the checked exceptions are
            // only wrapped.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so %02x always gives two digits; -1
                // becomes ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 首尾两个字符互换（再换一次即还原）
     */
    public static String swapHeadTail(String str) {
        // Null and strings shorter than two characters come back unchanged.
        if (str == null || str.length() < 2) {
            return str;
        }
        char[] chars = str.toCharArray();
        swap(chars, 0, chars.length - 1);
        return new String(chars);
    }

    /**
     * 中间两个字符（下标 n/2-1 与 n/2）互换（再换一次即还原）
     */
    public static String swapMiddle(String str) {
        if (str == null || str.length() < 2) {
            return str;
        }
        char[] chars = str.toCharArray();
        // For "abcd" this swaps indices 1 and 2, giving "acbd". Odd "abcde" also swaps indices 1
        // and 2, giving "acbde". A two-character string swaps 0 and 1, the same as swapHeadTail.
        swap(chars, chars.length / 2 - 1, chars.length / 2);
        return new String(chars);
    }

    private static void swap(char[] chars, int i, int j) {
        char c = chars[i];
        chars[i] = chars[j];
        chars[j] = c;
    }
}
