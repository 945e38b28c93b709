/*
 * Classifies a path as a presentation, spreadsheet or text document by its last extension,
 * compared case-insensitively; a path matching none of the lists counts as none of the three
 * kinds.
 */
package wps.util;

import android.content.Context;
import android.widget.Toast;

import java.util.Locale;

/**
 * File kind checks by extension for the office files opened in WPS, and a toast helper.
 */
public class Util {

    public static boolean isPptFile(String path) {
        return hasExtension(path, "ppt", "pptx", "pps", "ppsx", "dps");
    }

    public static boolean isExcelFile(String path) {
        return hasExtension(path, "xls", "xlsx", "et", "csv");
    }

    public static boolean isWorlFile(String path) {
        return hasExtension(path, "doc", "docx", "wps", "txt", "rtf", "pdf");
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    private static boolean hasExtension(String path, String... extensions) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        // Takes the text after the last dot, so "a.B.PPTX" gives "pptx"; with no dot the extension
        // is empty and matches no list.
        String ext = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String e : extensions) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
