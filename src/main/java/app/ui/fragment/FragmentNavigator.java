package app.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Shows screens in one container and keeps each on the back stack, so Back returns to the one before.
 */
public class FragmentNavigator {

    public final FragmentManager fragmentManager;
    public final int containerId;

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * replace true puts the fragment in place of the current screen; false adds it on top of it.
     */
    public void navigateTo(Fragment fragment, boolean replace) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (replace) {
            transaction.replace(containerId, fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.addToBackStack(null).commit();
    }
}
