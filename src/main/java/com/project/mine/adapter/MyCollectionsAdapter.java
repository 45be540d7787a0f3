/*
 * Shows the user's collected courses with picture, labels, lecturer, date and learner count, and
 * lets the user pick courses to remove from the collection. Selection uses each row's id, but
 * deletion collects each row's courseId into deletedIds. deleteSelected removes picked rows from
 * dataList, clears the selection and refreshes, then postCancelCollect sends the user id and the
 * comma-joined course ids in one request. DeleteCollectionCallback reaches the list and the
 * listener through the two static accessors.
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
import com.project.base.config.UrlPaths;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;
import com.project.mine.R;
import com.project.mine.bean.MineBean;

import app.user.AppPreferences;
import app.mine.adapter.callback.DeleteCollectionCallback;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionsAdapter extends EditableAdapter<MyCollectionsAdapter.CollectionViewHolder> {

    public Context context;
    public List<MineBean> dataList;
    public OnCollectionItemClickListener itemClickListener;
    /**
     * Course ids gathered for the cancel request; postCancelCollect joins the whole list each time
     * it runs.
     */
    public List<String> deletedIds = new ArrayList<>();

    public MyCollectionsAdapter(Context context, List<MineBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @NonNull
    @Override
    public CollectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vido_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // The image, labels and lecturer are only set when present, so a null value leaves
        // whatever the view already shows.
        if(dataList.get(position).getCourseImg()!=null){
            GlideUtils.getInstance().loadWithoutOptions(context,dataList.get(position).getCourseImg(),((CollectionViewHolder)holder).imageView);
        }
        ((CollectionViewHolder)holder).nameView.setText(dataList.get(position).getCourseName());

        if(dataList.get(position).getLabelName()!=null){
            // Turns the comma list into a bar-separated one, for example "Java,Basics" becomes
            // "Java | Basics".
            String label=dataList.get(position).getLabelName().replace(",", " | ");
            ((CollectionViewHolder)holder).levelView.setText(label);
        }

        if(dataList.get(position).getNickname()!=null){
            ((CollectionViewHolder)holder).peopleView.setText("讲师："+dataList.get(position).getNickname());
        }
       ((CollectionViewHolder)holder).peopleView.setVisibility(View.VISIBLE);

        ((CollectionViewHolder)holder).timeView.setText(DataUtils.formatDate(dataList.get(position).getUpdateTime()));
        ((CollectionViewHolder)holder).countView.setText(dataList.get(position).getClickCount()+"人学习");

        if (isEditMode()) {
            ((CollectionViewHolder)holder).editIcon.setVisibility(View.VISIBLE); // 显示编辑图标
            ((CollectionViewHolder)holder).editIcon.setActivated(isSelected(String.valueOf(dataList.get(position).getId()))); // 根据选中状态设置图标
        } else {
            ((CollectionViewHolder)holder).editIcon.setVisibility(View.GONE); // 隐藏编辑图标
        }
        // The click handler is attached only when a selection listener exists, since the edit-mode
        // branch reports to it.
        if (eventListener != null) {
            ((CollectionViewHolder)holder).itemView.setOnClickListener(v -> {
                if (isEditMode()) {

                    // Toggles this row's id in the shared selection set and reports the new total.
                    toggleSelection(String.valueOf(dataList.get(position).getId()));
                    eventListener.onSelectionChanged(getSelectedCount()); // 通知选中数量变化
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, ((CollectionViewHolder)holder).itemView);
                }
            });

        }

    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the stable id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is reused only for the same position.
        return position;
    }

    class CollectionViewHolder extends RecyclerView.ViewHolder {
        public TextView levelView;
        public ImageView editIcon;
        public TextView peopleView;
        public TextView timeView;
        public TextView countView;

        public ImageView imageView;
        public TextView nameView;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            levelView = itemView.findViewById(R.id.tv_level);
            peopleView = itemView.findViewById(R.id.tv_people);
            timeView = itemView.findViewById(R.id.tv_time);
            countView = itemView.findViewById(R.id.tv_count_people);
            imageView = itemView.findViewById(R.id.iv_img);
            nameView = itemView.findViewById(R.id.tv_name);
            editIcon = itemView.findViewById(R.id.icon_edit);
        }
    }

    public void setOnItemClickListener(OnCollectionItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnCollectionItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setList(List<MineBean> list) {
        dataList = list;
        notifyDataSetChanged();
    }



    /**
     * 全选当前列表中的所有项
     */
    @Override
    public void selectAll() {
        // Selects every row's id; the redraw then shows each edit icon as active.
        for (int i = 0; i < dataList.size(); i++) {

            select(String.valueOf(dataList.get(i).getId())); // 将所有项标记为选中
        }
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount()); // 通知选择变化
        }
        notifyDataSetChanged(); // 通知数据已更新
    }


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
            // Equal counts, such as 3 selected of 3 rows, report onAllSelected; any other count
            // reports onSelectionPartial.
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

            for (int i = 0; i < dataList.size(); i++) {
                if (selectedId.equals(String.valueOf(dataList.get(i).getId()))) {
                    // The request needs the course id, while selection matching used the
                    // collection row id.
                    deletedIds.add(String.valueOf(dataList.get(i).getCourseId()));
                    dataList.remove(i);
                }
            }
        }
        // 清空选中状态
        clearSelection();
        notifyDataSetChanged();
        // The request goes out after the rows have already left the list and the view was
        // refreshed.
        postCancelCollect();

    }
    //取消收藏
    private void postCancelCollect() {

        // 没有待删除的课程时不发请求
        if (deletedIds.isEmpty()) {
            return;
        }
        // Trims and joins the ids with commas, then drops the trailing comma; for example ["5",
        // "9"] gives "5,9".
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < deletedIds.size(); i++){
            sb.append(deletedIds.get(i).trim());
            sb.append(",");
        }
        String idsString = sb.substring(0,sb.length()-1);


        // Sends the current user id with the joined course ids; the adapter is both the request
        // tag and the callback's target.
        OkGo.<String>post(UrlPaths.batchDelUserCollectCourse)
                .tag(this)
                .params("userId", AppPreferences.getUserId())
                .params("courseIds", idsString)
                .execute(new DeleteCollectionCallback(this, context));
    }

    // 供回调类访问的入口
    public static List<MineBean> getDataList(MyCollectionsAdapter adapter) {
        return adapter.dataList;
    }

    /**
     * Gives callback classes access to the listener without a public getter on the base class.
     */
    public static OnEventListener getEventListener(MyCollectionsAdapter adapter) {
        return adapter.eventListener;
    }
}
