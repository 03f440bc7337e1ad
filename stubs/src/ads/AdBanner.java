/*
 * Stand-in for the ad network's banner: no ad service is rebuilt here. It shows the word "Ad" and its slot, so a
 * screen's ads container can be seen to be filled.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdBanner extends TextView {

    public AdBanner(Context context, int slot) {
        super(context);
        setText("Ad " + slot);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setBackgroundColor(0xFFFFF59D);
        setTextColor(Color.BLACK);
    }
}
