package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiInputFilter implements InputFilter {
    private Context context;
    /**
     * Left at 0 by the one-argument constructor, which turns the length check off.
     */
    private int maxLength;

    public EmojiInputFilter(Context context) {
        this.context = context;
    }

    public EmojiInputFilter(Context context, int maxLength) {
        this.context = context;
        this.maxLength = maxLength;
    }

    /**
     * Matches the supplementary ranges U+1F000–U+1F7FF and the U+2600–U+27FF symbol block; a
     * single find() hit rejects the whole source.
     */
    Pattern emojiPattern = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        SpannableString sp = new SpannableString(source);
        // 输入emoji时的一种过滤
        Object[] spans = sp.getSpans(0, sp.length(), Object.class);
        if (spans != null) {
            for (Object span : spans) {
                if (span instanceof UnderlineSpan) {
                    return "";
                }
            }
        }

        Matcher emojiMatcher = emojiPattern.matcher(source);
        if (emojiMatcher.find()) {
            ToastUtil.showToast(context, "不可输入表情");
            return "";
        }

        if (maxLength > 0) {// 计算最大可输入字符范围
            // Room left once the replaced span is removed. For example, with maxLength 10, dest
            // length 8 and no selection, 10 - 8 = 2, so typing "abc" keeps "ab".
            int sourceEnd = maxLength - (dest.length() - (dend - dstart));
            if (sourceEnd <= 0) {
                ToastUtil.showToast(context, "最大长度" + maxLength);
                return "";
            } else if (sourceEnd >= end - start) {// 判断输入字符范围是否在输入范围
                return null;
            } else {// 超出则被截取
                sourceEnd += start;
                char lastChar = source.charAt(sourceEnd - 1);
                // Drops a trailing high surrogate so that a surrogate pair is never split by the
                // cut.
                if (Character.isHighSurrogate(lastChar)) {
                    sourceEnd--;
                    if (sourceEnd == start) {
                        ToastUtil.showToast(context, "最大长度" + maxLength);
                        return "";
                    }
                }
                return source.subSequence(start, sourceEnd);
            }
        }

        return null;
    }
}
