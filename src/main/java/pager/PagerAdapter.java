/*
 * Abstract base for a page adapter: subclasses supply the page count, create pages, match views to
 * page objects and mark the primary page. The ViewGroup callbacks startUpdate, destroyItem and
 * finishUpdate forward to View overloads that do nothing by default, so a subclass may override
 * either form.
 */
package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public void startUpdateView(View container) {
    }

    public int getItemPosition(Object object) {
        return -1;
    }

    public float getPageWidth(int pos) {
        return 1.0F;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public Parcelable saveState() {
        return null;
    }

    public void destroyItemView(View container, int position, Object object) {
    }

    public void finishUpdateView(View container) {
    }

    public void startUpdate(ViewGroup container) {
        startUpdateView(container);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItemView(container, position, object);
    }

    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver dataSetObserver;

    public abstract void setPrimaryItem(ViewGroup container, int position, Object object);

    public void finishUpdate(ViewGroup container) {
        finishUpdateView(container);
    }

    public void setDataSetObserver(DataSetObserver observer) {
        // Replaces the single held observer under the adapter's own lock; it is kept apart from
        // the observable field.
        synchronized (this) {
            this.dataSetObserver = observer;
        }
    }
}
