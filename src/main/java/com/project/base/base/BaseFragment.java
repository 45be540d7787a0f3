/*
 * Abstract base for fragments: subclasses supply a layout id and three hooks, and onCreateView
 * calls them in a fixed order: initView on the bound root, then view model lookup, then initData,
 * then addListener. By default the layout is wrapped in a ContentPage whose reload action reruns
 * initData and whose success or failure display is set through setLoadingState. The other methods
 * send OkGo or HttpManager requests tagged with this fragment, each handing the response to a
 * fragment-bound callback class. onRequestError is the shared failure handler, and onResume
 * re-checks the stored login session.
 */
package com.project.base.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.ClassUtil;
import com.project.base.utils.ToastUtils;
import com.project.base.widgets.ContentPage;

import app.net.callback.FragmentEmptyCallback;
import app.net.callback.FragmentIntegerCallback;
import app.net.callback.FragmentJsonCallback;
import app.net.callback.FragmentLoginCheckCallback;
import app.net.callback.FragmentLzyCallback;
import app.net.callback.FragmentRefreshCallback;
import app.net.callback.FragmentResultCallback;
import app.net.callback.LzyCompletionCallback;
import app.user.AppPreferences;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fragment 基类
 */


public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment {

    /**
     * Reused only when usesContentPage is false, where onCreateView returns it unchanged instead
     * of inflating again; with ContentPage it is replaced on every call.
     */
    public View rootView = null;

    /**
     * Created only when usesContentPage returns true and null otherwise, which is why
     * setLoadingState checks the same flag before using it.
     */
    public ContentPage contentPage;

    /**
     * Null until initViewModel runs after initView, and stays null if no view model class is
     * resolved, so initView cannot rely on it.
     */
    public VM viewModel;

    /**
     * Used as the ContentPage success layout or inflated directly, depending on usesContentPage.
     */
    public abstract int getLayoutId();

    /**
     * Receives the root after ButterKnife binding but before viewModel is assigned.
     */
    public abstract void initView(View view);

    /**
     * Also registered as the ContentPage reload action, so it can run again after the first load.
     */
    public abstract void initData();

    public abstract void addListener();

    /**
     * 是否使用 ContentPage 作为根布局
     * true: 使用（默认）
     * false: 不使用
     */
    public boolean usesContentPage() {
        // Returning false also makes a second onCreateView return the earlier rootView without
        // rerunning any hook.
        return true;
    }


    private void initViewModel() {


        // A null class leaves viewModel unset rather than failing.
        Class cls = ClassUtil.getViewModelClass(this);
        if (cls != null) {
            // The provider is scoped to this fragment, so the same instance is returned across
            // view recreations while the fragment lives; the cast to VM is unchecked.
            viewModel = (VM) new ViewModelProvider(this).get(cls);


        }
    }

    /**
     * 页面加载状态
     *
     * @param result boolean true:成功 false:失败
     */
    public void setLoadingState(boolean result) {

        // Without this guard, contentPage would be null when a subclass opts out of ContentPage.
        if (usesContentPage()) {
            contentPage.setLoadResult(result);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (usesContentPage()) {
            // A fresh ContentPage is built on each call, so nothing from a previous view is
            // carried over.
            contentPage = new ContentPage(getActivity());
            contentPage.setSuccessLayout(getLayoutId());
            contentPage.setOnReloadListener(this::initData);
            rootView = contentPage;
        } else {
            // Returning the cached view skips binding and all four hooks, so initData does not run
            // again for a recreated view in this path.
            if (rootView != null) {
                return rootView;
            }

            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Binding must come before initView so that annotated view fields are already filled when
        // it runs.
        ButterKnife.bind(this, rootView);

        initView(rootView);
        initViewModel();
        initData();
        addListener();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 用户是否登录状态检测
     */
    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, but only when a login state is stored;
        // FragmentLoginCheckCallback handles the reply.
        if (AppPreferences.isLoginState()) {
            OkGo.<String>get(UrlPaths.isUsLogin)
                    .tag(BaseFragment.this)
                    .params("userid", AppPreferences.getUserId())
                    .params("token", AppPreferences.getToken())
                    .execute(new FragmentLoginCheckCallback(BaseFragment.this));
        }

    }


    /**
     * 请求异常时统一处理
     */


    public <T> void onRequestError(boolean result, Response<T> response) {
        // Updates the ContentPage display with the given outcome before reporting the error.
        setLoadingState(result);

        // The status-code checks and the exception checks below are separate, so a 500 response
        // with a timeout exception shows two toasts.
        int mCode = response.code();//响应码
        String msg = response.getException().getMessage();
        //远程调用服务器端接口时：
        if (mCode == 404) {
            Log.d("JsonCallback", "404 当前链接不存在");

        } else if (mCode == 500) {
            ToastUtils.showText("网络中断,请稍后重试。");
        }
        if (response.getException() instanceof SocketTimeoutException) {
            ToastUtils.showText("网络中断");
        } else if (response.getException() instanceof SocketException) {
            Log.d("JsonCallback", "服务器异常");
        } else {
            // For other exceptions the message is parsed as JSON with string fields Code and Msg,
            // and Msg is shown in both branches; a message that is not such JSON is only printed
            // as a stack trace.
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String Code = jsonObject.getString("Code");
                String Msg = jsonObject.getString("Msg");
                if (Code.equals("400")) {
                    ToastUtils.showText(Msg);

                } else {
                    ToastUtils.showText(Msg);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加积分
     */
    public void addUserCredit(String userid, String name, String credit, final ActionCallback callback) {
        // The caller's callback travels inside FragmentRefreshCallback together with this
        // fragment.
        OkGo.<String>post(UrlPaths.addUserCredit)
                .tag(BaseFragment.this)
                .params("userid", userid)
                .params("name", name)
                .params("credit", credit)
                .execute(new FragmentRefreshCallback(BaseFragment.this, callback));
    }


    /**
     * 添加用户热搜
     */
    public void addUserHotSearch(String id, String type) {
        // Nothing comes back to the caller; the response goes to FragmentEmptyCallback.
        OkGo.<String>post(UrlPaths.addUserHotSearch)
                .tag(BaseFragment.this)
                .params("id", id)
                .params("type", type)
                .execute(new FragmentEmptyCallback(BaseFragment.this));
    }


    /**
     * 标记课程视频为已下载
     */
    public void updateKcUserVideoIsdownload(String userId, String videoId, String courseId) {
        // Unlike the form requests, this one sends a JSON body built from the map, with isdownload
        // fixed to "1".
        HashMap<String, String> parms = new HashMap<String, String>();
        parms.put("userId", userId);
        parms.put("videoId", videoId);
        parms.put("courseId", courseId);
        parms.put("isdownload", "1");
        JSONObject mJsonObject = new JSONObject(parms);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateKcUserVideoIsdownload, BaseFragment.this, mJsonObject.toString(), new FragmentIntegerCallback(this));

    }


    /**
     * 消息提醒
     */
    public void sendUMengMessage(String userid, String messageTemplateName,
                                    String type, String courseid, String coursewareId,
                                    String livebroadcastId, String circleId, String followUserId,
                                    String isAnonymous, String bmStatus) {
        // All ten arguments are sent as form parameters exactly as given.
        OkGo.<String>post(UrlPaths.sendUMengMessage)
                .tag(BaseFragment.this)
                .params("userid", userid)
                .params("messageTemplateName", messageTemplateName)
                .params("type", type)
                .params("courseid", courseid)
                .params("coursewareId", coursewareId)
                .params("livebroadcastId", livebroadcastId)
                .params("circleId", circleId)
                .params("followUserId", followUserId)
                .params("isAnonymous", isAnonymous)
                .params("bmStatus", bmStatus)
                .execute(new FragmentResultCallback(BaseFragment.this));
    }


    /**
     * 触发运营消息
     */
    public void addUserMessageAppTrigger(String messageAppId) {

        HashMap<String, String> parms = new HashMap<String, String>();
        // The user id is read from AppPreferences rather than passed in by the caller.
        parms.put("userid", AppPreferences.getUserId());
        parms.put("messageAppId", messageAppId);
        OkGo.<String>post(UrlPaths.addUserMessageAppTrigger)
                .tag(this)
                .params(parms)
                .execute(new FragmentJsonCallback(this));
    }


    /**
     * 检测内容
     */
    public void checkContentAliyunScan(String content, final ActionCallback callback) {
        // The caller's callback is wrapped in LzyCompletionCallback together with this fragment.
        OkGo.<String>post(UrlPaths.getContentAliyunScanResult)
                .tag(BaseFragment.this)
                .params("content", content)
                .execute(new LzyCompletionCallback(BaseFragment.this, callback));
    }


    /**
     * 更新阅读状态信息
     */
    public void updateReadStatus(String bs) {
        // The single argument is sent as the id parameter.
        OkGo.<String>post(UrlPaths.updateReadStatus)
                .tag(this)
                .params("id", bs)
                .execute(new FragmentLzyCallback(this));
    }


    /**
     * Passed by addUserCredit and the content scan request into their callback classes as a
     * no-argument hook.
     */
    public interface ActionCallback {
        void onAction();
    }
}
