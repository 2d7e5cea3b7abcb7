/*
 * Adds the driverUpdate flag to the BaseBean fields and makes the answer Parcelable, so it can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must keep the same
 * order: state, msg, then driverUpdate as one byte.
 */
package com.garteno.youjiajiadriver.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of checkVersion: msg is the download address when a newer version exists, driverUpdate true when it
 * must be installed.
 */
public class CheckVersion extends BaseBean implements Parcelable {
    private boolean driverUpdate;

    /**
     * A public no-argument constructor lets parsers create an empty instance and fill it through
     * the setters.
     */
    public CheckVersion() {
    }

    public boolean getDriverUpdate() {
        return driverUpdate;
    }

    public void setDriverUpdate(boolean driverUpdate) {
        this.driverUpdate = driverUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getState());
        dest.writeString(getMsg());
        // Written as 1 or 0. On reading, any nonzero byte counts as true.
        dest.writeByte((byte) (driverUpdate ? 1 : 0));
    }

    protected CheckVersion(Parcel in) {
        setState(in.readString());
        setMsg(in.readString());
        driverUpdate = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when rebuilding the object from a
     * Parcel.
     */
    public static final Creator<CheckVersion> CREATOR = new Creator<CheckVersion>() {
        @Override
        public CheckVersion createFromParcel(Parcel source) {
            return new CheckVersion(source);
        }

        @Override
        public CheckVersion[] newArray(int size) {
            return new CheckVersion[size];
        }
    };
}
