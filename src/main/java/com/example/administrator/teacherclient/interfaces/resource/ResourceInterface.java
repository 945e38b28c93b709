/*
 * Callback that opens the resource at a given list position.
 */
package com.example.administrator.teacherclient.interfaces.resource;

public interface ResourceInterface {
    //点击文件item,开始打开资源
    void openFile(int pos);
}
