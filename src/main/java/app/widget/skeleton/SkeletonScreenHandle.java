package app.widget.skeleton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A skeleton screen shown on a list: the list and the adapter it gets back when the data is there.
 */
public class SkeletonScreenHandle {
    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter<?> adapter;

    public SkeletonScreenHandle(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    /** Puts the real adapter back. */
    public void hide() {
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }
}
