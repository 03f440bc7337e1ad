/*
 * Parcelable creator serving as Wallpaper's CREATOR: rebuilds one through the Parcel constructor
 * and makes Wallpaper arrays of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class WallpaperCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new Wallpaper(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new Wallpaper[size];
    }
}
