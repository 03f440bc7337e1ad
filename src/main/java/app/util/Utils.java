package app.util;

import app.api.model.CategoryImagesResponse;
import app.api.model.LatestResponse;
import app.model.Wallpaper;
import app.model.WallpaperInfo;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * Set by MainActivity from the display at start.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * A latest item keeps its title and its category as tag; its title is also the grid title.
     */
    public static List<Wallpaper> latestToWallpapers(List<LatestResponse.Item> items) {
        List<Wallpaper> wallpapers = new ArrayList<>();
        if (items != null) {
            for (LatestResponse.Item item : items) {
                wallpapers.add(new Wallpaper(item.title, item.fileName, item.tag, new WallpaperInfo(item.title)));
            }
        }
        return wallpapers;
    }

    public static List<Wallpaper> imagesToWallpapers(List<CategoryImagesResponse.Image> images) {
        List<Wallpaper> wallpapers = new ArrayList<>();
        if (images != null) {
            for (CategoryImagesResponse.Image image : images) {
                wallpapers.add(new Wallpaper(image.fileName, new WallpaperInfo(image.name)));
            }
        }
        return wallpapers;
    }
}
