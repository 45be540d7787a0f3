package com.project.base.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.project.base.R;

import d.c.a.a_2;
import d.c.a.e.b.p;
import d.c.a.e.b_2;
import d.c.a.e.h_2;
import d.c.a.e_2;
import d.c.a.h.a.k_2;

import app.ui.popup.LoadingDialog;
import app.user.BitmapViewTarget;
import app.user.BitmapViewTargetCopy;
import app.user.DismissOnLoadListener;
import app.user.DrawableNoopListener;

import i.b.a.a.f_2;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

/**
 * Load helpers that build RequestOptions and start a request into an ImageView. Most build new
 * options per call, but loadResource and loadWithoutOptions share defaultOptions.
 */
public class GlideUtils {

    /**
     * This is an instance field shared by loadResource, loadWithoutOptions and, through the
     * singleton, loadFromArray. Changing it changes all of them.
     */
    public RequestOptions defaultOptions = new RequestOptions()
            .o(R.color.color_f5)
            .c(R.color.color_f5)
            .a(e_2.HIGH)
            .i()
            .a(DiskCacheStrategy.a);

    public static final int placeholderColor = R.color.color_f5;

    /**
     * Error and placeholder use the same colour resource, so a failed load looks the same as one
     * still in progress.
     */
    public static final int errorColor = GlideUtils.placeholderColor;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe without locking.
     */
    private static class GlideLoadUtilsHolder {
        public static final GlideUtils instance = new GlideUtils();

        public GlideLoadUtilsHolder() {}

        public static GlideUtils getInstance() {
            return instance;
        }
    }

    public static GlideUtils getInstance() {
        return GlideLoadUtilsHolder.getInstance();
    }


    public static void loadWithPlaceholder(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .o(placeholderColor)
                .c(R.color.color_f5)
                .b(true)
                .i().a(DiskCacheStrategy.a);
        a_2.f(context).load(url).a(options).a(imageView);
    }


    /**
     * The radius is given in dp and converted to pixels first. For example, 5 dp at density 3.0
     * becomes 15 px.
     */
    public void loadRoundedCorners(Context context, String url, ImageView imageView, int dp, int rgb) {
                new RequestOptions().f().o(rgb).c(rgb).i();
        RequestOptions glideOptions = RequestOptions.a(new f_2(dpToPx(context, dp), 0, f_2.a_2.ALL)).a(DiskCacheStrategy.a);
        a_2.f(context).load(url).a(glideOptions).a(new DrawableTransitionOptions().c()).a(imageView);
    }

    /**
     * A null context is logged and skipped rather than thrown.
     */
    public void loadResource(Context context, int resId, ImageView imageView) {
        if (context != null) {
            a_2.f(context).a(resId)
                    .a(defaultOptions)
                    .a(imageView);
        } else {
            Log.i("GLIDE", "Picture loading failed,context is null");
        }
    }


    public void loadWithoutOptions(Context context, String url, ImageView imageView) {
        if (context != null) {
            a_2.f(context).load(url).a(defaultOptions).a(imageView);
        } else {
            Log.i("GLIDE", "Picture loading failed,context is null");
        }
    }


    public void loadBitmap(Activity activity, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions().o(R.color.color_f5).c(R.color.color_f5).a(e_2.HIGH)
                .i().k().f(Color.WHITE).j().a(b_2.PREFER_ARGB_8888)
                .a(DiskCacheStrategy.a);

        // The request starts only while AppUtil reports the activity alive. Otherwise it is only
        // logged.
        if (!AppUtil.isActivityDestroyed(activity)) {
            a_2.a(activity).a().load(url).a(options).b(new BitmapViewTarget(this, imageView, imageView));
        } else {
            Log.i("GLIDE", "Picture loading failed,activity is null");
        }
    }


    public void loadRoundTransform(Context context, String url, ImageView imageView, int radius, int rgb) {
        RequestOptions options = new RequestOptions()
                .o(rgb)
                .c(rgb)
                .a(e_2.NORMAL)
                .a(e_2.HIGH)
                .i()
                .c(new h_2(new CenterCrop(), new GlideRoundTransform(context, radius)))
                .a(DiskCacheStrategy.a);
        a_2.f(context).load(url).a(options).a(imageView);

    }

    /**
     * The context must be an Activity; any other Context makes the cast throw ClassCastException.
     */
    public void loadResourceIfAlive(Context context, int resId, ImageView imageView) {
        // 确保activity没有被销毁
        if (!isActivityUnavailable((Activity) context)) {
            RequestOptions options = new RequestOptions()
                    .a(e_2.HIGH)
                    .a(DiskCacheStrategy.d_5);
            a_2.f(context)
                    .d()
                    .a(resId)
                    .a(options)
                    .a(imageView);

        }
    }


