/*
 * Remembers which RecyclerView is showing a skeleton and the adapter it had before; hide puts that
 * adapter back, which ends the skeleton display.
 */
package app.widget.skeleton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 显示中的骨架图：记下列表和它原来的适配器，隐藏时换回
 */
public class SkeletonScreenHandle {
    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter actualAdapter;

    public SkeletonScreenHandle(RecyclerView recyclerView, RecyclerView.Adapter actualAdapter) {
        this.recyclerView = recyclerView;
        this.actualAdapter = actualAdapter;
    }

    public void hide() {
        // Can be called more than once; each call sets the same saved adapter again.
        recyclerView.setAdapter(actualAdapter);
    }
}
