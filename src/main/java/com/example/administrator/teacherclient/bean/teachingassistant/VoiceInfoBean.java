package com.example.administrator.teacherclient.bean.teachingassistant;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One voice recording of an assistant task: file name, length text and where the file is (a local
 * path when sending, a URL when received). Parcelable so a task's list can go to its detail
 * screen.
 */
public class VoiceInfoBean implements Parcelable {
    private String fileName;
    private String audioLength;
    private String filePath;

    public VoiceInfoBean() {
    }

    protected VoiceInfoBean(Parcel in) {
        fileName = in.readString();
        audioLength = in.readString();
        filePath = in.readString();
    }

    public static final Creator<VoiceInfoBean> CREATOR = new Creator<VoiceInfoBean>() {
        @Override
        public VoiceInfoBean createFromParcel(Parcel in) {
            return new VoiceInfoBean(in);
        }

        @Override
        public VoiceInfoBean[] newArray(int size) {
            return new VoiceInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(audioLength);
        dest.writeString(filePath);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
