/*
 * Posted by WallpaperCallback with a response's images. It converts them through
 * Utils.imagesToWallpapers and passes the result to showWallpapers, which shows the grid or the
 * empty view.
 */
package app.ui2;

import app.util.Utils;

import java.util.List;

public class WallpaperListUpdater implements Runnable {
    public final WallpaperCallback callback;
    public final List wallpapers;

    public WallpaperListUpdater(WallpaperCallback callback, List wallpapers) {
        this.callback = callback;
        this.wallpapers = wallpapers;
    }

    @Override
    public void run() {
        WallpaperListFragment.showWallpapers(callback.fragment, Utils.imagesToWallpapers(wallpapers));
    }
}
