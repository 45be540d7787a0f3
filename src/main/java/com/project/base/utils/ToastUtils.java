/*
 * Shows toasts through one shared Toast that each call reuses, so new text replaces what is on
 * screen instead of queueing another toast. Every show path ends at getToast or at the creation
 * branch in showTextWithDuration. On API 25, a newly created Toast has its internal handler
 * swapped for SafeToastHandler through the reflected fields. The format variants run String.format
 * before showing.
 */
package com.project.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.project.base.app.MyApp;

import java.lang.reflect.Field;

public class ToastUtils {

    /**
     * Created lazily on first use and never cleared, so gravity, duration and text set by one call
     * carry into later calls.
     */
    public static Toast toast;

    @SuppressLint("StaticFieldLeak")
    public static Context appContext = MyApp.getInstance();
    public static Field toastTnField;
    public static Field toastHandlerField;

    // On API 25 the toast's internal handler is reached by reflection so it can be wrapped
    static {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                toastTnField = Toast.class.getDeclaredField("mTN");
                toastTnField.setAccessible(true);
                toastHandlerField = toastTnField.getType().getDeclaredField("mHandler");
                toastHandlerField.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Forwards messages to the original toast handler and catches any exception thrown while
     * dispatching them, printing it instead of letting it propagate.
     */
    private static class SafeToastHandler extends Handler {

        public Handler wrappedHandler;

        public SafeToastHandler(Handler handler) {
            wrappedHandler = handler;
        }

        @Override
        public void handleMessage(Message message) {
            wrappedHandler.handleMessage(message);
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void showTextRes(int resId) {
        showTextWithDuration(appContext.getResources().getText(resId), Toast.LENGTH_SHORT);
    }


    public static void showTextResWithDuration(int resId, int duration) {
        showTextWithDuration(appContext.getResources().getText(resId), duration);
    }


    public static void showText(CharSequence text) {
        showTextWithDuration(text, Toast.LENGTH_SHORT);
    }


    public static void showTextWithDuration(CharSequence text, int duration) {
        // Null or empty text is replaced by a fixed fallback message. The duration applies only
        // when the toast is first created, because the reuse branch changes the text alone.
        String value = text == null ? "" : text.toString();
        if (TextUtils.isEmpty(value)) {
            text = "请检查您的网络！";
        }
        if (toast == null) {
            toast = Toast.makeText(appContext, text, duration);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                hookToastHandler(toast);
            }
        } else {
            toast.setText(text);
        }
        toast.show();
    }


    public static void showFormattedRes(int resId, Object... formatArgs) {
        // String.format throws when the pattern and arguments do not match, before any toast is
        // touched.
        showMessageWithDuration(String.format(appContext.getResources().getString(resId), formatArgs), Toast.LENGTH_SHORT);
    }


    public static void showFormatted(String text, Object... formatArgs) {
        showMessageWithDuration(String.format(text, formatArgs), Toast.LENGTH_SHORT);
    }


    public static void showFormattedResWithDuration(int resId, int duration, Object... formatArgs) {
        showMessageWithDuration(String.format(appContext.getResources().getString(resId), formatArgs), duration);
    }



    public static void showFormattedWithDuration(String text, int duration, Object... formatArgs) {
        showMessageWithDuration(String.format(text, formatArgs), duration);
    }

    @SuppressLint("ShowToast")
    public static Toast getToast() {
        if (toast == null) {
            toast = Toast.makeText(appContext, "", Toast.LENGTH_SHORT);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                hookToastHandler(ToastUtils.toast);
            }
        }
        return toast;
    }

    /**
     * Reads the mTN object from the toast, takes its mHandler, and stores a SafeToastHandler
     * wrapping it back into the same field. Any reflection failure, including fields left null, is
     * caught and printed.
     */
    public static void hookToastHandler(Toast toast) {
        try {
            Object toastTn = toastTnField.get(toast);
            Handler toastHandler = (Handler) toastHandlerField.get(toastTn);
            toastHandlerField.set(toastTn, new SafeToastHandler(toastHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets duration and text on the shared toast on every call, unlike showTextWithDuration, but
     * keeps any gravity left by showCenteredMessage.
     */
    public static void showMessageWithDuration(String text, int duration) {
        Toast toast = getToast();
        toast.setDuration(duration);
        toast.setText(text);
        toast.show();
    }


    public static void showCenteredMessage(String text) {
        Toast toast = getToast();
        toast.setText(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The gravity stays on the shared toast, so later messages from every show method also
        // appear centered.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
