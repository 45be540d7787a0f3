package com.project.circles;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import app.user.AppPreferences;

import static com.project.h3c.AppTestSupport.saveLogin;
import static com.project.h3c.AppTestSupport.server;

/** What the circles tests share: a logged-in user, a host for the circles tab, list lookups. */
public class CirclesTestSupport {

    /** Hosts one fragment, as the main screen's circles tab does. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.project.base.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(View.generateViewId());
            setContentView(content);
            getSupportFragmentManager().beginTransaction()
                    .add(content.getId(), new com.project.circles.fragment.CirclesFragment()).commitNow();
        }
    }

    public static void login() {
        server();
        saveLogin("1001", "tok-1001", false);
        AppPreferences.setRootCompanyId("1");
    }

    public static HostActivity hostCircles() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** Lays the list out tall (until the next layout pass), so every row is bound and visible. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The texts of the views with this id in the list's bound rows, top to bottom. */
    public static java.util.List<String> texts(RecyclerView list, int id) {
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
        return null;
    }

    public static <T extends Fragment> T fragment(Fragment parent, Class<T> type, int index) {
        int i = 0;
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && i++ == index) return type.cast(f);
        }
        return null;
    }

    static ViewGroup root(AppCompatActivity a) {
        return a.findViewById(android.R.id.content);
    }
}
