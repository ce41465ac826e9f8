/*
 * Carries an icon string, a name and an int value that can be passed across an Android Parcel.
 * writeToParcel writes icon, codeName and codeValue, and CREATOR rebuilds the object through the
 * protected Parcel constructor. That constructor reads the same three values in the same order.
 */
package com.hf.gameApp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GridBean implements Parcelable {
    private String icon;
    private String codeName;
    private int codeValue;

    /**
     * The read order must match writeToParcel exactly. Moving a line on one side only makes each
     * value land in the wrong field, or makes readInt consume string data.
     */
    protected GridBean(Parcel in) {
        icon = in.readString();
        codeName = in.readString();
        codeValue = in.readInt();
    }

    public GridBean() {
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel a GridBean. newArray only
     * allocates the typed array.
     */
    public static final Creator<GridBean> CREATOR = new Creator<GridBean>() {
        @Override
        public GridBean createFromParcel(Parcel in) {
            return new GridBean(in);
        }

        @Override
        public GridBean[] newArray(int size) {
            return new GridBean[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public int getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(int codeValue) {
        this.codeValue = codeValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(codeName);
        dest.writeInt(codeValue);
    }
}
