package com.example.administrator.teacherclient.utils;

/**
 * 网络请求接口
 */
public interface HttpInterface {

    /*请求成功，返回数据*/
    public void success(String json);

    /*请求失败，返回状态码*/
    public void fail(String code);

    /*请求失败，网络错误*/
    public void netError();


}
