/*
 * LiveingMoreActivity holds a pager with the recent lives and, at index 1, the replays. The lives
 * fragment's section list must reach 20 entries starting with a header. The first row whose
 * iv_liveing badge is visible must get its image, and load-more must bring the list to 26. After
 * switching to page 1 the replays adapter must reach 4 items. fragment() finds each fragment
 * through the fragment manager, since the pager's adapter creates them.
 */
package com.project.h3c;

import com.project.h3c.activity.LiveingMoreActivity;
import com.project.h3c.fragment.LiveBackMoreFragment;
import com.project.h3c.fragment.LiveingMoreFragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Recent lives by day, with a header for each day, and the replays; both page. */
@RunWith(RobolectricTestRunner.class)
public class LiveingMoreActivityTest {

    @Test
    public void recentLivesByDayAndReplays() {
        server();
        saveLogin("1001", "tok-1001", true);
        LiveingMoreActivity page = launch(LiveingMoreActivity.class, null);
        ViewPager pager = page.findViewById(R.id.pager);
        assertEquals("回放", pager.getAdapter().getPageTitle(1));
        LiveingMoreFragment lives = (LiveingMoreFragment) fragment(page, LiveingMoreFragment.class);
        // The section list counts day headers and live rows together.
        waitUntil(() -> LiveingMoreFragment.getSectionList(lives).size() == 20);
        assertTrue(LiveingMoreFragment.getSectionList(lives).get(0).isHeader);
        // an on-air row shows the 直播中 badge
        android.widget.ImageView badge = null;
        // The loop has no bound of its own: if no row shows the badge, row() eventually gets no
        // holder and throws.
        for (int i = 0; badge == null; i++) {
            // Rows without the iv_liveing view return null here and are passed over.
            android.widget.ImageView v = FragmentHost.row(lives.recyclerView, i).findViewById(R.id.iv_liveing);
            if (v != null && v.getVisibility() == android.view.View.VISIBLE) badge = v;
        }
        // Copied into a final local so the lambda below can read it.
        android.widget.ImageView onAir = badge;
        // The badge's image is loaded in the background, so its drawable is awaited.
        waitUntil(() -> onAir.getDrawable() != null);
        lives.refreshLayout.startLoadMore();
        waitUntil(() -> LiveingMoreFragment.getSectionList(lives).size() == 26);

        pager.setCurrentItem(1);
        LiveBackMoreFragment replays = (LiveBackMoreFragment) fragment(page, LiveBackMoreFragment.class);
        waitUntil(() -> LiveBackMoreFragment.getAdapter(replays).getItemCount() == 4);
    }

    /**
     * Waits until a fragment of the given type has a view, meaning its onCreateView has run; with
     * several matches the last one in the manager's list wins.
     */
    private static Fragment fragment(LiveingMoreActivity page, Class<?> type) {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
