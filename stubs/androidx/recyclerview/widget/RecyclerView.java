// Stand-in for AndroidX RecyclerView, written from this app's calls: no recycling; every item is
// built, bound and laid out in a scrolling LinearLayout (rows of spanCount for a grid).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {
    private LayoutManager layout;
    private Adapter adapter;
    private LinearLayout list;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all child views with a fresh scroll container, so setAdapter must come after this
     * call; AndroidX RecyclerView accepts either order.
     */
    public void setLayoutManager(LayoutManager manager) {
        layout = manager;
        removeAllViews();
        boolean across = manager.orientation == LinearLayout.HORIZONTAL;
        FrameLayout scroll = across ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(manager.orientation);
        scroll.addView(list, across ? new LayoutParams(-2, -1) : new LayoutParams(-1, -2));
        addView(scroll, new LayoutParams(-1, -1));
    }

    public void setAdapter(Adapter a) {
        adapter = a;
        a.view = this;
        // Every item is created and bound right away, with one holder per position; AndroidX
        // RecyclerView creates only the visible items during layout and recycles them.
        build();
    }

    @SuppressWarnings("unchecked")
    void build() {
        list.removeAllViews();
        int span = layout.span;
        ViewGroup parent = list;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (span > 1 && i % span == 0) {
                LinearLayout row = new LinearLayout(getContext());
                row.setWeightSum(span);
                list.addView(row, new LinearLayout.LayoutParams(-1, -2));
                parent = row;
            }
            // The view type is always 0 here; AndroidX asks the adapter's getItemViewType, which
            // this Adapter lacks.
            ViewHolder h = adapter.onCreateViewHolder(parent, 0);
            h.position = i;
            adapter.onBindViewHolder(h, i);
            parent.addView(h.itemView);
            if (span > 1) {
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) h.itemView.getLayoutParams();
                p.width = 0;
                p.weight = 1;
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            // Rebuilds every item with new holders at once; AndroidX rebinds them on the next
            // layout pass.
            if (view != null) view.build();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Returns the position from bind time and never NO_POSITION, unlike AndroidX.
         */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        int orientation = LinearLayout.VERTICAL, span = 1;
    }
}
