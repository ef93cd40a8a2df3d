// Stand-in for the host share SDK's Log.
package com.umeng.socialize.utils;

public class Log {

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }
}
