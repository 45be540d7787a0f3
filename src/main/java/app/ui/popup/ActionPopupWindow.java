/*
 * Builds and immediately shows one of several popups, chosen by which constructor the caller uses:
 * dropdown menus under an anchor view, full-screen dimmed prompts, a version prompt, a list
 * picker, and a favorite-and-share menu. Each constructor inflates its own layout, wires click
 * listeners, sets size, focus and outside-touch behavior, then shows the window before returning.
 * The list picker forwards row taps through the itemClickListener field, read at tap time. The
 * share path runs from the share row to a lazily created ShareDialog, then through
 * shareActionListener to shareWeb. From there the social share action reports back to
 * shareListener.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.base.R;
import com.project.base.adapter.CourseLenvesAdapter;
import com.project.base.utils.DeviceUtil;
import com.project.base.utils.ShareDialog;
import com.project.base.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.user.ShareResultCallback;

import java.util.List;

/**
 * Most constructors call a show method on this window before returning, so a caller gets a popup
 * already on screen. The size, focus and outside-touch settings are applied before that show call
 * so the first layout uses them.
 */
public class ActionPopupWindow extends PopupWindow {

    /**
     * Read inside the list picker's click lambda at tap time rather than captured at construction,
     * so a listener set after the popup is already showing still receives taps.
     */
    public ItemClickListener itemClickListener;
    /**
     * Created during field initialization, which runs before any constructor body, so it exists by
     * the time shareWeb passes it to ShareAction as the result callback.
     */
    public UMShareListener shareListener = new ShareResultListener(this);
    /**
     * Created on the first tap of the share row and reused on later taps, so one dialog with one
     * listener serves the whole life of this popup.
     */
    public ShareDialog shareDialog;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Type 1 inflates a layout with two options and type 2 one with three; all options share the
     * same onClickListener, so the caller tells them apart by the clicked view's id. For any other
     * type, contentView stays null and no listener is attached.
     */
    public ActionPopupWindow(
            Context context,
            View view,
            int type,
            View.OnClickListener onClickListener) {

        View contentView = null;
        if (type == 1) {

            contentView = View.inflate(context, R.layout.pop_ziti, null);

            TextView tv_1 = (TextView) contentView.findViewById(R.id.tv_1);
            TextView tv_2 = (TextView) contentView.findViewById(R.id.tv_2);

            tv_1.setOnClickListener(onClickListener);
            tv_2.setOnClickListener(onClickListener);

        } else if (type == 2) {

            contentView = View.inflate(context, R.layout.pop_drown, null);

            TextView tv_1 = (TextView) contentView.findViewById(R.id.tv_1);
            TextView tv_2 = (TextView) contentView.findViewById(R.id.tv_2);
            TextView tv_3 = (TextView) contentView.findViewById(R.id.tv_3);

            tv_1.setOnClickListener(onClickListener);
            tv_2.setOnClickListener(onClickListener);
            tv_3.setOnClickListener(onClickListener);
        }

        // WRAP_CONTENT sizes the popup to its inflated options rather than to the anchor.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(contentView);
        // showAsDropDown places the popup below the anchor view passed in as view; update then
        // re-applies the settings made above.
        this.showAsDropDown(view);
        this.update();
    }

    /**
     * Inflates the same menu layout used by the favorite-and-share constructor, but only row ll_1
     * is wired, to the caller's listener.
     */
    public ActionPopupWindow(
            Context context,
            View view, View.OnClickListener onClickListener) {

        View contentView = View.inflate(context, R.layout.pop_course, null);

        LinearLayout tv = (LinearLayout) contentView.findViewById(R.id.ll_1);

        tv.setOnClickListener(onClickListener);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(contentView);
        this.showAsDropDown(view);
        this.update();
    }

    /**
     * Matches the constructor above except that it sets an animation style for showing and hiding
     * the popup.
     */
    public ActionPopupWindow(
            Context context,
            View view, View.OnClickListener onClickListener, int i) {

        View contentView = View.inflate(context, R.layout.pop_course, null);

        LinearLayout tv = (LinearLayout) contentView.findViewById(R.id.ll_1);

        tv.setOnClickListener(onClickListener);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set before showAsDropDown so the enter animation applies to this first showing.
        this.setAnimationStyle(R.style.contextMenuAnim);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(contentView);
        this.showAsDropDown(view);
        this.update();
    }

