package app.ui2;

import app.util.Utils;

import java.util.List;

/**
 * Posted by WallpaperCallback so the fragment's views change on AppGlobals.mainHandler.
 */
public class WallpaperListUpdater implements Runnable {
    public final WallpaperCallback outer;
    public final List wallpapers;

    public WallpaperListUpdater(WallpaperCallback outer, List wallpapers) {
        this.outer = outer;
        this.wallpapers = wallpapers;
    }

    @Override
    public void run() {
        WallpaperListFragment.showWallpapers(outer.fragment, Utils.imagesToWallpapers(wallpapers));
    }
}
