package app.ui2;

import android.view.View;
import android.widget.Toast;

/**
 * Posted 1500 ms after setBitmap returns; hides loading after the toast. The toast takes the view's context, which
 * stays when the fragment has left in the meantime.
 */
public class ToastRunnable implements Runnable {
    public final SetWallpaperClickListener listener;

    public ToastRunnable(SetWallpaperClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.fragment.loadingView.getContext(), "Set wallpaper success", Toast.LENGTH_SHORT).show();
        listener.fragment.loadingView.setVisibility(View.GONE);
    }
}
