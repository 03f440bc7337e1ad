/*
 * Handles the set button. It takes the bitmap currently shown in imageView and hands it to
 * WallpaperManager, then posts ToastRunnable 1500 ms later to report success and hide loading.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import app.util.AppGlobals;
import app.util.AppLog;

public class SetWallpaperClickListener implements View.OnClickListener {

    public final SetWallpaperFragment fragment;

    public SetWallpaperClickListener(SetWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int loadingVisibility = fragment.loadingView.getVisibility();
        try {
            // Loading is shown first; if anything below throws, it goes back as it was.
            fragment.loadingView.setVisibility(View.VISIBLE);
            // Falls into the catch below when no image is shown yet (null drawable) or the
            // drawable is not a BitmapDrawable. It does the same when wallpaperManager is still
            // null because onResume has not run.
            Bitmap bitmap = ((BitmapDrawable)fragment.imageView.getDrawable()).getBitmap();
            fragment.wallpaperManager.setBitmap(bitmap);

            AppGlobals.mainHandler.postDelayed(new ToastRunnable(this), 1500);

        } catch (Exception e) {
            AppLog.logger.logException(e);
            fragment.loadingView.setVisibility(loadingVisibility);
            Toast.makeText(v.getContext(), "Set wallpaper failed", Toast.LENGTH_SHORT).show();
        }
    }
}
