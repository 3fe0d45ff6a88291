/*
 * Loads quotes in the background for the splash screen, then opens the main activity. In mode 0 it
 * posts the saved interests to the server's list endpoint, parses the returned array into Quotes
 * and appends each one to the list for its type, then loads favourites and preloads. Any other
 * mode merges the locally loaded preloads into the same lists, then loads favourites. Both paths
 * skip quotes already present and write the shared static AppSettings lists from the worker
 * thread.
 */
package app.quote;

import android.content.Intent;
import android.os.AsyncTask;

import config.AppSettings;

import funny.meme.quote.R;
import funny.meme.quote.activity.MainActivity;
import funny.meme.quote.activity.SplashActivity;
import funny.meme.quote.model.Quotes;
import funny.meme.quote.utils.StoreUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuotesLoadTask extends AsyncTask {
    public final int mode;
    public final SplashActivity activity;
    public QuotesLoadTask(SplashActivity splashActivity, int mode) {
        super();
        this.mode = mode;
        this.activity = splashActivity;
    }
    private void prepare() {
    }

    private void release() {
    }


    @Override
    public final Object doInBackground(Object[] flag) {
        URL url;
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream;
        BufferedReader bufferedReader;
        String line;
        JSONObject jsonObject;
        JSONArray jsonQuotes;
        OutputStream outputStream = null;
        // The mode fixed at construction picks the path; the arguments passed to execute are not
        // read.
        int type = this.mode;
        switch (type) {
            case 0:
                try {
                    url = new URL(this.activity.getString(R.string.ROOT_ENDPOINT) + "/getListQuotesAndMeme");
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

                    // The body is a JSON object with type "0,1,2" and the interests string, sent
                    // as UTF-8 to match the Content-Type header.
                    String jsonInputString = new JSONObject().put("type", "0,1,2").put("interest", AppSettings.interests).toString();
                    outputStream = httpURLConnection.getOutputStream();
                    outputStream.write(jsonInputString.getBytes("UTF-8"));
                    // The body is written and closed before getInputStream, which completes the
                    // request and opens the response.
                    outputStream.close();
                    inputStream = httpURLConnection.getInputStream();
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String response = "";
                    // readLine strips line breaks, so the lines are joined into one string, which
                    // the JSON parser accepts.
                    while ((line = bufferedReader.readLine())!= null) {
                        response +=line;
                    }
                    bufferedReader.close();

                    jsonObject = new JSONObject(response);
                    // A missing listQuotesMemes key throws JSONException, which is caught below.
                    // An exception partway through the array keeps the entries already added, and
                    // an empty array adds nothing.
                    jsonQuotes = jsonObject.getJSONArray("listQuotesMemes");
                    if(jsonQuotes != null && jsonQuotes.length() > 0) {
                        for (int i = 0; i < jsonQuotes.length(); i++) {
                            JSONObject jso = jsonQuotes.getJSONObject(i);
                            if (jso != null) {
                                Quotes quotes = new Quotes();
                                // Concatenating with "" makes each value a String. A missing field
                                // throws JSONException and ends the loop at that entry.
                                quotes.id = "" + jso.getString("id");
                                quotes.title = "" + jso.getString("title");
                                quotes.cover = "" + jso.getString("cover");
                                quotes.createDt = "" + jso.getString("create_dt");
                                quotes.likeNum = jso.getInt("like");
                                int type1 = jso.getInt("type");
                                // The parsed type only routes the quote and is not stored on it.
                                // Types outside 0 to 2, and quotes StoreUtils.containsQuote
                                // already finds in the target list, are dropped.
                                if (type1 == 0 && !StoreUtils.containsQuote(AppSettings.quotes0, quotes)) {
                                    AppSettings.quotes0.add(quotes);
                                } else if (type1 == 1 && !StoreUtils.containsQuote(AppSettings.quotes1, quotes)) {
                                    AppSettings.quotes1.add(quotes);
                                } else if (type1 == 2 && !StoreUtils.containsQuote(AppSettings.quotes2, quotes)) {
                                    AppSettings.quotes2.add(quotes);
                                }
                            }
                        }
                    }
                } catch (ProtocolException protocolException) {
                    protocolException.printStackTrace();
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                } finally {
                    // Runs on success and failure alike, so the connection is released either way.
                    if (httpURLConnection != null) httpURLConnection.disconnect();
                }
                // In this mode preloads are loaded but not merged into the type lists, unlike the
                // default path.
                StoreUtils.loadFavorites(activity);
                StoreUtils.loadPreloads(activity);
                return Boolean.TRUE;
            default:
                // Preloads are loaded first because the loop below reads AppSettings.preloads.
                StoreUtils.loadPreloads(this.activity);
                // Preloads not yet present are added; types outside 0 to 2 are skipped.
                Iterator it = AppSettings.preloads.iterator();
                while (it.hasNext()) {
                    Quotes quote = (Quotes) it.next();
                    if (quote.type == 0 && !StoreUtils.containsQuote(AppSettings.quotes0, quote)) {
                        AppSettings.quotes0.add(quote);
                    } else if (quote.type == 1 && !StoreUtils.containsQuote(AppSettings.quotes1, quote)) {
                        AppSettings.quotes1.add(quote);
                    } else if (quote.type == 2 && !StoreUtils.containsQuote(AppSettings.quotes2, quote)) {
                        AppSettings.quotes2.add(quote);
                    }
                }

                StoreUtils.loadFavorites(activity);
                return Boolean.TRUE;
        }
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onPostExecute(Object flag) {
        // Both cases start MainActivity; the returned flag is not read.
        switch(mode) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                return;
        }
    }
}
