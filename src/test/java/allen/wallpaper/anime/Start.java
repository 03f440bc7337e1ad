/*
 * Starts the host on the sample data, waits for the first screen's grid to fill, and then reports
 * it. It prints the toolbar title, both switchers' displayed children, each on-screen cell's title
 * and the banner text, and draws the window into a PNG.
 */
package allen.wallpaper.anime;

import static allen.wallpaper.anime.Host.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.ui2.WallpaperListFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on its host: the stand-in API server on stubs/data, then MainActivity under Robolectric. It prints
 * what the first screen shows and saves it as target/start.png. Run by the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws IOException {
        Host host = new Host(new File("stubs/data"));
        MainActivity activity = host.start();
        // Waits first for the fragment and then separately for its grid children, because the grid
        // fills only after the reply arrives.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        WallpaperListFragment home = (WallpaperListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        RecyclerView list = home.wallpaperList;
        waitFor(() -> list.getChildCount() > 0);
        // a second for the thumbnails
        long until = System.currentTimeMillis() + 1000;
        // Waits one second of wall-clock time while waitFor keeps idling the looper, so thumbnail
        // loads can land.
        waitFor(() -> System.currentTimeMillis() > until);

        System.out.println("toolbar title: " + activity.getSupportActionBar().getTitle());
        System.out.println("vsGetData shows child " + home.switcher.getDisplayedChild()
                + ", vsDataResult shows child " + home.resultSwitcher.getDisplayedChild());
        System.out.println(list.getAdapter().getItemCount() + " cells, " + list.getChildCount() + " on screen:");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            System.out.println("  cell " + i + ": " + (title.getVisibility() == View.VISIBLE ? title.getText() : "(no title)"));
        }
        // Reads the banner as the container's first child and a TextView, as AdBanner is built
        // here.
        System.out.println("ads: " + ((TextView) home.adsContainer.getChildAt(0)).getText());

        View window = activity.getWindow().getDecorView();
        // The decor view's laid-out size gives the bitmap size; ARGB_8888 keeps full colour.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // Quality 100 has no effect for PNG, which is lossless.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
        host.stop();
    }
}
