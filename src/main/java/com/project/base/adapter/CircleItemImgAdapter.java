/*
 * RecyclerView adapter that loads each image path or URL into the row's photos view via
 * GlideUtils. Tapping an image opens BigImageActivity with the whole list and the tapped position.
 */
package com.project.base.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.R;
import com.project.base.activity.BigImageActivity;
import com.project.base.utils.GlideUtils;

import java.util.List;

public class CircleItemImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public List<String> list;

    public CircleItemImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView img = helper.itemView.findViewById(R.id.photos);
        GlideUtils.getInstance().loadWithoutOptions(mContext, item, img);
        // The adapter's context must be an Activity for this cast. The viewer receives the list
        // field, not mData, so the two must stay in sync.
        img.setOnClickListener(v -> BigImageActivity.startActivityBigImg((Activity) mContext, list, helper.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Setting both the field and the adapter data keeps the viewer's list matching what is shown.
     */
    public void setList(List<String> list){
        this.list = list;
        setNewData(list);
    }

}
