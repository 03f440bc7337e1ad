/*
 * Turns the category-list response into exactly one CategoryAdapterUpdater posted to
 * AppGlobals.mainHandler on every path, success or failure, so CategoryListFragment leaves its
 * loading view either way. Only a non-empty list reaches the adapter; every other outcome passes
 * Collections.emptyList().
 */
package app.ui2;

import app.api.model.CategoryListResponse;
import app.api.model.CategoryListResponse.Category;
import app.util.AppGlobals;
import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Collections;
import java.util.List;

public class CategoryListCallback implements Callback<CategoryListResponse> {
    /**
     * This is the fragment whose views the posted updater reads and replaces. Its onViewCreated
     * must have run before that updater runs.
     */
    public final CategoryListFragment fragment;

    public CategoryListCallback(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
        CategoryListResponse data = response.body();
        // A null body, null list or empty list shows the empty view.
        if (data == null) {
            AppGlobals.mainHandler.post(new CategoryAdapterUpdater(this, Collections.emptyList()));
            return;
        }
        List<Category> categories = data.categories;

        // The null check comes first so that size() is never called on a null list. For example, a
        // body with two categories logs them and posts both.
        if (categories != null && categories.size() > 0) {
            // Logs the whole list through the list's toString().
            AppLog.logger.debug(categories.toString());
            AppGlobals.mainHandler.post(new CategoryAdapterUpdater(this, categories));
        } else {
            AppGlobals.mainHandler.post(new CategoryAdapterUpdater(this, Collections.emptyList()));
        }
    }

    @Override
    public void onFailure(Call<CategoryListResponse> call, Throwable t) {
        // A null message prints as "null". The empty list still advances switcher past loading.
        AppLog.logger.error("Get list lasted fail" + t.getMessage());
        AppGlobals.mainHandler.post(new CategoryAdapterUpdater(this, Collections.emptyList()));
    }
}
