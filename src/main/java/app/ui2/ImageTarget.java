/*
 * Glide target for SetWallpaperFragment's image request. onLoadStarted shows the loading view. A
 * ready image goes into imageView and the loading view is hidden 2000 ms later, while a failure
 * shows the error drawable and hides loading at once. getSize gives Glide the screen size, and the
 * lifecycle and request hooks do nothing.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.util.AppGlobals;
import app.util.Utils;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class ImageTarget implements Target {

    public final SetWallpaperFragment fragment;

    public ImageTarget(SetWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        fragment.imageView.setImageDrawable(errorDrawable);
        fragment.loadingView.setVisibility(View.GONE);

    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // Reads the Utils.screenWidth and screenHeight fields directly; Glide sizes the
        // center-cropped image to these values.
        cb.onSizeReady(Utils.screenWidth, Utils.screenHeight);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {

    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast holds because the request is built with load(String), which yields Drawable
        // resources.
        fragment.imageView.setImageDrawable((Drawable) resource);//bind the image view to the result

        AppGlobals.mainHandler.postDelayed(new HideLoadingRunnable(this), 2000);

    }

    @Override
    public void setRequest(Request request) {

    }

    @Override
    public Request getRequest() {
        // No request is kept on this target: setRequest discards its argument and this returns
        // null.
        return null;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        fragment.loadingView.setVisibility(View.VISIBLE);
    }
}