    /**
     * Full-screen overlay centered over view's window; with outside touches disabled, tapping
     * tv_middle is the way to close it that this code wires.
     */
    public ActionPopupWindow(
            Context context,
            View view) {

        View contentView = View.inflate(context, R.layout.pop_cov_textone, null);

        TextView tv_middle = (TextView) contentView.findViewById(R.id.tv_middle);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 0x99000000 is ARGB with alpha 0x99 = 153 of 255, about 60 percent opaque black, which
        // dims the screen behind the content.
        this.setBackgroundDrawable(new ColorDrawable(0x99000000));
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setContentView(contentView);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        this.update();

        // Attached after showing, which works because the inflated views already exist; the lambda
        // closes this popup.
        tv_middle.setOnClickListener(v -> ActionPopupWindow.this.dismiss());
    }

    /**
     * Confirm prompt showing content, with a commit button for the caller's action and a dismiss
     * button that only closes the popup.
     */
    public ActionPopupWindow(
            Context context,
            View view, String content, View.OnClickListener onClickListener) {
        View contentView = View.inflate(context, R.layout.pop_text_twobtn, null);
        TextView popup_content = (TextView) contentView.findViewById(R.id.popup_content);
        TextView popupwindow_content_commit = (TextView) contentView.findViewById(R.id.popupwindow_content_commit);
        TextView popupwindow_content_dismiss = (TextView) contentView.findViewById(R.id.popupwindow_content_dismiss);
        popup_content.setText(content);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(0x99000000));
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setContentView(contentView);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        this.update();

