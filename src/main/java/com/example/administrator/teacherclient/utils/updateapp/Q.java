package com.example.administrator.teacherclient.utils.updateapp;

/** Settings of the update-check logger L. */
public class Q {
    public static boolean isDebug = true;
    public static String TAG_NAME = "teacherclient_update";
}
