/*
 * Posted by CategoryCallback with a response's wallpapers. It converts them through
 * Utils.latestToWallpapers and hands the result to WallpaperListFragment.showWallpapers, which
 * chooses the list or the empty view.
 */
package app.ui2;

import app.util.Utils;

import java.util.List;

public class CategoryListUpdater implements Runnable {
    public final CategoryCallback callback;
    public final List wallpapers;


    public CategoryListUpdater(CategoryCallback callback, List wallpapers) {
        this.callback = callback;
        this.wallpapers = wallpapers;
    }

    @Override
    public void run() {
        WallpaperListFragment.showWallpapers(callback.fragment, Utils.latestToWallpapers(wallpapers));
    }
}
