package util;

import android.transition.TransitionManager;
import android.view.ViewGroup;

/**
 * Animates the next layout change of a settings screen.
 */
public final class ScrollViewUtils {

    public static void update(ViewGroup viewGroup) {
        // Call before changing the views; only the changes before the next layout are animated.
        TransitionManager.beginDelayedTransition(viewGroup);
    }
}
