/*
 * Wraps Glide image loading for the app behind one shared instance and a few static helpers. Each
 * method builds a RequestOptions chain and hands a url or resource id to Glide for an ImageView or
 * a custom target. The options cover placeholder and error colors, priority, disk cache strategy,
 * and optional crop, rounding, blur or grayscale transforms. Several methods first check that
 * their Context, Activity or Fragment can still host a request. The static GIF helpers choose a
 * GIF path by file extension and otherwise fall back to instance loaders through getInstance,
 * while dpToPx and isActivityUnavailable serve as shared helpers.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;

import app.ui.popup.LoadingDialog;
import app.user.BitmapViewTarget;
import app.user.DismissOnLoadListener;
import app.user.DrawableNoopListener;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class GlideUtils {

    /**
     * Shared by loadResource and loadWithoutOptions, and so by the non-GIF branch of
     * loadFromArray. It sets a color_f5 placeholder and error image, HIGH priority and no
     * animation. DiskCacheStrategy.ALL keeps both the source data and the transformed result on
     * disk.
     */
    public RequestOptions defaultOptions = new RequestOptions()
            .placeholder(R.color.color_f5)
            .error(R.color.color_f5)
            .priority(Priority.HIGH)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Color resource id used as the placeholder by several loaders; errorColor aliases the same
     * id, so an image still loading and a failed image look the same.
     */
    public static final int placeholderColor = R.color.color_f5;

    public static final int errorColor = GlideUtils.placeholderColor;

    /**
     * Holder idiom: the JVM initializes this nested class only on the first getInstance call, so
     * the single GlideUtils is created lazily and only once, with no explicit locking.
     */
    private static class GlideLoadUtilsHolder {
        public static final GlideUtils instance = new GlideUtils();

        public GlideLoadUtilsHolder() {}

        public static GlideUtils getInstance() {
            return instance;
        }
    }

    /**
     * Entry point the static helpers use to reach instance loaders such as loadRoundedCorners and
     * loadWithoutOptions.
     */
    public static GlideUtils getInstance() {
        return GlideLoadUtilsHolder.getInstance();
    }


    /**
     * skipMemoryCache(true) sends every call back to the disk cache or network instead of reusing
     * a decoded image held in memory, while disk caching stays on.
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderColor)
                .error(R.color.color_f5)
                .skipMemoryCache(true)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }


    public void loadRoundedCorners(Context context, String url, ImageView imageView, int dp, int rgb) {
                new RequestOptions().circleCrop().placeholder(rgb).error(rgb).dontAnimate();
        // The dp argument is converted to pixels first, e.g. 5 dp at density 3.0 becomes 15 px.
        // Margin 0 and CornerType.ALL round every corner, and the cross-fade transition animates
        // the swap from placeholder to image.
        RequestOptions glideOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(dpToPx(context, dp), 0, RoundedCornersTransformation.CornerType.ALL)).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(glideOptions).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    public void loadResource(Context context, int resId, ImageView imageView) {
        // A null context only logs and skips the load, since Glide.with needs a context to attach
        // the request to a lifecycle.
        if (context != null) {
            Glide.with(context).load(resId)
                    .apply(defaultOptions)
                    .into(imageView);
        } else {
            Log.i("GLIDE", "Picture loading failed,context is null");
        }
    }


    public void loadWithoutOptions(Context context, String url, ImageView imageView) {
        if (context != null) {
            Glide.with(context).load(url).apply(defaultOptions).into(imageView);
        } else {
            Log.i("GLIDE", "Picture loading failed,context is null");
        }
    }


    public void loadBitmap(Activity activity, String url, ImageView imageView) {
        // Decoding as ARGB_8888 with hardware bitmaps disallowed keeps full-color pixels in
        // ordinary memory, so the bitmap handed to the custom target can be read or drawn in
        // software.
        RequestOptions options = new RequestOptions().placeholder(R.color.color_f5).error(R.color.color_f5).priority(Priority.HIGH)
                .dontAnimate().dontTransform().override(Color.WHITE).disallowHardwareConfig().format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The destroyed-activity check guards Glide.with, which cannot start a request for a
        // destroyed activity. The bitmap goes to a BitmapViewTarget built from this instance and
        // the view rather than being set on the view directly.
        if (!AppUtil.isActivityDestroyed(activity)) {
            Glide.with(activity).asBitmap().load(url).apply(options).into(new BitmapViewTarget(this, imageView, imageView));
        } else {
            Log.i("GLIDE", "Picture loading failed,activity is null");
        }
    }


    public void loadRoundTransform(Context context, String url, ImageView imageView, int radius, int rgb) {
        // MultiTransformation applies its transforms in order: CenterCrop fills the view bounds
        // first, then GlideRoundTransform works on the cropped bitmap with the given radius. The
        // later priority call leaves the request at HIGH.
        RequestOptions options = new RequestOptions()
                .placeholder(rgb)
                .error(rgb)
                .priority(Priority.NORMAL)
                .priority(Priority.HIGH)
                .dontAnimate()
                .transform(new MultiTransformation(new CenterCrop(), new GlideRoundTransform(context, radius)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);

    }

    /**
     * context must be an Activity or null, because it is cast before the check. A null reaches
     * isActivityUnavailable, which reports it unavailable, and the load is then skipped silently.
     */
    public void loadResourceIfAlive(Context context, int resId, ImageView imageView) {
        // 确保activity没有被销毁
        if (!isActivityUnavailable((Activity) context)) {
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The resource is decoded as an animated GIF, and DiskCacheStrategy.RESOURCE keeps
            // only the decoded result on disk.
            Glide.with(context)
                    .asGif()
                    .load(resId)
                    .apply(options)
                    .into(imageView);

        }
    }


    /**
     * Chooses the loader by a case-sensitive ".gif" suffix on url, so a null url throws. GIFs play
     * a limited number of loops; everything else goes to loadRoundedCorners with a 5 dp radius.
     */
    public static void loadGifOrBlur(Context context, String url, ImageView imageView) {
        if (url.endsWith(".gif")) {
            RequestOptions options = new RequestOptions().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).asGif().apply(options)
                    .load(url)
                    .listener(new com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                        @Override
                        public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                // Limits the animation to 5 loops once the GIF is ready. Returning
                                // false lets Glide still put the drawable into the view.
                                resource.setLoopCount(5);
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its normal failure handling
                            // for the target.
                            return false;
                        }
                    })
                    .into(imageView);

        } else {
            GlideUtils.getInstance().loadRoundedCorners(context, url, imageView, 5, R.color.color_f5);
        }
    }


    public void loadIntoLayout(Context context, String url, ImageView imageView, RelativeLayout mRlBg) {
        // The catch covers only exceptions thrown while the request is built and started, such as
        // Glide.with rejecting a destroyed activity. A failed download is reported later,
        // asynchronously, and never reaches it.
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.color_f5)
                    .error(R.color.color_f5)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .dontTransform()
                    .override(Integer.MIN_VALUE)
                    .disallowHardwareConfig()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);


            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new BitmapViewTarget(this, imageView, imageView));

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("imagebitmap", "loadFileImage: ");
        }

    }


    public void loadWithListener(Context context, String url, ImageView imageView) {
        // context must be an Activity or null, as in loadResourceIfAlive. An unavailable activity
        // means no dialog and no request.
        if (!isActivityUnavailable((Activity) context)) {
            // The loading dialog is shown before the request starts and is passed to
            // DismissOnLoadListener; nothing else in this method closes it.
            LoadingDialog dialog = LoadingDialog.showLoading(context);
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholderColor)
                    .error(errorColor);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .listener(new DismissOnLoadListener(this, dialog))
                    .into(imageView);

        }
    }


    public void loadFromFragment(Fragment fragment, String url, ImageView imageView) {
        // override(800, 800) decodes to an 800x800 pixel target instead of the view's measured
        // size.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_f5)
                .error(R.color.color_f5)
                .priority(Priority.HIGH)
                .dontAnimate().override(800, 800)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide.with(fragment) ties the request to the fragment's lifecycle. A fragment that is
        // null or not attached to an activity only logs.
        if (fragment != null && fragment.getActivity() != null) {
            Glide.with(fragment)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            Log.i("GLIDE", "Picture loading failed,fragment is null");
        }
    }


    public void loadWithSize(Context context, String url, ImageView imageView, int dpWidth, int dpHeight) {
        // override receives dpWidth and dpHeight unchanged and Glide reads them as pixels, e.g.
        // 100 yields a 100-pixel decode on any screen density.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderColor)
                .error(R.color.color_f5)
                .override(dpWidth, dpHeight)
                .dontAnimate()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * Activity.isDestroyed needs API 17, which the TargetApi annotation acknowledges. The caller's
     * drawable id is the placeholder, while failures always show icon_gray_header.
     */
    @TargetApi(17)
    public void loadFromActivity(Activity activity, String url, ImageView imageView, int id) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(id)
                .error(R.drawable.icon_gray_header)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            Log.i("GLIDE", "Picture loading failed,context is null");
        }
    }

    /**
     * Uses the same options and destroyed-activity check as loadFromActivity, but the source is a
     * local resource id.
     */
    @TargetApi(17)
    public void loadResourceFromActivity(Activity activity, int resId, ImageView imageView, int id) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(id)
                .error(R.drawable.icon_gray_header)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(resId)
                    .apply(options)
                    .into(imageView);
        } else {
            Log.i("GLIDE", "Picture loading failed,context is null");
        }
    }

    /**
     * Fetches url into Glide's caches without a target view, so a later load of the same url with
     * matching options can be served from cache.
     */
    public void preload(Context context, String url) {
        Glide.with(context)
                .load(url)
                .preload();
    }

    
    /**
     * Unlike loadRoundTransform, GlideRoundTransform runs with no CenterCrop first. The
     * placeholder id also serves as the error image, and the later priority call leaves the
     * request at HIGH.
     */
    public void loadRoundedResource(Context context, int resId, ImageView imageView, int radius, int placeholder) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .priority(Priority.NORMAL)//设置加载的优先级
                .priority(Priority.HIGH)
                .dontAnimate()
                .transform(new GlideRoundTransform(context, radius))
                .diskCacheStrategy(DiskCacheStrategy.ALL);//设置硬盘缓存
        Glide.with(context).load(resId).apply(options).into(imageView);

    }


    
    public void loadWithCorners(Context context, String url, ImageView imageView, RoundedCornersTransformation.CornerType cornerType) {
        new RequestOptions()
                .priority(Priority.NORMAL)
                .priority(Priority.HIGH)
                .dontAnimate();
        // The radius is a fixed 45 pixels, not scaled by density; cornerType decides which corners
        // are rounded.
        RequestOptions optionsTransforma = RequestOptions.bitmapTransform(new RoundedCornersTransformation(45, 0, cornerType)).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(optionsTransforma).into(imageView);

    }


    
    public void loadResourceWithCorners(Context context, int resId, ImageView imageView, int radius, RoundedCornersTransformation.CornerType cornerType) {
                new RequestOptions()
                .placeholder(R.color.color_f5)
                .error(R.color.color_f5)
                .priority(Priority.HIGH)
                .dontAnimate();
        // radius is passed as pixels with no dpToPx conversion, unlike loadRoundedCorners.
        RequestOptions optionsTransform = RequestOptions.bitmapTransform(new RoundedCornersTransformation(radius, 0, cornerType)).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(resId).apply(optionsTransform).into(imageView);
    }


    public void loadBlurred(Context context, String url, ImageView imageView, int radius) {
        // bitmapTransform makes the blur the request's only transformation; a larger radius gives
        // a stronger blur.
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(radius))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }


    public void loadGrayscale(Context context, String url, ImageView imageView) {
                new RequestOptions()
                .centerCrop()
                .placeholder(placeholderColor)
                .error(errorColor)
                .priority(Priority.HIGH)
                .dontAnimate();

        // The grayscale transform is the only one applied, and this request carries no placeholder
        // or error image.
        RequestOptions options = RequestOptions.bitmapTransform(new GrayscaleTransformation())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);

    }


    public void loadResourceWithListener(Context context, int resId, ImageView imageView) {
        // Follows the same Activity-or-null rule as loadWithListener, but attaches
        // DrawableNoopListener and shows no loading dialog.
        if (!isActivityUnavailable((Activity) context)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholderColor)
                    .error(errorColor);
            Glide.with(context)
                    .load(resId)
                    .apply(options)
                    .listener(new DrawableNoopListener(this))
                    .into(imageView);

        }
    }


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75
     * + 0.5 = 14.25, so 14 px.
     */
    public int dpToPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Treats null, finishing and destroyed activities as unavailable. The destroyed check runs
     * only on API 17 and later, where Activity.isDestroyed exists, so older devices rely on
     * isFinishing alone.
     */
    public static boolean isActivityUnavailable(Activity activity) {
        if (activity == null || activity.isFinishing()
                || (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return true;
        }
        return false;
    }


    /**
     * i must be a valid index into coverPictures. A ".gif" entry loads as a GIF that plays once;
     * any other entry goes through loadWithoutOptions and defaultOptions.
     */
    public static void loadFromArray(Context context, String[] coverPictures, int i, ImageView imageView) {
        if (coverPictures[i].endsWith(".gif")) {
            RequestOptions options = new RequestOptions().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).asGif().apply(options)
                    .load(coverPictures[i])
                    .listener(new com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                        @Override
                        public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                // Plays the GIF a single time, unlike the five loops in
                                // loadGifOrBlur.
                                resource.setLoopCount(1);
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);

        } else {
            GlideUtils.getInstance().loadWithoutOptions(context, coverPictures[i], imageView);
        }
    }
}
