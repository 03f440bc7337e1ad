package allen.wallpaper.anime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title of a grid cell or category row.
 */
public class SimpleTextView extends TextView {

    public SimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayText(String text) {
        setText(text);
    }
}
