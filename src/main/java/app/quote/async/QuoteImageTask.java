/*
 * Downloads quote.cover into a byte array on the background thread. On the UI thread it then
 * inserts a MediaStore image entry under Pictures/Quotes and writes the bytes into it. A null
 * result marks a failed download: onPostExecute shows a toast and stops before touching
 * MediaStore. After a good write, mode 0 opens a share chooser for the new URI and any other mode
 * shows where the image was saved.
 */
package app.quote.async;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import funny.meme.quote.model.Quotes;

/**
 * Fetches a quote's cover and puts it in the device's pictures; mode 0 then shares it, mode 1 says
 * where it was saved.
 */
public final class QuoteImageTask extends AsyncTask {
    public final Activity activity;
    public final Quotes quote;
    public final int mode;

    public QuoteImageTask(Activity activity, Quotes quote, int mode) {
        this.activity = activity;
        this.quote = quote;
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            // The response code is not checked; for an HTTP error status HttpURLConnection's
            // getInputStream throws an IOException, which the catch below turns into null.
            HttpURLConnection connection = (HttpURLConnection) new URL(quote.cover).openConnection();
            InputStream inputStream = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream; it never returns 0 for this 8192-byte buffer, so
            // the loop ends only at end of stream.
            for (int n; (n = inputStream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            inputStream.close();
            // The whole image is held in memory; a 2 MB cover becomes a 2 MB array handed to
            // onPostExecute.
            return bytes.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (result == null) {
            Toast.makeText(activity, "Could not fetch the image", Toast.LENGTH_LONG).show();
            return;
        }
        String folder = Environment.DIRECTORY_PICTURES + "/Quotes";
        // The name depends only on the id, so quote 7 always becomes quote_7.png.
        String name = "quote_" + quote.id + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH is a MediaStore column available from Android 10.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // try-with-resources closes the stream even when the write throws.
        try (OutputStream outputStream = activity.getContentResolver().openOutputStream(uri)) {
            outputStream.write((byte[]) result);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(activity, "Could not save the image", Toast.LENGTH_LONG).show();
            return;
        }
        if (mode == 0) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.putExtra(Intent.EXTRA_TEXT, quote.title);
            // This flag gives the app picked in the chooser read access to the content URI;
            // without it the share would carry a URI that app cannot open.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, "Share"));
        } else {
            // For quote 7 the toast reads "Saved to Pictures/Quotes/quote_7.png".
            Toast.makeText(activity, "Saved to " + folder + "/" + name, Toast.LENGTH_LONG).show();
        }
    }
}
