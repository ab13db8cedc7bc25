/*
 * Wraps a picture URL for the preview screens, which receive it through a Parcel. The URL is fixed
 * at construction. bounds is only ever filled from a Parcel, so it stays null for objects built
 * from a URL. writeToParcel and the Parcel constructor handle url and then bounds, in that order.
 */
package xfkj.fitpro.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * A picture of a feedback entry or of a reply to it, as the picture preview takes it.
 */
public class ReplyImageInfo implements IThumbViewInfo {
    private final String url;
    /**
     * Where the thumbnail was on screen; null, since the feedback screens show links, not thumbnails.
     */
    private Rect bounds;

    public ReplyImageInfo(String url) {
        this.url = url;
    }

    protected ReplyImageInfo(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public String getVideoUrl() {
        // Always null, since a reply picture carries no video.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    /**
     * Android rebuilds the object from a Parcel through this public static CREATOR.
     */
    public static final Creator<ReplyImageInfo> CREATOR = new Creator<ReplyImageInfo>() {
        @Override
        public ReplyImageInfo createFromParcel(Parcel source) {
            return new ReplyImageInfo(source);
        }

        @Override
        public ReplyImageInfo[] newArray(int size) {
            return new ReplyImageInfo[size];
        }
    };
}
