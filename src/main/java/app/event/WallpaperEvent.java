/*
 * Carries a tapped wallpaper from WallpaperClickListener to WallpaperListFragment over EventBus.
 */
package app.event;

import app.model.Wallpaper;

public class WallpaperEvent {

    public Wallpaper wallpaper;

    public WallpaperEvent(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }
}
