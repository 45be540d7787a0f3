/*
 * A click listener for the custom keyboard grid that edits the text field held by
 * GlobalOnItemClickManagerUtils. The last grid cell acts as a delete key by sending a DEL key
 * event. Any other cell inserts its item at the cursor, rebuilds the whole text as spanned text
 * through SpanStringUtils, and puts the cursor back after the inserted item. Clicks on grids whose
 * adapter is not a KeyboardAdapter are ignored.
 */
package app.user;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.project.base.utils.GlobalOnItemClickManagerUtils;
import com.project.base.utils.SpanStringUtils;

import app.widget.keyboard.adapter.KeyboardAdapter;

//自定义键盘item的监听器
public class KeyboardItemClickListener implements AdapterView.OnItemClickListener {
    //处理数据的工具类
    public final GlobalOnItemClickManagerUtils utils;
    /**
     * Passed unchanged to SpanStringUtils.createSpannedText each time the text is rebuilt.
     */
    public final int spanType;

    /**
     * @param utils 处理数据的工具类
     * @param spanType 传给SpanStringUtils的类型
     */
    public KeyboardItemClickListener(GlobalOnItemClickManagerUtils utils, int spanType) {
        this.utils = utils;
        this.spanType = spanType;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        //获取适配器
        Adapter adapter = adapterView.getAdapter();
        if (adapter instanceof KeyboardAdapter) {
            KeyboardAdapter keyboardAdapter = (KeyboardAdapter) adapter;
            // With 21 cells, position 20 is the delete key and positions 0 to 19 insert items.
            if (position == keyboardAdapter.getCount() - 1) {
                //最后一项为删除键, 模拟系统删除键的操作
                GlobalOnItemClickManagerUtils.getClearEditText(utils).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                //获取item
                String item = keyboardAdapter.getItem(position);
                //光标在全文中的位置
                int cursor = GlobalOnItemClickManagerUtils.getClearEditText(utils).getSelectionStart();
                // For example, with text "ab", cursor 1 and item "x", the builder becomes "axb"
                // and the cursor ends at 1 + 1 = 2.
                StringBuilder sb = new StringBuilder(GlobalOnItemClickManagerUtils.getClearEditText(utils).getText().toString());
                sb.insert(cursor, item);
                // setText replaces the whole field content, which would reset the cursor; that is
                // why setSelection follows.
                GlobalOnItemClickManagerUtils.getClearEditText(utils).setText(SpanStringUtils.createSpannedText(spanType, GlobalOnItemClickManagerUtils.getContext(), GlobalOnItemClickManagerUtils.getClearEditText(utils), sb.toString()));
                //光标移到插入内容之后
                GlobalOnItemClickManagerUtils.getClearEditText(utils).setSelection(cursor + item.length());
            }
        }
    }
}
