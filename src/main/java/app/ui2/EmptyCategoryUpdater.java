package app.ui2;

import java.util.Collections;

/**
 * An empty list makes showWallpapers show resultSwitcher child 1.
 */
public class EmptyCategoryUpdater implements Runnable {
    public final CategoryCallback outer;

    public EmptyCategoryUpdater(CategoryCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        WallpaperListFragment.showWallpapers(outer.fragment, Collections.emptyList());
    }
}
