package com.example.administrator.teacherclient.utils;

public class MakeFileNameUtil {
private static String fileName;
    public static String setFileName(String url) {
        // split drops trailing empty pieces, so "a/b/" gives "b" rather than an empty name.
        String [] stra=url.split("/");
        fileName=stra[stra.length-1];
        return fileName;
    }
}
