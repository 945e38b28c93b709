// Stand-in for the EaseUI chat kit (not served by any registry here): keeps one user record per id, made on first ask.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public class EaseUserUtils {
    private static final Map<String, EaseUser> users = new HashMap<>();

    public static synchronized EaseUser getUserInfo(String username) {
        EaseUser user = users.get(username);
        if (user == null) {
            user = new EaseUser(username);
            users.put(username, user);
        }
        return user;
    }
}
