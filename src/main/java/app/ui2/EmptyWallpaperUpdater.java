/*
 * Posted by WallpaperCallback on failure or null body. An empty list makes showWallpapers leave
 * loading and show the empty-result view.
 */
package app.ui2;

import java.util.Collections;

public class EmptyWallpaperUpdater implements Runnable {

    public final WallpaperCallback callback;

    public EmptyWallpaperUpdater(WallpaperCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        WallpaperListFragment.showWallpapers(callback.fragment, Collections.emptyList());
    }
}
