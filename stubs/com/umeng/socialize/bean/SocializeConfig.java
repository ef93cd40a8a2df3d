// Stand-in for the host share SDK's SocializeConfig.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

public class SocializeConfig {

    private static SHARE_MEDIA sSelectedPlatform;
    private SocializeListeners.SnsPostListener mListener;

    public static void setSelectedPlatfrom(SHARE_MEDIA platform) {
        sSelectedPlatform = platform;
    }

    public void registerListener(SocializeListeners.SnsPostListener listener) {
        mListener = listener;
    }
}
