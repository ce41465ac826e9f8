/*
 * Pairs a list of image URL strings with an int position and makes them Parcelable. writeToParcel
 * writes the list first and then the position, and the Parcel constructor reads them back in that
 * same order.
 */
package com.hf.gameApp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PhotoViewBean implements Parcelable {
    private List<String>imageUrlList;
    /**
     * Not checked against the list size; a position of 3 with a two-item list is stored and
     * parcelled unchanged.
     */
    private int position;

    public PhotoViewBean() {
    }

    protected PhotoViewBean(Parcel in) {
        // Comes back as an ArrayList, or as null if a null list was written, whatever list type
        // was originally set.
        imageUrlList = in.createStringArrayList();
        position = in.readInt();
    }

    public static final Creator<PhotoViewBean> CREATOR = new Creator<PhotoViewBean>() {
        @Override
        public PhotoViewBean createFromParcel(Parcel in) {
            return new PhotoViewBean(in);
        }

        @Override
        public PhotoViewBean[] newArray(int size) {
            return new PhotoViewBean[size];
        }
    };

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(imageUrlList);
        parcel.writeInt(position);

    }
}
