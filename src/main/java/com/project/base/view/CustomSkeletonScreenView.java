/*
 * Shows placeholder rows while a list waits for data by replacing its adapter with one that
 * inflates a given layout COUNT times, and returns a SkeletonScreenHandle built from the list and
 * the adapter to bring back later. The handle's hide ends the placeholder, and both hide methods
 * pass a null handle over.
 */
package com.project.base.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.skeleton.SkeletonScreenHandle;

/**
 * 列表加载前的骨架图：用占位布局的几行代替列表内容，数据到了再换回
 */
public class CustomSkeletonScreenView {
    /**
     * Number of placeholder rows, whatever the list's height.
     */
    public static final int COUNT = 5;

    /**
     * 显示骨架图，已有的骨架图先隐藏
     */
    public static SkeletonScreenHandle show(SkeletonScreenHandle handle, RecyclerView recyclerView,
                                            RecyclerView.Adapter adapter, int layoutId) {
        // Any earlier placeholder is ended through its handle before the list's current adapter is
        // read.
        hide(handle);
        // The list's current adapter wins; the passed adapter is used only when the list has none
        // yet.
        RecyclerView.Adapter actual = recyclerView.getAdapter() != null ? recyclerView.getAdapter() : adapter;
        recyclerView.setAdapter(new SkeletonAdapter(layoutId));
        return new SkeletonScreenHandle(recyclerView, actual);
    }

    public static void hide(SkeletonScreenHandle handle) {
        if (handle != null) {
            handle.hide();
        }
    }

    public static void hideSkeletonScreen(SkeletonScreenHandle handle) {
        hide(handle);
    }

    /**
     * Inflates layoutId for every row and binds nothing, so each row shows the layout exactly as
     * defined.
     */
    static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final int layoutId;

        SkeletonAdapter(int layoutId) {
            this.layoutId = layoutId;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return COUNT;
        }
    }
}
