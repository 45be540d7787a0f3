/*
 * Shows the user's knowledge maps in a RecyclerView and, through the selection kept by
 * EditableAdapter, lets edit mode pick rows for deletion. Every selection change is reported to
 * eventListener with the new count. deleteSelected turns the selection into pendingPositions and
 * starts a chain of requests. deleteNext sends one request and hands its row to
 * MineKnowDeleteCallback, which reaches back through the static getList, getEventListener and
 * onListChanged. onListChanged sends the next request, so only one delete is in flight at a time.
 */
package com.project.mine.student.adapter;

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
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;
import com.project.mine.R;
import com.project.mine.bean.MineBean;

import app.adapter.touch.MineKnowDeleteCallback;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的知识地图: the maps the user joined. A tap opens the map; in edit mode a tap selects it
 * (keyed by String.valueOf(map id)). Deleting sends one request per map, one after the other
 * from the last selected row up, so each answer removes the row it was sent for.
 */
public class MineKnowMapAdapter extends EditableAdapter<MineKnowMapAdapter.MapViewHolder> {

    public Context context;
    public List<MineBean> list;
    /**
     * Rows still to delete, highest position first; the next is sent when the last one's answer
     * has removed its row.
     */
    public List<Integer> pendingPositions = new ArrayList<>();

    /**
     * The caller's list object itself is kept, so removals made through getList are seen by
     * getItemCount and by later binds.
     */
    public MineKnowMapAdapter(Context context, List<MineBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @NonNull
    @Override
    public MapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MapViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vido_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MapViewHolder row = (MapViewHolder) holder;
        MineBean map = list.get(position);
        if (map.getCourseImg() != null) {
            GlideUtils.getInstance().loadWithoutOptions(context, map.getCourseImg(), row.imageView);
        }
        row.nameView.setText(map.getCourseName());
        if (map.getLabelName() != null) {
            // Labels come comma separated, so a,b shows as a | b; a null label skips the call.
            row.levelView.setText(map.getLabelName().replace(",", " | "));
        }
        row.timeView.setText(DataUtils.formatDate(map.getUpdateTime()));
        // A click count of 12 shows as 12人学习.
        row.countView.setText(map.getClickCount() + "人学习");
        if (isEditMode()) {
            row.editIcon.setVisibility(View.VISIBLE);
            row.editIcon.setActivated(isSelected(String.valueOf(map.getId())));
        } else {
            row.editIcon.setVisibility(View.GONE);
        }
        row.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so a row that has
            // moved since binding still acts on its own map. NO_POSITION means the row is leaving
            // the list, and the tap is ignored.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return;
            if (isEditMode()) {
                toggleSelection(String.valueOf(list.get(at).getId()));
                if (eventListener != null) {
                    eventListener.onSelectionChanged(getSelectedCount());
                }
                // Only the tapped row is redrawn, which flips its icon.
                notifyItemChanged(at);
            } else {
                ARouter.getInstance().build("/courses/student/activity/CourseMapDetailsActivity")
                        .withInt("courseId", list.get(at).getId())
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
            }
        });
    }

    public void setList(List<MineBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void selectAll() {
        for (MineBean map : list) {
            select(String.valueOf(map.getId()));
        }
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public void cancelAll() {
        clearSelection();
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public void updateSelectionState() {
        if (eventListener != null) {
            // Compares the selected count with the list size, so an empty list with nothing
            // selected counts as all selected.
            if (getSelectedCount() == list.size()) {
                eventListener.onAllSelected();
            } else {
                eventListener.onSelectionPartial();
            }
        }
    }

    @Override
    public void deleteSelected() {
        pendingPositions.clear();
        // Selected positions are collected in ascending order, and reversing them puts the highest
        // first, so removing a row never shifts a position still waiting. Example: selected rows
        // 1, 3 and 4 become [4, 3, 1]; after row 4 goes, rows 3 and 1 are still where they were.
        for (int i = 0; i < list.size(); i++) {
            if (isSelected(String.valueOf(list.get(i).getId()))) {
                pendingPositions.add(i);
            }
        }
        Collections.reverse(pendingPositions);
        // The selection is cleared before any request is sent, so rows redrawn during the chain
        // show no selected icon, and listeners are told the count is now 0.
        clearSelection();
        if (eventListener != null) {
            eventListener.onSelectionChanged(0);
        }
        deleteNext();
    }

    /** Sends the delete of the next pending row, if any. */
    public void deleteNext() {
        if (pendingPositions.isEmpty()) return;
        // Taking the head consumes the position even if no request follows. A position past the
        // end of the list ends the chain without a request.
        int position = pendingPositions.remove(0);
        if (position >= list.size()) return;
        Map<String, String> params = new HashMap<>();
        // The request carries the map's id and the current user's id as a JSON body.
        params.put("id", String.valueOf(list.get(position).getId()));
        params.put("userId", AppPreferences.getUserId());
        // The callback is given the row position, which stays correct only because lower rows are
        // not touched until this answer arrives.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.deleteOwnKnowledgeMap, this,
                new JSONObject(params).toString(), new MineKnowDeleteCallback(this, position));
    }

    // 供删除回调访问的入口 (MineKnowDeleteCallback)
    public static List<MineBean> getList(MineKnowMapAdapter adapter) {
        return adapter.list;
    }

    /** A row was removed: redraw, then send the next pending delete. */
    public static void onListChanged(MineKnowMapAdapter adapter) {
        // Everything is redrawn because the removed row may be anywhere; calling deleteNext here
        // is what advances the chain.
        adapter.notifyDataSetChanged();
        adapter.deleteNext();
    }

    public static OnEventListener getEventListener(MineKnowMapAdapter adapter) {
        return adapter.eventListener;
    }

    static class MapViewHolder extends RecyclerView.ViewHolder {
        public ImageView editIcon;
        public ImageView imageView;
        public TextView nameView;
        public TextView levelView;
        public TextView timeView;
        public TextView countView;

        MapViewHolder(View itemView) {
            super(itemView);
            editIcon = itemView.findViewById(R.id.icon_edit);
            imageView = itemView.findViewById(R.id.iv_img);
            nameView = itemView.findViewById(R.id.tv_name);
            levelView = itemView.findViewById(R.id.tv_level);
            timeView = itemView.findViewById(R.id.tv_time);
            countView = itemView.findViewById(R.id.tv_count_people);
        }
    }
}
