package com.example.administrator.teacherclient.ui.view.common.audio;

/**
 * A finished voice recording: its length in seconds, the same as text, and its file.
 */
public class Voice {

    private final long length;
    private final String strLength;
    private final String filePath;

    public Voice(long length, String strLength, String filePath) {
        this.length = length;
        this.strLength = strLength;
        this.filePath = filePath;
    }

    public String getStrLength() {
        return strLength;
    }

    public String getFilePath() {
        return filePath;
    }
}
