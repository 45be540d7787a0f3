/*
 * Shows a list of StudyingBean courses in a RecyclerView and adds an edit mode in which rows are
 * selected by course id and then removed. Selection bookkeeping comes from EditableAdapter
 * (select, toggleSelection, isSelected, getSelectedIds, clearSelection), while this class maps ids
 * to rows and reports changes through eventListener. deleteSelected removes the matching rows from
 * the shared list and keeps their join ids in deletedIds. The caller reads those ids through
 * getDeletedIds after deleteSelected to send its delete request. Outside edit mode, a tap on a row
 * opens the course detail route.
 */
package com.project.h3c.student.adapter;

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
import com.project.h3c.bean.StudyingBean;

import java.util.ArrayList;
import java.util.List;

public class StudentVideoAdapter extends EditableAdapter<StudentVideoAdapter.VideoViewHolder> {
    public Context context;
    /**
     * Held by reference as passed in, so rows removed in deleteSelected also disappear from the
     * caller's list.
     */
    public List<StudyingBean> list;
    /**
     * Join ids, not course ids, of the rows removed by the most recent deleteSelected; each call
     * replaces the list instead of appending to it.
     */
    public List<String> deletedIds = new ArrayList<>();

    public StudentVideoAdapter(Context context, List<StudyingBean> list) {
        this.context = context;
        this.list = list;

    }


    /**
     * Swaps in the given list by reference; deleteSelected passes the fresh list it has just
     * built.
     */
    public void setSelectedIds(List<String> strings) {
        deletedIds = strings;
    }

    @Override
    public void updateSelectionState() {
        if (eventListener != null) {
            if (getSelectedCount() == list.size()) {
                eventListener.onAllSelected();
            } else {
                eventListener.onSelectionPartial();
            }
        }
    }

    @Override
    public void deleteSelected() {
        // Selected ids are course ids held as strings, so each row's numeric getId() is passed
        // through String.valueOf before the equals check.
        List<String> selectedIds = getSelectedIds();
        deletedIds = new ArrayList<>();
        for (String id : selectedIds) {
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(String.valueOf(list.get(i).getId()))) {
                    // The row's join id is kept, because that id, not the course id, is what the
                    // later server delete uses.
                    deletedIds.add(String.valueOf(list.get(i).getJoinId()));
                    list.remove(i); // 移除删除的项
                }
            }

        }
        // Clears the selection after removal so that ids of rows that no longer exist are not
        // still counted as selected.
        clearSelection();
        // onDeleteAll fires only when the last row has gone and a listener is set.
        if (list.size() == 0) {
            if (eventListener != null) {
                eventListener.onDeleteAll();
                setList(list);
            }
        }
        notifyDataSetChanged();
        setSelectedIds(deletedIds);
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Both item id and view type are simply the position, so every position has its own view
        // type and a holder is only reused for the same position.
        return position;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public void selectAll(){
        // Marks every row's course id as selected, reports the new count, and then redraws all
        // rows so the edit icons show as activated.
        for (int i = 0; i < list.size(); i++) {
            select(String.valueOf(list.get(i).getId()));
        }
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
        notifyDataSetChanged();
    }

    public List<String> getDeletedIds(){
        return deletedIds;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // When the course image URL is null, no image load is started for this row.
        if(list.get(position).getCourseImg()!=null){
            GlideUtils.getInstance().loadWithoutOptions(context,list.get(position).getCourseImg(), ((VideoViewHolder) holder).imageView);
        }
        ((VideoViewHolder) holder).nameView.setText(list.get(position).getCourseName());
        // Labels arrive comma-separated, so "Java,Android" is shown as "Java | Android".
        String s = list.get(position).getLabelName().replace(",", " | ");
        ((VideoViewHolder) holder).levelView.setText(s);

        if(list.get(position).getNickname()!=null){
            ((VideoViewHolder) holder).peopleView.setText("讲师：" + list.get(position).getNickname());
        }
        ((VideoViewHolder) holder).peopleView.setVisibility(View.VISIBLE);

        ((VideoViewHolder) holder).timeView.setText(DataUtils.formatTime(Long.valueOf(list.get(position).getUpdateTime())));
        ((VideoViewHolder) holder).countView.setText(list.get(position).getClickCount() + "人学习");
        // 设置选中状态
        if (isEditMode()) {
            ((VideoViewHolder) holder).editIcon.setVisibility(View.VISIBLE);
            ((VideoViewHolder) holder).editIcon.setActivated(isSelected(String.valueOf(list.get(position).getId())));
        } else {
            ((VideoViewHolder) holder).editIcon.setVisibility(View.GONE);
        }
        // Click handling is attached only when a listener exists. In edit mode a tap flips the
        // row's course id in the selection and reports the new count; the icon's activated state
        // shown above comes from isSelected at bind time. Otherwise the tap routes to the course
        // detail page with courseId and a slide animation.
        if (eventListener != null) {
            ((VideoViewHolder) holder).itemView.setOnClickListener(v -> {
                if (isEditMode()) { // 编辑模式
                    toggleSelection(String.valueOf(list.get(position).getId()));
                    eventListener.onSelectionChanged(getSelectedCount());
                } else { // 详情模式
                    //进入课程详情页面
                    ARouter.getInstance().build("/courses/activitys/CourseDetailsActivity")
                            .withInt("courseId", list.get(position).getId())
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                }
            });
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setList(List<StudyingBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vido_more, viewGroup, false));
    }

    @Override
    public void cancelAll(){
        clearSelection();
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
        notifyDataSetChanged();
    }

    /**
     * Caches one row's views. Most ids come from another module's R class, and the edit icon id
     * comes from this module's R.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView levelView;
        public TextView peopleView;
        public TextView timeView;
        public TextView countView;
        public ImageView imageView;
        public TextView nameView;
        public ImageView editIcon;

        public VideoViewHolder(View itemView) {
            super(itemView);
            levelView = (TextView) itemView.findViewById(com.easefun.polyv.cloudclassdemo.R.id.tv_level);
            peopleView = (TextView) itemView.findViewById(com.easefun.polyv.cloudclassdemo.R.id.tv_people);
            timeView = (TextView) itemView.findViewById(com.easefun.polyv.cloudclassdemo.R.id.tv_time);
            countView = (TextView) itemView.findViewById(com.easefun.polyv.cloudclassdemo.R.id.tv_count_people);
            imageView = (ImageView) itemView.findViewById(com.easefun.polyv.cloudclassdemo.R.id.iv_img);
            nameView = (TextView) itemView.findViewById(com.easefun.polyv.cloudclassdemo.R.id.tv_name);
            editIcon = itemView.findViewById(R.id.icon_edit);
        }
    }
}
