/*
 * Lists the user's circle events, each with a cover image, title and start time, and adds an edit
 * mode for multi-select deletion. Selection helpers such as select, toggleSelection,
 * getSelectedIds and clearSelection, plus eventListener, come from EditableAdapter, and selections
 * are keyed by each item's id as a String. In edit mode a row tap toggles that row and reports the
 * selected count. Otherwise the tap goes to the OnItemClickListener. deleteSelected sends one
 * delete request per matching row, with DeleteCircleEventCallback receiving the row position, and
 * then clears the selection.
 */
package com.project.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.base.adapter.EditableAdapter;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.GlideUtils;
import com.project.mine.R;
import com.project.mine.bean.MineBean;

import app.mine.adapter.callback.DeleteCircleEventCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改主页圈子适配器
 */

public class MineCirclesEventAdapter extends EditableAdapter<MineCirclesEventAdapter.EventViewHolder> {

    public Context context;
    /**
     * getItemCount tolerates null, but the selection and binding methods call items.size() or
     * items.get() directly.
     */
    public List<MineBean> items;
    public OnItemClickListener listener;

    public MineCirclesEventAdapter(Context context, List<MineBean> data) {
        this.context = context;
        this.items = data;
    }

    /**
     * Static access to the list for code outside the adapter, such as the delete callback.
     */
    public static List<MineBean> getItems(MineCirclesEventAdapter adapter) {
        return adapter.items;
    }

    public void setList(List<MineBean> items) {

        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.mine_personal_item_event, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void updateSelectionState() {

        if (eventListener != null) {
            // Compares the selected count with the row count: 5 of 5 gives onAllSelected, and 3 of
            // 5 gives onSelectionPartial.
            if (getSelectedCount() == items.size()) {
                eventListener.onAllSelected();

            } else {
                eventListener.onSelectionPartial();
            }
        }
    }

    @Override
    public void deleteSelected() {
        // Each selected id is compared with every row's id as a String. deleteItem only posts a
        // request and does not remove rows, so indices stay stable through the loop.
        for (String id : getSelectedIds()) {
            for (int i = 0; i < items.size(); i++) {
                if (id.equals(String.valueOf(items.get(i).getId()))) {
                    deleteItem(items.get(i).getId(), i);
                }

            }
        }
        clearSelection();

        // Since the loop removes nothing itself, onDeleteAll fires only if items is already empty
        // at this point.
        if (items.size() == 0) {
            if (eventListener != null) {
                eventListener.onDeleteAll();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }

    }

    @Override
    public void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            select(String.valueOf(items.get(i).getId()));
        }
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Item id and view type both equal the position, so each position gets its own view type
        // and holders are not shared between positions.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The field holds comma-separated image paths, and only the first is used as the cover:
        // "a.jpg,b.jpg" loads "a.jpg".
        if (items.get(position).getQzHdDescPic() != null) {
            List<String> list = Arrays.asList(items.get(position).getQzHdDescPic().split(","));
            GlideUtils.getInstance().loadRoundTransform(context, list.get(0), ((EventViewHolder) holder).ivImg, 5, R.color.color_f5);
        }
        ((EventViewHolder) holder).tvName.setText(items.get(position).getTitle());
        ((EventViewHolder) holder).tvTime.setText("活动时间:" + items.get(position).getBeginTime());

        // The edit icon's activated state shows whether this row's id is currently selected.
        if (isEditMode()) {
            ((EventViewHolder) holder).iconEdit.setVisibility(View.VISIBLE);
            ((EventViewHolder) holder).iconEdit.setActivated(isSelected(String.valueOf(items.get(position).getId())));
        } else {
            ((EventViewHolder) holder).iconEdit.setVisibility(View.GONE);
        }

        // The row click handler is attached only when eventListener is set, so without it rows
        // ignore taps in both modes.
        if (eventListener != null) {
            ((EventViewHolder) holder).itemView.setOnClickListener(v -> {
                if (isEditMode()) {
                    toggleSelection(String.valueOf(items.get(position).getId()));
                    eventListener.onSelectionChanged(getSelectedCount());
                } else {
                    if (listener != null) {
                        listener.onItemClick(position, ((EventViewHolder) holder).itemView);
                    }
                }

            });

        }

    }


    @Override
    public void cancelAll() {
        clearSelection();
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
        notifyDataSetChanged();
    }

    //删除
    private void deleteItem(int id, int position) {
        Map<String, String> params = new HashMap<>();
        if (items.get(position).getType() == 1) {
            params.put("type", String.valueOf(items.get(position).getType()));
            params.put("id", String.valueOf(id));
        } else if (items.get(position).getType() == 2) {
            params.put("type", String.valueOf(items.get(position).getType()));
            params.put("cyid", String.valueOf(items.get(position).getCyid()));
        }

        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.deletePersonalHd, this, paramsJson.toString(), new DeleteCircleEventCallback(this, position));


    }

    class EventViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public ImageView iconEdit;
        public TextView tvTime;
        public ImageView ivImg;

        public EventViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_name);
            iconEdit = v.findViewById(R.id.icon_edit);
            tvTime = v.findViewById(R.id.tv_time);
            ivImg = v.findViewById(R.id.iv_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
