// Stand-in for the host share SDK's SocializeListeners.
package com.umeng.socialize.controller.listener;

import android.content.Context;

import com.umeng.socialize.bean.SocializeEntity;

public interface SocializeListeners {

    interface OnSnsPlatformClickListener {
        void onClick(Context context, SocializeEntity entity, SnsPostListener snsPostListener);
    }

    interface SnsPostListener {
    }

    interface UMAuthListener {
    }
}
