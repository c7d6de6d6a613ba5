/*
 * Restricts an EditText to an unsigned decimal no larger than Integer.MAX_VALUE, with at most one
 * point. A rejected edit returns either empty text or the replaced span of dest, so the field
 * stays as it was.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end,Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deletions arrive with an empty source, so returning empty text lets them through.
            return "".subSequence(0,0);
        }
        //验证输入的小数点是否合法
        Matcher matcher = pattern.matcher(source);
        if (destText.contains(".")) {
            if (!matcher.matches()) {
                return "".subSequence(0,0);
            } else {
                if (".".equals(sourceText)) {
                    return "".subSequence(0,0);
                }
            }
            int index = destText.indexOf(".");
            // Blocks typing more than two places past the point. For example, with dest "12.3" and
            // the point at index 2, dend 4 gives 2 and is allowed, while dend 5 gives 3 and keeps
            // dest.
            if (dend - index > 2) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) {
                return "".subSequence(0,0);
            } else {
                if (".".equals(sourceText) && destText.length()==0) {
                    return "".subSequence(0,0);
                }
            }
        }
        if (Double.parseDouble(destText + sourceText) > Integer.MAX_VALUE)
            return dest.subSequence(dstart, dend);
        return sourceText;
    }
}
