/*
 * Share content aimed at Flickr, whose text and image UMFlickrHandler unwraps before sharing.
 */
package com.umeng.socialize.flickr.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.SimpleShareContent;

public class FlickrShareContent extends SimpleShareContent {

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.FLICKR;
    }

}
