/*
 * Lists the user's events with title, time, address, picture and a status icon chosen from the
 * event's start and end times, and supports select-and-delete through EditableAdapter. In edit
 * mode a row click toggles the event's id and reports the new count to the listener; outside edit
 * mode it goes to itemClickListener. deleteSelected leaves the list as it is and sends one delete
 * request per selected event, passing the row index to DeleteListEventCallback, which reaches the
 * list through getEventList.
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

import com.lzy.okgo.OkGo;
import com.project.base.adapter.EditableAdapter;
import com.project.base.bean.EventBean;
import com.project.base.config.UrlPaths;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;
import com.project.mine.R;

import app.mine.adapter.callback.DeleteListEventCallback;

import java.util.List;

public class MineListEventAdapter extends EditableAdapter<MineListEventAdapter.EventViewHolder> {

    public Context context;
    public List<EventBean> eventList;
    public OnEventItemClickListener itemClickListener;

    public MineListEventAdapter(Context context, List<EventBean> eventList) {
        this.context = context;
        this.eventList = eventList;
    }

    @Override
    public int getItemCount() {
        return eventList != null ? eventList.size() : 0;
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EventViewHolder(LayoutInflater.from(context).inflate(R.layout.item_event_deleted_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {



        long starttime=eventList.get(position).getStarttime();
        long endtime=eventList.get(position).getEndtime();
        // Compares the current wall-clock time in milliseconds with the event's start and end, so
        // the times must be in the same unit.
        long gettime=System.currentTimeMillis();

        // Only a time strictly between start and end uses the first icon; for start 1000 and end
        // 2000, now 1500 uses the first, 2500 the second, and 500 or exactly 2000 fall to the
        // third.
        if(gettime>starttime&&gettime<endtime){
            ((EventViewHolder) holder).rightIcon.setImageResource(R.mipmap.bg_jinxing);
        }else if(gettime>endtime){
            ((EventViewHolder) holder).rightIcon.setImageResource(R.mipmap.bg_finish);
        }else{
            ((EventViewHolder) holder).rightIcon.setImageResource(R.mipmap.bg_yuyue);
        }

        ((EventViewHolder) holder).nameView.setText(eventList.get(position).getTitle());
        ((EventViewHolder) holder).timeView.setText(DataUtils.formatTime(eventList.get(position).getCreateTime()));
        // Prefixes the address with a middle-dot separator so it follows the time text in the
        // layout.
        String ads=" · "+eventList.get(position).getAddress();
        ((EventViewHolder) holder).adsView.setText(ads);
        GlideUtils.getInstance().loadWithoutOptions(context,eventList.get(position).getImg(), ((EventViewHolder) holder).imageView);
        if (isEditMode()) {
            ((EventViewHolder) holder).editIcon.setVisibility(View.VISIBLE); // 显示编辑图标
            ((EventViewHolder) holder).editIcon.setActivated(isSelected(String.valueOf(eventList.get(position).getId()))); // 根据选中状态设置图标
        } else {
            ((EventViewHolder) holder).editIcon.setVisibility(View.GONE); // 隐藏编辑图标
        }
        if (eventListener != null) {
            ((EventViewHolder) holder).itemView.setOnClickListener(v -> {
                if (isEditMode()) {

                    // The event's numeric id, turned into text, is the key for the shared
                    // selection set.
                    toggleSelection(String.valueOf(eventList.get(position).getId()));
                    eventListener.onSelectionChanged(getSelectedCount()); // 通知选中数量变化
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, ((EventViewHolder) holder).itemView);
                }
            });

        }

    }



    @Override
    public long getItemId(int position) {
        // Position is used as the item id, so ids shift when rows are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A separate view type per position means holders are only reused for the same row.
        return position;
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView editIcon;
        public TextView timeView;
        public TextView adsView;

        public ImageView imageView;

        public ImageView rightIcon;


        public EventViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            editIcon = itemView.findViewById(R.id.icon_edit);
           timeView = itemView.findViewById(R.id.tv_time);
            adsView = itemView.findViewById(R.id.tv_ads);
            imageView = itemView.findViewById(R.id.iv_img);
            rightIcon=itemView.findViewById(R.id.iv_right);
        }
    }

    public void setOnItemClickListener(OnEventItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnEventItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setList(List<EventBean> list){
        eventList=list;
        notifyDataSetChanged();
    }



    /**
     * 全选当前列表中的所有项
     */
    @Override
    public void selectAll() {
        // Selects the ids of every event in the list; notifying afterwards redraws every edit icon
        // as active.
        for (int i = 0; i < eventList.size(); i++) {

            select(String.valueOf(eventList.get(i).getId())); // 将所有项标记为选中
        }
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount()); // 通知选择变化
        }
        notifyDataSetChanged(); // 通知数据已更新
    }

    /**
     * 取消全选
     */
    @Override
    public void cancelAll() {
        clearSelection();
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount()); // 通知选择变化
        }
        notifyDataSetChanged(); // 通知数据已更新
    }

    @Override
    public void updateSelectionState() {
        if (eventListener != null) {
            // The listener hears onAllSelected only when the selected count equals the list size,
            // for example 5 of 5, and onSelectionPartial otherwise.
            if (getSelectedCount() == eventList.size()) {
                eventListener.onAllSelected();
            } else {
                eventListener.onSelectionPartial();
            }
        }
    }

    /**
     * 执行删除操作
     */
    @Override
    public void deleteSelected() {
        // 遍历并删除选中的项
        for (String selectedId : getSelectedIds()) {
            // Each matching event starts its own request carrying its current index; eventList is
            // not shortened here.
            for (int i = 0; i < eventList.size(); i++) {
                if (selectedId.equals(String.valueOf(eventList.get(i).getId()))) {
                    deleteEvent(eventList.get(i).getId(),i);
                }
            }
        }

        // 清空选中状态
        clearSelection();
        // 删除完毕后，通知数据变化
        if (eventList.size() == 0) {
            if (eventListener != null) {
                eventListener.onDeleteAll();
            }
        }
        notifyDataSetChanged();
    }

    // 删除活动/讲座
    private void deleteEvent(int id, int currentPosition) {


        // Posts the single event id, tagged with this adapter; the callback gets the adapter,
        // context and row index.
        OkGo.<String>post(UrlPaths.deleteMyActivityLectureById)
                .tag(this)
                .params("id",id)
                .execute(new DeleteListEventCallback(this,context,currentPosition));
    }

    // 供回调类访问的入口
    public static List<EventBean> getEventList(MineListEventAdapter adapter) {
        return adapter.eventList;
    }
}
