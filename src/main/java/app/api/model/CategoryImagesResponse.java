/*
 * Body of the category_images reply, filled by Gson from matching keys.
 */
package app.api.model;

import java.util.List;

public class CategoryImagesResponse {

    public List<Image> images;

    public static class Image {
        public String fileName;
        public String name;
    }
}
