// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): called members only. Maps each
// item to a view type (getItemType) and each registered view type to its row layout.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        // A null item gives 0 here, whereas the library gives its DEFAULT_VIEW_TYPE (-0xff).
        return item != null ? getItemType(item) : 0;
    }

    /** Throws when the type was never registered, since there is no layout to inflate. */
    public final int getLayoutId(int viewType) {
        int index = layouts.indexOfKey(viewType);
        // StatusBarUtil returns TYPE_NOT_FOUND (-404) for an unregistered type, where this stub
        // throws.
        if (index < 0) {
            throw new IllegalArgumentException("No layout registered for item type " + viewType);
        }
        return layouts.valueAt(index);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
