// Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry here): media kinds and image mime types.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    /** The mime type of an image file from its extension, e.g. "a.png" gives "image/png". */
    public static String createImageType(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String ext = dot < 0 ? "jpeg" : path.substring(dot + 1).toLowerCase();
        return "image/" + ("jpg".equals(ext) ? "jpeg" : ext);
    }
}
