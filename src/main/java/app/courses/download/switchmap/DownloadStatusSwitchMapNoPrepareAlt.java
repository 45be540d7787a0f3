/*
 * Fills an ordinal-indexed array once, at class initialization, that turns an
 * AliyunDownloadMediaInfo.Status into a case number for a switch. Wait through Error map to 1
 * through 5. Prepare and any other unlisted constant read as 0.
 */
package app.courses.download.switchmap;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;

/**
 * 下载状态到 switch 分支序号的映射（不含 Prepare）
 */
public class DownloadStatusSwitchMapNoPrepareAlt {

    /**
     * Holds one entry per Status constant, so any ordinal is in range; Complete's slot, for
     * instance, holds 4.
     */
    public static final int[] $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status = new int[AliyunDownloadMediaInfo.Status.values().length];

    static {
        // Each line catches its own NoSuchFieldError, so a missing constant costs only its own
        // entry, which stays 0.
        try {
            $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status[AliyunDownloadMediaInfo.Status.Wait.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status[AliyunDownloadMediaInfo.Status.Start.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status[AliyunDownloadMediaInfo.Status.Stop.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status[AliyunDownloadMediaInfo.Status.Complete.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$aliyun$vodplayerview$utils$download$AliyunDownloadMediaInfo$Status[AliyunDownloadMediaInfo.Status.Error.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
