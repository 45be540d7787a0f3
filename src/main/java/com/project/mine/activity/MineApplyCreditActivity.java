/*
 * Lets the user buy learning points with Alipay or WeChat Pay. The amount comes from a grid of
 * preset values or, for the last cell, from a free-text field. btn_apply validates the amount,
 * checkAndPay requires WeChat to be installed when WeChat is chosen, and submitApply posts the
 * order to payParam with UserPayCallback. The payment itself runs through launchAlipay on a worker
 * thread or through startWechatPay via the WeChat SDK. Results come back through PayResultHandler
 * to onAlipayResult, or through a broadcast to onWechatResult, and success opens
 * PaySuccessActivity. The receiver is registered in initViews and unregistered in onDestroy.
 */
package com.project.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.project.base.base.BaseActivity;
import com.project.base.bean.AlwaysAllBean;
import com.project.base.utils.AppUtil;
import com.project.base.config.UrlPaths;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.DeviceUtil;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.adapter.ApplyPriceAdapter;
import com.project.mine.bean.UserPayModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.user.AppPreferences;
import app.mine.listener.PayResultHandler;
import app.mine.listener.UserPayCallback;
import app.mine.listener.PayRunnable;

import java.util.ArrayList;
import java.util.List;

public class MineApplyCreditActivity extends BaseActivity {

