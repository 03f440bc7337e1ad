/*
 * Click listener attached to each category row. It keeps only the category, not the holder passed
 * in, and posts a CategoryEvent for CategoryListFragment to handle.
 */
package app.ui2;

import android.view.View;

import app.api.model.CategoryListResponse.Category;
import app.event.CategoryEvent;

import org.greenrobot.eventbus.EventBus;

public class CategoryClickListener implements View.OnClickListener {

    public final Category category;

    public CategoryClickListener(CategoryAdapter.CategoryVholder vholder, Category category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CategoryEvent(category));
    }
}
