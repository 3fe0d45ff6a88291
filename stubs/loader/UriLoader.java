// Stands in for the Mobile Ads SDK's Uri loader: reads the Uri's content as text.
package loader;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class UriLoader {
    public static String load(Uri uri) throws IOException {
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
