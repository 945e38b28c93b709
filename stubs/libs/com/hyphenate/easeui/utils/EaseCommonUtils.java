// Stand-in for the EaseUI chat kit (not served by any registry here): a message's text as shown in lists.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

public class EaseCommonUtils {
    public static String getMessageDigest(EMMessage message, Context context) {
        return message.getBody().getMessage();
    }
}
