// Stand-in for AndroidX GravityCompat, written from this app's calls.
package androidx.core.view;

import android.view.Gravity;

public class GravityCompat {
    public static final int START = Gravity.START, END = Gravity.END;
}
