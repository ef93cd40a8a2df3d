/*
 * Shares an image to the Flickr app by handing it an ACTION_SEND intent. Clicking the platform
 * entry stores the click's context and entity, registers the post listener, and calls shareTo if
 * the Flickr package is installed; otherwise it shows a toast. shareTo reads text and media from
 * the entity, unwrapping Flickr-specific content, and requires an image. It then picks an
 * image-sending activity whose package or class name contains the Flickr package, attaches the
 * cached image file, launches it and reports analytics. The authorize methods are empty, so no
 * login step runs here.
 */
package com.umeng.socialize.flickr.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.common.ImageFormat;
import com.umeng.socialize.common.ResContainer;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.flickr.media.FlickrShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.BitmapUtils;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;
import java.util.List;

/**
 * flickr分享的Controller类
 * */
public class UMFlickrHandler extends UMSsoHandler{

    private static final String TAG = UMFlickrHandler.class.getSimpleName();
    /**
     * Used both for the install check and for choosing which image-send activity receives the
     * intent.
     */
    private static final String PACKAGE_NAME= "com.yahoo.mobile.client.android.flickr";
    
    public UMFlickrHandler(Context context) {
        this.mContext = context;
    }


    /**
     * 创建一个新的CustomPlatformConfig.Platform
     */
    @Override
    protected CustomPlatform createNewPlatform() {
        String showWord = ResContainer.getString(mContext,
                "flickr_showword");
        int icon = ResContainer.getResourceId(mContext,
                ResContainer.ResType.DRAWABLE, "umeng_socialize_flickr");
        mCustomPlatform = new CustomPlatform("flickr", showWord, icon);
        mCustomPlatform.mGrayIcon = ResContainer.getResourceId(mContext,
                ResContainer.ResType.DRAWABLE, "umeng_socialize_flickr_gray");
        mCustomPlatform.mClickListener = new SocializeListeners.OnSnsPlatformClickListener() {
            @Override
            public void onClick(Context context, SocializeEntity entity,
                    SocializeListeners.SnsPostListener snsPostListener) {
                // The click's context replaces the constructor's, so toasts and startActivity use
                // the caller's context; mEntity is static, so every handler instance shares it,
                // and parseShareContent reads it later.
                UMFlickrHandler.this.mContext = context;
                UMFlickrHandler.mEntity = entity;
                UMFlickrHandler.this.handleOnClick(mCustomPlatform, entity,
                        snsPostListener);
            }
        };
        return mCustomPlatform;
    }


    @Override
    public void authorize(Activity act, SocializeListeners.UMAuthListener listener) {

    }


    @Override
    public void authorizeCallBack(int requestCode, int resultCode,
            Intent data) {

    }


