package app.ui2;

import allen.wallpaper.anime.R;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;

import b.b.h.a.C;

import app.model.Wallpaper;
import app.ui.fragment.BaseFragment;
import app.util.AppGlobals;

/**
 * Shows one wallpaper full screen and lets the user set it.
 */
public class SetWallpaperFragment extends BaseFragment {

    public ImageView imageView;
    public FloatingActionButton setButton;
    public Wallpaper wallpaper;
    public WallpaperManager wallpaperManager;
    public View loadingView;

    /**
     * The "extra_wall" key must match the one c() reads back.
     */
    public static SetWallpaperFragment newInstance(Wallpaper wallpaper) {
        Bundle args = new Bundle();
        args.putParcelable("extra_wall", wallpaper);
        SetWallpaperFragment fragment = new SetWallpaperFragment();
        fragment.m(args);
        return fragment;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // When i is null wallpaper stays null and a() skips image loading.
        if (i != null) {
            wallpaper = i.getParcelable("extra_wall");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.screen_set_wallpaper;
    }

    @Override
    public void R() {
        super.R();
        // Fetched on every R(); the click listener relies on it being set.
        wallpaperManager = WallpaperManager.getInstance(l());
        AppGlobals.getInstance().onScreenResumed();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        onViewReady(view, savedInstanceState);
        setupToolbar(view);
        handler = new Handler(Looper.getMainLooper());
        imageView = view.findViewById(R.id.imageview);
        setButton = view.findViewById(R.id.btn_set);
        loadingView = view.findViewById(R.id.loading_view);

        // Shared by the thumbnail and full requests, so both get the same transform and not_found
        // image.
        d.b.a.h.f_2 requestOptions = new d.b.a.h.f_2()
                .b(d.b.a.d.d.a.j.b, new d.b.a.d.d.a.g_2())
                .a(R.drawable.not_found);

        // Without a wallpaper nothing loads, but the set button is still wired.
        if (wallpaper != null) {
            d.b.a.k fullRequest = d.b.a.c_2.a(imageView).a(wallpaper.getFullUrl());
            // thumbnail request shown while the full image loads
            fullRequest.H = d.b.a.c_2.a(imageView).a(wallpaper.getThumbUrl()).a(requestOptions);
            d.b.a.k request = fullRequest.a(requestOptions);
            d.b.a.n transitionOptions = new d.b.a.d.d.c.c_2();
            // 300 ms cross-fade from the thumbnail to the full image.
            d.b.a.h.b.a_2 crossFade = new d.b.a.h.b.a_2(300, false);
            C.a(crossFade, "Argument must not be null");
            transitionOptions.a = crossFade;
            request.a(transitionOptions);
            // ImageTarget receives the result, so Glide does not set imageView directly.
            request.a(new ImageTarget(this));
        }
        setButton.setOnClickListener(new SetWallpaperClickListener(SetWallpaperFragment.this));
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

}
