package com.project.base.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.skeleton.SkeletonScreenHandle;

/**
 * 骨架屏: while a list waits for its first data, it shows a few rows of a placeholder layout.
 */
public class CustomSkeletonScreenView {

    private static final int ROWS = 6;

    /** Shows the placeholder rows on the list (once: a handle already shown is kept). */
    public static SkeletonScreenHandle show(SkeletonScreenHandle handle, RecyclerView recyclerView,
                                            RecyclerView.Adapter<?> adapter, int layoutId) {
        if (handle != null) {
            return handle;
        }
        recyclerView.setAdapter(new PlaceholderAdapter(layoutId));
        return new SkeletonScreenHandle(recyclerView, adapter);
    }

    /** Puts the list's own adapter back; a null handle (nothing shown) is left alone. */
    public static void hide(SkeletonScreenHandle handle) {
        if (handle != null) {
            handle.hide();
        }
    }

    private static class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutId;

        PlaceholderAdapter(int layoutId) {
            this.layoutId = layoutId;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return ROWS;
        }
    }
}
