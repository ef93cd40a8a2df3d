/*
 * Tests the Flickr platform built by UMFlickrHandler by clicking it as the host share SDK would
 * and checking the result: either the next activity started on the shadow application, or the
 * latest toast when nothing starts. installFlickrClient registers a fake Flickr share activity in
 * the shadow package manager. click wraps the text and media in a SocializeEntity and fires the
 * platform's click listener. stream maps the intent's EXTRA_STREAM Uri back to a File.
 * FlickrShareExample reuses these static helpers. Test images are real 4x4 bitmaps written to the
 * app's files directory, so the handler reads genuine PNG or JPEG bytes.
 */
package com.umeng.socialize.flickr.controller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.flickr.media.FlickrShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UMFlickrHandlerTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with its own platform.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final CustomPlatform platform = new UMFlickrHandler(app).createNewPlatform();

    static void installFlickrClient(Application app) throws Exception {
        ComponentName share = new ComponentName("com.yahoo.mobile.client.android.flickr", "Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(share);
        // The filter accepts ACTION_SEND with any image type, which matches the action and type
        // asserted on the outgoing intent.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(share, filter);
    }

    static Intent click(CustomPlatform platform, String text, UMediaObject media) {
        Application app = RuntimeEnvironment.getApplication();
        SocializeEntity entity = new SocializeEntity();
        entity.setShareContent(text);
        entity.setMedia(media);
        // No post listener is passed.
        platform.mClickListener.onClick(app, entity, null);
        // Returns null when the click started no activity, which the toast tests rely on.
        return shadowOf(app).getNextStartedActivity();
    }

    static File stream(Intent intent) {
        // Only the Uri's path is used, so this assumes the handler shares a file Uri whose path is
        // a real file.
        return new File(intent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
    }

    private UMImage image(String name, Bitmap.CompressFormat format) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap at quality 100 is enough to produce a decodable file in the chosen
            // format; the file name sets the suffix independently of the format.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(format, 100, out);
        }
        return new UMImage(app, file);
    }

    @Test
    public void sharesTheImageToFlickr() throws Exception {
        installFlickrClient(app);
        assertEquals("flickr Flickr", platform.mKeyword + " " + platform.mShowWord);
        // The product is 0 if either icon id is 0, so this checks that both icons were resolved.
        assertNotEquals(0, platform.mIcon * platform.mGrayIcon);
        Intent intent = click(platform, null, image("photo.png", Bitmap.CompressFormat.PNG));
        assertEquals(Intent.ACTION_SEND + " image/*", intent.getAction() + " " + intent.getType());
        assertEquals("com.yahoo.mobile.client.android.flickr", intent.getPackage());
        // The streamed file keeps the source's .png suffix and must exist on disk.
        assertTrue(stream(intent).getName().endsWith(".png") && stream(intent).isFile());
    }

    @Test
    public void withoutTheClientOnlyAToastShows() throws Exception {
        // installFlickrClient is not called here, so the Flickr package is unknown to the package
        // manager.
        assertNull(click(platform, null, image("photo.png", Bitmap.CompressFormat.PNG)));
        assertEquals("The Flickr app is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textAloneIsRefusedWithAToast() throws Exception {
        installFlickrClient(app);
        assertNull(click(platform, "Sunset", null));
        assertEquals("Flickr shares images only", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flickrShareContentStreamsItsOwnImage() throws Exception {
        installFlickrClient(app);
        FlickrShareContent content = new FlickrShareContent();
        content.setShareImage(image("flickr.png", Bitmap.CompressFormat.PNG));
        // The image comes from the FlickrShareContent itself, and its name flickr.png survives
        // into the stream.
        assertEquals("flickr.png", stream(click(platform, null, content)).getName());
    }

    @Test
    public void anImageWithoutSuffixIsStreamedAsAConvertedCopy() throws Exception {
        installFlickrClient(app);
        // The file named photo has no suffix but holds JPEG bytes; the streamed copy is expected
        // to gain a .jpeg suffix and still decode as an image.
        File stream = stream(click(platform, null, image("photo", Bitmap.CompressFormat.JPEG)));
        assertTrue(stream.getName().endsWith(".jpeg"));
        assertNotNull(BitmapFactory.decodeFile(stream.getPath()));
    }
}
