/*
 * Parcelable holder for one file URL, so it can be put into an Intent or Bundle.
 */
package com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet;

import android.os.Parcel;
import android.os.Parcelable;

public class FileBean implements Parcelable {

    private String fileUrl;

    public FileBean() {
    }

    public FileBean(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * Reads the single string that writeToParcel wrote; any field added later must be written and
     * read in the same order.
     */
    protected FileBean(Parcel in) {
        fileUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel in) {
            return new FileBean(in);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}
