/*
 * Handles the latest-wallpapers response requested by WallpaperListFragment.loadLatest. A body
 * hands its wallpapers to CategoryListUpdater, while a failure or null body posts
 * EmptyCategoryUpdater, so each outcome posts exactly one runnable to AppGlobals.mainHandler.
 */
package app.ui2;

import app.api.model.LatestResponse;
import app.util.AppGlobals;
import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<LatestResponse> {

    public final WallpaperListFragment fragment;

    public CategoryCallback(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<LatestResponse> call, Throwable t) {
        // The throwable is dropped; only a fixed debug line is logged.
        AppLog.logger.debug("Fail");
        AppGlobals.mainHandler.post(new EmptyCategoryUpdater(this));
    }

    @Override
    public void onResponse(Call<LatestResponse> call, Response<LatestResponse> response) {
        LatestResponse data = response.body();
        // A null body shows the empty view, as a failure does.
        if (data != null) {
            AppGlobals.mainHandler.post(new CategoryListUpdater(this, data.wallpapers));
        } else {
            AppGlobals.mainHandler.post(new EmptyCategoryUpdater(this));
        }
    }
}