    @BindView(R2.id.et_search)
    public ClearEditText etSearch;
    @BindView(R2.id.tv_explain)
    public TextView tvExplain;
    @BindView(R2.id.alipay_check)
    public ImageView alipayCheck;
    @BindView(R2.id.alipay_button)
    public LinearLayout alipayButton;
    @BindView(R2.id.wechatpay_check)
    public ImageView wechatpayCheck;
    @BindView(R2.id.wechatpay_button)
    public LinearLayout wechatpayButton;
    @BindView(R2.id.btn_apply)
    public Button btnApply;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.ll_credit)
    public LinearLayout ll_credit;
    public static final int REQUEST_CODE = 1;
    /**
     * Payment channel sent to the server: "2" means Alipay and "1" means WeChat, matching the
     * check mark set alongside it.
     */
    public String payType = "";

    public AppPreferences payHelper;

    public ApplyPriceAdapter priceAdapter;
    public List<AlwaysAllBean> list_money = new ArrayList<>();
    public PayResultReceiver payResultReceiver;

    public IWXAPI wxApi;

    /**
     * Amount sent as the learnPoint parameter; an empty string means nothing has been chosen yet.
     */
    public String learnPoint = "";

    /**
     * The static bridges below let outside classes, such as the pay callbacks and handler, reach
     * this activity's private methods and fields.
     */
    public static void handleAlipayResult(MineApplyCreditActivity activity, String resultStatus, String resultInfo) {
        activity.onAlipayResult(resultStatus, resultInfo);
    }

    public static void startAlipay(MineApplyCreditActivity activity, UserPayModel userPayModel) {
        activity.launchAlipay(userPayModel);
    }

    public static String getPayType(MineApplyCreditActivity activity) {
        return activity.payType;
    }

    public static Handler getHandler(MineApplyCreditActivity activity) {
        return activity.handler;
    }

    public static void requestWechatPay(MineApplyCreditActivity activity, UserPayModel userPayModel) {
        activity.startWechatPay(userPayModel);
    }

    public static void handleWechatResult(MineApplyCreditActivity activity, int resultCode) {
        activity.onWechatResult(resultCode);
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("申请学点");
        // Alipay starts out selected, consistent with payType "2" set at the end of this method.
        setPayCheck(true, false);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // The app id must be registered with the WeChat API before sendReq can launch a payment.
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        payResultReceiver = new PayResultReceiver();
        // Unregistered in onDestroy, which assumes registration happened here.
        payResultReceiver.register();
        payHelper = new AppPreferences(this);
        payType = "2";
    }

    @Override
    public void initData() {
        // Six cells in a three-column grid give two rows; index 5 is the custom-amount cell.
        list_money.add(new AlwaysAllBean("1000", false));
        list_money.add(new AlwaysAllBean("2000", false));
        list_money.add(new AlwaysAllBean("3000", false));
        list_money.add(new AlwaysAllBean("4000", false));
        list_money.add(new AlwaysAllBean("5000", false));
        list_money.add(new AlwaysAllBean("其他数额", false));
        priceAdapter = new ApplyPriceAdapter(R.layout.mine_item_chongzhi_apply, list_money);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(priceAdapter);
    }

    @Override
    public void initListeners() {

        priceAdapter.setOnItemClickListener((adapter, view12, position) -> {
            // The custom cell clears learnPoint and shows the input row, so on apply the amount is
            // read from the text field instead.
            if (position == 5) {
                etSearch.setText("");
                learnPoint = "";
                ll_credit.setVisibility(View.VISIBLE);
            } else {
                learnPoint = "";
                // For example, tapping index 1 sets learnPoint to "2000" and hides the custom row.
                learnPoint = list_money.get(position).getText();
                ll_credit.setVisibility(View.GONE);
            }

            // Single selection: every cell is cleared before the tapped one is marked.
            for (int i = 0; i < list_money.size(); i++) {
                list_money.get(i).setSelect(false);
            }

            list_money.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_apply_credit;
    }


    @OnClick({R2.id.alipay_button, R2.id.wechatpay_button, R2.id.btn_apply})
    public void onViewClicked(@NonNull View view) {
        int id = view.getId();

        if (id == R.id.alipay_button) {
            setPayCheck(true, false);
            payType = "2";
        } else if (id == R.id.wechatpay_button) {
            setPayCheck(false, true);
            payType = "1";
        } else if (id == R.id.btn_apply) {


            // Whether the custom row is visible decides where the amount comes from: the text
            // field if visible, otherwise learnPoint from the grid.
            if (ll_credit.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils.showText("请输入您要申请的学点数");
                } else {
                    learnPoint = etSearch.getText().toString();
                    checkAndPay();
                }
            } else {
                if (TextUtils.isEmpty(learnPoint)) {
                    ToastUtils.showText("请选择申请的学点数");
                } else {
                    checkAndPay();
                }
            }

        }
    }

    private void checkAndPay() {
        // Reads the check mark's activated state rather than payType; setPayCheck and the payType
        // assignments keep the two in step.
        if (wechatpayCheck.isActivated()) {
            // 检测是否安装了微信 如果安装了就继续 否则就弹吐司
            if (DeviceUtil.isWeChatInstalled(getApplicationContext())) {
                // 获取网络数据
                btnApply.setEnabled(false);
                // The apply button is disabled before submitting to prevent a second order; the
                // WeChat result broadcast enables it again.
                submitApply();
            } else {
                ToastUtils.showText("请先安装微信");
            }
        } else {
            btnApply.setEnabled(false);
            // Alipay needs no install check, so it submits straight away.
            submitApply();
        }
    }

    /**
     * Each chained params call returns a generic request, hence the casts back to PostRequest;
     * UserPayCallback receives the server's pay model.
     */
    private void submitApply() {

        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UrlPaths.payParam)
                .tag(this))
                .params("body", "示例充值中心-学点充值"))
                .params("userid", AppPreferences.getUserId()))
                .params("itemName", "申请学点"))
                .params("learnPoint", learnPoint))
                .params("payType", payType))
                .execute(new UserPayCallback(this, this));

    }

    private void goToPaySuccess() {

        Intent intent = new Intent(MineApplyCreditActivity.this, PaySuccessActivity.class);
        startActivity(intent);
        // Finishing here keeps the back button from returning to the payment form after a success.
        finish();
    }

    /**
     * The activated state drives the check-mark drawables of the two payment rows.
     */
    private void setPayCheck(boolean check1, boolean check2) {
        alipayCheck.setActivated(check1);
        wechatpayCheck.setActivated(check2);
    }


    /**
     * 在子线程中发起支付宝订单
     */
    private void launchAlipay(@NonNull UserPayModel userPayModel) {
        String orderInfo = userPayModel.getOrderinfo();
        // PayRunnable gets this activity and the server's signed order string, and runs on a new
        // thread so the main thread stays free.
        Runnable payRunnable = new PayRunnable(this, orderInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调起微信支付
     */
    private void startWechatPay(@NonNull UserPayModel userPayModel) {


        PayReq payReq = new PayReq();
        payReq.appId = "WECHAT_APP_ID_PLACEHOLDER";
        payReq.partnerId = userPayModel.getPartnerid();
        payReq.prepayId = userPayModel.getPrepayid();
        payReq.nonceStr = userPayModel.getNoncestr();
        payReq.timeStamp = userPayModel.getTimestamp();
        payReq.packageValue = userPayModel.getPackageX();

        // The package field actually sent to WeChat is the fixed "Sign=WXPay" string.
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = userPayModel.getSign();

        wxApi.sendReq(payReq);
    }


    /**
     * Bound to the main looper, so results posted to it are handled on the UI thread.
     */
    public Handler handler = new PayResultHandler(this, Looper.getMainLooper());


    @Override
    public void onDestroy() {
        super.onDestroy();
        payResultReceiver.unregister();
    }

    /**
     * 微信支付结果的回调
     *
     * @param resultCode 微信支付结果代码
     */
    private void onWechatResult(int resultCode) {
        // 0 means paid and opens the success screen; -2 means the user cancelled; -1 and every
        // other code are reported as a failure.
        switch (resultCode) {

            case 0:
                ToastUtils.showText("支付成功");
                goToPaySuccess();
                break;
            case -1:
                ToastUtils.showText("支付失败");
                break;
            case -2:
                ToastUtils.showText("取消支付");
                break;

            default:
                ToastUtils.showText("支付失败");
                break;
        }
    }

    /**
     * 支付宝支付结果的回调
     *
     * @param resultStatus 支付宝返回的结果代码
     */
    private void onAlipayResult(String resultStatus, String resultInfo) {
        // Only status "9000" counts as success; any other status shows resultInfo when it is
        // non-empty.
        if (TextUtils.equals(resultStatus, "9000")) {
            goToPaySuccess();
        } else {
            if (!TextUtils.isEmpty(resultInfo))
                ToastUtils.showText(resultInfo);
        }
    }


    /**
     * Delivers WeChat payment results, which arrive as a broadcast rather than as a direct
     * callback to this activity.
     */
    private class PayResultReceiver extends BroadcastReceiver {

        public void register() {
            IntentFilter filter = new IntentFilter();
            // This action string must match the one used by whoever sends the WeChat result
            // broadcast.
            filter.addAction("com.project.channel.wx.pay.result");
            AppUtil.registerAppReceiver(MineApplyCreditActivity.this, this, filter);
        }

        public void unregister() {
            unregisterReceiver(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The button is enabled again for every broadcast received, before the action is
            // checked.
            btnApply.setEnabled(true);
            if (intent.getAction().equals("com.project.channel.wx.pay.result")) {
                // 获取跟微信的交互结果
                int resultCode = intent.getIntExtra("resultCode", -1);
                // 支付结果
                onWechatResult(resultCode);
            }
        }
    }
}
