/*
 * Builds a lookup table that turns an AliyunDownloadMediaInfo.Status into a small case number,
 * indexed by the constant's ordinal, so a switch can branch on that number. The table is filled
 * once, when the class initializes. Prepare, Wait, Start, Stop, Complete and Error map to 1
 * through 6 in that order, and any other constant keeps 0.
 */
package app.courses.download.switchmap;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;

/**
 * 下载状态到 switch 分支序号的映射
 */
public class DownloadStatusSwitchMap {

    /**
     * Sized from Status.values().length so every ordinal is a valid index; for example, the slot
     * at Start's ordinal holds 3 and the slot at Error's ordinal holds 6.
     */
    public static final int[] $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status = new int[AliyunDownloadMediaInfo.Status.values().length];

    static {
        // Each assignment has its own try, so if a constant is missing at run time and
        // NoSuchFieldError is raised, only that slot stays 0 while the remaining ones are still
        // filled.
        try {
            $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status[AliyunDownloadMediaInfo.Status.Prepare.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status[AliyunDownloadMediaInfo.Status.Wait.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status[AliyunDownloadMediaInfo.Status.Start.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status[AliyunDownloadMediaInfo.Status.Stop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status[AliyunDownloadMediaInfo.Status.Complete.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status[AliyunDownloadMediaInfo.Status.Error.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
