// Stand-in for the host share SDK's ImageFormat.
package com.umeng.socialize.common;

import java.nio.charset.StandardCharsets;

public class ImageFormat {

    public static final String[] FORMAT_NAMES = {"jpeg", "jpg", "png", "gif", "bmp"};

    public static String checkFormat(byte[] data) {
        String head = new String(data, 0, Math.min(data.length, 4), StandardCharsets.ISO_8859_1);
        return head.startsWith("\u00ff\u00d8\u00ff") ? "jpeg" : head.startsWith("GIF8") ? "gif"
                : head.startsWith("BM") ? "bmp" : "png";
    }
}
