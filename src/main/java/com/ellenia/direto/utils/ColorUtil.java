/*
 * Color helpers working in HSV and in a weighted RGB brightness: fixed darkening and desaturation,
 * parsing and hex formatting, and a contrast pass. In that pass ensureContrast sends only
 * near-white colors to adjustContrast, which steps the HSV value until the contrast ratio against
 * a background reaches 2.3.
 */
package com.ellenia.direto.utils;

import android.graphics.Color;

public class ColorUtil {
    public static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales value to 65%, so V 1.0 becomes 0.65; desaturate does the same to saturation, and
        // hue is kept in both.
        hsv[2] = hsv[2] * 0.65f;
        return Color.HSVToColor(hsv);
    }

    public static int desaturate(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = hsv[1] * 0.65f;
        return Color.HSVToColor(hsv);
    }

    public static int parseColor(String str) {
        // Null or empty yields 0; other strings go straight to Color.parseColor, which throws
        // IllegalArgumentException for unknown formats.
        if (str == null || str.isEmpty()) {
            return 0;
        }
        return Color.parseColor(str);
    }

    public static String toHexString(int color) {
        // The mask drops the alpha byte, so 0x80112233 gives #112233.
        return String.format("#%06X", new Object[]{Integer.valueOf(color & 0xffffff)});
    }

    private static int scaleBrightness(int color, float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = hsv[2] * factor;
        return Color.HSVToColor(hsv);
    }

    private static double relativeLuminance(int color) {
        double red = ((double) Color.red(color)) / 255.0d;
        double redSquared = Math.pow(red, 2.0d);
        double green = ((double) Color.green(color)) / 255.0d;
        double greenSquared = Math.pow(green, 2.0d);
        double blue = ((double) Color.blue(color)) / 255.0d;
        // Channels scaled to 0..1 combine as sqrt(0.299r² + 0.587g² + 0.114b²): white gives 1,
        // black gives 0, and a gray gives its channel fraction.
        return Math.sqrt((0.299d * redSquared) + (0.587d * greenSquared) + (0.114d * Math.pow(blue, 2.0d)));
    }

    public static int ensureContrast(int color, int backgroundColor) {
        // Only colors with red, green and blue all above 205 are adjusted; if any channel is at or
        // below 205, the color is returned unchanged.
        return (Color.red(color) <= 205 || Color.blue(color) <= 205 || Color.green(color) <= 205) ? color : adjustContrast(color, backgroundColor);
    }

    // Darkens or lightens the color until its contrast ratio against the background reaches 2.3
    // or stops improving.
    public static int adjustContrast(int color, int backgroundColor) {
        int result = color;
        double luminance = relativeLuminance(result);
        double backgroundLuminance = relativeLuminance(backgroundColor);
        // When the background is brighter, each step darkens by 4%. Example: a gray at 0.8 on
        // white starts at ratio 1.05/0.85 ≈ 1.24 and needs about 17 steps to reach luminance near
        // 0.40 and a ratio of 2.3.
        if (backgroundLuminance > luminance) {
            double lighter = backgroundLuminance + 0.05d;
            double next;
            for (double ratio = lighter / (luminance + 0.05d); ratio < 2.3d; ratio = next) {
                result = scaleBrightness(result, 0.96f);
                next = lighter / (relativeLuminance(result) + 0.05d);
                if (next <= ratio) {
                    return result;
                }
            }
            return result;
        }
        double darker = backgroundLuminance + 0.05d;
        double next;
        for (double ratio = (luminance + 0.05d) / darker; ratio < 2.3d; ratio = next) {
            // When the background is darker or equal, each step brightens by 4%; both loops end
            // early once a step no longer raises the ratio.
            result = scaleBrightness(result, 1.04f);
            next = (relativeLuminance(result) + 0.05d) / darker;
            if (next <= ratio) {
                break;
            }
        }
        return result;
    }
}
