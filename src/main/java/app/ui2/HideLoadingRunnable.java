/*
 * Posted by ImageTarget 2000 ms after the image is set; hides the fragment's loading view.
 */
package app.ui2;

import android.view.View;

public class HideLoadingRunnable implements Runnable {
    public final ImageTarget target;

    public HideLoadingRunnable(ImageTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.fragment.loadingView.setVisibility(View.GONE);
    }
}
