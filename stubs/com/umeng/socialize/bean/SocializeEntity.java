// Stand-in for the host share SDK's SocializeEntity.
package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMediaObject;

public class SocializeEntity {

    public String mDescriptor;
    private String mShareContent;
    private UMediaObject mMedia;

    public String getShareContent() {
        return mShareContent;
    }

    public void setShareContent(String shareContent) {
        mShareContent = shareContent;
    }

    public UMediaObject getMedia() {
        return mMedia;
    }

    public void setMedia(UMediaObject media) {
        mMedia = media;
    }
}
