/*
 * Binds each MineVideoBean to a row through BaseQuickAdapter's convert, which fills the cover,
 * name, label, update time and learner count. The cover and label are set only when present, so a
 * row without them keeps whatever those views already show.
 */
package com.project.mine.student.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;
import com.project.mine.R;
import com.project.mine.bean.MineVideoBean;

import java.util.List;

/**
 * Description:我的视频列表适配器
 */
public class MineTeacherVideoAdapter extends BaseQuickAdapter<MineVideoBean, BaseViewHolder> {

    public MineTeacherVideoAdapter(int layoutResId, @Nullable List<MineVideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineVideoBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.iv_img);
        //封面
        if(item.getCourseImg() != null){
            GlideUtils.getInstance().loadWithoutOptions(mContext,item.getCourseImg(),imageView);
        }
        //名字
        helper.setText(R.id.tv_name,item.getCourseName()+"");
        //等级
        if(item.getCourseLabel() != null){
            // Spaces in the label become bars, so "A B" shows as "A|B".
            String type = item.getCourseLabel().replace(" ", "|");
            helper.setText(R.id.tv_level,type);
        }
        //时间
        helper.setText(R.id.tv_time, DataUtils.formatVideoTime(item.getUpdateTime()));
        //人数
        helper.setText(R.id.tv_count_people,item.getLearncnt()+"人学习");
    }

}