    @Override
    protected void handleOnClick(CustomPlatform customPlatform,
            SocializeEntity entity,
            SocializeListeners.SnsPostListener snsPostListener) {
        SocializeConfig.setSelectedPlatfrom(SHARE_MEDIA.FLICKR);
        // The listener is registered before the install check, so it stays registered even when no
        // share is started.
        mSocializeConfig.registerListener(snsPostListener);

        // 判断flickr客户端是否安装
        if (isClientInstalled()) {
            // share to flickr
            shareTo();
        } else {
            String noClientStr = ResContainer.getString(mContext,
                    "flickr_no_client");
            Toast.makeText(mContext, noClientStr, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean isClientInstalled() {
        return DeviceConfig.isAppInstalled(PACKAGE_NAME, mContext);
    }


    @Override
    public boolean shareTo() {
        // Must run first, because checkData and getImagePath read the fields it fills.
        parseShareContent();
        if (!checkData()) {
            return false;
        }

        boolean isFlickrClientFound = false;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*"); // 分享图片

        final List<ResolveInfo> matches = mContext.getPackageManager()
                .queryIntentActivities(intent, 0);
        if (!matches.isEmpty()) {
            // 遍历所有支持发送图片的客户端
            for (final ResolveInfo info : matches) {
                // PACKAGE_NAME is already lowercase, so lowercasing the other side makes the match
                // case-insensitive.
                if (info.activityInfo.packageName.toLowerCase().contains(
                        PACKAGE_NAME)
                        || info.activityInfo.name.toLowerCase().contains(
                                PACKAGE_NAME)) {
                    String path = getImagePath();
                    // 添加图片
                    if (!TextUtils.isEmpty(path)) {
                        // With an empty path the intent is still sent, just without an attached
                        // stream.
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                    }
                    
                    intent.setPackage(info.activityInfo.packageName);
                    isFlickrClientFound = true;
                    break;
                }
            }

            if (!isFlickrClientFound) {
                return false;
            }

            // NEW_TASK is needed because mContext may not be an Activity, and starting an activity
            // from a non-Activity context requires it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            mContext.startActivity(intent);
            // The report goes out once the Flickr activity is launched, not when the upload
            // completes.
            sendReport(true);
            return true;

        } else {
            // No app on the device can receive an image send.
            Log.w(TAG, "don't scan package name...");
        }

        return false;
    }



    /**
     * 判断是否是合法的图片（后缀填充）
     * */
    private boolean isValidImage(String path) {
        // The dot must be neither first nor last: for "a.jpg" the index is 1, the suffix is "jpg",
        // and it is compared case-sensitively with the known names; ".jpg" and "a." are rejected.
        int index = path.lastIndexOf(".");
        if (index > 0 && index < path.length() - 1) {
            String imageSuffix = path.substring(index + 1);
            for (String format : ImageFormat.FORMAT_NAMES) {
                if (imageSuffix.equals(format)) {
                    return true;
                }
            }
        }

        return false;
    }

    private String getImagePath() {
        if (mShareMedia!=null&&mShareMedia instanceof UMImage) {
            UMImage image = (UMImage)mShareMedia;
            if (!image.isSerialized()) {
                // Blocks until the image is written to its cache file, so the cache path below
                // exists.
                image.waitImageToSerialize();
            }
            
            String path = image.getImageCachePath();
            //判断后缀
            if (!isValidImage(path)) {
                // If the file name lacks a recognized suffix, the format is detected from the
                // image bytes and the file is rewritten with that suffix.
                byte[] data = image.toByte();
                // / 检测图片格式，转化为目标类型
                String suffix = ImageFormat.checkFormat(data);
                path = convertImage(path,suffix);
            }
            
            return path;
        }
        
        return null;
    }

    /**
     * Returns true only for a UMImage. Text-only content triggers a toast asking for an image, and
     * any other media fails silently.
     */
    private boolean checkData() {
        if ((mShareMedia != null)&&(mShareMedia instanceof UMImage)) {
            return true;
        }
        
        if (!TextUtils.isEmpty(mShareContent) && mShareMedia == null) {
            String showText = ResContainer.getString(mContext,
                    "flickr_content");
            Toast.makeText(mContext, showText, Toast.LENGTH_SHORT).show();
        }
        
        return false;
    }


    private void parseShareContent() {
        mShareContent = mEntity.getShareContent();
        mShareMedia = mEntity.getMedia();

        // The wrapper carries its own text and image, and they replace the entity's values so the
        // rest of the handler sees plain content.
        if (mShareMedia instanceof FlickrShareContent) {
            FlickrShareContent flickrContent = (FlickrShareContent)mShareMedia;
            mShareContent = flickrContent.getShareContent(); 
            mShareMedia = flickrContent.getShareImage();
        }
    }


    protected void sendReport(boolean isShared) {
        SocializeUtils.sendAnalytic(mContext, mEntity.mDescriptor, mShareContent, mShareMedia, SHARE_MEDIA.FLICKR.toString());
    }

    @Override
    public int getRequstCode() {
        return 10102;
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
    }

    private String convertImage(String imagePath, String suffix) {
        Bitmap b = BitmapUtils.getBitmapFromFile(imagePath);
        // An undecodable file keeps its original path unchanged.
        if (b == null) {
            return imagePath;
        }

        // For example, "/cache/abc" with suffix "png" is saved under the name BitmapUtils derives
        // from "/cache/abc.png".
        imagePath = BitmapUtils.getFileName(imagePath+"."+suffix);
        BitmapUtils.saveBitmap(imagePath, b);
        // Frees the decoded pixels, because only the saved file is needed afterwards.
        b.recycle();
        b = null;
        return imagePath;
    }

}
