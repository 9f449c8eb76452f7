/*
 * Carries display settings between activities as one Parcelable Intent extra. AppHolder fills only
 * frameBitmap (with a url) and adKey, and the other fields keep their declared defaults. The
 * Parcel constructor and writeToParcel move every field in one fixed order, and CREATOR rebuilds
 * instances from that stream on the receiving side.
 */
package app.ui.widget.browser.page;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.lib.string.decrypt.Base64DecryptUtils;

public class UnusedPlaceholder implements Parcelable{

    public String closeAd = Base64DecryptUtils.decrypt(new byte[]{ }, 14);
    public int adInfo = 0;
    public int cacheManager = 1;
    public int cache = 0;
    public int imageReady = 1;
    public int failureCount = 1;
    public String enabled = Base64DecryptUtils.decrypt(new byte[]{ }, 145);
    public String pending = "";
    public String busy = "";
    public String frameBitmap = null;
    /**
     * This field holds a Bitmap, null by default, and it is written as a nested Parcelable rather
     * than as a string.
     */
    public Bitmap getAdKey = null;
    public String rootView = null;
    public int skipView = 1;
    public String adKey;

    public UnusedPlaceholder() {
    }

    // Read order must match writeToParcel
    public UnusedPlaceholder(Parcel in) {
        // The parcel order differs from the declaration order: failureCount comes before
        // imageReady, and adKey before rootView. Edits must follow writeToParcel, or the int and
        // string values shift into the wrong fields.
        this.closeAd = in.readString();
        this.enabled = in.readString();
        this.adInfo = in.readInt();
        this.cacheManager = in.readInt();
        this.cache = in.readInt();
        this.failureCount = in.readInt();
        this.imageReady = in.readInt();
        this.pending = in.readString();
        this.busy = in.readString();
        this.frameBitmap = in.readString();
        this.adKey = in.readString();
        this.rootView = in.readString();
        // A null Bitmap written at writeParcelable comes back as null here. The Bitmap class
        // loader lets a non-null one be recreated.
        this.getAdKey = in.readParcelable(Bitmap.class.getClassLoader());
        this.skipView = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.closeAd);
        dest.writeString(this.enabled);
        dest.writeInt(this.adInfo);
        dest.writeInt(this.cacheManager);
        dest.writeInt(this.cache);
        dest.writeInt(this.failureCount);
        dest.writeInt(this.imageReady);
        dest.writeString(this.pending);
        dest.writeString(this.busy);
        dest.writeString(this.frameBitmap);
        dest.writeString(this.adKey);
        dest.writeString(this.rootView);
        dest.writeParcelable(this.getAdKey, 0);
        dest.writeInt(this.skipView);
    }

    /**
     * Android looks up this static CREATOR to unparcel the extra. newArray returns an array filled
     * with nulls.
     */
    public static final Creator<UnusedPlaceholder> CREATOR = new Creator<UnusedPlaceholder>() {
        @Override
        public UnusedPlaceholder createFromParcel(Parcel in) {
            return new UnusedPlaceholder(in);
        }

        @Override
        public UnusedPlaceholder[] newArray(int size) {
            return new UnusedPlaceholder[size];
        }
    };
}
