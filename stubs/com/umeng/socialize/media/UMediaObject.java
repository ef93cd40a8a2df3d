// Stand-in for the host share SDK's media type, which UMImage and SimpleShareContent both are.
package com.umeng.socialize.media;

public interface UMediaObject {
}
