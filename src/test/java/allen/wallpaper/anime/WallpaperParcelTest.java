/*
 * Checks that a Wallpaper with its WallpaperInfo, put in SetWallpaperFragment's arguments, comes
 * back unchanged after the Bundle is written to a Parcel and read back.
 */
package allen.wallpaper.anime;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import app.model.Wallpaper;
import app.model.WallpaperInfo;
import app.ui2.SetWallpaperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperParcelTest {

    @Test
    public void aWallpaperWithItsInfoSurvivesTheArgumentsParcel() {
        Bundle args = SetWallpaperFragment.newInstance(
                new Wallpaper("Sky", "sky_blue.png", "Nature", new WallpaperInfo("sky_blue"))).getArguments();
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        // Rewinds to the start so readBundle reads what was just written.
        parcel.setDataPosition(0);
        // The class loader lets the Bundle find Wallpaper's CREATOR when it unparcels.
        Bundle back = parcel.readBundle(Wallpaper.class.getClassLoader());
        parcel.recycle();

        Wallpaper wallpaper = back.getParcelable("extra_wall");
        assertEquals("Sky", wallpaper.title);
        assertEquals("sky_blue.png", wallpaper.fileName);
        assertEquals("Nature", wallpaper.tag);
        assertEquals("sky_blue", wallpaper.info.name);
    }
}
