/*
 * Implements a FrameLayout that stacks a loading view, an error view and a caller-supplied success
 * view, and shows just one of them according to the state field. setSuccessLayout inflates and
 * adds all three, and it must run before any visibility update, because updateVisibility
 * dereferences all three views. setLoadResult records the outcome and hands an UpdateViewRunnable
 * to the activity's UI thread. The static helpers let outside listener classes set the state, read
 * the reload listener and trigger a refresh. The constructor rejects any context that is not an
 * Activity.
 */
package com.project.base.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.project.base.R;

import app.base.ui.widgets.ReloadClickListener;
import app.base.ui.widgets.UpdateViewRunnable;

/**
 * 可刷新加载的内容布局<br>
 * 加载失败的情况会显示加载错误图并会提供重新加载的方法
 */
public class ContentPage extends FrameLayout {
    //此处使用view层来控制三种不同状态
    public View loadingView;
    public View errorView;
    public View successView;

    //设置状态存储
    public LoadState state = LoadState.STATE_LOADING;

    //能获取到当前的activity对象
    public Activity activity;

    /**
     * Each state carries an int code: 0 for loading, 1 for success, 2 for error.
     */
    public enum LoadState {
        STATE_LOADING(0), STATE_SUCCESS(1), STATE_ERROR(2);

        private LoadState(int value) {
            this.value = value;
        }

        public int value;

        public int getValue() {
            return value;
        }
    }

    public ContentPage(Context context) {
        this(context, null);
    }

    public ContentPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends up here. The Activity cast is kept so that later updates can be
     * posted through runOnUiThread.
     */
    public ContentPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!(context instanceof Activity)) throw new RuntimeException("context is not activity");
        activity = (Activity) context;
    }

    /**
     * Adds the loading, error and success views in that order, each filling the parent. The views
     * are inflated only while their field is null. The error view's reload button is wired once,
     * at the moment it is inflated.
     */
    public void setSuccessLayout(int successViewID) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        if (loadingView == null)
            loadingView = View.inflate(getContext(), R.layout.page_loading, null);
        addView(loadingView, params);

        if (errorView == null) {
            errorView = View.inflate(getContext(), R.layout.page_error, null);
            //设置加载错误的点击重新加载
            ((Button) errorView.findViewById(R.id.btn_reload)).setOnClickListener(new ReloadClickListener(this));
        }
        addView(errorView, params);

        if (successView == null) {
            successView = View.inflate(getContext(), successViewID, null);
        }

        if (successView == null) {
            throw new IllegalArgumentException("The method createSuccessView() can not return null!");
        }

        addView(successView, params);

        // Shows whichever view matches the current state. A fresh page starts in STATE_LOADING.
        updateVisibility();
    }

    /**
     * 回调接口，用来处理重新加载
     */
    public interface ReloadListener {
        void reload();
    }
    //用户接口方式
    public ReloadListener reloadListener;

    public void setOnReloadListener(ReloadListener listener) {
        reloadListener = listener;
    }

    //供外部的监听类访问
    public static LoadState setState(ContentPage page, LoadState state) {
        page.state = state;
        return state;
    }

    public static ReloadListener getReloadListener(ContentPage page) {
        return page.reloadListener;
    }

    public static void doUpdateVisibility(ContentPage page) {
        page.updateVisibility();
    }

    /**
     * Safe to call from a worker thread, because the view change is posted to the UI thread rather
     * than run here. For example, false sets STATE_ERROR, which later shows the error view.
     */
    public void setLoadResult(boolean success) {
        state = success ? LoadState.STATE_SUCCESS : LoadState.STATE_ERROR;
        activity.runOnUiThread(new UpdateViewRunnable(this));
    }

    /**
     * Hides all three views first, so exactly one stays visible after the switch.
     */
    private void updateVisibility() {
        loadingView.setVisibility(INVISIBLE);
        successView.setVisibility(INVISIBLE);
        errorView.setVisibility(INVISIBLE);

        switch (state) {
            case STATE_LOADING:
                loadingView.setVisibility(VISIBLE);
                break;
            case STATE_SUCCESS:
                successView.setVisibility(VISIBLE);
                break;
            case STATE_ERROR:
                errorView.setVisibility(VISIBLE);
                break;
        }
    }
}
