// Stand-in for AndroidX GridLayoutManager, written from this app's calls.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        span = spanCount;
    }
}
