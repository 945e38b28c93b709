/*
 * Debounces clicks per target key. A click is allowed when the key differs from the last one, or
 * when at least 1000 ms have passed since the last allowed click on the same key. For example,
 * "play" at 0 ms is allowed, "play" at 500 ms is blocked, "delete" at 600 ms is allowed, and
 * "play" at 700 ms is allowed because the key changed.
 */
package com.example.administrator.teacherclient.utils;

public class PreventContinuousClicksUtils {

    private static long lastClickTime = 0;//上次点击时间
    private static String lastClickViewTarget = "";//做关联的View名字
    private static final int MIN_CLICK_DELAY_TIME = 1000;//两次点击的时间间隔
    public static final String AUDIO_TASK_ITEM_PLAY_CLICK = "audio_task_item_play_click";//语音任务item播放点击
    public static final String AUDIO_TASK_ITEM_DELETE_CLICK = "audio_task_item_delete_click";//语音任务item删除点击
    public static final String TASK_VIDEO_RECORDING_CLICK = "task_video_recording_click";//任务录像点击
    public static final String TASK_LOCAL_AUDIO_ITEM_CLICK = "task_local_audio_item_click";//本地语音item点击
    public static final String TASK_AUDIO_PAUSE_OR_CONTINUE_CLICK = "task_audio_pause_or_continue_click";//语音暂停或继续点击
    public static final String TASK_AUDIO_LAST_PATH = "task_audio_last_path";//语音上一曲
    public static final String TASK_AUDIO_NEXT_PATH = "task_audio_next_path";//语音下一曲


    /**
     * 判断是否可以点击（防止连续点击）
     */
    public static boolean isClickable(String clickViewTarget) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();//当前点击时间
        if (!clickViewTarget.equals(lastClickViewTarget))//当前点击的View与上次点击的View不一致
        {
            // With the time reset to zero, the interval check below always passes for a real clock
            // value.
            lastClickTime = 0;//如果View不一致，点击时间重置为0
        }
        // Uses at least 1000 ms, unlike NoDoubleClickUtil, which needs more than 1000 ms. A
        // blocked click leaves lastClickTime unchanged.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME)//如果两次点击View时间间隔大于规定间隔
        {
            flag = true;//时间大于规定间隔，则可以继续执行
            lastClickTime = curClickTime;//结算时间，并记录为最后一次点击
        } else {
            flag = false;
        }
        lastClickViewTarget = clickViewTarget;//lastClickViewTarget要最后一个执行
        return flag;
    }

}
