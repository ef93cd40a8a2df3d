/*
 * Runs one Flickr share under Robolectric and prints what happened instead of asserting anything.
 * It takes its inputs from system properties. It builds the platform through UMFlickrHandler and
 * installs the fake Flickr client unless told not to. It then assembles the text and media and
 * clicks the platform through the helpers in UMFlickrHandlerTest. It reports either the latest
 * toast or the started intent with its streamed file.
 */
package com.umeng.socialize.flickr.controller;

import android.app.Application;
import android.content.Intent;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.flickr.media.FlickrShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the host share SDK's part in one share, from the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class FlickrShareExample {

    @Test
    public void share() throws Exception {
        // Sends Robolectric's android.util.Log output to the console, so log lines written during
        // the share appear beside the printed results.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // A missing flickr.installed property counts as installed; only the exact string "false"
        // skips the fake client.
        if (!"false".equals(System.getProperty("flickr.installed"))) {
            UMFlickrHandlerTest.installFlickrClient(app);
        }
        CustomPlatform platform = new UMFlickrHandler(app).createNewPlatform();
        System.out.println("platform: " + platform.mKeyword + ", " + platform.mShowWord);

        String text = System.getProperty("flickr.text");
        String path = System.getProperty("flickr.image");
        // Without flickr.image the media is null, so only the text reaches the entity.
        UMediaObject media = path == null ? null : new UMImage(app, new File(path));
        if ("flickr".equals(System.getProperty("flickr.media"))) {
            FlickrShareContent content = new FlickrShareContent();
            content.setShareContent(text);
            // The cast holds because media is still either a UMImage or null at this point; with
            // null the wrapper carries no image.
            content.setShareImage((UMImage) media);
            media = content;
        }
        Intent intent = UMFlickrHandlerTest.click(platform, text, media);
        // A null intent means no activity was started, so the toast is the only visible outcome.
        if (intent == null) {
            System.out.println("nothing started; toast: " + ShadowToast.getTextOfLatestToast());
        } else {
            // stream() dereferences EXTRA_STREAM, so a started intent is expected to carry one; a
            // path that does not exist would print a length of 0.
            File stream = UMFlickrHandlerTest.stream(intent);
            System.out.println("started: " + intent.getAction() + ", " + intent.getType() + ", "
                    + intent.getPackage() + ", " + stream + " (" + stream.length() + " bytes)");
        }
    }
}
