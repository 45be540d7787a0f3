/*
 * Builds a one-row popup under an anchor view that shows the 0/1 collect flag read through State,
 * and passes the opposite flag and its matching look to Toggle when the row is tapped. The page
 * owns the flag, and the popup never changes the flag or its own row. Toggle, or whatever it
 * calls, must apply the icon, text and colour it is given to the views it is handed.
 */
package com.project.courses.activitys;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.project.courses.R;

/**
 * 收藏弹窗 of the course and live details pages: shows 收藏 or 已收藏 by the page's collect state
 * and hands a tap to the page, which toggles it.
 */
final class CollectPopup {

    /**
     * Reads the page's current flag each time it is called; 1 means collected, and any other value
     * counts as not collected.
     */
    interface State {
        int get();
    }

    interface Toggle {
        void collect(int isCollect, int iconRes, ImageView imageView, TextView textView, String text, int colorRes);
    }

    private CollectPopup() {
    }

    static void show(Context context, View view, State collectState, Toggle toggle) {
        // -2 is WRAP_CONTENT for both width and height, and the final true makes the window
        // focusable.
        PopupWindow popupWindow = new PopupWindow(view, -2, -2, true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        View inflate = View.inflate(context, R.layout.pop_course, null);
        LinearLayout llCollection = inflate.findViewById(R.id.ll_1);
        // The shared layout's second row and its divider are hidden, so only the collect row is
        // left.
        inflate.findViewById(R.id.ll_2).setVisibility(View.GONE);
        inflate.findViewById(R.id.view1).setVisibility(View.GONE);
        TextView textView = inflate.findViewById(R.id.tv_collection);
        ImageView imageView = inflate.findViewById(R.id.iv_collection);
        if (collectState.get() == 1) {
            imageView.setImageResource(R.mipmap.icon_course_collec);
            textView.setText("已收藏");
            textView.setTextColor(context.getResources().getColor(R.color.ThemeColor));
        } else {
            imageView.setImageResource(R.mipmap.icon_uncourse_collec);
            textView.setText("收藏");
            textView.setTextColor(context.getResources().getColor(R.color.color_fff));
        }
        llCollection.setOnClickListener(v -> {
            // The flag is read again at tap time, not when the popup was built, so a change made
            // while it is open decides the new value.
            if (collectState.get() == 1) {
                toggle.collect(0, R.mipmap.icon_uncourse_collec, imageView, textView, "收藏", R.color.color_fff);
            } else {
                toggle.collect(1, R.mipmap.icon_course_collec, imageView, textView, "已收藏", R.color.ThemeColor);
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(inflate);
        popupWindow.showAsDropDown(view, 17, 0, 0);
        popupWindow.update();
    }
}
