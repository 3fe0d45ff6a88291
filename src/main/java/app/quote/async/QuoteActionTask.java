/*
 * Sends one POST to ROOT_ENDPOINT plus a path chosen by action, with a JSON body that holds only
 * the quote id. It reports whether the server answered 200. All of it runs in doInBackground, so
 * the result is a Boolean returned as Object, and no onPostExecute is defined.
 */
package app.quote.async;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import funny.meme.quote.R;

/**
 * Tells the quote server that a quote was viewed (action 0) or liked (any other action).
 */
public final class QuoteActionTask extends AsyncTask {
    public final Activity activity;
    public final String id;
    public final int action;

    public QuoteActionTask(Activity activity, String id, int action) {
        this.activity = activity;
        this.id = id;
        this.action = action;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only 0 means a view; 1, 2 or any negative value counts as a like.
        String path = action == 0 ? "/viewQuote" : "/likeQuote";
        try {
            URL url = new URL(activity.getString(R.string.ROOT_ENDPOINT) + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream outputStream = connection.getOutputStream();
            // The UTF-8 bytes match the charset named in the Content-Type header; for id "42" the
            // body is {"id":"42"}.
            outputStream.write(new JSONObject().put("id", id).toString().getBytes("UTF-8"));
            outputStream.close();
            // Any other status, 201 or 204 included, gives false.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
