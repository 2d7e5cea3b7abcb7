/*
 * Carries picture paths between screens inside an Intent or Bundle by implementing Parcelable.
 * writeToParcel and the Parcel constructor move the three fields in the same order.
 */
package com.garteno.youjiajiadriver.tempdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What the receipt screen hands to the picture viewer: the tapped picture, all pictures, and
 * whether the receipt is already uploaded ("1") or not ("2").
 */
public class BitmapData implements Parcelable {

    private String path;
    private List<String> listPath;
    private String isisuploadvoucher;

    public BitmapData() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes: path, then the list, then the flag.
     * Adding a field means changing both places in step, or values land in the wrong field.
     */
    protected BitmapData(Parcel in) {
        path = in.readString();
        listPath = in.createStringArrayList();
        isisuploadvoucher = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild objects, and to make arrays of them,
     * when reading from a Parcel.
     */
    public static final Creator<BitmapData> CREATOR = new Creator<BitmapData>() {
        @Override
        public BitmapData createFromParcel(Parcel in) {
            return new BitmapData(in);
        }

        @Override
        public BitmapData[] newArray(int size) {
            return new BitmapData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeStringList(listPath);
        dest.writeString(isisuploadvoucher);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<String> getListPath() {
        return listPath;
    }

    public void setListPath(List<String> listPath) {
        this.listPath = listPath;
    }

    public String getIsisuploadvoucher() {
        return isisuploadvoucher;
    }

    public void setIsisuploadvoucher(String isisuploadvoucher) {
        this.isisuploadvoucher = isisuploadvoucher;
    }
}
