/*
 * Lists homework entries as "index.name" with their type alias. In edit mode a toggle icon shows
 * each item's child flag, and a tap flips that flag, rebinds the list and reports it to
 * OnSelectChangeListener. Outside edit mode, mode 0 opens a student homework screen chosen by
 * homework type, and any other mode opens the teacher job screen through ARouter. items holds the
 * list passed to the constructor, which is also given to the base adapter, so the flag lives on
 * the data objects.
 */
package com.project.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.mine.R;
import com.project.mine.bean.MineBean;

import app.user.AppPreferences;

import java.util.List;

public class MineJobTowsAdapter extends BaseQuickAdapter<MineBean.MyHomeworkListBean, BaseViewHolder> {
    public List<MineBean.MyHomeworkListBean> items;
    public OnSelectChangeListener selectListener;
    public int mode;
    public boolean editMode;

    public MineJobTowsAdapter(int layoutResId, @Nullable List<MineBean.MyHomeworkListBean> data, int mode, boolean editMode) {
        super(layoutResId, data);
        if (this.items != null && this.items.size() != 0) {
            this.items.clear();
        }
        this.items = data;
        this.mode = mode;
        this.editMode = editMode;

    }

    public void setOnSelectChangeListener(OnSelectChangeListener l) {
        this.selectListener = l;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MineBean.MyHomeworkListBean item) {
        // The position is read from the holder at bind time and captured by the click handler,
        // which assumes items lines up with the adapter's data.
        final int position = helper.getAdapterPosition();
        final ImageView shareIcon = helper.itemView.findViewById(R.id.icon_edit_two);
        final String type = item.getHomeworkType();
        // For example, index 3 and name "Essay" show as "3.Essay".
        helper.setText(R.id.tv_child_name, item.getIndex() + "." + item.getName());

        helper.setText(R.id.tv_state, item.getHomeworkTypeAlias());
        if (editMode) {
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            shareIcon.setVisibility(View.GONE);
        }

        // The icon's activated state mirrors the item's child flag, whether or not the icon is
        // visible.
        if (items.get(position).isChild()) {
            shareIcon.setActivated(true);
        } else {
            shareIcon.setActivated(false);
        }


        helper.itemView.setOnClickListener(v -> {
            if (editMode) {
                if (items.get(position).isChild()) {
                    items.get(position).setChild(false);
                } else {

                    items.get(position).setChild(true);

                }
                // Rebinding the whole list with the same items redraws every icon with its new
                // flag.
                updateItems(items, editMode);
                if (selectListener != null) {
                    selectListener.onSelectChange(position, items);
                }
            } else {
                if (mode == 0) {
                    // "0" is passed as the "type" extra of the student screen.
                    openHomework(item, type, "0");
                } else {
                    // The teacher screen receives the course id and the homework id.
                    ARouter.getInstance().build("/courses/teacher/activity/job/CourseTeacherJobActivity")
                            .withInt("courseId", item.getCourseid())
                            .withInt("id", item.getId())
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();

                }


            }

        });

    }

    /**
     * Homework type "1-1" opens the video details screen, and any other type opens the file
     * details screen, which also receives the user's icon and id. type must be non-null because
     * equals is called on it.
     */
    private void openHomework(MineBean.MyHomeworkListBean item, String type, String state) {

        if (type.equals("1-1")) {
            ARouter.getInstance().build("/courses/student/activity/CoursejobVideoDetailsActivity")
                    .withInt("jobId", item.getId())
                    .withString("name", item.getName())
                    .withString("type", state)
                    .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                    .navigation();
        } else {
            ARouter.getInstance().build("/courses/student/activity/CoursejobFileDetailsActivity")
                    .withInt("jobId", item.getId())
                    .withString("name", item.getName())
                    .withString("type", state)
                    .withString("url", AppPreferences.getUserIcon())
                    .withString("userId", AppPreferences.getUserId())
                    .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)

                    .navigation();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type equals the position, so holders are not reused across positions.
        return position;
    }

    public void updateItems(List<MineBean.MyHomeworkListBean> items, boolean editMode) {
        this.items = items;
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * The listener receives the toggled position and the whole list, with every item's current
     * child flag.
     */
    public interface OnSelectChangeListener {
        public void onSelectChange(int position, List<MineBean.MyHomeworkListBean> items);
    }
}
