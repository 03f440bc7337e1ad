/*
 * Body of the categories reply, filled by Gson from keys named like its fields.
 */
package app.api.model;

import java.util.List;

public class CategoryListResponse {

    public List<Category> categories;

    public static class Category {
        public String categoryId;
        public String categoryName;
        public String categoryImage;
    }
}
