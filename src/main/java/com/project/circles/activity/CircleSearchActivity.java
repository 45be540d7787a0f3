/*
 * Runs the circle search screen: typing feeds a suggestion popup, and submitting a word records it
 * in a recent-first history and opens three result tabs. History lives in SharedPreferences as one
 * newline-joined string, read in initData and rewritten after every change. SearchTextWatcher
 * receives this activity. historicalDialog asks the view model for suggestions for keyword, and
 * the LiveData observer set in initListeners copies them into suggestions and shows or hides the
 * popup. search is the one path for the submit button, a history tag and a suggestion row, and
 * instance points at the live screen from initViews until onDestroy.
 */
package com.project.circles.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.utils.ToastUtils;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.CircleHistorySearchAdapter;
import com.project.circles.bean.CircleSearchBean;
import com.project.circles.fragment.CircleSearchFragment;
import com.project.circles.model.CircleSearchVM;

import app.circles.search.CircleTagAdapter;
import app.circles.search.listener.SearchTextWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 圈子搜索：搜索历史、输入时的联想、动态/话题/活动三类结果
 */
public class CircleSearchActivity extends BaseActivity<CircleSearchVM> {

    //搜索历史标签点击时找到当前页面
    public static CircleSearchActivity instance;
    private static final String HISTORY = "circle_search_history";
    /**
     * History never keeps more than this many words; search drops the oldest ones past it.
     */
    private static final int HISTORY_MAX = 10;

    @BindView(R2.id.et_search)
    public EditText etSearch;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.ll_history)
    public LinearLayout llHistory;
    @BindView(R2.id.iv_clear_history)
    public View ivClearHistory;
    @BindView(R2.id.grid_history)
    public GridView gridHistory;
    @BindView(R2.id.ll_result)
    public LinearLayout llResult;
    @BindView(R2.id.tab)
    public XTabLayout tab;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;

    //输入中的关键字（联想用）
    public String keyword = "";
    //已搜索的关键字
    private String search = "";
    public List<String> historyList = new ArrayList<>();
    /**
     * This is the same list object the suggestion adapter holds, so it is refilled in place and
     * never replaced.
     */
    public List<CircleSearchBean.CircleSearchBeanItem> suggestions = new ArrayList<>();
    public List<CircleSearchFragment> fragments = new ArrayList<>();
    private CircleTagAdapter historyAdapter;
    private CircleHistorySearchAdapter suggestionAdapter;
    /**
     * Built on first use in showSuggestions and reused afterwards; it is null until then, hence
     * the null checks before dismiss.
     */
    private PopupWindow historyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_search;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        instance = this;
        setTitle("搜索");
    }

    @Override
    public void initData() {
        historyList = loadHistory();
        historyAdapter = new CircleTagAdapter(this, historyList);
        gridHistory.setAdapter(historyAdapter);
        // The history block only shows when at least one word is saved.
        llHistory.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
        // Created here, but only attached to a list inside the popup when suggestions first
        // arrive.
        suggestionAdapter = new CircleHistorySearchAdapter(this, suggestions);
    }

    @Override
    public void initListeners() {
        etSearch.addTextChangedListener(new SearchTextWatcher(this));
        viewModel.getLiveData().observe(this, list -> {
            // A null list from the view model counts as no suggestions, which closes the popup.
            suggestions.clear();
            if (list != null) {
                suggestions.addAll(list);
            }
            suggestionAdapter.notifyDataSetChanged();
            if (suggestions.isEmpty()) {
                if (historyDialog != null) {
                    historyDialog.dismiss();
                }
            } else {
                showSuggestions();
            }
        });
    }

    @OnClick({R2.id.tv_search, R2.id.iv_clear_history, R2.id.tv_cancel})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_search) {//搜索
            search(etSearch.getText().toString().trim());
        } else if (id == R.id.iv_clear_history) {//清空搜索历史
            historyList.clear();
            saveHistory();
            historyAdapter.updateData(historyList);
            llHistory.setVisibility(View.GONE);
        } else if (id == R.id.tv_cancel) {//取消
            finish();
        }
    }

    /**
     * 点击第position个搜索历史
     */
    public void initListener(int position) {
        String word = historyList.get(position);
        etSearch.setText(word);
        search(word);
    }

    /**
     * 输入时按关键字联想
     */
    public void historicalDialog() {
        viewModel.loadData(keyword, this, 1);
    }

    private void showSuggestions() {
        if (historyDialog == null) {
            ListView listView = new ListView(this);
            listView.setAdapter(suggestionAdapter);
            // Reads the word from suggestions at click time, so it follows the latest refill.
            listView.setOnItemClickListener((parent, v, position, itemId) -> {
                String word = suggestions.get(position).getName();
                historyDialog.dismiss();
                etSearch.setText(word);
                search(word);
            });
            historyDialog = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            historyDialog.setOutsideTouchable(true);
        }
        // The guard keeps showAsDropDown from being called on a popup that is already on screen
        // when new suggestion lists arrive.
        if (!historyDialog.isShowing()) {
            historyDialog.showAsDropDown(etSearch);
        }
    }

    private void search(String word) {
        // An empty word only shows a toast; the history and tabs stay as they are.
        if (TextUtils.isEmpty(word)) {
            ToastUtils.showText("请输入搜索内容");
            return;
        }
        search = word;
        if (historyDialog != null) {
            historyDialog.dismiss();
        }
        // Moves the word to the front without duplicates, then trims the tail. For example, [a, b,
        // c] searching b gives [b, a, c], and an eleventh entry is dropped from the end.
        historyList.remove(word);
        historyList.add(0, word);
        while (historyList.size() > HISTORY_MAX) {
            historyList.remove(historyList.size() - 1);
        }
        saveHistory();
        historyAdapter.updateData(historyList);
        // Once a search runs, the results replace the history block.
        llHistory.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        // Each search gets its own pages, so no tab keeps an earlier keyword's rows.
        fragments.clear();
        List<Fragment> pages = new ArrayList<>();
        // Types 1 to 3 line up with the tab titles 动态, 话题, 活动 in that order.
        for (int type = 1; type <= 3; type++) {
            CircleSearchFragment fragment = new CircleSearchFragment(type);
            fragments.add(fragment);
            pages.add(fragment);
        }
        viewPager.setAdapter(new BaseTitleFragmentAdapter(getSupportFragmentManager(), pages,
                new String[]{"动态", "话题", "活动"}));
        tab.setupWithViewPager(viewPager);
        // With three pages, a limit of two keeps every tab's fragment alive while swiping.
        viewPager.setOffscreenPageLimit(pages.size() - 1);
    }

    private List<String> loadHistory() {
        String saved = getSharedPreferences(HISTORY, Context.MODE_PRIVATE).getString("words", "");
        // An empty stored string yields an empty list. The split result is wrapped in an ArrayList
        // because search and the clear button add to it and remove from it.
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    private void saveHistory() {
        SharedPreferences.Editor editor = getSharedPreferences(HISTORY, Context.MODE_PRIVATE).edit();
        // apply writes in the background; the in-memory historyList stays the source of truth for
        // this screen.
        editor.putString("words", TextUtils.join("\n", historyList)).apply();
    }

    public static PopupWindow getHistoryDialog(CircleSearchActivity activity) {
        return activity.historyDialog;
    }

    /**
     * 已搜索的关键字
     */
    public String getSearch() {
        return search;
    }

    @Override
    public void onDestroy() {
        // Only clears instance if no newer search screen has replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
