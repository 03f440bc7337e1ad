/*
 * Carries one name string through a Parcel so a WallpaperInfo can travel inside a Bundle.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WallpaperInfo implements Parcelable {

    public String name;
    public static final Creator<WallpaperInfo> CREATOR = new InfoCreator();

    public WallpaperInfo(String name) {
        this.name = name;
    }

    public WallpaperInfo(Parcel in) {
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
