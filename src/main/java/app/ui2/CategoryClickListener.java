package app.ui2;

import android.view.View;

import app.api.model.CategoryListResponse.Category;
import app.event.CategoryEvent;

/**
 * Each click sends a fresh CategoryEvent with the category captured at bind time.
 */
public class CategoryClickListener implements View.OnClickListener {

    public final Category category;

    public CategoryClickListener(CategoryAdapter.CategoryVholder vholder, Category category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        g.a.a.d_2.a().b(new CategoryEvent(category));
    }
}
