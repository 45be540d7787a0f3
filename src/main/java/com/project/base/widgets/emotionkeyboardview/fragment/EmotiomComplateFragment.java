/*
 * Builds one emotion page in code: a seven-column GridView that shows the fixed emoji list plus a
 * delete key. Its click handling comes from GlobalOnItemClickManagerUtils for the page's emotion
 * type. That type is read from the arguments set by FragmentFactory, and it stays 0 when no
 * arguments are given.
 */
package com.project.base.widgets.emotionkeyboardview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.project.base.utils.GlobalOnItemClickManagerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.widget.keyboard.adapter.KeyboardAdapter;

/**
 * 表情面板: 一页表情, 最后一项为删除键; 点击由GlobalOnItemClickManagerUtils写入绑定的输入框
 */
public class EmotiomComplateFragment extends Fragment {
    public static final String EMOTION_MAP_TYPE = "EMOTION_MAP_TYPE";
    public static final String[] EMOTIONS = {"😀", "😁", "😂", "😊", "😍", "😘", "😎", "😭",
            "😡", "👍", "👏", "🙏", "💪", "🌹", "🎉", "❤"};
    public int emotionMapType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            emotionMapType = getArguments().getInt(EMOTION_MAP_TYPE);
        }
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(7);
        // Copied into an ArrayList because Arrays.asList is fixed-size and add would throw; 16
        // emojis plus the delete key give 17 items, which fill three rows of 7, 7 and 3.
        List<String> items = new ArrayList<>(Arrays.asList(EMOTIONS));
        items.add("⌫");
        // Cell size is an eighth of the screen width; for example, a screen 1080 px wide gives 135
        // px, which is handed to KeyboardAdapter.
        int size = getResources().getDisplayMetrics().widthPixels / 8;
        gridView.setAdapter(new KeyboardAdapter(getActivity(), items, size));
        gridView.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity()).createOnItemClickListener(emotionMapType));
        return gridView;
    }
}
