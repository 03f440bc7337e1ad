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

import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows categories in a vertical list and opens WallpaperListFragment for a clicked one.
 */
public class CategoryListFragment extends BaseFragment {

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
    public void a(View view, Bundle savedInstanceState) {
        // onViewReady runs before setupToolbar and before any view lookups below.
        onViewReady(view, savedInstanceState);
        setupToolbar(view);
        // A new handler per view; Q() clears its pending work.
        handler = new Handler(Looper.getMainLooper());
        categoryList = view.findViewById(R.id.list);
        categoryList.setLayoutManager(new LinearLayoutManager(l(), LinearLayoutManager.VERTICAL, false));
        switcher = view.findViewById(R.id.vsGetData);
        resultSwitcher = view.findViewById(R.id.vsDataResult);

        adsContainer = view.findViewById(R.id.ads_container);
    }

    @Override
    public void R() {
        super.R();
        // The a(this) check keeps c(this) from running twice when R() is called repeatedly.
        if (!g.a.a.d_2.a().a(this)) {
            g.a.a.d_2.a().c(this);
        }
        // Uses 1 here where WallpaperListFragment passes 0.
        loadAd(1, adsContainer);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // Requests the list again on every call of b().
        ApiClient.getApi().getCategories().a(new CategoryListCallback(this));
    }


    @Override
    public void Q() {
        I = true;
        cleanup();
        handler.removeCallbacksAndMessages(null);
        if (g.a.a.d_2.a().a(this)) {
            g.a.a.d_2.a().d(this);
        }
    }

    @g.a.a.n(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryEvent categoryEvent) {
        Category category = categoryEvent.category;
        // categoryId becomes the catId that WallpaperListFragment.b() loads. The next line's cast
        // holds only when e() returns a MainActivity.
        navigator.fragmentNavigator.navigateTo(WallpaperListFragment.newInstance(category.categoryId), true);
        ((MainActivity)e()).setToolbarTitle(category.categoryName);
    }


}
