/*
 * Runs on AppGlobals.mainHandler after CategoryListCallback finishes. It installs a fresh
 * CategoryAdapter for the given list and moves both of the fragment's switchers off the loading
 * state.
 */
package app.ui2;

import java.util.List;

/**
 * An empty category list shows resultSwitcher child 1.
 */
public class CategoryAdapterUpdater implements Runnable {
    public final CategoryListCallback callback;
    public final List categories;


    public CategoryAdapterUpdater(CategoryListCallback callback, List categories) {
        this.callback = callback;
        this.categories = categories;
    }

    @Override
    public void run() {
        final CategoryListFragment fragment = callback.fragment;
        fragment.adapter = new CategoryAdapter(categories);
        fragment.categoryList.setAdapter(fragment.adapter);
        fragment.switcher.setDisplayedChild(1);
        // categories must be non-null for isEmpty(). Every caller in CategoryListCallback passes
        // either a non-empty list or Collections.emptyList().
        fragment.resultSwitcher.setDisplayedChild(categories.isEmpty() ? 1 : 0);
    }
}
