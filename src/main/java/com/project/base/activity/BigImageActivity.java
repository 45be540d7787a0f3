/*
 * Full-screen image viewer. The caller passes image URLs and a start index through the intent, and
 * initData builds a ViewPager of ZoomImageViews from them. A GestureHost wraps the pager so a
 * downward drag shrinks it and fades the container. dispatchTouchEvent shows every touch to the
 * GestureHost first, and the pager gets it only when no drag claims it. BigImagePageListener and
 * BigImageGestureListener receive this activity and can reach its state through the static
 * accessors.
 */
package com.project.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.project.base.R;
import com.project.base.base.BaseActivity;
import com.project.base.utils.GlideUtils;
import com.project.base.view.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

import app.account.BigImageGestureListener;
import app.account.BigImagePageListener;
import app.widget.gesture.GestureHost;

/**
 * 查看大图: 左右翻页, 顶部显示 "当前/总数"; 双指或双击缩放, 点一下或下拉关闭.
 */
public class BigImageActivity extends BaseActivity {
    public List<String> imageList = new ArrayList<>();
    /**
     * Not read anywhere in this class; it is exposed through isScrolling and setScrolling.
     */
    public boolean scrolling;
    public ViewPager viewPager;
    public TextView pageIndicator;
    public ImageAdapter imageAdapter;
    public GestureHost gestureHost;

    public static void startActivityBigImg(Activity activity, List<String> images, int position) {
        Intent intent = new Intent(activity, BigImageActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra takes only that type.
        intent.putStringArrayListExtra("images", new ArrayList<>(images));
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    public static boolean isScrolling(BigImageActivity activity) {
        return activity.scrolling;
    }

    public static void setScrolling(BigImageActivity activity, boolean scrolling) {
        activity.scrolling = scrolling;
    }

    public static TextView getPageIndicator(BigImageActivity activity) {
        return activity.pageIndicator;
    }

    public static List<String> getImageList(BigImageActivity activity) {
        return activity.imageList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    public boolean isActionBarEnabled() {
        return false;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.vp_big_image);
        pageIndicator = findViewById(R.id.tv_page_indicator);
        // The fl_big_image container is the one whose background fades, while the pager itself is
        // moved and scaled.
        gestureHost = new GestureHost(findViewById(R.id.fl_big_image), viewPager);
    }

    @Override
    public void initData() {
        List<String> images = getIntent().getStringArrayListExtra("images");
        // Without the extra the list stays empty and the pager has no pages.
        if (images != null) imageList = images;
        int position = getIntent().getIntExtra("position", 0);
        imageAdapter = new ImageAdapter();
        viewPager.setAdapter(imageAdapter);
        viewPager.setCurrentItem(position);
        // The position is zero-based and the indicator one-based: position 2 of five images shows
        // "3/5".
        pageIndicator.setText(position + 1 + "/" + imageList.size());
    }

    @Override
    public void initListeners() {
        viewPager.addOnPageChangeListener(new BigImagePageListener(this));
        gestureHost.setGestureListener(new BigImageGestureListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 下拉关闭先看这次触摸; 没在拖动时照常交给翻页和缩放
        if (gestureHost != null && imageAdapter != null && imageAdapter.currentImageView != null
                && gestureHost.handleEvent(ev)) {
            // The gesture is tried only once the adapter has a current page; a consumed drag never
            // reaches the pager, so paging and zoom do not react to it.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public class ImageAdapter extends PagerAdapter {
        /**
         * The page the ViewPager last marked as primary; null until it first does so.
         */
        public ZoomImageView currentImageView;

        /** 当前显示的那一页 */
        public ZoomImageView getCurrentImageView() {
            return currentImageView;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // The object is the view returned by instantiateItem, so the cast holds.
            currentImageView = (ZoomImageView) object;
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is its own key, because instantiateItem returns the view it adds.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ZoomImageView imageView = new ZoomImageView(container.getContext());
            // A click on any image closes the viewer.
            imageView.setOnClickListener(v -> finish());
            GlideUtils.getInstance().loadFromActivity(BigImageActivity.this, imageList.get(position), imageView, R.color.color_f5);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the view is all the cleanup needed, because no state is kept per page.
            container.removeView((View) object);
        }
    }
}
