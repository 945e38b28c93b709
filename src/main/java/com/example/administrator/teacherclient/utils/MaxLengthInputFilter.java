/*
 * Limits an EditText to mMax UTF-16 characters and cuts pasted text so it fits without splitting a
 * surrogate pair. Returning null keeps the input unchanged, as InputFilter defines. Emoji input,
 * as judged by StringUtil.isMatcher, is rejected only while the existing text is still under the
 * limit.
 */
package com.example.administrator.teacherclient.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.example.administrator.teacherclient.R;

/**
 * 解决中文输入超出字符问题的方法
 */

public class MaxLengthInputFilter implements InputFilter {
    private int mMax;

    /**
     * @param max 输入字符串的最大长度
     */
    public MaxLengthInputFilter(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence entered = null;
        int newLength = 0;
        //当已有的字符串加上要输入的字符串，大于最大长度
        if (dest.length() >= mMax) {
            // The toast appears only when more characters are being inserted than replaced.
            if ((end - start) > (dend - dstart)) {
                ToastUtil.showText(UiUtil.getString(R.string.txt_max_text));
            }
            // Counts the space left after the replaced range is removed. For example, with a limit
            // of 10, 10 characters present, 2 selected and 3 being typed, newLength is 10 - 8 = 2,
            // so only the first 2 are kept.
            newLength = mMax - (dest.length() - (dend - dstart));
            if (newLength <= 0) {//如果已经到达了最大长度，不允许再输入
                entered = "";
            } else if (newLength < (end - start)) {//只输入未达到最大长度的部分
                int newEnd = start + newLength;
                // If the cut would end on a high surrogate, it is dropped too. If that leaves
                // nothing, the insertion becomes empty.
                if (Character.isHighSurrogate(source.charAt(newEnd - 1)) && --newEnd == start) {  // 末尾为high surrogate code unit，如果下一个字符是low surrogate code unit，不应该截断字符串
                    entered = "";
                } else {
                    entered = source.subSequence(start, newEnd);
                }
            }
        } else {
            //过滤表情
            if (StringUtil.isMatcher(source.toString())) {
                ToastUtil.showText(UiUtil.getString(R.string.forbidden_input_expression));
                return "";
            }
            newLength = mMax - (dest.length() - (dend - dstart));
            if (newLength <= 0) {//如果已经到达了最大长度，不允许再输入
                entered = "";
            } else if (newLength < (end - start)) {//只输入未达到最大长度的部分
                int newEnd = start + newLength;
                if (Character.isHighSurrogate(source.charAt(newEnd - 1)) && --newEnd == start) {  // 末尾为high surrogate code unit，如果下一个字符是low surrogate code unit，不应该截断字符串
                    entered = "";
                } else {
                    entered = source.subSequence(start, newEnd);
                }
            }
        }
        return entered;
    }
}
