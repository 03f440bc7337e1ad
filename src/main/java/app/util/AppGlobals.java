/*
 * Process-wide holder: one eagerly built instance keeps a count of resumed screens, and
 * mainHandler posts work to the main thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public class AppGlobals {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final AppGlobals instance = new AppGlobals();

    public int resumedScreens;

    public static AppGlobals getInstance() {
        return instance;
    }

    /**
     * Counts the screens shown since start.
     */
    public void onScreenResumed() {
        resumedScreens++;
    }
}
