/*
 * Callback used by the resource-pool searches: doCallback receives the wrapped response data, and
 * onErorr receives a failure message.
 */
package com.example.administrator.teacherclient.data.service;

import com.example.administrator.teacherclient.data.model.BaseModel;
import com.example.administrator.teacherclient.data.model.ResultModel;

public interface RequestCallbackXx<T extends BaseModel> {
    void doCallback(ResultModel<T> resultModel);

    void onErorr(String erorrMsg);
}
