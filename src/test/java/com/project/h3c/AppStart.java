/*
 * Starts the app from SplashActivity against the stub server and follows the screens it opens by
 * itself, building each next activity from the intent the previous one recorded. The walk stops
 * after five hops, when no intent was started, or when the intent names no component. The last
 * screen's class and visible texts are printed, then its decor view is laid out at 1080×1920,
 * drawn with native graphics into a bitmap and saved as target/screenshot.png.
 */
package com.project.h3c;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.base.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start on its host here: MyApp and the manifest's launcher activity under Robolectric,
 * with the server stand-in. Follows the screens the app opens by itself and writes what the last
 * one shows (its texts, and target/screenshot.png). Run it with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppTestSupport.server();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The five-step cap keeps screens that keep starting one another from looping forever.
        for (int step = 0; step < 5; step++) {
            Intent next = AppTestSupport.next(screen);
            // An implicit intent has no component and so no class to build, so the walk ends on
            // the current screen.
            if (next == null || next.getComponent() == null) break;
            // asSubclass throws ClassCastException if the named class isn't an Activity, failing
            // the run.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("First screen: " + screen.getClass().getName());
        System.out.println("Texts: " + texts);
        // Measuring with exact specs and laying out at the same bounds gives the view exactly the
        // bitmap's size, so nothing is clipped or left blank.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Depth first, in child order; a view that isn't VISIBLE is skipped together with its whole
     * subtree. Only non-empty texts of TextViews, which include buttons and edit fields, are
     * recorded.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
