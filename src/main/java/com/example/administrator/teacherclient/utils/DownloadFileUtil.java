/*
 * Maps the text from the last dot of a URL or name to a type code: 1 for images, 2 for word
 * documents, 3 for spreadsheets, 4 for presentations, 5 for PDF, and 0 otherwise.
 */
package com.example.administrator.teacherclient.utils;

public class DownloadFileUtil {
    private static int fileType=0;
    private static String name;

    /**
     * 根据后缀名获取文件类型
     */
    public static int setFileType(String urlStr) {
        int lastIndexOf=urlStr. lastIndexOf(".");
        if ((lastIndexOf)<0) {
           return 0;
        } else {
            name = urlStr.substring(lastIndexOf);
            fileType=0;
            if (".jpg".equals(name)|| ".png".equals(name)||".jpeg".equals(name)||".gif".equals(name)) {
                fileType=1;
            }else if (".doc".equals(name)|| ".docx".equals(name)||".wps".equals(name)||".wpt".equals(name)){
                fileType=2;
            }else if (".xls".equals(name)|| ".xlsx".equals(name)|| ".xlsm".equals(name)){
                fileType=3;
            }else if (".ppt".equals(name)|| ".pptx".equals(name)){
                fileType=4;
            } else if (".pdf".equals(name)) {
                fileType=5;
            }
        }
        return fileType;
    }
}
