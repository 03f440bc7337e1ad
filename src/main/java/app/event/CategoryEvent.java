/*
 * Carries a tapped category from CategoryClickListener to CategoryListFragment over EventBus.
 */
package app.event;

import app.api.model.CategoryListResponse.Category;

public class CategoryEvent {

    public Category category;

    public CategoryEvent(Category category) {
        this.category = category;
    }
}
