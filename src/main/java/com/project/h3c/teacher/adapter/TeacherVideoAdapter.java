/*
 * Lists a lecturer's recorded courses and lets them be selected and deleted in edit mode, using
 * EditableAdapter's selection, keyed by each course id as a string. Each selection method updates
 * that selection, reports the new count or the all/partial state to eventListener, and redraws the
 * rows. deleteSelected removes matching courses from list, records their ids in deletedIds, and
 * reports onDeleteAll once the list is empty. Tapping a row opens the course details route with
 * that course's id.
 */
package com.project.h3c.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.base.adapter.EditableAdapter;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;
import com.project.h3c.R;
import com.project.h3c.bean.TeacherHistoryBean;

import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师录播视频适配器（可编辑模式）
 */
public class TeacherVideoAdapter extends EditableAdapter<TeacherVideoAdapter.TeacherVideoViewHolder> {
    public Context context;
    public List<TeacherHistoryBean> list;
    public TeacherVideoAdapter(Context context, List<TeacherHistoryBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 通知选中状态
     */
    @Override
    public void updateSelectionState() {
        // 更新全选状态
        if (eventListener != null) {
            // All selected means the selected count equals the list size. An empty list with
            // nothing selected also reports onAllSelected, since 0 equals 0.
            if (getSelectedCount() == list.size()) {
                eventListener.onAllSelected();
            } else {
                eventListener.onSelectionPartial();
            }
        }
    }
    /**
     * Ids of removed courses build up across deleteSelected calls. Nothing in this class clears
     * them.
     */
    public List<String> deletedIds = new ArrayList<>();

    /**
     * 从 List 中删除这些项
     */
    @Override
    public void deleteSelected() {
        // Selected ids are strings, so each is compared with String.valueOf(getCouresId()): a
        // course id of 42 matches "42".
        List<String> selectedIds = getSelectedIds();
        // 处理批量删除操作
        for (String id : selectedIds) {
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(String.valueOf(list.get(i).getCouresId()))) {
                    deletedIds.add(String.valueOf(list.get(i).getCouresId()));
                    list.remove(i);
                }
            }
        }
        // Clearing after removal stops ids of removed courses from staying selected.
        clearSelection();
        //页面清空后，触发空页数据
        if (list.size() == 0) {
            if (eventListener != null) {
                eventListener.onDeleteAll();
                // Runs only when a listener is attached. It re-sets the same list and notifies,
                // and notifyDataSetChanged below notifies again.
                setList(list);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
      // A null list shows no rows instead of throwing.
      return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }
    @Override
    public int getItemViewType(int position) {
      return position;
    }
    /**
     * 设置全部选择
     */
    @Override
    public void selectAll() {
      // Selects every course id in list, then sends a single onSelectionChanged with the total
      // count rather than one call per item.
      for (int i = 0; i < list.size(); i++) {
        select(String.valueOf(list.get(i).getCouresId()));
      }
      if (eventListener != null) {
        eventListener.onSelectionChanged(getSelectedCount());
      }
      notifyDataSetChanged();
}

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      //设置图片
        if (list.get(position).getCourseImg() != null) {
            GlideUtils.getInstance().loadWithoutOptions(context, list.get(position).getCourseImg(), ((TeacherVideoAdapter.TeacherVideoViewHolder) holder).coverImage);
        }
        //设置标题
        ((TeacherVideoAdapter.TeacherVideoViewHolder) holder).nameText.setText(list.get(position).getCourseName());
        //设置标签
        if (list.get(position).getCourseLabel() != null) {
            // Spaces in the label become separators: "Java Android" is shown as "Java | Android".
            String s = list.get(position).getCourseLabel().replace(" ", " | ");
            ((TeacherVideoAdapter.TeacherVideoViewHolder) holder).levelText.setText(s);
        }
        //设置更新时间
        ((TeacherVideoAdapter.TeacherVideoViewHolder) holder).timeText.setText(DataUtils.formatDate(Long.valueOf(list.get(position).getUpdateTime())));
        //设置学习的人数
        ((TeacherVideoAdapter.TeacherVideoViewHolder) holder).countText.setText(list.get(position).getLearncnt() + "人学习");
        //设置人名
        ((TeacherVideoAdapter.TeacherVideoViewHolder) holder).peopleText.setText("讲师：" + AppPreferences.getUserNickName());
        // 设置选中状态
        if (isEditMode()) {
        ((TeacherVideoViewHolder) holder).editIcon.setVisibility(View.VISIBLE);
        ((TeacherVideoViewHolder) holder).editIcon.setActivated(isSelected(String.valueOf(list.get(position).getCouresId())));
        } else {
            ((TeacherVideoViewHolder) holder).editIcon.setVisibility(View.GONE);
        }
        // The handler reads list.get(position) when tapped, not when bound. It sends that course's
        // id as the int extra "courseId", with a bottom slide animation.
        holder.itemView.setOnClickListener(v -> ARouter.getInstance()
        .build("/courses/activitys/CourseDetailsActivity")
        .withInt("courseId", list.get(position).getCouresId())
        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
        .navigation());
    }

    /**
     * Replaces the backing list and redraws. The selection is not touched here.
     */
    public void setList(List<TeacherHistoryBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public TeacherVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vido_more, parent, false);
        TeacherVideoViewHolder holder = new TeacherVideoViewHolder(view);
        return holder;
    }
    /**
     * 设置全部取消
     */
    @Override
    public void cancelAll() {
      // Clears every selection and reports the count read after clearing, then redraws so the edit
      // icons lose their selected state.
      clearSelection();
      if (eventListener != null) {
        eventListener.onSelectionChanged(getSelectedCount());
      }
      notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per holder. Most ids come from another module's R class; only
     * editIcon uses this app's R.
     */
    class TeacherVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView levelText;
        public TextView peopleText;
        public TextView timeText;
        public TextView countText;
        public ImageView coverImage;
        public TextView nameText;
        public ImageView editIcon;
        public TeacherVideoViewHolder(View itemView) {
            super(itemView);
            levelText = itemView.findViewById(com.easefun.polyv.cloudclassdemo.R.id.tv_level);
            peopleText = itemView.findViewById(com.easefun.polyv.cloudclassdemo.R.id.tv_people);
            timeText = itemView.findViewById(com.easefun.polyv.cloudclassdemo.R.id.tv_time);
            countText = itemView.findViewById(com.easefun.polyv.cloudclassdemo.R.id.tv_count_people);
            coverImage = itemView.findViewById(com.easefun.polyv.cloudclassdemo.R.id.iv_img);
            nameText = itemView.findViewById(com.easefun.polyv.cloudclassdemo.R.id.tv_name);
            editIcon = itemView.findViewById(R.id.icon_edit);
        }
    }
}
