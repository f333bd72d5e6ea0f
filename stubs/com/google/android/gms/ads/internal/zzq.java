// Stand-in for an ad SDK internal (com.google.android.gms.ads.internal.zzq, not served): the SDK's
// shared helpers that AdDrawableLoader and AppSettingsParser use.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.FileInputStream;
import java.io.IOException;

public final class zzq {
    private static final Images IMAGES = new Images();
    private static final Drawables DRAWABLES = new Drawables();
    private static final State STATE = new State();

    public static Images zzlc() {
        return IMAGES;
    }

    public static Drawables zzkl() {
        return DRAWABLES;
    }

    public static State zzkn() {
        return STATE;
    }

    /** Reads images from files. */
    public static final class Images {
        /** The image in the file, null when there is none. */
        public Bitmap zza(String path) {
            try (FileInputStream in = new FileInputStream(path)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
    }

    /** Makes drawables of bitmaps. */
    public static final class Drawables {
        /** A drawable of the bitmap; when blurred, the bitmap is first shrunk by the radius and drawn smoothed. */
        public Drawable zza(Context context, Bitmap bitmap, boolean blur, float radius) {
            if (blur && radius > 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() / radius)),
                        Math.max(1, (int) (bitmap.getHeight() / radius)), true);
            }
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setFilterBitmap(blur);
            return drawable;
        }
    }

    /** The SDK's runtime state. */
    public static final class State {
        private final Settings settings = new Settings();

        public Settings zzuh() {
            return settings;
        }
    }

    /** The app settings last received. */
    public static final class Settings {
        private String appSettingsJson;

        public void zzeb(String json) {
            appSettingsJson = json;
        }
    }
}
