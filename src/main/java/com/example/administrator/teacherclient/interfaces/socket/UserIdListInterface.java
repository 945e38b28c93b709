/*
 * Callback that delivers a list of user id strings.
 */
package com.example.administrator.teacherclient.interfaces.socket;

import java.util.List;

public interface UserIdListInterface {
    void  getUserIdList(List<String> userIds);
}
