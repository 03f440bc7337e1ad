package app.ui2;

import java.util.Collections;

/**
 * An empty list makes showWallpapers show resultSwitcher child 1.
 */
public class EmptyWallpaperUpdater implements Runnable {

    public final WallpaperCallback outer;

    public EmptyWallpaperUpdater(WallpaperCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        WallpaperListFragment.showWallpapers(outer.fragment, Collections.emptyList());
    }
}
