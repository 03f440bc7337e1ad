package app.ui2;

import app.util.Utils;

import java.util.List;

/**
 * Posted by CategoryCallback so the fragment's views change on AppGlobals.mainHandler.
 */
public class CategoryListUpdater implements Runnable {
    public final CategoryCallback outer;
    public final List categories;


    public CategoryListUpdater(CategoryCallback outer, List categories) {
        this.outer = outer;
        this.categories = categories;
    }

    @Override
    public void run() {
        WallpaperListFragment.showWallpapers(outer.fragment, Utils.latestToWallpapers(categories));
    }
}
