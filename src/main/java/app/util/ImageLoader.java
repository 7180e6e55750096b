package app.util;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Fetches an image for the given URI and delivers it to the listener.
 */
public class ImageLoader {
    public static void loadImage(String uriStr, BaseBitmapDataSubscriber listener) {
        if (listener == null) {
            return;
        }
        // A null or empty string builds no request. The listener's onNewResultImpl is called with null at once.
        if (TextUtils.isEmpty(uriStr)) {
            listener.onNewResult(finishedWithoutImage());
            return;
        }
        Uri uri = Uri.parse(uriStr);
        loadImage(uri, listener);
    }

    public static void loadImage(Uri uri, BaseBitmapDataSubscriber listener) {
        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null).subscribe(listener, CallerThreadExecutor.getInstance());
    }

    /** A finished data source holding no image: the subscriber's onNewResultImpl gets a null bitmap. */
    private static DataSource<CloseableReference<CloseableImage>> finishedWithoutImage() {
        return new AbstractDataSource<CloseableReference<CloseableImage>>() {
            {
                setResult(null, true);
            }
        };
    }
}
