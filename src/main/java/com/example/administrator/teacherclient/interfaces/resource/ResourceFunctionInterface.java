package com.example.administrator.teacherclient.interfaces.resource;

/**
 * Toolbar actions of the resource viewer, one method per button. Adding a button means every
 * implementer must add a method. showOrHideJjView takes 0, 1 or 2 as documented.
 */
public interface ResourceFunctionInterface {

    //白板
    void whiteboard();

    //批注
    void  commend();

    //聚焦
    void  focus();

    //抢答
    void  raceAnswer();

    //点名
    void random();

    //笔
    void  pen();

    //橡皮
    void eraser();

    //回退
    void upStep();

    //清空白板
    void clearAll();

    //拍照讲解
    void  takephotoExplain();

    //录像
    void  recordVideo();

    /**
     *
     * @param state  0 聚焦  1 抢答   2  点名
     */
    void  showOrHideJjView(int state);

    //互动
    void interaction();

    //讨论
    void discussion();

    //选择
    void chose();

    //布置题目
    void assignTopic();

    //截屏
    void  snapshoot();


    //当最小化时 隐藏控制选项
    void  onWindowDismiss();

    //颜色直接回调
    void  colorPallet(String color);

    //画笔粗细
    void  inkThick(int thick);


    /**各种擦除*/

    void  erasure3();

    void  erasure2();

    void  erasure1();


    /**
     * 布局点击
     */
    void onLayoutClick();


    //统计分析
    void statisticAnalysis();
}
