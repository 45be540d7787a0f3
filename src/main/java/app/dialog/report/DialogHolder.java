/*
 * Wraps one SYDialog.Controller reference in a mutable holder; the constructor, getter and setter
 * all read or write the same public field.
 */
package app.dialog.report;

import com.project.base.sydialoglib.SYDialog;

/**
 * 持有 SYDialog.Controller 引用。
 */
public class DialogHolder {
    public SYDialog.Controller dialog;

    public DialogHolder(SYDialog.Controller dialog) {
        this.dialog = dialog;
    }

    public SYDialog.Controller getDialog() {
        return dialog;
    }

    public void setDialog(SYDialog.Controller dialog) {
        this.dialog = dialog;
    }
}
