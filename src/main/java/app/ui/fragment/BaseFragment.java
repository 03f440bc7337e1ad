/*
 * Base for the app's screens: onAttach keeps the host as MainActivity, onCreateView inflates the
 * subclass's layout, and onViewCreated runs onViewReady, then the toolbar setup, then makes a
 * main-thread Handler. Banners go into one container at a time.
 */
package app.ui.fragment;

import allen.wallpaper.anime.MainActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.AdBanner;

/**
 * A screen of MainActivity: inflates getLayoutResId() and reaches the activity's navigation and toolbar.
 */
public abstract class BaseFragment extends Fragment {

    public MainActivity navigator;
    public Handler handler;
    public ViewGroup adContainer;

    public abstract int getLayoutResId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting makes attaching to any other activity throw ClassCastException.
        navigator = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewReady(view, savedInstanceState);
        setupToolbar(view);
        // Made after onViewReady returns, so handler is still null during that call.
        handler = new Handler(Looper.getMainLooper());
    }

    public void onViewReady(View view, Bundle savedInstanceState) {
    }

    /**
     * Shows the toolbar's Up arrow while there is a screen to go back to.
     */
    public void setupToolbar(View view) {
        // The count is read when the view is made, so the first list, which has no entry, gets no
        // arrow.
        navigator.getSupportActionBar().setDisplayHomeAsUpEnabled(getFragmentManager().getBackStackEntryCount() > 0);
    }

    public void loadAd(int slot, ViewGroup container) {
        // Empties the container used before, so an earlier banner does not linger.
        cleanup();
        adContainer = container;
        container.addView(new AdBanner(getContext(), slot));
    }

    public void cleanup() {
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }
}
