/*
 * A text watcher that checks an EditText's content after each change and shows a toast when it is
 * not an integer from 0 to 100. Empty text is accepted. Invalid input is not reverted, only
 * reported.
 */
package app.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.project.base.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入监听：只接受 0~100 的整数，否则提示。
 */
public final class NumberInputWatcher implements TextWatcher {
    public int beforeLength;
    public int cursorPosition;
    public final EditText input;

    public NumberInputWatcher(EditText input) {
        this.input = input;
        this.beforeLength = 0;
        this.cursorPosition = 0;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The previous length and cursor position are saved before each edit.
        beforeLength = s.length();
        cursorPosition = input.getSelectionStart();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The pattern matches "100", any two digits without a leading zero, or a single digit. For
        // example, "7", "42" and "100" pass, while "05" and "101" fail.
        Matcher matcher = Pattern.compile("^(100|[1-9]\\d|\\d)$").matcher(s.toString());
        // Empty text passes, so the user can clear the field without a warning.
        if (matcher.find() || "".equals(s.toString())) {
            System.out.print("OK!");
        } else {
            System.out.print("False!");
            ToastUtils.showText("请输入正确的数值");
        }
    }
}
