package com.project.circles.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.base.utils.GlideUtils;
import com.project.circles.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布时选的图片：每张可删除，不满9张时最后一格是添加
 */
public class CircleAddPhotoAdapter extends RecyclerView.Adapter<CircleAddPhotoAdapter.PhotoHolder> {
    public static final int MAX = 9;

    public interface AddPhotoCallback {
        void onAddPhoto();
    }

    public interface RemovePhotoCallback {
        void onRemovePhoto(int position);
    }

    public List<String> photoList = new ArrayList<>();
    public AddPhotoCallback addPhotoCallback;
    public RemovePhotoCallback removePhotoCallback;

    public CircleAddPhotoAdapter() {
    }

    public void setOnAddPhotoListener(AddPhotoCallback callback) {
        this.addPhotoCallback = callback;
    }

    public void setOnRemovePhotoListener(RemovePhotoCallback callback) {
        this.removePhotoCallback = callback;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
        notifyDataSetChanged();
    }

    public void setData(List<String> photoList) {
        setPhotoList(photoList);
    }

    public void setImages(List<String> photoList) {
        setPhotoList(photoList);
    }

    @Override
    public int getItemCount() {
        return photoList.size() < MAX ? photoList.size() + 1 : photoList.size();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.circle_item_add_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        if (position == photoList.size()) {
            holder.ivPhoto.setImageResource(R.drawable.icon_add_photo);
            holder.ivRemove.setVisibility(View.GONE);
            holder.ivPhoto.setOnClickListener(v -> {
                if (addPhotoCallback != null) {
                    addPhotoCallback.onAddPhoto();
                }
            });
        } else {
            GlideUtils.getInstance().loadWithoutOptions(holder.itemView.getContext(), photoList.get(position), holder.ivPhoto);
            holder.ivRemove.setVisibility(View.VISIBLE);
            holder.ivPhoto.setOnClickListener(null);
            holder.ivRemove.setOnClickListener(v -> {
                if (removePhotoCallback != null) {
                    removePhotoCallback.onRemovePhoto(holder.getAdapterPosition());
                }
            });
        }
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final ImageView ivRemove;

        PhotoHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivRemove = itemView.findViewById(R.id.iv_remove);
        }
    }
}
