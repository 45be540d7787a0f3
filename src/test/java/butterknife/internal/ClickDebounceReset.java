/*
 * Lives in Butter Knife's internal package so it can set the shared static debounce flag back to
 * true, letting the next click through.
 */
package butterknife.internal;

/**
 * ButterKnife lets one click through, then waits for a main-looper post to allow the next one.
 * Robolectric drops pending posts between tests, so each test's app allows clicks again.
 */
public class ClickDebounceReset {
    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
