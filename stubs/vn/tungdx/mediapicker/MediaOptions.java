package vn.tungdx.mediapicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Stand-in for the media picker library's MediaOptions: what MediaPickerActivity is asked to do
 * (crop or not, square or not, where the cropped JPEG goes). Parcelable to travel in the Intent.
 */
public class MediaOptions implements Parcelable {

    private final boolean isCropped;
    private final boolean fixAspectRatio;
    private final File croppedFile;

    private MediaOptions(Builder builder) {
        isCropped = builder.isCropped;
        fixAspectRatio = builder.fixAspectRatio;
        croppedFile = builder.croppedFile;
    }

    private MediaOptions(Parcel in) {
        isCropped = in.readInt() == 1;
        fixAspectRatio = in.readInt() == 1;
        String path = in.readString();
        croppedFile = path != null ? new File(path) : null;
    }

    public boolean isCropped() {
        return isCropped;
    }

    public boolean isFixAspectRatio() {
        return fixAspectRatio;
    }

    public File getCroppedFile() {
        return croppedFile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isCropped ? 1 : 0);
        dest.writeInt(fixAspectRatio ? 1 : 0);
        dest.writeString(croppedFile != null ? croppedFile.getAbsolutePath() : null);
    }

    public static final Creator<MediaOptions> CREATOR = new Creator<MediaOptions>() {
        @Override
        public MediaOptions createFromParcel(Parcel in) {
            return new MediaOptions(in);
        }

        @Override
        public MediaOptions[] newArray(int size) {
            return new MediaOptions[size];
        }
    };

    public static class Builder {
        private boolean isCropped;
        private boolean fixAspectRatio;
        private File croppedFile;

        public Builder setIsCropped(boolean isCropped) {
            this.isCropped = isCropped;
            return this;
        }

        public Builder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public Builder setCroppedFile(File croppedFile) {
            this.croppedFile = croppedFile;
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(this);
        }
    }
}
