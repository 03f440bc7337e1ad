package app.ui2;

import app.api.model.CategoryListResponse;
import app.api.model.CategoryListResponse.Category;
import app.util.AppGlobals;
import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Fills CategoryListFragment with the category list.
 */
public class CategoryListCallback implements Callback<CategoryListResponse> {
    public final CategoryListFragment fragment;

    public CategoryListCallback(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
        CategoryListResponse data = response.body();
        // A null body, null list or empty list posts nothing, so switcher stays on its first
        // child.
        if (data == null) {
            return;
        }
        List<Category> categories = data.categories;

        if (categories != null && categories.size() > 0) {
            AppLog.logger.debug(categories.toString());
            // Passes the list object itself to the updater; the adapter holds that same list.
            AppGlobals.mainHandler.post(new CategoryAdapterUpdater(CategoryListCallback.this, categories));
        }
    }

    @Override
    public void onFailure(Call<CategoryListResponse> call, Throwable t) {
        // Only logs; the screen is not switched on failure. A null message prints as "null".
        AppLog.logger.error("Get list lasted fail" + t.getMessage());
    }
}
