package allen.wallpaper.anime;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.WallpaperApiServer;

/**
 * Robolectric as the app's host: the stand-in API server on a data folder, and MainActivity as the app starts it.
 */
public class Host {

    public final WallpaperApiServer server;
    public ActivityController<MainActivity> controller;

    public Host(File dataDir) throws IOException {
        server = new WallpaperApiServer(dataDir, Integer.getInteger("http.proxyPort"));
        server.start();
    }

    public MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        Glide.tearDown();
    }

    /**
     * Runs the main looper, 20 ms of its clock a step, until the condition holds; 20 s at most.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
