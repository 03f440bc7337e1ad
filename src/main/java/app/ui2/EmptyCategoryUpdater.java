/*
 * Posted by CategoryCallback on failure or null body. It passes an empty list to showWallpapers,
 * which shows the empty-result view.
 */
package app.ui2;

import java.util.Collections;

public class EmptyCategoryUpdater implements Runnable {
    public final CategoryCallback callback;

    public EmptyCategoryUpdater(CategoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        WallpaperListFragment.showWallpapers(callback.fragment, Collections.emptyList());
    }
}
