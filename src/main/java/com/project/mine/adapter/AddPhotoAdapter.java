/*
 * Shows a list of photo paths followed by one trailing add cell. View type 1 is a photo with a
 * delete button and view type 2 is the add cell, which always takes the last position. Click
 * listeners are supplied through setters and called with the photo's adapter position.
 */
package com.project.mine.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.base.view.CommonViewHolder;
import com.project.mine.R;

import java.util.List;

public class AddPhotoAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * May be null, which counts as zero photos.
     */
    public List<String> photos;
    public OnDeleteClickListener deleteListener;
    public OnAddClickListener addListener;
    public OnItemClickListener itemListener;


    public void setOnItemClickListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
        notifyDataSetChanged();
    }

    public void setOnAddClickListener(OnAddClickListener addListener) {
        this.addListener = addListener;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the add cell: 3 photos give 4 rows, and null gives just the add cell.
        return photos != null ? photos.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 photos, positions 0 to 2 are type 1 and position 3 is type 2.
        return photos == null || position >= photos.size() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder viewHolder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                // The delete and add listeners are called without a null check, so they must be
                // set before a delete button or the add cell is tapped. The item listener may stay
                // null.
                viewHolder.setImagePath(R.id.photos, photos.get(position));
                viewHolder.setOnViewClickListener(R.id.delete, v -> {
                    // The position is captured when the row is bound.
                    deleteListener.onDeleteClick(position);
                });
                viewHolder.setOnItemClickListener(v -> {
                    if (itemListener != null) {
                        itemListener.onItemClick(position);
                    }

                });
                break;
            case 2:
                viewHolder.setOnItemClickListener(v -> {
                    addListener.onAddClick();
                });
                break;
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CommonViewHolder holder;
        switch (viewType) {
            case 1:
                holder = CommonViewHolder.create(viewGroup, R.layout.item_photo);
                break;
            case 2:
                holder = CommonViewHolder.create(viewGroup, R.layout.item_photo_img);
                break;
            // getItemViewType only returns 1 or 2, so this branch is not reached by rows of this
            // adapter.
            default:
                holder = null;
        }
        return holder;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
