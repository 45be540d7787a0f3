/*
 * Shows a teacher's live courses and, through EditableAdapter, lets the user select rows in edit
 * mode and delete them. A tap toggles the row's id in edit mode and otherwise opens the live
 * detail screen through ARouter. deleteSelected removes the matching beans from liveList, records
 * their ids in deletedIds and clears the selection. Selection changes are reported to
 * OnEventListener, but a click listener is attached only when a listener has been set.
 */
package com.project.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.base.R;
import com.project.base.bean.HomeLiveBean;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherLiveAdapter extends EditableAdapter<TeacherLiveAdapter.LiveViewHolder> {

    public List<HomeLiveBean> liveList;
    public Context context;
    /**
     * Holds the ids removed by the last deleteSelected call; getSelectedIdList returns this list,
     * not the current selection.
     */
    public List<String> deletedIds = new ArrayList<>();

    public TeacherLiveAdapter(Context context, List<HomeLiveBean> liveList) {
        this.context = context;
        this.liveList = liveList;
    }

    public List<String> getSelectedIdList() {
        return deletedIds;
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.deletedIds = selectedIds;
    }
    @NonNull
    @Override
    public LiveViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_more, viewGroup, false);
        return new LiveViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The image is loaded only when the course has an image URL.
        if (liveList.get(position).getCourseImg() != null) {
            GlideUtils.getInstance().loadWithoutOptions(context, liveList.get(position).getCourseImg(), ((LiveViewHolder) holder).image);
        }
        ((LiveViewHolder) holder).name.setText(liveList.get(position).getCourseName());
        ((LiveViewHolder) holder).level.setText(liveList.get(position).getCourseLabelName());
        // Status codes "0" to "4" map to no live, waiting, live now, ended and replay; any other
        // value sets no text.
        switch (liveList.get(position).getLiveBroadcastStatus()) {
            case "0":
                ((LiveViewHolder) holder).status.setText("暂无直播");
                break;
            case "1":
                ((LiveViewHolder) holder).status.setText("等待直播");
                break;
            case "2":
                ((LiveViewHolder) holder).status.setText("正在直播");
                break;
            case "3":
                ((LiveViewHolder) holder).status.setText("直播结束");
                break;
            case "4":
                ((LiveViewHolder) holder).status.setText("直播回放");
                break;
        }
        ((LiveViewHolder) holder).lecturer.setText("讲师：" + liveList.get(position).getLecturerName());
        ((LiveViewHolder) holder).lecturer.setVisibility(View.VISIBLE);
        ((LiveViewHolder) holder).time.setText(DataUtils.formatDate(Long.valueOf(liveList.get(position).getCreateTime())));
        ((LiveViewHolder) holder).count.setText(liveList.get(position).getClickCount() + "人学习");

        // In edit mode the icon's activated state shows whether this row's id is selected.
        if (isEditMode()) {
            ((LiveViewHolder) holder).editIcon.setVisibility(View.VISIBLE);
            ((LiveViewHolder) holder).editIcon.setActivated(isSelected(String.valueOf(liveList.get(position).getId())));
        } else {
            ((LiveViewHolder) holder).editIcon.setVisibility(View.GONE);
        }
        // The lambda keeps the position from bind time; in edit mode a tap toggles selection and
        // reports the new count, and otherwise it opens the detail screen with the course id.
        if (eventListener != null) {
            ((LiveViewHolder) holder).itemView.setOnClickListener(v -> {
                if (isEditMode()) {
                    toggleSelection(String.valueOf(liveList.get(position).getId()));
                    eventListener.onSelectionChanged(getSelectedCount());
                } else {
                    ARouter.getInstance().build("/courses/activitys/LiveDetailsActivity")
                            .withInt("courseId", liveList.get(position).getId())
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out).navigation();
                }
            });
        }
        ((LiveViewHolder) holder).likeIcon.setVisibility(View.GONE);
    }

    @Override
    public void updateSelectionState() {
        if (eventListener != null) {
            // Example: with 3 rows, 3 selected ids calls onAllSelected and 2 calls
            // onSelectionPartial; an empty list with no selection also counts as all selected.
            if (getSelectedCount() == liveList.size()) {
                eventListener.onAllSelected();
            } else {
                eventListener.onSelectionPartial();
            }
        }
    }

    /**
     * Example: with the selection ["7"] and row ids 5, 7 and 9, the row with id 7 is removed,
     * deletedIds becomes ["7"] and the list becomes 5, 9.
     */
    public void deleteSelected() {
        deletedIds = new ArrayList<>();
        for (String item : getSelectedIds()) {
            for (int i = 0; i < liveList.size(); i++) {
                if (item.equals(String.valueOf(liveList.get(i).getId()))) {
                    deletedIds.add(String.valueOf(liveList.get(i).getId()));
                    liveList.remove(i);
                }
            }
        }
        // The selection is cleared only after removal, because the loop above reads it.
        clearSelection();
        // onDeleteAll fires only when the list has become empty and a listener is set.
        if (liveList.size() == 0){
            if (eventListener != null) {
                eventListener.onDeleteAll();
                this.setList(liveList);
            }
        }
        notifyDataSetChanged();
        this.setSelectedIds(deletedIds);
    }

    @Override
    public int getItemCount() {
        if (liveList != null)
            return liveList.size();
        else return 0;
    }

    /**
     * Ids and view types both equal the position, so each row gets its own view type and
     * onCreateViewHolder, which ignores the type, never shares a holder between positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setList(List<HomeLiveBean> list) {
        this.liveList = list;

        notifyDataSetChanged();

    }
    @Override
    public void selectAll() {
        // select skips ids that are already selected, so calling this again adds nothing; it
        // reports the count but does not call updateSelectionState.
        for (int i = 0; i < liveList.size(); i++) {
            select(String.valueOf(liveList.get(i).getId()));
        }
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public void cancelAll() {
        // Empties the selection, reports a count of 0 and redraws so every edit icon shows as
        // unselected.
        clearSelection();
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
        notifyDataSetChanged();
    }


     class LiveViewHolder extends RecyclerView.ViewHolder {
        public TextView level;
        public TextView status;
        public TextView lecturer;
        public TextView time;
        public TextView count;
        public ImageView image;
        public TextView name;
        public ImageView likeIcon;
        public ImageView editIcon;
        public LinearLayout recycler;

        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);
            level = itemView.findViewById(R.id.tv_level);
            lecturer = itemView.findViewById(R.id.tv_people);
            time = itemView.findViewById(R.id.tv_time);
            count = itemView.findViewById(R.id.tv_count_people);
            status = itemView.findViewById(R.id.tv_live);
            image = itemView.findViewById(R.id.iv_img);
            name = itemView.findViewById(R.id.tv_name);
            editIcon = itemView.findViewById(R.id.icon_edit);
            recycler = itemView.findViewById(R.id.ll_recycler);
            likeIcon = itemView.findViewById(R.id.iv_like);
        }
    }
}
