package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 自定义布局的对话框: the layout is handed to an ItemClickListener once built, so the caller can
 * wire its views.
 */
public class BaseDialog2 extends Dialog {
    public interface ItemClickListener {
        void onItemClick(BaseDialog2 dialog, View view, int position);
    }

    public BaseDialog2(Context context) {
        super(context);
    }
}
