/*
 * Carries two strings, id and palyType, through an Android Parcel. writeToParcel writes id and
 * then palyType, and the Parcel constructor reads them in that order, so changing the order on
 * only one side would swap the two values.
 */
package com.hf.gameApp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicgBean implements Parcelable {

    /**
     * The id is a String here, unlike the int ids in the other beans, so a numeric id is held as
     * text.
     */
    private String id;
    private String palyType;

    public TopicgBean() {
    }

    protected TopicgBean(Parcel in) {
        id = in.readString();
        palyType = in.readString();
    }

    public static final Creator<TopicgBean> CREATOR = new Creator<TopicgBean>() {
        @Override
        public TopicgBean createFromParcel(Parcel in) {
            return new TopicgBean(in);
        }

        @Override
        public TopicgBean[] newArray(int size) {
            return new TopicgBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPalyType() {
        return palyType;
    }

    public void setPalyType(String palyType) {
        this.palyType = palyType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(palyType);
    }
}
