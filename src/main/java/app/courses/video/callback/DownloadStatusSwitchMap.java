/*
 * Builds a table that maps each AliyunDownloadMediaInfo.Status ordinal to a small case number,
 * from 1 for Prepare through 6 for Error, so that a switch can branch on plain ints. Any ordinal
 * that is not set keeps the array default of 0.
 */
package app.courses.video.callback;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;

public class DownloadStatusSwitchMap {
    // Maps each download status ordinal to its switch case index
    public static final int[] STATUS_SWITCH_MAP = new int[AliyunDownloadMediaInfo.Status.values().length];

    static {
        // Each entry has its own try, so a constant that is missing from the enum at run time
        // skips only that entry and the others are still filled. For example, Start's ordinal maps
        // to 3.
        try {
            STATUS_SWITCH_MAP[AliyunDownloadMediaInfo.Status.Prepare.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            STATUS_SWITCH_MAP[AliyunDownloadMediaInfo.Status.Wait.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            STATUS_SWITCH_MAP[AliyunDownloadMediaInfo.Status.Start.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            STATUS_SWITCH_MAP[AliyunDownloadMediaInfo.Status.Stop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            STATUS_SWITCH_MAP[AliyunDownloadMediaInfo.Status.Complete.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            STATUS_SWITCH_MAP[AliyunDownloadMediaInfo.Status.Error.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
