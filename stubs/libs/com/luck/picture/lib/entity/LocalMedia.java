// Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry here): one picked or previewed image: its path (a file or a URL) and type.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only path, position, picture type and duration exist and travel in the parcel here, and only the
 * path can be read back; the library's LocalMedia has more fields, such as compressed and cropped
 * paths, with getters for them.
 */
public class LocalMedia implements Parcelable {
    private String path;
    private int position;
    private String pictureType;
    private long duration;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeInt(position);
        out.writeString(pictureType);
        out.writeLong(duration);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            LocalMedia m = new LocalMedia();
            m.path = in.readString();
            m.position = in.readInt();
            m.pictureType = in.readString();
            m.duration = in.readLong();
            return m;
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
