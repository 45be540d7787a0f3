/*
 * Binds each CircleDataBean to one row of a BaseQuickAdapter list: author name and avatar (or an
 * anonymous placeholder), text, formatted time, like and comment counts, a liked or unliked icon,
 * and an optional three-column grid of pictures. The row's delete button is registered as a child
 * click, so the host handles it through the adapter's child-click listener. setList swaps the
 * whole data set at once.
 */
package com.project.circles.mine.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.adapter.CircleItemImgAdapter;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;
import com.project.circles.R;
import com.project.circles.bean.CircleDataBean;

import java.util.Arrays;
import java.util.List;

public class MineDynamicAdapter extends BaseQuickAdapter<CircleDataBean, BaseViewHolder> {
    /**
     * Public copy of the list reference. The constructor and setList assign it together with the
     * base adapter's own list, so both point at the same list.
     */
    public List<CircleDataBean> dataList;

    public MineDynamicAdapter(int layoutResId, @Nullable List<CircleDataBean> data) {
        super(layoutResId, data);
        dataList=data;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(BaseViewHolder helper, CircleDataBean item) {
        ImageView headImg = helper.itemView.findViewById(R.id.iv_img);
        ImageView priseImg = helper.itemView.findViewById(R.id.iv_prise);
        TextView attentionTv = helper.itemView.findViewById(R.id.tv_attention);
        // The follow label is hidden on every row of this list.
        attentionTv.setVisibility(View.GONE);

        helper.addOnClickListener(R.id.iv_delete);
        //判断是否是匿名
        if (item.getCryptonym() == 0) {
            // A cryptonym of 0 shows the real nickname and avatar; any other value takes the
            // anonymous branch below.
            helper.setText(R.id.tv_people_name, ""+item.getNickname());
            //头像
            if (item.getHeadimg() != null) {
                // The cast assumes the adapter's context is an Activity; any other context makes
                // it throw ClassCastException.
                GlideUtils.getInstance().loadFromActivity((Activity) mContext, item.getHeadimg(), headImg,R.color.color_f5 );
            }
        } else {
            helper.setText(R.id.tv_people_name, "匿名发布");
            GlideUtils.getInstance().loadResourceFromActivity((Activity) mContext,R.drawable.icon_header_anonym,headImg,R.color.color_f5);
        }
        //内容
        helper.setText(R.id.tv_comment, item.getDtHtDesc());
        //时间
        helper.setText(R.id.tv_time, DataUtils.formatTime(Long.valueOf(item.getCreateTime())));
        //点赞数量
        helper.setText(R.id.tv_praise_count, "" + item.getThumbCount());
        //评论数
        helper.setText(R.id.tv_comment_count, "" + item.getPlCount());
        //是否点赞了 ---1：已点赞
        if (item.getActionType() == 1) {
            // Only an actionType of 1 shows the liked icon; every other value, 0 included, shows
            // the unliked one.
            priseImg.setImageResource(R.mipmap.icon_prise);
        } else {
            priseImg.setImageResource(R.mipmap.icon_unprise);
        }
        RecyclerView gridView = helper.itemView.findViewById(R.id.rv_grid_img);
        //判断是否有子文件
        if (item.getDtHtPic() != null) {
            if (!item.getDtHtPic().equals("")) {
                gridView.setVisibility(View.VISIBLE);
                // dtHtPic holds comma-separated picture paths. For example,
                // "a.jpg,b.jpg,c.jpg,d.jpg" gives four cells: three in the first grid row and one
                // in the second. String.split drops trailing empty pieces, so "a.jpg,b.jpg,"
                // yields two.
                List<String> imgList = Arrays.asList(item.getDtHtPic().split(","));
                // A new image adapter and layout manager are built on every bind, so a recycled
                // row never keeps the previous item's pictures.
                CircleItemImgAdapter itemImgAdapter = new CircleItemImgAdapter(R.layout.item_circle_childimg, imgList);
                gridView.setLayoutManager(new GridLayoutManager(mContext, 3));
                gridView.setAdapter(itemImgAdapter);
                // Nested scrolling and focus are turned off so the inner grid neither scrolls on
                // its own nor takes focus from the outer list. The touch listener that follows
                // passes every touch to the row view, so tapping a picture acts like tapping the
                // row.
                gridView.setNestedScrollingEnabled(false);
                gridView.setFocusableInTouchMode(false);
                gridView.setFocusable(false);
                //禁止滑动事件
                gridView.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));
            } else {
                // An empty string hides the grid just as null does below, so a recycled row shows
                // no stale pictures.
                gridView.setVisibility(View.GONE);
            }
        } else {
            gridView.setVisibility(View.GONE);
        }
    }



    /**
     * Replaces dataList and the base adapter's list, and redraws every row.
     */
    public void setList(List<CircleDataBean> list) {
        // setNewData resets the base adapter's list, and dataList is updated alongside it so code
        // reading dataList sees the same rows.
        dataList=list;
        setNewData(list);
    }
}
