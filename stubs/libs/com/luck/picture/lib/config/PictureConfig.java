// Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry here): shared request codes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
