/*
 * Helpers shared by the circles tests. login() must run first: it starts the server, keeps it in
 * stub for tests that read or edit its tables, and saves user 1001's login. openCircles() then
 * opens the circles tab through the main screen. texts(), row() and fragment() look up list rows
 * and child fragments, and the list helpers lay the list out first so its rows exist as views.
 */
package com.project.circles;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.project.circles.fragment.CirclesFragment;
import com.project.h3c.activity.MainActivity;

import app.user.AppPreferences;

import static com.project.h3c.AppTestSupport.launch;
import static com.project.h3c.AppTestSupport.saveLogin;
import static com.project.h3c.AppTestSupport.server;
import static org.junit.Assert.assertEquals;

/** What the circles tests share: a logged-in user, the circles tab from the main screen, list lookups. */
public class CirclesTestSupport {

    /** The server stand-in of the running test (server() would reload its tables). */
    public static stubserver.StubServer stub;

    public static void login() {
        stub = server();
        // User 1001 with token tok-1001 is the pair the session check accepts without a popup, so
        // screens that load after login are not interrupted.
        saveLogin("1001", "tok-1001", true);
        AppPreferences.setRootCompanyId("1");
    }

    /** The circles tab, opened from the main screen's tab bar. */
    public static CirclesFragment openCircles() {
        MainActivity main = launch(MainActivity.class, null);
        // Index 3 is the circles tab; the cast below relies on fragments.get(3) being a
        // CirclesFragment.
        main.tabViews.get(3).performClick();
        assertEquals(3, main.viewPager.getCurrentItem());
        return (CirclesFragment) main.fragments.get(3);
    }

    /** Lays the list out tall (until the next layout pass), so every row is bound and visible. */
    public static void layout(View view) {
        // 1080 by 20000 pixels with EXACTLY specs forces that size whatever the layout asks for.
        // The height leaves room for every loaded row, so none of them is left unbound off screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The texts of the views with this id in the list's bound rows, top to bottom. */
    public static java.util.List<String> texts(RecyclerView list, int id) {
        // Only rows that hold a TextView with this id are added, so an index into the result can
        // differ from the adapter position when some rows lack that view.
        layout(list);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The bound row showing this text in the view with this id. */
    public static View row(RecyclerView list, int id, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return list.getChildAt(i);
        }
        // Returns null when no bound row matches, and a caller's chained findViewById then throws.
        return null;
    }

    public static <T extends Fragment> T fragment(Fragment parent, Class<T> type, int index) {
        int i = 0;
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            // i counts only fragments of the wanted type, because && skips i++ for the others.
            // Index 1 therefore means the second matching fragment, and null comes back when there
            // are fewer.
            if (type.isInstance(f) && i++ == index) return type.cast(f);
        }
        return null;
    }

}
