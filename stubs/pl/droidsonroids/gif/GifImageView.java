/*
 * Stand-in for the GIF library's view, whose drawable loads native code built for Android
 * devices only. A plain ImageView that inflates from the layout and shows its background as
 * a still image.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
