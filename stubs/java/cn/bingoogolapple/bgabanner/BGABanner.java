// Stand-in for BGABanner (not served), used as a guide pager: a ViewPager of the given pages
// (drawable ids or views). setEnterSkipViewIdAndDelegate finds the enter and skip views in the
// hosting activity (or this view's root), shows enter only on the last page and skip on the
// others, and calls the delegate when either is clicked. No auto play.
package cn.bingoogolapple.bgabanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {

    private final ViewPager viewPager;
    private final List<View> pages = new ArrayList<>();
    private View enterView;
    private View skipView;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterSkip();
            }
        });
    }

    /** One ImageView page per drawable id, scaled with scaleType; localImageSize may be null. */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... resIds) {
        // localImageSize is ignored, so each drawable is set at full size; BGABanner itself uses
        // these bounds to scale the image it decodes for each page.
        List<View> views = new ArrayList<>();
        if (resIds != null) {
            for (int resId : resIds) {
                ImageView imageView = new ImageView(getContext());
                if (scaleType != null) {
                    imageView.setScaleType(scaleType);
                }
                imageView.setImageResource(resId);
                views.add(imageView);
            }
        }
        setData(views);
    }

    public void setData(List<View> views) {
        pages.clear();
        if (views != null) {
            pages.addAll(views);
        }
        viewPager.setAdapter(new PageAdapter());
        updateEnterSkip();
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate delegate) {
        enterView = enterResId != 0 ? findOutside(enterResId) : null;
        skipView = skipResId != 0 ? findOutside(skipResId) : null;
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickEnterOrSkip();
                }
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(click);
        }
        if (skipView != null) {
            skipView.setOnClickListener(click);
        }
        updateEnterSkip();
    }

    private View findOutside(int id) {
        Context context = getContext();
        // This unwraps ContextWrapper layers to reach the Activity and falls back to the root
        // view, whereas BGABanner casts its context straight to Activity to look up the enter and
        // skip views.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        View found = null;
        if (context instanceof Activity) {
            found = ((Activity) context).findViewById(id);
        }
        if (found == null) {
            found = getRootView().findViewById(id);
        }
        return found;
    }

    private void updateEnterSkip() {
        boolean last = pages.isEmpty() || viewPager.getCurrentItem() == pages.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}
