// Stand-in for the host share SDK's SHARE_MEDIA.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    FLICKR
}
