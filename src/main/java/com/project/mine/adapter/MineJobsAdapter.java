/*
 * Shows one row per course, each with its own homework items, and lets the user pick whole courses
 * or single homework items for deletion. In edit mode each bound row builds a MineJobTowsAdapter
 * over that course's homework list; row clicks and child ticks feed the row selection kept by
 * EditableAdapter. The isAllGroup flag on the course and the isChild flag on each homework item
 * mirror that selection, and selectAll, cancelAll and row clicks keep the three in step.
 * deleteSelected reads the flags to strip homework from dataList and gather their ids in
 * deletedIds, then postDeleteRequest sends those ids in one request.
 */
package com.project.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.base.adapter.EditableAdapter;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.mine.R;
import com.project.mine.bean.MineBean;

import app.mine.adapter.callback.DeleteJobCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineJobsAdapter extends EditableAdapter<MineJobsAdapter.JobViewHolder> {

    public Context context;
    public List<MineBean> dataList;

    /**
     * Homework ids gathered by deleteSelected and sent by postDeleteRequest, which joins the whole
     * list each time.
     */
    public List<String> deletedIds = new ArrayList<>();
    public final int type;
    /**
     * Reassigned on every bind and in every deleteSelected pass, so it holds whichever course's
     * homework list was touched last.
     */
    public List<MineBean.MyHomeworkListBean> childList=new ArrayList<>();
    public OnJobItemClickListener itemClickListener;
    /**
     * Replaced with a new child adapter each time a row is bound in edit mode, so it refers to the
     * most recently bound row.
     */
    public MineJobTowsAdapter childAdapter;

    public MineJobsAdapter(Context context, List<MineBean> dataList,int type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }



    @NonNull
    @Override
    public JobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JobViewHolder(LayoutInflater.from(context).inflate(R.layout.item_expandable_lv0, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((JobViewHolder)holder).titleView.setText(dataList.get(position).getCourseName());
        // Aliases the row's own homework list rather than copying it, so the child adapter and the
        // isChild flags act on the data that deleteSelected later walks.
        childList=dataList.get(position).getMyHomeworkList();

        if (isEditMode()) {
            ((JobViewHolder)holder).editIcon.setVisibility(View.VISIBLE); // 显示编辑图标
            ((JobViewHolder)holder).editIcon.setActivated(isSelected(String.valueOf(dataList.get(position).getId()))); // 根据选中状态设置图标

            ((JobViewHolder) holder).childContainer.setVisibility(View.VISIBLE);
            // A new child adapter per bind, given the current edit mode, so the child rows match
            // the current selection state.
            childAdapter = new MineJobTowsAdapter(R.layout.mine_item_expandable_job, childList, type, isEditMode());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            ((JobViewHolder)holder).childRecyclerView.setLayoutManager(layoutManager);
            ((JobViewHolder)holder).childRecyclerView.setAdapter(childAdapter);
            if(childAdapter!=null){
                childAdapter.setOnSelectChangeListener((position1, bean) -> {
                    // Counts how many homework items in the child list are ticked; for example, 3
                    // ticked out of 3 makes the whole course selected.
                    int num=0;
                    for(int i=0;i<bean.size();i++){
                        if(((MineBean.MyHomeworkListBean)bean.get(i)).isChild()){
                            num++;
                        }
                    }
                    // Every child ticked selects the course row and sets isAllGroup; if the course
                    // was marked whole and one child is now unticked, the row selection is toggled
                    // off and the flag cleared.
                    if(num==bean.size()){
                        toggleSelection(String.valueOf(dataList.get(position).getId()));
                        eventListener.onSelectionChanged(getSelectedCount());
                        dataList.get(position).setAllGroup(true);
                    }else if(dataList.get(position).getAllGroup()){
                        dataList.get(position).setAllGroup(false);
                        toggleSelection(String.valueOf(dataList.get(position).getId()));
                        eventListener.onSelectionChanged(getSelectedCount());
                    }

                });
            }
        } else {
            ((JobViewHolder)holder).editIcon.setVisibility(View.GONE); // 隐藏编辑图标
            ((JobViewHolder) holder).childContainer.setVisibility(View.GONE);
        }





            // The click handler is only attached when a selection listener exists, because the
            // edit-mode branch reports to it.
            if (eventListener != null) {
            ((JobViewHolder)holder).itemView.setOnClickListener(v -> {
                // In edit mode a row click toggles the course and then copies the result down to
                // every homework item, so ticking a course ticks all its children and unticking it
                // clears them.
                if (isEditMode()) {
                    toggleSelection(String.valueOf(dataList.get(position).getId()));
                    boolean selected = isSelected(String.valueOf(dataList.get(position).getId()));
                    if (selected) {
                        dataList.get(position).setAllGroup(true);
                        for (int j = 0; j < dataList.get(position).getMyHomeworkList().size(); j++) {
                            dataList.get(position).getMyHomeworkList().get(j).setChild(true);
                        }
                    } else {
                        dataList.get(position).setAllGroup(false);
                        for (int j = 0; j < dataList.get(position).getMyHomeworkList().size(); j++) {
                            dataList.get(position).getMyHomeworkList().get(j).setChild(false);
                        }
                    }

                    // Reuses the child adapter already attached to this holder so its items redraw
                    // with the new isChild values.
                    MineJobTowsAdapter rowAdapter = (MineJobTowsAdapter) ((JobViewHolder) holder).childRecyclerView.getAdapter();
                    if (rowAdapter != null) {
                        rowAdapter.updateItems(dataList.get(position).getMyHomeworkList(), isEditMode());
                    }
                    eventListener.onSelectionChanged(getSelectedCount());
                } else if (itemClickListener != null) {
                    // Outside edit mode the holder's views are handed to the listener, which
                    // decides how to expand or collapse the homework list.
                    itemClickListener.onItemClick(((JobViewHolder) holder).childContainer,((JobViewHolder) holder).childRecyclerView,((JobViewHolder) holder).expandIcon,position, dataList.get(position).getMyHomeworkList(), isEditMode(), ((JobViewHolder) holder).editIcon);
                }
            });
        }

    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the stable id, so ids follow the row's place and not its course.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only reused for the same
        // position.
        return position;
    }


    @Override
    public void updateSelectionState() {
        if (eventListener != null) {
            // Compares selected course ids with the course count; with 4 courses and 4 selected
            // the listener gets onAllSelected, otherwise onSelectionPartial.
            if (getSelectedCount() == dataList.size()) {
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
            // Runs over every course once per selected id.
            for (int i = 0; i < dataList.size(); i++) {
                // The row's own homework list (not the one bound last), walked from the end so
                // that removing an item does not skip the next one.
                childList = dataList.get(i).getMyHomeworkList();
                // A selected course gives up all of its homework, and the course itself is dropped
                // once its list is empty.
                if (selectedId.equals(String.valueOf(dataList.get(i).getId()))) {

                    // Walking from the end keeps the indexes of items not yet visited unchanged
                    // after each removal.
                    for(int j=childList.size()-1;j>=0;j--){
                        deletedIds.add(String.valueOf(childList.get(j).getId()));
                        childList.remove(j);
                    }
                    if(childList.size()==0){
                        dataList.remove(i);
                        // Steps back so the course that slid into index i is checked next and not
                        // skipped.
                        i--;
                    }

                } else {

                    // An unselected row gives only the homework ticked in it.
                    for(int j=childList.size()-1;j>=0;j--){
                        // Only ticked items are taken, and removing them on the first pass means
                        // later passes for other selected ids find nothing, so no id is collected
                        // twice.
                        if (childList.get(j).isChild()) {
                            deletedIds.add(String.valueOf(childList.get(j).getId()));
                            childList.remove(j);
                        }
                    }

                }

            }
        }
        // 清空选中状态
        clearSelection();
        // 删除完毕后，通知数据变化
        if (dataList.size() == 0) {
            if (eventListener != null) {
                eventListener.onDeleteAll();
                // Hands the now empty list back to the adapter once the listener has been told
                // that everything is gone.
                setList(dataList);
            }
        }
        notifyDataSetChanged();
        // Sends the request after the rows are already gone from the list, so the screen updates
        // before the server replies.
        postDeleteRequest();

    }

    /**
     * 全选当前列表中的所有项
     */
    @Override
    public void selectAll() {
        // Sets the flags on each course and each of its homework items before selecting the course
        // id, so child adapters built on the next bind show every item ticked.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setAllGroup(true);
            for (int j = 0; j < dataList.get(i).getMyHomeworkList().size(); j++) {
                dataList.get(i).getMyHomeworkList().get(j).setChild(true);
            }
            select(String.valueOf(dataList.get(i).getId())); // 将所有项标记为选中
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
        // Clears every isAllGroup and isChild flag as well as the selection, so no ticked homework
        // stays behind for deleteSelected.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setAllGroup(false);
            for (int j = 0; j < dataList.get(i).getMyHomeworkList().size(); j++) {
                dataList.get(i).getMyHomeworkList().get(j).setChild(false);
            }
        }
        clearSelection();
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount()); // 通知选择变化
        }
        notifyDataSetChanged(); // 通知数据已更新
    }

    /**
     * Replaces the backing list reference; later edits made through the adapter change the list
     * passed in.
     */
    public void setList(List<MineBean> list){
        dataList=list;
        notifyDataSetChanged();
    }

    static class JobViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView editIcon;
        public ImageView expandIcon;
        public RecyclerView childRecyclerView;
        public LinearLayout childContainer;
        public RelativeLayout expandContainer;

        public JobViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_tv_study);
            editIcon = itemView.findViewById(R.id.icon_edit);
            expandContainer = itemView.findViewById(R.id.rl_expend);
            childContainer = itemView.findViewById(R.id.ll_recycler);
            childRecyclerView = itemView.findViewById(R.id.rv_content);
            expandIcon = itemView.findViewById(R.id.iv_expend);
        }
    }

    public void setOnItemClickListener(OnJobItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnJobItemClickListener {
        void onItemClick(LinearLayout lisView, RecyclerView  recyclerView,ImageView imageView,int Position, List<MineBean.MyHomeworkListBean> data, boolean isEditMode, ImageView editIcon);
    }


    /**
     * Sends all ids collected in deletedIds as one comma-joined "ids" parameter.
     */
    private void postDeleteRequest() {
        // 没有待删除的作业时不发请求
        if (deletedIds.isEmpty()) {
            // Returning early also keeps the substring below from running on an empty builder.
            return;
        }


        // Joins the ids with commas after trimming each one; for example ["12", " 7"] becomes
        // "12,7,", and the substring drops the last comma to give "12,7".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < deletedIds.size(); i++) {
            sb.append(deletedIds.get(i).trim());
            sb.append(",");
        }
        String idsString = sb.substring(0, sb.length() - 1);


        HashMap<String, String> params = new HashMap<>();
        params.put("ids", idsString);


        // The adapter is passed as the request tag and to the callback, which handles the server's
        // answer.
        HttpManager.getInstance().postRequest(UrlPaths.deleteMyHomework, this,params, new DeleteJobCallback(this,context));


    }

}
