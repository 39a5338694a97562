// Stand-in for com.aliyun.player.IPlayer of the Aliyun player SDK (native, not served); only its loading listener is used.
package com.aliyun.player;

/** Player interface of the Aliyun player; the app uses only the loading-status listener type. */
public interface IPlayer {

    /** Told when a player starts and stops buffering, with the progress in between. */
    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }
}
