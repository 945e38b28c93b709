package com.example.administrator.teacherclient.push;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Static wrappers over MiPushClient. Each call passes null as the last argument, so aliases,
 * accounts, topics and accept times all use the default category.
 */
public class PushUtil {

    /**
     * 方法用于为一台设备设置别名
     * @param context 应用上下文对象
     * @param alias 别名
     */
    public static void  setAlias(Context context, String alias){
        MiPushClient.setAlias(context, alias, null);
    }

    /**
     * 方法用于取消为一台设备设置的别名
     * @param context 应用上下文对象
     * @param alias 别名
     */
    public static void unsetAlias(Context context, String alias){
        MiPushClient.unsetAlias(context, alias, null);
    }

    /**
     * 方法用于为一台设备设置账号
     * @param context 应用上下文对象
     * @param account 账号
     */
    public static void setUserAccount(Context context, String account){
        MiPushClient.setUserAccount(context, account, null);
    }

    /**
     * 方法用于取消为一台设备设置的账号
     * @param context 应用上下文对象
     * @param account 账号
     */
    public static void unsetUserAccount(Context context, String account){
        MiPushClient.unsetUserAccount(context, account, null);
    }

    /**
     * 方法用于为一台设备设置订阅的Topic
     * @param context 应用上下文对象
     * @param topic topic
     */
    public static void subscribe(Context context,String topic){
        MiPushClient.subscribe(context, topic, null);
    }

    /**
     * 方法用于取消为一台设备设置的订阅的Topic
     * @param context 应用上下文对象
     * @param topic topic
     */
    public static void unsubscribe(Context context,String topic){
        MiPushClient.unsubscribe(context, topic, null);
    }

    /**
     * 方法用于为当前应用设置可以接受消息的时间
     * @param context 应用上下文对象
     * @param startHour 开始时(24小时制)
     * @param startMin 开始分钟
     * @param endHour 结束时
     * @param endMin 结束分钟
     */
    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin){
        // Hours use the 24-hour clock. For example, 8, 0, 22, 0 accepts messages only from 08:00
        // to 22:00.
        MiPushClient.setAcceptTime(context, startHour, startMin, endHour, endMin, null);
    }

    /**
     * 方法用于暂停推送
     * @param context 应用上下文对象
     */
    public static void pausePush(Context context){
        // Pausing keeps the registration; resumePush undoes it.
        MiPushClient.pausePush(context, null);
    }

    /**
     * 方法用于恢复推送
     * @param context 应用上下文对象
     */
    public static void resumePush(Context context){
        MiPushClient.resumePush(context, null);
    }
}
