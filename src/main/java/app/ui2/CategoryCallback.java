package app.ui2;

import app.api.model.LatestResponse;
import app.util.AppGlobals;
import app.util.AppLog;

import h.u;

import java.util.List;

/**
 * Feeds the latest-wallpapers list into WallpaperListFragment, which is used when no category id
 * was given.
 */
public class CategoryCallback implements h.d_2<LatestResponse> {

    public final WallpaperListFragment fragment;

    public CategoryCallback(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(h.b_2<LatestResponse> call, Throwable t) {
        AppLog.logger.debug("Fail");
        // On failure the empty list still advances switcher, so loading does not stay shown.
        AppGlobals.mainHandler.post(new EmptyCategoryUpdater(CategoryCallback.this));
    }

    @Override
    public void a(h.b_2<LatestResponse> call, u<LatestResponse> response) {
        LatestResponse data = response.b;
        // With a null body nothing is posted and the views stay as they were.
        if (data != null) {
            List wallpapers = data.wallpapers;
            AppGlobals.mainHandler.post(new CategoryListUpdater(CategoryCallback.this, wallpapers));
        }
    }
}
