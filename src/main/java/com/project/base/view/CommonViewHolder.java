/*
 * Wraps one inflated item layout and binds text, images and click listeners by view id; each
 * setter finds its view again with findViewById and returns the holder so calls can be chained.
 */
package com.project.base.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder: made from a layout, with setters for text views, images and clicks by id.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    public static CommonViewHolder create(ViewGroup parent, int layoutId) {
        // Inflating against the parent without attaching gives the item the parent's layout
        // params, while RecyclerView adds the view itself later.
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        // The id must exist in the item layout; otherwise textView is null and setText throws.
        TextView textView = itemView.findViewById(viewId);
        textView.setText(text);
        return this;
    }

    /** Loads a local path or an address into the image view with that id. */
    public CommonViewHolder setImagePath(int viewId, String path) {
        ImageView imageView = itemView.findViewById(viewId);
        // Image loading goes through the shared GlideUtils instance with the item's context.
        com.project.base.utils.GlideUtils.getInstance().loadWithoutOptions(itemView.getContext(), path, imageView);
        return this;
    }

    public CommonViewHolder setOnViewClickListener(int viewId, View.OnClickListener listener) {
        // As with setText, an id missing from the layout makes this call throw.
        itemView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }
}
