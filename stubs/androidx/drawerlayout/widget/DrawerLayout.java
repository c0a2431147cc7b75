// Stand-in for AndroidX DrawerLayout, written from this app's calls: a drawer is a child with
// layout_gravity, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Drawers start hidden as GONE children; AndroidX DrawerLayout instead keeps them laid out
        // off-screen and slides them in.
        for (int i = 0; i < getChildCount(); i++)
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY)
                getChildAt(i).setVisibility(GONE);
    }

    private View drawer(int gravity) {
        int dir = getLayoutDirection(), side = Gravity.getAbsoluteGravity(gravity, dir) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            int g = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
            if (g != LayoutParams.UNSPECIFIED_GRAVITY && (Gravity.getAbsoluteGravity(g, dir) & Gravity.HORIZONTAL_GRAVITY_MASK) == side)
                return getChildAt(i);
        }
        return null;
    }

    public boolean isDrawerOpen(int gravity) {
        View v = drawer(gravity);
        return v != null && v.getVisibility() == VISIBLE;
    }

    /**
     * Opening and closing toggle visibility at once, with no slide, and a missing drawer throws
     * NullPointerException here; AndroidX animates by default and throws IllegalArgumentException
     * when no drawer matches.
     */
    public void closeDrawer(int gravity) {
        drawer(gravity).setVisibility(GONE);
    }

    public void openDrawer(int gravity) {
        drawer(gravity).setVisibility(VISIBLE);
    }
}
