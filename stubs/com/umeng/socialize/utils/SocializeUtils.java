// Stand-in for the host share SDK's share report to its analytics server: it logs and sends nothing.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.media.UMediaObject;

public class SocializeUtils {

    public static void sendAnalytic(Context context, String descriptor, String content,
            UMediaObject media, String platform) {
        android.util.Log.i("SocializeUtils", "report: " + platform + ", " + descriptor + ", "
                + content + ", " + media);
    }
}
