/*
 * Manages the pictures picked for a post through a grid adapter and static helpers for the picker
 * flow. Any path containing "http" counts as a picture already on the server; all others are files
 * on the device. pickPhotos opens the gallery, mergePicked rebuilds the list from its result, and
 * localFiles picks out what still needs uploading. setPhotoList shows the list with a trailing add
 * cell, and the add and remove taps are handed to the two callbacks.
 */
package com.project.circles.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.ToastUtils;
import com.project.circles.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布时选的图片：每张可删除，不满9张时最后一格是添加
 */
public class CircleAddPhotoAdapter extends RecyclerView.Adapter<CircleAddPhotoAdapter.PhotoHolder> {
    public static final int MAX = 9;

    /** Opens the gallery (result code 188) for up to MAX pictures in all, counting the kept server ones, unless MAX are chosen already. */
    public static void pickPhotos(Activity activity, List<String> chosen, List<LocalMedia> selectedMedia) {
        if (chosen.size() >= MAX) {
            ToastUtils.showText("图片最多添加9张!");
            return;
        }
        // Example: 3 server paths and 2 local paths give kept 3, so the gallery allows 6
        // selections.
        int kept = 0;
        for (String path : chosen) {
            if (path.contains("http")) {
                kept++;
            }
        }
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX - kept)
                .selectionMedia(selectedMedia)
                .compress(true)
                .previewImage(true)
                .isCamera(true)
                .forResult(188);
    }

    /** The pictures already on the server kept, then the ones just picked (compressed). */
    public static List<String> mergePicked(List<String> chosen, List<LocalMedia> picked) {
        // Earlier local picks are not copied over; the new gallery result replaces them, while
        // server pictures keep their place at the front.
        List<String> merged = new ArrayList<>();
        for (String path : chosen) {
            if (path.contains("http")) {
                merged.add(path);
            }
        }
        for (LocalMedia media : picked) {
            // Uses the compressed copy's path, which compress(true) in pickPhotos asks for.
            merged.add(media.getCompressPath());
        }
        return merged;
    }

    /** The chosen pictures still on this device, to upload first. */
    public static List<File> localFiles(List<String> chosen) {
        List<File> files = new ArrayList<>();
        for (String path : chosen) {
            if (!path.contains("http")) {
                files.add(new File(path));
            }
        }
        return files;
    }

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
        // Keeps the caller's list itself, so later changes to it show after the next notify.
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
        // Below MAX there is one extra cell for adding, e.g. 4 photos give 5 cells with the add
        // cell at index 4; at 9 photos there is none.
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
        // Only the cell just past the last photo is the add cell.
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
            // Holders are reused, so a listener left over from an add cell must be removed here.
            holder.ivPhoto.setOnClickListener(null);
            holder.ivRemove.setOnClickListener(v -> {
                if (removePhotoCallback != null) {
                    // The position is read at tap time, so it stays correct after earlier removals
                    // have shifted the rows.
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
