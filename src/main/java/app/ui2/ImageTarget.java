package app.ui2;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.util.AppGlobals;
import app.util.Utils;

/**
 * Drives loadingView and imageView on SetWallpaperFragment as the image loads.
 */
public class ImageTarget implements d.b.a.h.a.h_2 {

    public final SetWallpaperFragment fragment;

    public ImageTarget(SetWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The error path hides loading at once; success waits 2000 ms instead.
     */
    @Override
    public void a(Drawable errorDrawable) {
        fragment.loadingView.setVisibility(View.GONE);

    }

    @Override
    public void b(d.b.a.h.a.g_2 cb) {
        ((d.b.a.h.i) cb).a(Utils.screenWidth, Utils.screenHeight);
    }

    @Override
    public void k() {

    }

    @Override
    public void l() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void a(d.b.a.h.a.g_2 cb) {

    }

    @Override
    public void a(Object resource, d.b.a.h.b.d_2 transition) {
        // The cast assumes every resource passed here is a Drawable.
        fragment.imageView.setImageDrawable((Drawable) resource);//bind the image view to the result

        AppGlobals.mainHandler.postDelayed(new HideLoadingRunnable(ImageTarget.this), 2000);

    }

    @Override
    public void a(d.b.a.h.c_2 request) {

    }

    @Override
    public d.b.a.h.c_2 getRequest() {
        return null;
    }

    @Override
    public void c(Drawable placeholder) {
    }

    /**
     * Shows loading while the placeholder is in place.
     */
    @Override
    public void b(Drawable placeholder) {
        fragment.loadingView.setVisibility(View.VISIBLE);
    }
}
