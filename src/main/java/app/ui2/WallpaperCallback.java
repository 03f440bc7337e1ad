/*
 * Handles the category-images response requested by WallpaperListFragment.loadWallpapers. A body
 * hands its images to WallpaperListUpdater, and a null body or failure posts
 * EmptyWallpaperUpdater, so each outcome posts one runnable to AppGlobals.mainHandler.
 */
package app.ui2;

import app.api.model.CategoryImagesResponse;
import app.util.AppGlobals;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallpaperCallback implements Callback<CategoryImagesResponse> {

    public final WallpaperListFragment fragment;

    public WallpaperCallback(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CategoryImagesResponse> call, Response<CategoryImagesResponse> response) {
        CategoryImagesResponse data = response.body();
        // A null body shows the empty view, as a failure does.
        if (data != null) {
            AppGlobals.mainHandler.post(new WallpaperListUpdater(this, data.images));
        } else {
            AppGlobals.mainHandler.post(new EmptyWallpaperUpdater(this));
        }
    }

    @Override
    public void onFailure(Call<CategoryImagesResponse> call, Throwable t) {
        // The throwable is neither logged nor passed on; the user only sees the empty view.
        AppGlobals.mainHandler.post(new EmptyWallpaperUpdater(this));
    }
}
