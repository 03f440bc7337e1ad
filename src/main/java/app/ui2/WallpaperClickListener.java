/*
 * Click listener on each wallpaper cell. It keeps only the wallpaper, not the holder passed in,
 * and posts a WallpaperEvent that WallpaperListFragment turns into a SetWallpaperFragment.
 */
package app.ui2;

import android.view.View;

import app.model.Wallpaper;
import app.event.WallpaperEvent;

import org.greenrobot.eventbus.EventBus;

public class WallpaperClickListener implements View.OnClickListener {
    public final Wallpaper wallpaper;

    public WallpaperClickListener(WallpaperAdapter.WallpaperVHolder vHolder, Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new WallpaperEvent(wallpaper));
    }
}
