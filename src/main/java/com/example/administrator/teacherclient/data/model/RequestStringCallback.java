/*
 * Callback handed a request's result directly as a value of any type T, with no BaseModel bound.
 */
package com.example.administrator.teacherclient.data.model;

/**
 * 描述: 请求返回回调类.<p>
 */

public interface RequestStringCallback<T>
{

    void doCallback(T model);
}
