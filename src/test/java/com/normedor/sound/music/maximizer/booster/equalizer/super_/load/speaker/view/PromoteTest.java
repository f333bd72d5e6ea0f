/*
 * A Robolectric test of downloading promotion images. A truncated stored config reads back as
 * null. A complete config read from the promote preferences leads processPromotes to fetch images
 * only for apps that are not installed and whose file is not already in the promote directory,
 * writing nothing outside that directory. A loopback HttpServer answers every path with one small
 * PNG and records the paths in the order they arrive.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromoteTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedConfigDownloadsImagesOfAppsNotInstalled() throws Exception {
        // Cut-off JSON makes getConfig return null instead of throwing.
        store("{\"promoteList\": [");
        assertNull(PromoteHelper.getConfig(context));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Every request is answered with the bytes of a 4×4 PNG.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] image = png.toByteArray();
        final List<String> requests = new ArrayList<>();
        // Port 0 lets the system choose a free port, and the server listens only on loopback.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The handler runs on the server's own thread while the test thread reads the list,
            // hence the lock.
            synchronized (requests) {
                requests.add(exchange.getRequestURI().getPath());
            }
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(image);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            String dir = PromoteFileHelper.getPromoteDir(context);
            new File(dir).mkdirs();
            // An existing file named by an entry must be left as it is; its "old" content is
            // checked afterwards.
            File present = new File(dir, "promo_three.png");
            Files.write(present.toPath(), "old".getBytes());
            // Entry 1 is another, uninstalled app, so it is fetched. Entry 2 is this app's own
            // package, which counts as installed, so it is skipped. Entry 3's file already exists.
            // Entry 4 names a file one level up. Both placement lists refer to entries by index.
            store("{\"promoteList\":["
                    + entry(1, "com.other.one", url + "1", "promo_one.png") + ","
                    + entry(2, context.getPackageName(), url + "2", "promo_two.png") + ","
                    + entry(3, "com.other.three", url + "3", "promo_three.png") + ","
                    + entry(4, "com.other.four", url + "4", "../promo_four.png") + "],"
                    + "\"promoteEnter\":{\"promoteInd\":\"1,2\"},\"promoteBanner\":{\"promoteInd\":\"3,4,1\"}}");

            PromoteManager.processPromotes(context, PromoteHelper.getConfig(context));

            assertTrue(new File(dir, "promo_one.png").length() > 0);
            assertFalse(new File(dir, "promo_two.png").exists());
            assertEquals("old", new String(Files.readAllBytes(present.toPath())));
            // Entry 4's path escape must not create a file in the parent of the promote directory.
            assertFalse(new File(new File(dir).getParentFile(), "promo_four.png").exists());
            // Only entries 1 and 4 were requested, 1 first, so entry 4's image is still fetched
            // even though nothing is written outside the directory.
            assertEquals("[/1, /4]", requests.toString());
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges, even when an
            // assertion failed.
            server.stop(0);
        }
    }

    private void store(String json) {
        // Mode 0 is MODE_PRIVATE; this is the preference file and key from which getConfig reads
        // the config.
        context.getSharedPreferences("promote", 0).edit().putString("promote_config", json).commit();
    }

    /**
     * Builds one promote-list JSON object by plain concatenation, so no argument may contain a
     * quote or a backslash.
     */
    private static String entry(int index, String pkg, String image, String fileName) {
        return "{\"index\":" + index + ",\"pkg\":\"" + pkg + "\",\"image\":\"" + image + "\",\"fileName\":\"" + fileName + "\"}";
    }
}
