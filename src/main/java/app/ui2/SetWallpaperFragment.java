/*
 * Preview-and-apply screen for one Wallpaper passed in arguments. onCreate unparcels it.
 * onViewCreated starts a Glide load of the full image, with the thumbnail shown first, delivered
 * through ImageTarget, and wires the set button. onResume fetches the WallpaperManager that
 * SetWallpaperClickListener uses. ImageTarget, HideLoadingRunnable, the click listener and
 * ToastRunnable each show or hide loadingView, so whichever of them runs last decides whether it
 * stays visible.
 */
package app.ui2;

import allen.wallpaper.anime.R;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import app.model.Wallpaper;
import app.ui.fragment.BaseFragment;
import app.util.AppGlobals;

public class SetWallpaperFragment extends BaseFragment {

    public ImageView imageView;
    public FloatingActionButton setButton;
    public Wallpaper wallpaper;
    public WallpaperManager wallpaperManager;
    public View loadingView;

    /**
     * The "extra_wall" key must match the one onCreate() reads back.
     */
    public static SetWallpaperFragment newInstance(Wallpaper wallpaper) {
        Bundle args = new Bundle();
        args.putParcelable("extra_wall", wallpaper);
        SetWallpaperFragment fragment = new SetWallpaperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getArguments() is null wallpaper stays null and onViewCreated() skips image loading.
        if (getArguments() != null) {
            wallpaper = getArguments().getParcelable("extra_wall");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.screen_set_wallpaper;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every onResume(); the click listener relies on it being set.
        wallpaperManager = WallpaperManager.getInstance(getContext());
        AppGlobals.getInstance().onScreenResumed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewReady(view, savedInstanceState);
        setupToolbar(view);
        handler = new Handler(Looper.getMainLooper());
        imageView = view.findViewById(R.id.imageview);
        setButton = view.findViewById(R.id.btn_set);
        loadingView = view.findViewById(R.id.loading_view);

        // Shared by the thumbnail and the full request: both are center-cropped and show not_found
        // on error.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.not_found);

        // With no wallpaper nothing is requested and imageView keeps whatever the layout gave it.
        if (wallpaper != null) {
            RequestBuilder fullRequest = Glide.with(imageView).load(wallpaper.getFullUrl());
            // thumbnail request shown while the full image loads
            fullRequest.thumbnail(Glide.with(imageView).load(wallpaper.getThumbUrl()).apply(requestOptions));
            RequestBuilder request = fullRequest.apply(requestOptions);
            TransitionOptions transitionOptions = new DrawableTransitionOptions();
            // A 300 ms fade. With cross-fade disabled, the thumbnail is not faded out; the full
            // image fades in over it.
            DrawableCrossFadeFactory crossFade = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build();
            transitionOptions.transition(crossFade);
            request.transition(transitionOptions);
            // ImageTarget receives the start, ready and failure callbacks and updates imageView
            // and loadingView.
            request.into(new ImageTarget(this));
        }
        // Set whether or not a wallpaper exists; the listener reads imageView's drawable at tap
        // time.
        setButton.setOnClickListener(new SetWallpaperClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
