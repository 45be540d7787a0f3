/*
 * Shows a user's collected live and replay courses and lets them select rows in edit mode and
 * delete them in one batch request. Selection comes from EditableAdapter and is keyed by the
 * course id as a string, so select-all, toggling and the edit icon all use the same key.
 * Select-all and cancel-all report the new count to eventListener and redraw every row.
 * deleteSelected removes matching rows from liveList, records their ids, clears the selection,
 * then posts the joined ids to the server. TeacherLiveDeleteCallback handles the response and
 * reaches liveList and eventListener through the static accessors at the end.
 */
package com.project.mine.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.project.base.R;
import com.project.base.adapter.EditableAdapter;
import com.project.base.bean.HomeLiveBean;
import com.project.base.config.UrlPaths;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;

import app.user.AppPreferences;
import app.adapter.touch.TeacherLiveDeleteCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播，回播
 */

public class MineTeacherLiveAdapter extends EditableAdapter<MineTeacherLiveAdapter.LiveViewHolder>{

    /**
     * Used for inflating rows, loading cover images and building the delete callback.
     */
    public Context context;
    /**
     * Held by reference, as passed to the constructor or setList, so the caller and this adapter
     * see the same additions and removals.
     */
    public List<HomeLiveBean> liveList;
    /**
     * deleteSelected adds the id of every row it removes, and deleteSelectedCourses builds the
     * request's courseIds from these entries.
     */
    public List<String> selectedCourseIds = new ArrayList<>();
    /**
     * Comma-joined ids sent by the last delete request, for example "12,7".
     */
    public String courseIdsParam;


    public MineTeacherLiveAdapter(Context context, List<HomeLiveBean> liveList) {
        this.context = context;
        this.liveList = liveList;
    }



