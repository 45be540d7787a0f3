/*
 * Binds conversion records showing the course image, course name and label names, and, when the
 * adapter was built with type 2, the conversion time.
 */
package com.project.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;
import com.project.mine.R;
import com.project.mine.bean.MineConversionBeanItem;

import java.util.List;

public class MineCovRecordAdapter extends BaseQuickAdapter<MineConversionBeanItem, BaseViewHolder> {

    public final int type;

    public MineCovRecordAdapter(int layoutResId, @Nullable List<MineConversionBeanItem> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, MineConversionBeanItem item) {
        ImageView imageView = helper.itemView.findViewById(R.id.iv_img);
        GlideUtils.getInstance().loadWithoutOptions(mContext, item.getCourseImg(), imageView);

        helper.setText(R.id.tv_name, item.getCourseName());
        // Comma-separated label names are shown separated by "|": "A,B" becomes "A|B".
        String lv = item.getLabelName().replace(",", "|");

        helper.setText(R.id.tv_level, lv);
        // getConvertTime is parsed with Long.valueOf, so it must be a decimal number string, and
        // any other value throws NumberFormatException.
        if (type == 2) {
            // Only type 2 shows the conversion time
            helper.setText(R.id.tv_time, DataUtils.formatTime(Long.valueOf(item.getConvertTime())));
        }

    }
}
