// Stand-in for the host share SDK's UMImage.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class UMImage implements UMediaObject {

    private final File mSource;
    private final File mCache;
    private boolean mSerialized;

    public UMImage(Context context, File file) {
        mSource = file;
        mCache = new File(new File(context.getCacheDir(), "umeng_socialize_image"), file.getName());
    }

    public boolean isSerialized() {
        return mSerialized;
    }

    public void waitImageToSerialize() {
        mCache.getParentFile().mkdirs();
        try {
            Files.write(mCache.toPath(), toByte());
            mSerialized = true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getImageCachePath() {
        return mCache.getPath();
    }

    public byte[] toByte() {
        try {
            return Files.readAllBytes(mSource.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
