/*
 * Helpers the mine tests share for Robolectric, where views are not laid out on their own. Rows
 * are reached by laying a RecyclerView out at phone size first. `click` resets ButterKnife's
 * static debounce flag so that repeated taps register. `probeRoute` puts a path straight into
 * ARouter's route table so its start can be seen. `mineTab` builds the main screen and selects its
 * fifth tab, and `fromMineMenu` combines it with a row tap.
 */
package com.project.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import com.project.h3c.activity.MainActivity;
import com.project.h3c.fragment.MineFragment;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/** What the mine tests share: lists laid out as on a screen, and tapping their rows. */
public class MineTestSupport {
    /** Lays the list out as a phone screen would, so its rows exist. */
    public static RecyclerView layOut(RecyclerView list) {
        // Width is exactly 1080 and height at most 4000. Only rows that fit in that height get
        // view holders, so `row` returns null for a position further down.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The row view at a position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        // When the position was not laid out, the holder is null and `row` answers null, so
        // `tapRow` would then throw a NullPointerException.
        RecyclerView.ViewHolder holder = layOut(list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /**
     * Taps a view as a user would, after the screen has handled what came before. ButterKnife's
     * click listeners ignore a tap until their re-enable message has run; one left by an earlier
     * test dies with that test's looper, so it is opened again here.
     */
    public static void click(View view) {
        // Pending main-looper work runs first, so the view reflects earlier steps before the tap.
        ShadowLooper.idleMainLooper();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // `enabled` is static, which is why the field is set with a null instance. Setting it
            // to true lets the next tap through.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    public static int rows(RecyclerView list) {
        // A list whose adapter is not yet set counts as 0 rows, so waits on a row count can start
        // before loading.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Routes an ARouter path whose screen is not in the build yet to RouteProbeActivity, so a
     * test can see the path taken (and its extras) in the started intent.
     */
    @SuppressWarnings("unchecked")
    public static void probeRoute(String path) {
        try {
            Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            routes.setAccessible(true);
            // The group is the first path segment: "/mine/activity/PersonMsgActivity" gives
            // "mine".
            String group = path.substring(1, path.indexOf('/', 1));
            ((Map<String, RouteMeta>) routes.get(null)).put(path,
                    RouteMeta.build(RouteType.ACTIVITY, RouteProbeActivity.class, path, group, -1, Integer.MIN_VALUE));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the main screen and opens its mine tab (the fifth), as a user would. */
    public static MineFragment mineTab() {
        // `setup()` takes the main activity through create, start and resume, so its tab views and
        // fragments exist before the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabViews.get(4).performClick();
        ShadowLooper.idleMainLooper();
        return (MineFragment) main.fragments.get(4);
    }

    /** Taps the mine tab's menu entry at the position and answers the screen it started. */
    public static android.content.Intent fromMineMenu(int position) {
        MineFragment mine = mineTab();
        // The menu fills after the tab opens, so the wait keeps `tapRow` from meeting an empty
        // list.
        waitUntilMenu(mine);
        tapRow(mine.rcvMenu, position);
        return com.project.h3c.AppTestSupport.waitForStart(mine.getActivity());
    }

    private static void waitUntilMenu(MineFragment mine) {
        com.project.h3c.AppTestSupport.waitUntil(() -> rows(mine.rcvMenu) > 0);
    }
}
