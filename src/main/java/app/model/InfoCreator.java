/*
 * Parcelable creator that rebuilds a WallpaperInfo through its Parcel constructor and makes
 * WallpaperInfo arrays of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class InfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new WallpaperInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new WallpaperInfo[size];
    }
}
