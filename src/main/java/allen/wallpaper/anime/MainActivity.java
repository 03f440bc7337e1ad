/*
 * Sets up the app's single activity: it records the display size in Utils, creates a
 * FragmentNavigator over the container and, on a fresh start, shows the latest wallpaper list. The
 * categories menu item replaces the current screen with the category list on the back stack.
 * Toolbar Up acts as Back, and screens set the toolbar title through setToolbarTitle.
 */
package allen.wallpaper.anime;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import app.ui.fragment.FragmentNavigator;
import app.ui2.CategoryListFragment;
import app.ui2.WallpaperListFragment;
import app.util.Utils;

/**
 * Holds the toolbar and the container that every screen of app.ui2 is shown in.
 */
public class MainActivity extends AppCompatActivity {

    public FragmentNavigator fragmentNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Stored before any screen is made, so later readers of Utils.getScreenWidth and
        // getScreenHeight see real pixel sizes instead of 0.
        Utils.screenWidth = getResources().getDisplayMetrics().widthPixels;
        Utils.screenHeight = getResources().getDisplayMetrics().heightPixels;
        fragmentNavigator = new FragmentNavigator(getSupportFragmentManager(), R.id.container);
        // The first screen is the latest list and has no back stack entry, so Back from it leaves.
        if (savedInstanceState == null) {
            // Skipped on recreation, because the FragmentManager then restores the screens itself
            // and adding here would stack a second list.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, WallpaperListFragment.newInstance(null))
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.categories) {
            fragmentNavigator.navigateTo(new CategoryListFragment(), true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