    /**
     * url must not be null. The ".gif" check is case-sensitive, so ".GIF" takes the non-GIF
     * branch.
     */
    public static void loadGifOrBlur(Context context, String url, ImageView imageView) {
        if (url.endsWith(".gif")) {
            RequestOptions options = new RequestOptions().b(true)
                    .a(DiskCacheStrategy.d_5);
            a_2.f(context).d().a(options)
                    .load(url)
                    .a(new d.c.a.h.e_2<d.c.a.e.d.e.b_2>() {
                        @Override
                        public boolean onResourceReady(d.c.a.e.d.e.b_2 resource, Object model, k_2<d.c.a.e.d.e.b_2> target, d.c.a.e.a_2 dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                resource.a(5);
                            }
                            // Returning false from both callbacks lets normal delivery to the
                            // ImageView continue.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable p e, Object model, k_2<d.c.a.e.d.e.b_2> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .a(imageView);

        } else {
            // The non-GIF branch goes through the singleton with a fixed 5 dp radius and the f5
            // colour.
            GlideUtils.getInstance().loadRoundedCorners(context, url, imageView, 5, R.color.color_f5);
        }
    }


    public void loadIntoLayout(Context context, String url, ImageView imageView, RelativeLayout mRlBg) {
        // Only exceptions thrown while building or starting the request are caught here. Failures
        // during the load itself are not.
        try {
            RequestOptions options = new RequestOptions()
                    .o(R.color.color_f5)
                    .c(R.color.color_f5)
                    .a(e_2.HIGH)
                    .i()
                    .k()
                    .f(Integer.MIN_VALUE)
                    .j()
                    .a(b_2.PREFER_ARGB_8888)
                    .a(DiskCacheStrategy.a);


            a_2.f(context)
                    .a()
                    .load(url)
                    .a(options)
                    .b(new BitmapViewTargetCopy(this, imageView, imageView));

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("imagebitmap", "loadFileImage: ");
        }

    }


    /**
     * The context must be an Activity. If the activity is finishing or destroyed, no dialog is
     * shown and nothing loads.
     */
    public void loadWithListener(Context context, String url, ImageView imageView) {
        if (!isActivityUnavailable((Activity) context)) {
            // The dialog is shown before the request starts and is handed to DismissOnLoadListener
            // along with this instance.
            LoadingDialog dialog = LoadingDialog.showLoading(context);
            RequestOptions options = new RequestOptions()
                    .o(placeholderColor)
                    .c(errorColor);

            a_2.f(context)
                    .load(url)
                    .a(options)
                    .a(new DismissOnLoadListener(this, dialog))
                    .a(imageView);

        }
    }


    public void loadFromFragment(Fragment fragment, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .o(R.color.color_f5)
                .c(R.color.color_f5)
                .a(e_2.HIGH)
                .i().c(800, 800)
                .a(DiskCacheStrategy.a);
        // The fragment must still be attached; a detached fragment has no activity and the load is
        // skipped.
        if (fragment != null && fragment.getActivity() != null) {
            a_2.a(fragment)
                    .load(url)
                    .a(options)
                    .a(imageView);
        } else {
            Log.i("GLIDE", "Picture loading failed,fragment is null");
        }
    }


    public void loadWithSize(Context context, String url, ImageView imageView, int dpWidth, int dpHeight) {
        RequestOptions options = new RequestOptions()
                .b()
                .o(placeholderColor)
                .c(R.color.color_f5)
                .c(dpWidth, dpHeight)
                .i()
                .a(e_2.HIGH)
                .a(DiskCacheStrategy.a);

        a_2.f(context)
                .load(url)
                .a(options)
                .a(imageView);
    }


    /**
     * Activity.isDestroyed exists only from API 17. activity must not be null.
     */
    @TargetApi(17)
    public void loadFromActivity(Activity activity, String url, ImageView imageView, int id) {
        RequestOptions options = new RequestOptions()
                .b()
                .f()
                .o(id)
                .c(R.drawable.icon_gray_header)
                .a(e_2.HIGH)
                .i()
                .a(DiskCacheStrategy.a);

        if (!activity.isDestroyed()) {
            a_2.a(activity)
                    .load(url)
                    .a(options)
                    .a(imageView);
        } else {
            Log.i("GLIDE", "Picture loading failed,context is null");
        }
    }

    @TargetApi(17)
    public void loadResourceFromActivity(Activity activity, int resId, ImageView imageView, int id) {
        RequestOptions options = new RequestOptions()
                .b()
                .f()
                .o(id)
                .c(R.drawable.icon_gray_header)
                .a(e_2.HIGH)
                .i()
                .a(DiskCacheStrategy.a);

        if (!activity.isDestroyed()) {
            a_2.a(activity)
                    .a(resId)
                    .a(options)
                    .a(imageView);
        } else {
            Log.i("GLIDE", "Picture loading failed,context is null");
        }
    }

    public void preload(Context context, String url) {
        a_2.f(context)
                .load(url)
                .c();
    }

    
    public void loadRoundedResource(Context context, int resId, ImageView imageView, int radius, int placeholder) {
        RequestOptions options = new RequestOptions()
                .o(placeholder)
                .c(placeholder)
                .a(e_2.NORMAL)//设置加载的优先级
                .a(e_2.HIGH)
                .i()
                .c(new GlideRoundTransform(context))
                .a(DiskCacheStrategy.a);//设置硬盘缓存
        a_2.f(context).a(resId).a(options).a(imageView);

    }


    
    public void loadWithCorners(Context context, String url, ImageView imageView, f_2.a_2 cornerType) {
        new RequestOptions()
                .a(e_2.NORMAL)
                .a(e_2.HIGH)
                .i();
        RequestOptions optionsTransforma = RequestOptions.a(new f_2(45, 0, cornerType)).a(DiskCacheStrategy.a);
        a_2.f(context).load(url).a(optionsTransforma).a(imageView);

    }


    
    public void loadResourceWithCorners(Context context, int resId, ImageView imageView, int radius, f_2.a_2 cornerType) {
                new RequestOptions()
                .o(R.color.color_f5)
                .c(R.color.color_f5)
                .a(e_2.HIGH)
                .i();
        RequestOptions optionsTransform = RequestOptions.a(new f_2(radius, 0, cornerType)).a(DiskCacheStrategy.a);
        a_2.f(context).a(resId).a(optionsTransform).a(imageView);
    }


    public void loadBlurred(Context context, String url, ImageView imageView, int radius) {
        RequestOptions options = RequestOptions.a(new BlurTransformation(radius))
                .a(DiskCacheStrategy.a);
        a_2.f(context).load(url).a(options).a(imageView);
    }


    public void loadGrayscale(Context context, String url, ImageView imageView) {
                new RequestOptions()
                .b()
                .o(placeholderColor)
                .c(errorColor)
                .a(e_2.HIGH)
                .i();

        RequestOptions options = RequestOptions.a(new GrayscaleTransformation())
                .a(DiskCacheStrategy.a);
        a_2.f(context).load(url).a(options).a(imageView);

    }


    public void loadResourceWithListener(Context context, int resId, ImageView imageView) {
        if (!isActivityUnavailable((Activity) context)) {
            RequestOptions options = new RequestOptions()
                    .o(placeholderColor)
                    .c(errorColor);
            a_2.f(context)
                    .a(resId)
                    .a(options)
                    .a(new DrawableNoopListener(this))
                    .a(imageView);

        }
    }


    /**
     * Adding 0.5 before truncation rounds positive values to the nearest pixel. For example, 5 dp
     * × 2.75 = 13.75, and 13.75 + 0.5 = 14.25 truncates to 14.
     */
    public int dpToPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * A null activity counts as unavailable. isDestroyed is checked only on API 17 and above,
     * where it exists.
     */
    public static boolean isActivityUnavailable(Activity activity) {
        if (activity == null || activity.isFinishing()
                || (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return true;
        }
        return false;
    }


    /**
     * i must be a valid index and coverPictures[i] must not be null. The ".gif" check is
     * case-sensitive.
     */
    public static void loadFromArray(Context context, String[] coverPictures, int i, ImageView imageView) {
        if (coverPictures[i].endsWith(".gif")) {
            RequestOptions options = new RequestOptions().b(true)
                    .a(DiskCacheStrategy.d_5);
            a_2.f(context).d().a(options)
                    .load(coverPictures[i])
                    .a(new d.c.a.h.e_2<d.c.a.e.d.e.b_2>() {
                        @Override
                        public boolean onResourceReady(d.c.a.e.d.e.b_2 resource, Object model, k_2<d.c.a.e.d.e.b_2> target, d.c.a.e.a_2 dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                resource.a(1);
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable p e, Object model, k_2<d.c.a.e.d.e.b_2> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .a(imageView);

        } else {
            // Non-GIF entries use the singleton's shared defaultOptions.
            GlideUtils.getInstance().loadWithoutOptions(context, coverPictures[i], imageView);
        }
    }
}
