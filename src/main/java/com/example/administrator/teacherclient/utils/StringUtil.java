package com.example.administrator.teacherclient.utils;

import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern LETTER_OR_DIGIT = Pattern.compile("^[A-Za-z0-9]*$");
    private static final Pattern CHINESE_OR_LETTER_OR_DIGIT = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]*$");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** True when s is not null and not empty; with trim, blanks alone count as empty. */
    public static boolean isNotEmpty(String s, boolean trim) {
        if (s == null) {
            return false;
        }
        return (trim ? s.trim() : s).length() > 0;
    }

    public static boolean isLetterOrDigit(String s) {
        return s != null && LETTER_OR_DIGIT.matcher(s).matches();
    }

    public static boolean isChineseOrLetterOrDigit(String s) {
        return s != null && CHINESE_OR_LETTER_OR_DIGIT.matcher(s).matches();
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhone(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    /** True when s contains a space anywhere. */
    public static boolean isHasTrim(String s) {
        return s != null && s.contains(" ");
    }

    /** The first length characters of s followed by "..." when s is longer. */
    public static String getSubStr(String s, int length) {
        if (s == null) {
            return "";
        }
        return s.length() > length ? s.substring(0, length) + "..." : s;
    }

    /** True when s holds an emoji or another pictograph that the input boxes refuse. */
    public static boolean isMatcher(String s) {
        return hasEmoji(s);
    }

    public static boolean hasEmoji(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)      // emoticons, pictographs, flags, ...
                || (cp >= 0x2600 && cp <= 0x27BF)    // miscellaneous symbols, dingbats
                || (cp >= 0x2B00 && cp <= 0x2BFF)    // arrows and stars used as emoji
                || (cp >= 0xFE00 && cp <= 0xFE0F)    // emoji presentation selectors
                || cp == 0x200D || cp == 0x20E3;     // joiner, keycap
    }
}
