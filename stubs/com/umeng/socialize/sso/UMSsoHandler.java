// Stand-in for the host share SDK's UMSsoHandler.
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

public abstract class UMSsoHandler {

    protected static SocializeEntity mEntity;
    protected Context mContext;
    protected CustomPlatform mCustomPlatform;
    protected SocializeConfig mSocializeConfig = new SocializeConfig();
    protected String mShareContent;
    protected UMediaObject mShareMedia;
    protected String mTitle;

    protected abstract CustomPlatform createNewPlatform();

    public abstract void authorize(Activity act, SocializeListeners.UMAuthListener listener);

    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);

    protected abstract void handleOnClick(CustomPlatform customPlatform, SocializeEntity entity,
            SocializeListeners.SnsPostListener snsPostListener);

    public abstract boolean isClientInstalled();

    public abstract boolean shareTo();

    public abstract int getRequstCode();

    public abstract void setTitle(String title);
}
