/*
 * Callback that passes the locally chosen files on to be uploaded after the icon action.
 */
package com.example.administrator.teacherclient.interfaces.homework;

import java.io.File;
import java.util.ArrayList;

public interface OnShowMircoWindowToData {

    /**
     * 微课 按钮图标点击的动作回调之后,上传所选择好的文件
     */
    public  void onUploadMircoClass(ArrayList<File> mLocalFile);
}
