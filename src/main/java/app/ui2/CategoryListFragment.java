/*
 * Screen that lists categories. onViewCreated finds the list and both switchers, onActivityCreated
 * requests the categories, and CategoryListCallback later posts an updater that fills categoryList
 * and moves the switchers off loading. Between onResume and onDestroyView the fragment is
 * registered on EventBus. A CategoryEvent from a tapped row then opens a WallpaperListFragment for
 * that category and sets the toolbar title to its name.
 */
package app.ui2;

import allen.wallpaper.anime.MainActivity;
import allen.wallpaper.anime.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import app.api.ApiClient;
import app.api.model.CategoryListResponse.Category;
import app.event.CategoryEvent;
import app.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryListFragment extends BaseFragment {

    /**
     * Public because CategoryAdapterUpdater reads them and replaces adapter from outside. The view
     * fields stay null until onViewCreated assigns them.
     */
    public RecyclerView categoryList;
    public CategoryAdapter adapter;
    public ViewSwitcher switcher;
    public ViewSwitcher resultSwitcher;
    public ViewGroup adsContainer;

    @Override
    public int getLayoutResId() {
        return R.layout.screen_category;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewReady(view, savedInstanceState);
        setupToolbar(view);
        // A new handler per view; onDestroyView() clears its pending work.
        handler = new Handler(Looper.getMainLooper());
        categoryList = view.findViewById(R.id.list);
        // Vertical and not reversed, so rows stack top to bottom in list order.
        categoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        switcher = view.findViewById(R.id.vsGetData);
        resultSwitcher = view.findViewById(R.id.vsDataResult);

        adsContainer = view.findViewById(R.id.ads_container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check keeps register from running twice when onResume() is called repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs on every resume, not only the first. adsContainer is set in onViewCreated, which
        // runs before onResume.
        loadAd(1, adsContainer);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the list again on every call of onActivityCreated().
        ApiClient.getApi().getCategories().enqueue(new CategoryListCallback(this));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cleanup();
        // This clears only the fragment's own handler. The list callbacks post their updaters to
        // AppGlobals.mainHandler instead.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, and only while registered, that is between onResume and
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryEvent categoryEvent) {
        // CategoryAdapter's bind returns before attaching a listener to a null entry, so events
        // posted by CategoryClickListener carry a category.
        Category category = categoryEvent.category;
        // categoryId becomes the catId that WallpaperListFragment.onActivityCreated() loads. The next line's cast
        // holds only when getActivity() returns a MainActivity.
        navigator.fragmentNavigator.navigateTo(WallpaperListFragment.newInstance(category.categoryId), true);
        ((MainActivity)getActivity()).setToolbarTitle(category.categoryName);
    }


}
