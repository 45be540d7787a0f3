// Stand-in for the Aliyun player view kit (not served): the list-row wrapper of a download record,
// called members only.
package com.aliyun.vodplayerview.view.download;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;

public class AlivcDownloadMediaInfo {
    private AliyunDownloadMediaInfo aliyunDownloadMediaInfo;

    public void setAliyunDownloadMediaInfo(AliyunDownloadMediaInfo info) {
        this.aliyunDownloadMediaInfo = info;
    }

    public AliyunDownloadMediaInfo getAliyunDownloadMediaInfo() {
        return aliyunDownloadMediaInfo;
    }
}