    /**
     * 取消全选
     */
    @Override
    public void cancelAll() {
        // The listener receives the count after clearing, and the full redraw turns every row's
        // edit icon inactive.
        clearSelection();
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    @Override
    public void selectAll() {
        // Each row's course id, converted to a string, is the same key that onBindViewHolder
        // passes to isSelected and toggleSelection.
        for (int i = 0; i < liveList.size(); i++) {
            select(String.valueOf(liveList.get(i).getCourseId()));
        }
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
        notifyDataSetChanged();
    }

    /**
     * 删除选中
     */
    @Override
    public void deleteSelected() {
        // For each selected id, this scans liveList and removes the row whose course id matches
        // it. The id is recorded in selectedCourseIds before the row is removed, so the server
        // request can still include it.
        for (String selectedId : getSelectedIds()) {
            for (int i = 0; i < liveList.size(); i++) {
                if (selectedId.equals(String.valueOf(liveList.get(i).getCourseId()))){
                    selectedCourseIds.add(String.valueOf(liveList.get(i).getCourseId()));
                    liveList.remove(i);

                }
            }
        }
        // The selection is cleared before the request is sent, since the removed ids no longer
        // match any row.
        clearSelection();
        deleteSelectedCourses();
    }



    /**
     * 更新全选框状态
     */
    @Override
    public void updateSelectionState() {
        // Compares the selected count with the row count. An empty list with nothing selected
        // counts as all selected, because 0 == 0.
        if (eventListener != null) {
            if (getSelectedCount() == liveList.size()) {
                eventListener.onAllSelected();
            } else {
                eventListener.onSelectionPartial();
            }
        }
    }


    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    @NonNull
    public LiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return new LiveViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_more, parent, false));

    }

    /**
     * The cast to LiveViewHolder holds because onCreateViewHolder creates only that type. Every
     * value shown is read from liveList at this position.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        //封面
        if(liveList.get(position).getCourseImg() != null){
            GlideUtils.getInstance().loadWithoutOptions(context,liveList.get(position).getCourseImg(),((LiveViewHolder) holder).coverImage);
        }
        //课程标签
        if(liveList.get(position).getCourseLabelName() != null){
            // Comma-separated labels are shown with bars between them, so "A,B" becomes "A | B".
            String type = liveList.get(position).getCourseLabelName().replace(",", " | ");
            ((LiveViewHolder) holder).levelText.setText(type);
        }
        //课程名称
        ((LiveViewHolder) holder).nameText.setText(liveList.get(position).getCourseName());
        //直播状态
        if (liveList.get(position).getLiveBroadcastStatus() != null) {
            ((LiveViewHolder) holder).liveLayout.setVisibility(View.VISIBLE);
            String liveBroadcastStatus = liveList.get(position).getLiveBroadcastStatus();
            // Status codes "0" to "4" map to fixed texts. Any other non-null value still shows the
            // status area but leaves its text unchanged.
            switch (liveBroadcastStatus){
                case "1":
                    //等待直播
                    ((LiveViewHolder)holder).liveStatusText.setText("等待直播");
                    break;
                case "2":
                    //正在直播
                    ((LiveViewHolder)holder).liveStatusText.setText("正在直播");
                    break;
                case "3":
                    //直播结束
                    ((LiveViewHolder)holder).liveStatusText.setText("直播结束");
                    break;
                case "4":
                    //直播回放
                    ((LiveViewHolder)holder).liveStatusText.setText("直播回放");
                    break;
                case "0":
                    //暂无
                    ((LiveViewHolder)holder).liveStatusText.setText("暂无直播");
                    break;
            }
        }else {
            ((LiveViewHolder) holder).liveLayout.setVisibility(View.GONE);
        }
        //讲师昵称
        ((LiveViewHolder)holder).peopleText.setText("讲师：" + liveList.get(position).getNickname());
        //课程更新时间
        ((LiveViewHolder)holder).timeText.setText(DataUtils.formatLiveTime(liveList.get(position).getUpdateTime()));
        //学习人数
        ((LiveViewHolder)holder).countText.setText(liveList.get(position).getClickCount() + "人学习");

        // 编辑模式
        if (isEditMode()) {
            ((LiveViewHolder)holder).editIcon.setVisibility(View.VISIBLE);
            ((LiveViewHolder)holder).editIcon.setActivated(isSelected(String.valueOf(liveList.get(position).getCourseId())));
        } else {
            ((LiveViewHolder)holder).editIcon.setVisibility(View.GONE);
        }

        // 设置Item点击事件
        if (eventListener != null) {
            ((LiveViewHolder)holder).itemView.setOnClickListener(v -> {
                // The position is captured at bind time. In edit mode a tap toggles that row's id
                // and reports the new count; otherwise the tap goes to itemClickListener. The
                // click listener is installed only when eventListener is set, so without one, taps
                // do nothing in either mode.
                if (isEditMode()) {
                    toggleSelection(String.valueOf(liveList.get(position).getCourseId()));
                    eventListener.onSelectionChanged(getSelectedCount());
                } else {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(((LiveViewHolder)holder).itemView, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return liveList != null ? liveList.size() : 0;
    }
    @Override
    public long getItemId(int position) {
        // The item id is the row position, not the course id.
        return position;
    }

    /**
     * Replaces the reference and redraws, so later changes to the old list no longer show here.
     */
    public void setList(List<HomeLiveBean> liveList) {
        this.liveList = liveList;
        notifyDataSetChanged();
    }
    /**
     * Looks up each row's views once, when the holder is created. recyclerLayout and likeIcon are
     * looked up but onBindViewHolder never uses them.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder{

        public TextView levelText;//课程等级标签
        public TextView peopleText;//人名
        public TextView timeText;//更新时间
        public TextView countText;//学习人数
        public TextView liveStatusText;//课程状态
        public ImageView coverImage;//封面
        public TextView nameText;//课程名字
        public ImageView editIcon;//编辑模式选择
        public LinearLayout recyclerLayout;//点击布局
        public ImageView likeIcon;//点赞
        public RelativeLayout liveLayout;
        public LiveViewHolder(View itemView) {
            super(itemView);
            levelText = (TextView)itemView.findViewById(R.id.tv_level);
            peopleText = (TextView)itemView.findViewById(R.id.tv_people);
            timeText = (TextView)itemView.findViewById(R.id.tv_time);
            countText = (TextView)itemView.findViewById(R.id.tv_count_people);
            liveStatusText = (TextView)itemView.findViewById(R.id.tv_live);
            coverImage = (ImageView)itemView.findViewById(R.id.iv_img);
            nameText = (TextView)itemView.findViewById(R.id.tv_name);
            editIcon = (ImageView)itemView.findViewById(R.id.icon_edit);
            recyclerLayout = (LinearLayout)itemView.findViewById(R.id.ll_recycler);
            likeIcon = (ImageView)itemView.findViewById(R.id.iv_like);
            liveLayout = (RelativeLayout)itemView.findViewById(R.id.rl_live);
        }
    }
    public void setRecyclerItemClickListener(MineTeacherLiveAdapter.ItemClickListener listener) {
        itemClickListener = listener;
    }
    public MineTeacherLiveAdapter.ItemClickListener itemClickListener;

    public interface ItemClickListener {

        void onItemClick(View view, int position);

    }
    private void deleteSelectedCourses(){
        // 没有待删除的课程时不发请求
        if (selectedCourseIds.isEmpty()) {
            return;
        }
        StringBuilder strIds = new StringBuilder();
        for (int i = 0; i < selectedCourseIds.size(); i++) {
            // Each id is trimmed and followed by a comma, so ["12", " 7"] becomes "12,7,".
            strIds.append(selectedCourseIds.get(i).trim() + ",");
        }
        // Drops the final comma, giving "12,7"; the empty check above guarantees there is one to
        // drop. The POST sends the current user id and these ids, and is tagged with this adapter.
        courseIdsParam = strIds.substring(0, strIds.length() - 1);
        ((PostRequest) OkGo.post(UrlPaths.batchDelUserCollectCourse)
                .tag(this))
                .params("userId", AppPreferences.getUserId())
                .params("courseIds", courseIdsParam)
                .execute(new TeacherLiveDeleteCallback(this, context));
    }

    // 供回调类访问的入口
    public static List<HomeLiveBean> getLiveList(MineTeacherLiveAdapter adapter) {
        // Static accessors that give the delete callback class the row list and the event
        // listener.
        return adapter.liveList;
    }

    public static OnEventListener getEventListener(MineTeacherLiveAdapter adapter) {
        return adapter.eventListener;
    }
}
