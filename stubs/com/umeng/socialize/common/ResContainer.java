// Stand-in for the host share SDK's ResContainer.
package com.umeng.socialize.common;

import android.content.Context;

import java.util.Locale;

public class ResContainer {

    public enum ResType {
        DRAWABLE, STRING
    }

    public static String getString(Context context, String name) {
        return context.getString(getResourceId(context, ResType.STRING, name));
    }

    public static int getResourceId(Context context, ResType type, String name) {
        return context.getResources().getIdentifier(name, type.name().toLowerCase(Locale.ROOT),
                context.getPackageName());
    }
}
