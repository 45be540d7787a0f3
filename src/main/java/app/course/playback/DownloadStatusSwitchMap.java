/*
 * Builds a lookup from AliyunDownloadMediaInfo.Status ordinals to the case numbers 1 to 6, so a
 * switch on those numbers can branch on a status. The array is sized to the enum's full length,
 * and any status not assigned below keeps the value 0.
 */
package app.course.playback;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;

// Maps each download status ordinal to its switch case label.
public class DownloadStatusSwitchMap {
    public static final int[] STATUS_SWITCH_MAP = new int[AliyunDownloadMediaInfo.Status.values().length];

    static {
        // Each entry is in its own try block. If the enum at run time lacks one constant, the
        // resulting NoSuchFieldError skips only that entry and the others are still filled.
        try {
            STATUS_SWITCH_MAP[AliyunDownloadMediaInfo.Status.Prepare.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATUS_SWITCH_MAP[AliyunDownloadMediaInfo.Status.Wait.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATUS_SWITCH_MAP[AliyunDownloadMediaInfo.Status.Start.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATUS_SWITCH_MAP[AliyunDownloadMediaInfo.Status.Stop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATUS_SWITCH_MAP[AliyunDownloadMediaInfo.Status.Complete.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATUS_SWITCH_MAP[AliyunDownloadMediaInfo.Status.Error.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
