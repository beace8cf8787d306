/*
 * Keeps only the constructor that layout inflation uses, with no slider behaviour.
 */
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the banner slider library, which no registry serves: a plain view. The app only
 * declares a field of this type.
 */
public class Slider extends FrameLayout {
    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
