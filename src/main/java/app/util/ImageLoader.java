package app.util;

import android.net.Uri;
import android.text.TextUtils;

import e.d.c.b.a_2;
import e.d.i.g.b_2;

/**
 * Fetches an image for the given URI and delivers it to the listener.
 */
public class ImageLoader {
    public static void loadImage(String uriStr, b_2 listener) {
        if (listener == null) {
            return;
        }
        // A null or empty string builds no request. The listener's c is called with null at once.
        if (TextUtils.isEmpty(uriStr)) {
            listener.c(null);
            return;
        }
        Uri uri = Uri.parse(uriStr);
        loadImage(uri, listener);
    }

    public static void loadImage(Uri uri, b_2 listener) {
        e.d.i.p.b_2 imageRequest = e.d.i.p.b_2.a(uri);
        e.d.f.b.a.b_2.a().a(imageRequest, null).a(listener, a_2.a());
    }
}
