package d.e.a.a.a.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Carries only mediaType across a Parcel; file is never written, so an unparcelled copy always has
 * a null file.
 */
public class FileParcelItem implements Parcelable {
    public static final Parcelable.Creator<FileParcelItem> CREATOR = new Parcelable.Creator<FileParcelItem>() {
        @Override
        public FileParcelItem createFromParcel(Parcel in) {
            return new FileParcelItem(in);
        }

        @Override
        public FileParcelItem[] newArray(int size) {
            return new FileParcelItem[size];
        }
    };
    public int mediaType;
    public File file;

    /**
     * Read order must match writeToParcel, which writes the single int mediaType.
     */
    public FileParcelItem(Parcel in) {
        this.mediaType = in.readInt();
    }

    public FileParcelItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mediaType);
    }
}
