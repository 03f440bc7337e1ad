/*
 * Body of the latest reply; Utils turns each item into a Wallpaper.
 */
package app.api.model;

import java.util.List;

public class LatestResponse {

    public List<Item> wallpapers;

    public static class Item {
        public String title;
        public String fileName;
        public String tag;
    }
}
