/*
 * Helpers for the player and download tests: binding FileDownloader to its service inside
 * Robolectric, waiting while the main looper's clock moves on, and tapping a RecyclerView row
 * after laying the list out. Tests that download call provideDownloadService in setUp, before any
 * download starts.
 */
package com.project.courses.player;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the player and download tests share. */
class PlayerTestSupport {
    /**
     * Plays the part of Android for FileDownloader's download service: binding to it gives the
     * service's own binder, as a device would.
     */
    static void provideDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        // A connection left from an earlier test belongs to that test's application.
        FileDownloader.getImpl().unBindService();
        // The same class names the component the binder is registered under.
        Class<?> type = FileDownloadService.SeparateProcessService.class;
        // create runs the service's onCreate before onBind is asked for the binder.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, type));
        // Robolectric then answers a bindService for this component in this application with this
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), binder);
    }

    /**
     * Like AppTestSupport.waitUntil, but lets the main looper's clock run on, for the messages
     * FileDownloader delivers after a short delay.
     */
    static void waitWhileTimePasses(BooleanSupplier condition) {
        // Gives up after 10 seconds of wall time; each round advances the looper by 50 ms and
        // sleeps 10 ms so background threads can post their messages.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lays the list out and taps one of its rows. */
    static void clickRow(RecyclerView list, int position) {
        // A RecyclerView that has not been measured and laid out has no view holders, so
        // findViewHolderForAdapterPosition would return null; 1080 by 3000 pixels is large enough
        // to lay out the rows these tests tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
