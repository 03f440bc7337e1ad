/*
 * Drives MainActivity under Robolectric against the WallpaperApiServer that Host starts on a data
 * folder, by clicking rows, menu items and buttons. Replies and images arrive later than the
 * clicks, so helpers poll through Host.waitFor, which idles the main looper, until a fragment has
 * a view or a list has rows. They then read titles, ViewSwitcher children and banner text. Each
 * test calls start first, and tearDown stops the activity, the server and Glide afterwards.
 */
package allen.wallpaper.anime;

import static allen.wallpaper.anime.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.ui2.CategoryListFragment;
import app.ui2.SetWallpaperFragment;
import app.ui2.WallpaperListFragment;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.AdBanner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Resolved against the working directory the tests run in.
     */
    static final File STUBS_DATA = new File("stubs/data");

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    Host host;
    MainActivity activity;

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The server starts listening before the activity exists, so the first list request finds it.
     */
    void start(File data) throws IOException {
        host = new Host(data);
        activity = host.start();
    }

    /** The screen on top of the container once its view is made, else null. */
    <T extends Fragment> T shown(Class<T> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Gives null until getView is set, which lets callers wait past the gap between a
        // committed transaction and a made view.
        return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
    }

    /** Waits until the list shows rows and gives the titles of the rows, null where a title is hidden. */
    static List<String> rows(RecyclerView list) {
        // Needs both an adapter and laid-out children, since titles are read straight from the
        // child views.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Only rows laid out on screen are read, so the result can be shorter than the
            // adapter's count.
            titles.add(title.getVisibility() == View.VISIBLE ? title.getText().toString() : null);
        }
        return titles;
    }

    /** Waits for the screen of that type to be on top and gives it. */
    <T extends Fragment> T screen(Class<T> type) {
        waitFor(() -> shown(type) != null);
        // Calls shown again because waitFor returns nothing.
        return shown(type);
    }

    CategoryListFragment categories() {
        // MainActivity answers this menu item by replacing the current screen with a new category
        // list.
        shadowOf(activity).clickMenuItem(R.id.categories);
        return screen(CategoryListFragment.class);
    }

    /** Taps that cell of the latest grid and gives the full view it opens, before the main looper runs again. */
    SetWallpaperFragment openWallpaper(int cell) {
        WallpaperListFragment home = screen(WallpaperListFragment.class);
        // Waits for the grid's rows so the chosen cell exists before it is clicked.
        rows(home.wallpaperList);
        home.wallpaperList.getChildAt(cell).performClick();
        // Makes the view exist at once without idling the looper, so no image load has finished
        // when the fragment is returned.
        activity.getSupportFragmentManager().executePendingTransactions();
        return shown(SetWallpaperFragment.class);
    }

    /** Waits until the list screen leaves loading, and checks that it shows its empty view. */
    static void assertEmptyView(ViewSwitcher switcher, ViewSwitcher resultSwitcher) {
        // Child 1 of switcher means loading is over; only resultSwitcher then tells a filled list
        // (child 0) from an empty one (child 1).
        waitFor(() -> switcher.getDisplayedChild() == 1);
        assertEquals(1, resultSwitcher.getDisplayedChild());
    }

    static String ad(ViewGroup container) {
        // AdBanner as built here is a TextView reading "Ad" and its slot, so the text tells which
        // slot filled the container.
        assertTrue(container.getChildAt(0) instanceof AdBanner);
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void startsOnTheLatestGridAndOpensCategories() throws IOException {
        start(STUBS_DATA);
        WallpaperListFragment home = screen(WallpaperListFragment.class);
        List<String> cells = rows(home.wallpaperList);
        // Uses the adapter's count, since the grid may lay out fewer cells than it holds.
        assertEquals(6, home.adapter.getItemCount());
        // The first visible cell title must equal the first wallpaper's title.
        assertEquals(home.adapter.wallpapers.get(0).title, cells.get(0));
        // Child 1 and child 0: loading has ended and the grid, not the empty view, is shown.
        assertEquals(1, home.switcher.getDisplayedChild());
        assertEquals(0, home.resultSwitcher.getDisplayedChild());
        assertEquals("Ad 0", ad(home.adsContainer));

        CategoryListFragment categories = categories();
        // The server lists category folders sorted by folder name, so Sky must come before Sea.
        assertEquals(Arrays.asList("Sky", "Sea"), rows(categories.categoryList).subList(0, 2));
        assertEquals(3, categories.adapter.getItemCount());
        assertEquals("Ad 1", ad(categories.adsContainer));
    }

    @Test
    public void aCategoryOpensItsWallpapersAndAFailureShowsTheEmptyView() throws IOException {
        start(STUBS_DATA);
        screen(WallpaperListFragment.class);
        CategoryListFragment categories = categories();
        rows(categories.categoryList);
        // Row 1 is Sea; clicking it opens that category's wallpapers.
        categories.categoryList.getChildAt(1).performClick();
        WallpaperListFragment sea = screen(WallpaperListFragment.class);
        // These are the file names without extension that the server sends as names.
        assertEquals(Arrays.asList("sea_deep", "sea_green"), rows(sea.wallpaperList));
        assertEquals("Sea", activity.getSupportActionBar().getTitle());

        // Back pops to the same CategoryListFragment object with a new view, so its list field is
        // read again after the wait.
        activity.onBackPressed();
        screen(CategoryListFragment.class);
        rows(categories.categoryList);
        // With the server down, both this category's images and the category list reloaded after
        // Back fail.
        host.server.stop();
        categories.categoryList.getChildAt(0).performClick();
        WallpaperListFragment failed = screen(WallpaperListFragment.class);
        // A failed request must end on the empty view instead of staying on loading.
        assertEmptyView(failed.switcher, failed.resultSwitcher);

        activity.onBackPressed();
        screen(CategoryListFragment.class);
        assertEmptyView(categories.switcher, categories.resultSwitcher);
    }

    @Test
    public void aWallpaperOpensFullAndIsSetOnlyOnceShown() throws IOException {
        start(STUBS_DATA);
        // Cell 0 is opened before its full image can arrive, since the looper has not run since
        // the click.
        SetWallpaperFragment full = openWallpaper(0);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);

        // Before the image arrives there is nothing to set, and it goes on loading.
        assertNull(full.imageView.getDrawable());
        full.setButton.performClick();
        // 1.5 s of looper time lets any posted toast or result be delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Set wallpaper failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, full.loadingView.getVisibility());

        // The bitmap to set exists only once the drawable is in and loading is hidden.
        waitFor(() -> full.imageView.getDrawable() != null && full.loadingView.getVisibility() == View.GONE);
        full.setButton.performClick();
        // assertSame: the system wallpaper must be the very bitmap shown.
        assertSame(((BitmapDrawable) full.imageView.getDrawable()).getBitmap(),
                shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Count 1 is the earlier failure toast alone: the success toast is not shown at the click
        // and comes only after the looper is idled.
        assertEquals(1, ShadowToast.shownToastCount());
        // Leaving at once still gives the toast.
        activity.onBackPressed();
        // Idling after the fragment is gone lets the pending success toast post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("Set wallpaper success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brokenOrGifImagesAndGoneOrUnnamedCategoriesShowWhatTheyCan() throws IOException {
        // Builds its own data: a category holding a file that is not an image, a folder with an
        // empty name part, and one holding a GIF.
        File data = temp.newFolder();
        new File(data, "1_Broken").mkdir();
        // "2_" splits into id 2 and an empty name, which the category list shows as a hidden
        // title.
        new File(data, "2_").mkdir();
        new File(data, "3_Gif").mkdir();
        File broken = new File(data, "1_Broken/broken.png");
        Files.write(broken.toPath(), "not an image".getBytes());
        File gif = new File(data, "3_Gif/still.gif");
        // A real 36 by 64 GIF written with ImageIO, so it decodes.
        ImageIO.write(new BufferedImage(36, 64, BufferedImage.TYPE_INT_RGB), "gif", gif);
        // One second older than broken.png, so the newest-first latest list puts broken.png in
        // cell 0 and the GIF in cell 1.
        gif.setLastModified(broken.lastModified() - 1000);
        start(data);
        SetWallpaperFragment full = openWallpaper(0);
        waitFor(() -> full.loadingView.getVisibility() == View.GONE);
        // An undecodable file must show the not_found drawable, compared pixel by pixel with
        // sameAs.
        assertTrue(((BitmapDrawable) full.imageView.getDrawable()).getBitmap()
                .sameAs(((BitmapDrawable) activity.getDrawable(R.drawable.not_found)).getBitmap()));

        // A GIF shows, but is no bitmap to set.
        activity.onBackPressed();
        SetWallpaperFragment gifView = openWallpaper(1);
        waitFor(() -> gifView.imageView.getDrawable() instanceof GifDrawable
                && gifView.loadingView.getVisibility() == View.GONE);
        // Setting a GIF fails with a toast and does not bring loading back.
        gifView.setButton.performClick();
        assertEquals("Set wallpaper failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, gifView.loadingView.getVisibility());

        activity.onBackPressed();
        CategoryListFragment categories = categories();
        // Rows follow folder order 1_, 2_, 3_, with the unnamed folder's title hidden.
        assertEquals(Arrays.asList("Broken", null, "Gif"), rows(categories.categoryList));
        // A category gone from the server gives an error with no body.
        new File(data, "2_").delete();
        // The loaded list still shows row 1 after its folder is deleted, so this click asks for an
        // id the server no longer has.
        categories.categoryList.getChildAt(1).performClick();
        WallpaperListFragment gone = screen(WallpaperListFragment.class);
        assertEmptyView(gone.switcher, gone.resultSwitcher);
    }
}
