/*
 * Fetches an image through a URL connection and decodes it into a Bitmap, or returns null on any
 * IOException, including a malformed URL. The input stream is closed by try-with-resources, and
 * the connection is disconnected in finally on every path.
 */
package co.ronash.pushe.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageDownloader {
    public static Bitmap download(String url) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                // decodeStream also returns null for bytes it cannot decode, so callers get null
                // for network failures and format failures alike.
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
