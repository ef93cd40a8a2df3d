// Stand-in for the host share SDK's BitmapUtils.
package com.umeng.socialize.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static Bitmap getBitmapFromFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static String getFileName(String path) {
        new File(path).getParentFile().mkdirs();
        return path;
    }

    public static void saveBitmap(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(path.matches(".*\\.jpe?g") ? Bitmap.CompressFormat.JPEG
                    : Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w("BitmapUtils", e.toString());
        }
    }
}
