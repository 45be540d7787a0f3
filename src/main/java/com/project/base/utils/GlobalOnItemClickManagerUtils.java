/*
 * Keeps one process-wide holder for a ClearEditText and the last Context passed in. It hands out
 * KeyboardItemClickListener instances built around that holder and an emoji type.
 */
package com.project.base.utils;

import android.content.Context;
import android.widget.AdapterView;

import app.user.KeyboardItemClickListener;

public class GlobalOnItemClickManagerUtils {
    public static Context appContext;
    public static GlobalOnItemClickManagerUtils instance = null;

    public ClearEditText clearEditText;

    /**
     * Returns the field set through setClearEditText, which is null until that is called.
     */
    public static ClearEditText getClearEditText(GlobalOnItemClickManagerUtils utils) {
        return utils.clearEditText;
    }

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        // The context is replaced on every call, before the null check, so getContext returns
        // whatever the most recent caller supplied.
        appContext = context;
        if (instance == null) {
            synchronized (GlobalOnItemClickManagerUtils.class) {
                if (instance == null) {
                    instance = new GlobalOnItemClickManagerUtils();
                }
            }
        }
        return  instance;
    }

    public void setClearEditText(ClearEditText clearEditText) {
        this.clearEditText = clearEditText;
    }

    public AdapterView.OnItemClickListener createOnItemClickListener(int emojiType) {
        return new KeyboardItemClickListener(this, emojiType);
    }

    public static Context getContext() {
        return appContext;
    }

}
