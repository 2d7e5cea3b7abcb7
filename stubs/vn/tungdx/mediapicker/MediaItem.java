package vn.tungdx.mediapicker;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the media picker library's MediaItem: a picked picture, its original path and,
 * when cropping was asked, the path of the cropped JPEG.
 */
public class MediaItem implements Parcelable {

    private final String pathOrigin;
    private final String pathCropped;

    public MediaItem(String pathOrigin, String pathCropped) {
        this.pathOrigin = pathOrigin;
        this.pathCropped = pathCropped;
    }

    private MediaItem(Parcel in) {
        pathOrigin = in.readString();
        pathCropped = in.readString();
    }

    /** The cropped file's path, or the picture's own path when no cropping was asked. */
    public String getPathCropped(Context context) {
        return pathCropped != null ? pathCropped : pathOrigin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pathOrigin);
        dest.writeString(pathCropped);
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
