// Stand-in for the phone's media scanner: a Robolectric shadow of MediaScannerConnection.scanFile
// that scans each path into the MediaStore stand-in and calls back with the row's URI (null when
// the file is gone). Robolectric's own never calls back. Registered in robolectric.properties.
package app.beltario.stubs;

import android.content.ContentProviderClient;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        try (ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(MediaStore.AUTHORITY)) {
            MediaStoreStandIn store = (MediaStoreStandIn) client.getLocalContentProvider();
            // Calls back synchronously before returning, unlike the real scanFile, which is
            // asynchronous.
            for (String path : paths) {
                Uri uri = store.scan(new File(path));
                if (callback != null) callback.onScanCompleted(path, uri);
            }
        }
    }
}
