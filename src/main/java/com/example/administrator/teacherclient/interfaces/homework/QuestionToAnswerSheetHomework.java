/*
 * Callback that delivers the chosen local image files when a homework question is being created.
 */
package com.example.administrator.teacherclient.interfaces.homework;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建作业时  出题方式  图片的回调
 */
public interface QuestionToAnswerSheetHomework {

    public void  OnSetAnswerData(ArrayList<File> mLocalFile);
}
