/*
 * Runs a search screen that first shows saved search history as tags and a server-supplied
 * hot-search list, then on submission swaps that area for a tabbed result view with one
 * SearchFragment per tab title. The keyword lives in searchKeyword and is set from the edit text,
 * a hot item or a history tag before submitSearch() runs. submitSearch() hands the text to
 * getCntScanEnd, and its callback hides the keyboard, updates the in-memory and persisted history
 * and builds the result pages. A static instance plus static getters and trigger methods let
 * separate listener and callback classes reach private state. Setup order matters: initData() uses
 * the presenter made in initViews(), and initListeners() uses the hotAdapter made in initData().
 */
package com.project.h3c.activity.search;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.ToastUtils;
import com.project.base.view.TagCloudLayout;
import com.project.h3c.R;
import com.project.h3c.adapter.SearchHotAdapter;
import com.project.h3c.bean.NewsDetailBean;
import com.project.h3c.fragment.SearchFragment;

import app.user.AppPreferences;
import app.search.listener.SearchTextWatcher;
import app.search.listener.SearchResultCallback;
import app.search.listener.SearchHistoryCallback;
import app.presenter.SearchPresenter;
import app.adapter.SearchTagAdapter;
import app.news.view.HotListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/search/SearchActivity")
public class SearchActivity extends BaseActivity implements HotListView {

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @BindView(R.id.iv_fin)
    public ImageView ivFin;
    @BindView(R.id.et_search)
    public ClearEditText etSearch;
    @BindView(R.id.ll_serch)
    public LinearLayout llSerch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.iv_clear_history)
    public ImageView ivClearHistory;
    @BindView(R.id.rv_tag)
    public TagCloudLayout rvTag;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.recyc_hot)
    public RecyclerView recyc_hot;

    @BindView(R.id.tab)
    public XTabLayout tab;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    //列表适配器
    public SearchTagAdapter tagAdapter;
    public SearchHotAdapter hotAdapter;

    //标题
    public String[] tabTitles = {"综合", "课程", "直播", "讲师", "资讯"};
    //页面集合
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    public SearchFragment searchFragment;

    /**
     * Set in initViews(), so it points at the most recently initialised search screen.
     */
    public static SearchActivity instance;

    public SearchPresenter presenter;

    /**
     * In-memory copy of the persisted history, newest entry last; it is the backing list handed to
     * tagAdapter.
     */
    public List<String> historyList = new ArrayList<>();
    /**
     * Hot-search items; showHotList() appends to it rather than replacing it.
     */
    public List<NewsDetailBean> hotList = new ArrayList<>();
    /**
     * Exposed through getResultList(); nothing in this class adds to it.
     */
    public List<NewsDetailBean> resultList = new ArrayList<>();

    @BindView(R.id.ll_result)
    public LinearLayout llResult;
    @BindView(R.id.ll_actionbar)
    public LinearLayout ll_actionbar;
    @BindView(R.id.ll_scroll)
    public LinearLayout ll_scroll;

    /**
     * Keyword used for requests and history. It can differ from the edit text, since
     * submitSearch() checks the text but records this field.
     */
    public String searchKeyword = "";
    public PopupWindow popupWindow;

    /**
     * Not changed in this class, so the history check compares against the entry at index 0.
     */
    public int historyIndex = 0;

    //获取结果集
    public static List getResultList(SearchActivity searchActivity) {
        return searchActivity.resultList;
    }

    //获取popupWindow
    public static PopupWindow getPopupWindow(SearchActivity searchActivity) {
        return searchActivity.popupWindow;
    }

    //调取请求结果列表的方法
    public static void triggerSearchResults(SearchActivity activity) {
        activity.requestSearchResults();
    }

    //调取提交搜索内容方法
    public static void triggerSubmitSearch(SearchActivity activity) {
        activity.submitSearch();
    }

    private void submitSearch() {
        // Empty input only shows a toast; no request is made and no history is written.
        if (!etSearch.getText().toString().equals("")) {
            // Everything below runs inside the callback given to getCntScanEnd, not directly in
            // this method.
            getCntScanEnd(etSearch.getText().toString(), () -> {
                //隐藏输入框
                AppUtil.hideSoftInput(this);
                //保存搜索内容
                if (historyList.size() != 0) {
                    // If the keyword equals the entry at historyIndex, history is left as is.
                    // Otherwise earlier copies are removed and the keyword is appended. Example:
                    // [a, b] with keyword c becomes [a, b, c], and with keyword b stays [a, b].
                    if (!searchKeyword.equals(historyList.get(historyIndex))) {
                        for (int i = 0; i < historyList.size(); i++) {
                            if (searchKeyword.equals(historyList.get(i))) {
                                historyList.remove(i);
                            }
                        }
                        // Appending keeps the newest search at the end, and the adapter and
                        // preferences are updated together so they match.
                        historyList.add(searchKeyword);
                        tagAdapter.setData(historyList);
                        saveSearchHistory(historyList);
                    }
                } else {
                    // With no history yet, the keyword becomes the single entry.
                    historyList.add(searchKeyword);
                    tagAdapter.setData(historyList);
                    saveSearchHistory(historyList);
                }
                //加载结果页面
                showResultPage();
            });
        } else {
            ToastUtils.showText("请输入搜索内容!");
        }
    }

    /**
     * Joins entries with commas and no leading separator, so [a, b] is stored as "a,b", which
     * loadSearchHistory() splits back apart.
     */
    private void saveSearchHistory(List<String> list) {
        StringBuilder builder = new StringBuilder();
        boolean flag = true;
        for (String s : list) {
            if (flag) {
                flag = false;
            } else {
                builder.append(",");
            }
            builder.append(s);
        }
        // The regex matches one backslash, so each backslash in the joined string is stored as a
        // forward slash.
        AppPreferences.setHistory(builder.toString().replaceAll("\\\\", "/"));
    }

    /**
     * 加载搜索历史记录
     */
    private void loadSearchHistory() {
        String[] strings;
        // Missing or empty stored history gives an empty array. Splitting "" would instead yield
        // one empty string and show a blank tag.
        if (!TextUtils.isEmpty(AppPreferences.getHistory())) {
            strings = AppPreferences.getHistory().split(",");
        } else {
            strings = new String[0];
        }
        historyList.clear();
        historyList.addAll(Arrays.asList(strings));
        // The adapter is rebuilt on every load and shares historyList, which is cleared and
        // refilled above.
        tagAdapter = new SearchTagAdapter(this, historyList);
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setData(historyList);
        // setNestedScrollingEnabled only exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rvTag.setNestedScrollingEnabled(false);
        }
    }

    //加载结果布局
    private void showResultPage() {
        // Hides the history and hot area and shows the result area; the back icon in onClick()
        // reverses this.
        ll_scroll.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        // Fragments are rebuilt on every search, so the old list is emptied before the new pages
        // are added.
        if (mFragments.size() != 0) {
            mFragments.clear();
        }
        setSearch(searchKeyword);
        // One fragment per title, each given its tab index (0 to 4 for the five titles). The
        // searchFragment field ends up holding the last one.
        for (int i = 0; i < tabTitles.length; i++) {
            searchFragment = new SearchFragment(i);
            mFragments.add(searchFragment);
        }
        BaseTitleFragmentAdapter myFragmentPagerAdapter = new BaseTitleFragmentAdapter(getSupportFragmentManager(), mFragments, tabTitles);
        viewPager.setAdapter(myFragmentPagerAdapter);
        tab.setupWithViewPager(viewPager);
        // The cursor stays hidden until the edit text is tapped again, which the listener in
        // initListeners() handles.
        etSearch.setCursorVisible(false);
    }

    //网络请求获取搜索页面内容
    private void requestSearchResults() {
        Map<String, String> params = new HashMap<>();
        params.put("search", searchKeyword);
        params.put("userid", AppPreferences.getUserId());
        HttpManager.getInstance().getRequest(UrlPaths.getVagueSearch, this, params, new SearchHistoryCallback(this, this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {
        instance = this;
        presenter = new SearchPresenter<>(this);
    }

    @Override
    public void initData() {
        //加载搜索的历史
        loadSearchHistory();
        //加载热搜列表
        presenter.loadSearchHot();
        hotAdapter = new SearchHotAdapter(R.layout.item_text_hot, hotList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyc_hot.setLayoutManager(manager);
        recyc_hot.setAdapter(hotAdapter);
    }

    //根据搜索内容加载结果
    private void requestPopupHistory(ListView listView) {
        Map<String, String> params = new HashMap<>();
        params.put("search", searchKeyword);
        params.put("userid", AppPreferences.getUserId());
        HttpManager.getInstance().getRequest(UrlPaths.getVagueSearch, this, params, new SearchResultCallback(this, this, listView));
    }

    //弹出搜索提示框
    public void historicalDialog() {
        final View popupWindowView = LayoutInflater.from(this).inflate(R.layout.pop_text_nobtn, null, false);
        // A non-focusable popup leaves input focus and the keyboard with the search field.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        final ListView listView = popupWindowView.findViewById(R.id.lv_ppp);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_se_grey));
        // With a background drawable set, taps outside the popup can close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Shown under top gravity with a 200 px vertical offset from the action bar's window,
            // then filled by the request.
            popupWindow.showAtLocation(ll_actionbar, Gravity.TOP, 0, 200);
            requestPopupHistory(listView);
        }
        popupWindow.update();
    }

    //设置监听事件
    @Override
    public void initListeners() {
        etSearch.setOnClickListener(v -> {
            //设置光标
            etSearch.setCursorVisible(true);
        });
        //输入框输入事件监听
        etSearch.addTextChangedListener(new SearchTextWatcher(this));
        // A hot item fills both the keyword and the edit text before submitting, so the non-empty
        // check in submitSearch() passes.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            searchKeyword = hotList.get(position).getName();
            etSearch.setText(searchKeyword);
            submitSearch();
        });
        //编辑输入监听
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed. Other actions return false and keep
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword = etSearch.getText().toString();
                submitSearch();
                return true;
            }
            return false;
        });

    }

    @Override
    public void showError(String error) {
        refreshUI(false);
    }

    //刷新热门搜索
    @Override
    public void showHotList(List<NewsDetailBean> data) {
        refreshUI(true);
        if (data != null) {
            hotList.addAll(data);
            for (int i = 0; i < hotList.size(); i++) {
                hotList.get(i).setIndex(i + 1);
            }
            hotAdapter.setNewData(hotList);
        }
    }

    @OnClick({R.id.iv_fin, R.id.tv_search, R.id.iv_clear_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fin:
                // From the result view, back returns to the history view instead of closing the
                // screen.
                if (llResult.getVisibility() == View.VISIBLE) {
                    ll_scroll.setVisibility(View.VISIBLE);
                    llResult.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.tv_search:
                // The popup exists only after historicalDialog() has run, hence the null check.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                searchKeyword = etSearch.getText().toString();
                submitSearch();
                break;
            case R.id.iv_clear_history:
                ToastUtils.showText("历史记录，清除成功");
                // Clears the stored preference, the in-memory list and the tag view together.
                AppPreferences.removeKey("history");
                historyList.clear();
                tagAdapter.setData(historyList);
                rvTag.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //搜索提示点击某条后填入搜索内容
    public void initListener(int position) {
        // Fills the keyword and edit text from a history entry without submitting. position must
        // be a valid index, and an empty history is ignored.
        if (historyList.size() != 0) {
            searchKeyword = historyList.get(position);
            etSearch.setText(searchKeyword);
        }
    }

    public String getSearch() {
        return searchKeyword;
    }

    public void setSearch(String searchContent) {
        this.searchKeyword = searchContent;
    }
}
