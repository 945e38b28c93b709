/*
 * Wraps one knowledge point code and makes it Parcelable. writeToParcel writes the single string,
 * and the Parcel constructor reads it back; Android reaches that constructor through CREATOR when
 * rebuilding an instance.
 */
package com.example.administrator.teacherclient.bean.parentstudy;

import android.os.Parcel;
import android.os.Parcelable;

public class KnowledgeListBean implements Parcelable {

    /**
     * 知识点id
     */
    private String knowledgeCode;

    public String getKnowledgeCode() {
        return knowledgeCode;
    }

    public void setKnowledgeCode(String knowledgeCode) {
        this.knowledgeCode = knowledgeCode;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read fields in this same order, so any added field needs a
        // matching read at the same position or later values come back shifted.
        dest.writeString(this.knowledgeCode);
    }

    public KnowledgeListBean() {
    }

    protected KnowledgeListBean(Parcel in) {
        this.knowledgeCode = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array of nulls for the caller to fill.
     */
    public static final Parcelable.Creator<KnowledgeListBean> CREATOR = new Parcelable.Creator<KnowledgeListBean>() {
        @Override
        public KnowledgeListBean createFromParcel(Parcel source) {
            return new KnowledgeListBean(source);
        }

        @Override
        public KnowledgeListBean[] newArray(int size) {
            return new KnowledgeListBean[size];
        }
    };
}