        // The commit listener is the caller's and nothing here dismisses the popup on commit, so
        // the caller must call dismiss itself if the prompt should close.
        popupwindow_content_commit.setOnClickListener(onClickListener);
        popupwindow_content_dismiss.setOnClickListener(v -> ActionPopupWindow.this.dismiss());
    }

    /**
     * Version prompt: the title becomes the prefix 发现新版本： ("new version found:") plus version, so
     * version "2.1" shows 发现新版本：2.1. Unlike the prompts above, no dimming background is set and
     * outside touches are allowed.
     */
    public ActionPopupWindow(
            Context context,
            View view, String version, String content, View.OnClickListener onClickListener) {

        View contentView = View.inflate(context, R.layout.pop_versions, null);
        TextView popup_1 = (TextView) contentView.findViewById(R.id.popup_1);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        TextView popupwindow_content_commit = (TextView) contentView.findViewById(R.id.popupwindow_content_commit);
        TextView popupwindow_content_dismiss = (TextView) contentView.findViewById(R.id.popupwindow_content_dismiss);
        popup_1.setText("发现新版本：" + version);
        tv_content.setText(content);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(contentView);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        this.update();

        popupwindow_content_commit.setOnClickListener(onClickListener);
        popupwindow_content_dismiss.setOnClickListener(v -> ActionPopupWindow.this.dismiss());
    }

    /**
     * List picker under the anchor; each entry of results becomes one row of the adapter, and a
     * tap passes that row's index into results to itemClickListener.
     */
    public ActionPopupWindow(
            Context context,
            View view,
            List<String> results) {

        View contentView = View.inflate(context, R.layout.pop_zhipai, null);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setContentView(contentView);
        this.showAsDropDown(view);
        this.update();

        // The RecyclerView gets its layout manager and adapter after the popup is shown; rows
        // appear once it lays out with this adapter.
        RecyclerView rv_zhipai = (RecyclerView) contentView.findViewById(R.id.rv_zhipai);
        CourseLenvesAdapter mAdapter = new CourseLenvesAdapter(R.layout.course_item_lenve, results);
        rv_zhipai.setLayoutManager(new LinearLayoutManager(context));
        rv_zhipai.setAdapter(mAdapter);
        // Taps reach the caller only while itemClickListener is non-null; with no listener set,
        // taps are ignored.
        mAdapter.setOnItemClickListener(
                (baseQuickAdapter, view1, position) -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view1, position);
                    }
                });
    }

    /**
     * Can be called after the list constructor returns, because the row-click lambda reads the
     * field on each tap.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Handed the row's label and icon views so the handler can switch the shown favorite state
     * itself after toggling it.
     */
    public interface CollectionClickListener {
        void onCollectionClick(View view, TextView textView, ImageView imageView);
    }

    /**
     * Shows its menu in a separate PopupWindow created here, not in this instance. isCollection ==
     * 1 draws the favorited state; any other value draws the unfavorited one. The share row opens
     * a ShareDialog whose choices reach shareWeb with the shareurl, courseTitle and coursecontent
     * captured here.
     */
    public ActionPopupWindow(
            Context context,
            ImageView view,
            int isCollection,
            CollectionClickListener listener,
            String shareurl,
            String courseTitle,
            String coursecontent) {
        // Created focusable and wrap-sized, anchored on view; its content is set further down,
        // after the listeners are wired.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background keeps the window from drawing its own frame behind the inflated
        // layout.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        View contentView = View.inflate(context, R.layout.pop_course, null);
        LinearLayout ll_1 = (LinearLayout) contentView.findViewById(R.id.ll_1);
        LinearLayout ll_2 = (LinearLayout) contentView.findViewById(R.id.ll_2);
        TextView tv_collection = (TextView) contentView.findViewById(R.id.tv_collection);
        ImageView iv_collection = (ImageView) contentView.findViewById(R.id.iv_collection);
        // Favorited shows 已收藏 ("favorited") in the theme color; otherwise it shows 收藏 ("favorite")
        // in the color_fff resource.
        if (isCollection == 1) {
            iv_collection.setImageResource(R.mipmap.icon_course_collec);
            tv_collection.setText("已收藏");
            tv_collection.setTextColor(ContextCompat.getColor(context, R.color.ThemeColor));
        } else {
            iv_collection.setImageResource(R.mipmap.icon_uncourse_collec);
            tv_collection.setText("收藏");
            tv_collection.setTextColor(ContextCompat.getColor(context, R.color.color_fff));
        }
        // Passes the clicked row plus the label and icon to the caller, or does nothing when
        // listener is null.
        ll_1.setOnClickListener(
                view1 -> {
                    if (listener != null) {
                        listener.onCollectionClick(view1, tv_collection, iv_collection);
                    }
                });
        // Only share types 2 and 3 are handled, and both share only when DeviceUtil reports WeChat
        // installed; otherwise a toast says the WeChat client is not installed. Other types do
        // nothing.
        shareActionListener = (type, share_media) -> {
            if (type == 2 || type == 3) {
                if (DeviceUtil.isWeChatInstalled(context)) {
                    shareWeb(share_media, context, shareurl, courseTitle, coursecontent);
                } else {
                    ToastUtils.showText("微信客户端未安装");
                }
            }
        };
        // Dismisses the menu first so it does not stay over the share dialog. Casting context to
        // FragmentActivity requires this popup to be built from such an activity.
        ll_2.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Initialized only once with shareActionListener, so the lambda captured from this
            // constructor's arguments serves every later share from this popup.
            if (shareDialog == null) {
                shareDialog = new ShareDialog();
                shareDialog.initialize(shareActionListener);
            }
            shareDialog.show((FragmentActivity) context);
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
        popupWindow.showAsDropDown(view, Gravity.CENTER, 0, 0);
        popupWindow.update();
    }

    /**
     * Assigned only in the favorite-and-share constructor; in every other variant it stays null.
     */
    public ShareResultCallback shareActionListener;

    //分享方式
    public void shareWeb(
            SHARE_MEDIA share_media, Context context, String url, String title, String title1) {
        // Wraps url in a web share with title, description and the app icon as thumbnail, then
        // sends it to the chosen platform. Casting context to Activity requires an activity
        // context.
        UMImage image = new UMImage(context, R.mipmap.icon);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(title1);
        web.setThumb(image);
        // Success, failure and cancel are reported to shareListener, which shows the toast and
        // records the share.
        new ShareAction((Activity) context)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }
}
