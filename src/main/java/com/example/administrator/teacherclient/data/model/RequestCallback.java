/*
 * Callback handed a request's result as a ResultModel of a BaseModel subtype.
 */
package com.example.administrator.teacherclient.data.model;

/**
*描述:请求返回回调类.<p>
*/

public interface RequestCallback<T extends BaseModel>
{

    void doCallback(ResultModel<T> model);
}
