/*
 * Defers data loading in a fragment until its view exists and it is marked visible to the user.
 * onCreateView inflates and binds the layout only once and keeps rootView across view destruction.
 * onViewCreated and setUserVisibleHint both call lazyLoadIfVisible, so whichever of the two comes
 * second triggers onLazyLoad.
 */
package com.project.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/** Fragment懒加载 */
public abstract class LazyFragment extends Fragment {

  public View rootView;// 缓存Fragment view
  public boolean viewCreated = false;
  public boolean lazyLoaded = false;

  public abstract int getLayoutId();
  public abstract void initView();
  public void onInvisible() {}// 当前不可见时回调
  public abstract void onLazyLoad();// 显示的时候才进行加载数据操作,不要做其他操作

  /**
   * onLazyLoad runs each time the fragment is made visible, not only the first time. onInvisible
   * fires only after at least one load since the view was last created.
   */
  private void lazyLoadIfVisible() {
    if (!viewCreated) return;
    if (getUserVisibleHint()) {
      onLazyLoad();
      lazyLoaded = true;
    } else if (lazyLoaded) {
      onInvisible();
    }
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Reusing the cached view keeps its state and its ButterKnife bindings when the fragment's
    // view is recreated.
    if (rootView == null) {
      rootView = inflater.inflate(getLayoutId(), container, false);
      ButterKnife.bind(this, rootView);
    }
    viewCreated = true;
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    viewCreated = false;
    lazyLoaded = false;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    lazyLoadIfVisible();
  }

  /** 用来判断Fragment的可见性 */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    lazyLoadIfVisible();
  }
}
