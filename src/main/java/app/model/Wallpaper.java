/*
 * Holds one wallpaper's title, file name, tag and WallpaperInfo, and builds its image addresses
 * from the file name. It travels between fragments as a Parcelable:
 * SetWallpaperFragment.newInstance puts it in arguments, and WallpaperCreator rebuilds it through
 * the Parcel constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Wallpaper implements Parcelable {

    public String fileName;
    public WallpaperInfo info;
    public String tag;
    public String title;
    public static final Creator<Wallpaper> CREATOR = new WallpaperCreator();

    public Wallpaper(String fileName, WallpaperInfo info) {
        this.fileName = fileName;
        this.info = info;
    }

    public Wallpaper(String title, String fileName, String tag, WallpaperInfo info) {
        this.title = title;
        this.fileName = fileName;
        this.tag = tag;
        this.info = info;
    }

    /**
     * Fields are read in the order writeToParcel writes them: title, fileName, tag, then info.
     * Changing one order without the other shifts every value.
     */
    public Wallpaper(Parcel in) {
        title  = in.readString();
        fileName = in.readString();
        tag = in.readString();
        info = in.readParcelable(WallpaperInfo.class.getClassLoader());
    }

    /**
     * Both addresses append fileName to one fixed upload base, and the thumbnail address adds a
     * thumbs/ segment before it. A null fileName appends the text "null".
     */
    public String getFullUrl() {
        return "http://api.example/anime_wallpaper/upload/" + fileName;
    }

    public String getThumbUrl() {
        return "http://api.example/anime_wallpaper/upload/thumbs/" + fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(fileName);
        dest.writeString(tag);
        dest.writeParcelable(info, flags);
    }
}
