package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 通用对话框：显示一个布局，由 ItemClickListener 给布局里的视图填数据、设点击
 */
public class BaseDialog2 extends Dialog {

    public interface ItemClickListener {
        void onItemClick(BaseDialog2 dialog, View itemView, int position);
    }

    public final int layoutId;
    public final ItemClickListener listener;
    public View contentView;

    public BaseDialog2(Context context, int layoutId, ItemClickListener listener) {
        super(context);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        if (listener != null) {
            listener.onItemClick(this, contentView, 0);
        }
    }
}
