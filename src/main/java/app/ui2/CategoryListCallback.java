package app.ui2;

import app.api.model.CategoryListResponse;
import app.api.model.CategoryListResponse.Category;
import app.util.AppGlobals;
import app.util.AppLog;

import h.u;

import java.util.List;

/**
 * Fills CategoryListFragment with the category list.
 */
public class CategoryListCallback implements h.d_2<CategoryListResponse> {
    public final CategoryListFragment fragment;

    public CategoryListCallback(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(h.b_2<CategoryListResponse> call, u<CategoryListResponse> response) {
        CategoryListResponse data = response.b;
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
    public void a(h.b_2<CategoryListResponse> call, Throwable t) {
        // Only logs; the screen is not switched on failure. A null message prints as "null".
        AppLog.logger.error("Get list lasted fail" + t.getMessage());
    }
}
