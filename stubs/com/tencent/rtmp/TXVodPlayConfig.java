// Stand-in for com.tencent.rtmp.TXVodPlayConfig of the Tencent LiteAV SDK (native-only, cannot run here).
package com.tencent.rtmp;

/** Cache settings of a {@link TXVodPlayer}; the stand-in plays nothing from a cache and only keeps them. */
public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int count) {
        maxCacheItems = count;
    }
}
