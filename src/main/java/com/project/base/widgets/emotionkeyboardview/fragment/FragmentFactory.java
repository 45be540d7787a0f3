/*
 * A lazily created shared factory that makes a new EmotiomComplateFragment on every call. The
 * emotion type goes into the fragment's arguments under EMOTION_MAP_TYPE, and the fragment reads
 * it back in onCreateView.
 */
package com.project.base.widgets.emotionkeyboardview.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 表情面板Fragment的工厂, 按表情类型创建
 */
public class FragmentFactory {
    public static FragmentFactory factory;

    public static FragmentFactory getInstance() {
        if (factory == null) {
            factory = new FragmentFactory();
        }
        return factory;
    }

    /**
     * @param emotionType 表情类型
     */
    public Fragment getFragment(int emotionType) {
        Bundle bundle = new Bundle();
        bundle.putInt(EmotiomComplateFragment.EMOTION_MAP_TYPE, emotionType);
        EmotiomComplateFragment fragment = new EmotiomComplateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public Fragment createFragment(int emotionType) {
        // Gives the same result as getFragment; each call returns a new fragment.
        return getFragment(emotionType);
    }
}
