/*
 * A bare AppCompatActivity holding one empty FrameLayout: show() builds it and commits a fragment
 * into that frame. Other tests use it as a harmless route target and use its row() helper to reach
 * list rows.
 */
package com.project.h3c;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

/** A plain activity that shows one fragment, for tab fragments tested apart from their host. */
public class FragmentHost extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, because AppCompat needs an AppCompat theme when
        // the activity is created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        // android.R.id.content + 1 gives the frame its own id, apart from the window's content
        // container; show() adds fragments under this same id.
        frame.setId(android.R.id.content + 1);
        setContentView(frame);
    }

    /** Lays a list out on a tall screen, so its rows exist, and returns the row at a position. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Runs pending main-looper work first, so adapter updates already posted are in place
        // before layout.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // An exact 8000 px height binds many rows; a position past the last bound row has no
        // holder and the final line throws NullPointerException.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(8000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static <F extends Fragment> F show(F fragment) {
        // setup() brings the host to resumed, and commitNow adds the fragment synchronously, so
        // its view exists when show returns.
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content + 1, fragment).commitNow();
        return fragment;
    }
}
