package com.project.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.project.base.R;
import com.project.base.base.BaseActivity;
import com.project.base.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import app.account.BigImagePageListener;

/**
 * 查看大图: 左右翻页, 顶部显示 "当前/总数".
 */
public class BigImageActivity extends BaseActivity {
    public List<String> imageList = new ArrayList<>();
    public boolean scrolling;
    public ViewPager viewPager;
    public TextView pageIndicator;
    public ImageAdapter imageAdapter;

    public static void startActivityBigImg(Activity activity, List<String> images, int position) {
        Intent intent = new Intent(activity, BigImageActivity.class);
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
    }

    @Override
    public void initData() {
        List<String> images = getIntent().getStringArrayListExtra("images");
        if (images != null) imageList = images;
        int position = getIntent().getIntExtra("position", 0);
        imageAdapter = new ImageAdapter();
        viewPager.setAdapter(imageAdapter);
        viewPager.setCurrentItem(position);
        pageIndicator.setText(position + 1 + "/" + imageList.size());
    }

    @Override
    public void initListeners() {
        viewPager.addOnPageChangeListener(new BigImagePageListener(this));
    }

    public class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setOnClickListener(v -> finish());
            GlideUtils.getInstance().loadFromActivity(BigImageActivity.this, imageList.get(position), imageView, R.color.color_f5);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
