/*
 * Timer task that sets MainActivity's static exit flag back to false when it fires.
 */
package app.course.listeners;

import com.project.h3c.activity.MainActivity;

import java.util.TimerTask;

public class MainExitTimerTask extends TimerTask {

    private final MainActivity activity;

    public MainExitTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.setExit(false);
    }
}
