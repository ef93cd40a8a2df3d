// Stand-in for the host share SDK's SimpleShareContent.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class SimpleShareContent implements UMediaObject {

    private String mShareContent;
    private UMImage mShareImage;

    public String getShareContent() {
        return mShareContent;
    }

    public void setShareContent(String shareContent) {
        mShareContent = shareContent;
    }

    public UMImage getShareImage() {
        return mShareImage;
    }

    public void setShareImage(UMImage shareImage) {
        mShareImage = shareImage;
    }

    public abstract SHARE_MEDIA getTargetPlatform();
}
