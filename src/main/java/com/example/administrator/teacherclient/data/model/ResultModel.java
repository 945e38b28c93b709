package com.example.administrator.teacherclient.data.model;

/**
 * What a service hands its callback: the reply's data (a JSONObject, a JSONArray, a bean or a
 * list model, as the service says) and, for some services, whether the call worked.
 */
public class ResultModel<T> extends BaseModel {

    private Object data;
    private boolean status;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
