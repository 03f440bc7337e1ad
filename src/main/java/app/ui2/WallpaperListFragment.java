/*
 * Grid screen of wallpapers for one category, or of the latest wallpapers when no category id is
 * given. onCreate reads the id from arguments, and onActivityCreated picks getCategoryImages or
 * getLatest. The callbacks post updaters that call showWallpapers, which moves off the loading
 * view and shows either the grid or the empty view. While registered on EventBus, from onResume to
 * onDestroyView, a tapped wallpaper opens SetWallpaperFragment.
 */
package app.ui2;

import allen.wallpaper.anime.R;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import app.api.ApiClient;
import app.event.WallpaperEvent;
import app.ui.fragment.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WallpaperListFragment extends BaseFragment {

    public RecyclerView wallpaperList;
    public ViewSwitcher switcher;
    public ViewSwitcher resultSwitcher;
    public WallpaperAdapter adapter;
    /**
     * Null when there are no arguments, and "" when the key is missing or null; both mean the
     * latest list.
     */
    public String categoryId;
    public ViewGroup adsContainer;

    /**
     * The "extra_catid" key must match the one onCreate() reads back into categoryId.
     */
    public static WallpaperListFragment newInstance(String catId) {
        Bundle args = new Bundle();
        args.putString("extra_catid", catId);
        WallpaperListFragment fragment = new WallpaperListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.screen_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check keeps register from running twice when onResume() is called repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadAd(0, adsContainer);
    }

    /**
     * Views are found here, and the list is looked up inside resultSwitcher, whose child 0 shows
     * the grid and child 1 the empty result.
     */
    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        switcher = view.findViewById(R.id.vsGetData);
        resultSwitcher = view.findViewById(R.id.vsDataResult);
        wallpaperList = resultSwitcher.findViewById(R.id.list);
        // Two columns, matching the half-screen-wide cells that WallpaperAdapter creates.
        wallpaperList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        adsContainer = view.findViewById(R.id.ads_container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cleanup();
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty or null categoryId loads the latest list; otherwise loads that category.
        if (TextUtils.isEmpty(categoryId)) {
            loadLatest();
        } else {
            loadWallpapers(categoryId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getArguments() is null categoryId stays null, which onActivityCreated() treats as empty.
        if (getArguments() != null) {
            // getString with a default also returns "" when the key maps to null, so
            // newInstance(null) loads the latest list.
            categoryId = getArguments().getString("extra_catid", "");
        }
    }

    /**
     * Static so that updaters can call it with their callback's fragment. The fragment's switchers
     * and list must already be set by onViewReady.
     */
    public static void showWallpapers(WallpaperListFragment fragment, List data) {
        // Loading ends in every case. Three items give a new adapter and child 0, while zero items
        // or a null list give child 1 and leave any earlier adapter in place.
        fragment.switcher.setDisplayedChild(1);
        if (data != null && data.size() > 0) {
            fragment.adapter = new WallpaperAdapter(data);
            fragment.wallpaperList.setAdapter(fragment.adapter);
            fragment.resultSwitcher.setDisplayedChild(0);

        } else {
            fragment.resultSwitcher.setDisplayedChild(1);
        }
    }

    public void loadWallpapers(String catId) {
        // Results arrive later through WallpaperCallback, which posts WallpaperListUpdater or
        // EmptyWallpaperUpdater.
        ApiClient.getApi().getCategoryImages(catId).enqueue(new WallpaperCallback(this));
    }

    public void loadLatest() {
        // Results arrive later through CategoryCallback, which posts CategoryListUpdater or
        // EmptyCategoryUpdater.
        ApiClient.getApi().getLatest(" ").enqueue(new CategoryCallback(this));
    }

    /**
     * Delivered on the main thread while registered. The wallpaper is parcelled into the new
     * fragment's arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WallpaperEvent event) {
        navigator.fragmentNavigator.navigateTo(SetWallpaperFragment.newInstance(event.wallpaper), false);
    }
}
