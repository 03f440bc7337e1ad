package app.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.util.AppGlobals;
import app.util.AppLog;

/**
 * Sets the displayed image as the device wallpaper.
 */
public class SetWallpaperClickListener implements View.OnClickListener {

    public final SetWallpaperFragment fragment;

    public SetWallpaperClickListener(SetWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // Loading is shown first; if anything below throws, it stays visible.
            fragment.loadingView.setVisibility(View.VISIBLE);
            // A null drawable or one that is not a BitmapDrawable throws here and ends up in the
            // catch.
            Bitmap bitmap = ((BitmapDrawable)fragment.imageView.getDrawable()).getBitmap();
            fragment.wallpaperManager.setBitmap(bitmap);

            // Success toast only after setBitmap returns without throwing.
            AppGlobals.mainHandler.postDelayed(new ToastRunnable(SetWallpaperClickListener.this), 1500);

        } catch (Exception e) {
            AppLog.logger.logException(e);
        }
    }
}
