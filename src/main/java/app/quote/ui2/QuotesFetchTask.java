/*
 * Fetches quotes from the server on an AsyncTask worker thread and files them into shared
 * AppSettings lists chosen by mode. doInBackground POSTs a JSON body with create_dt and a type
 * code to the getListQuotesAndMeme endpoint, parses listQuotesMemes, and appends the items whose
 * type matches. onPostExecute then hands a UiRunnable to the activity so the screen picks up the
 * new entries. The lists are filled on the worker thread before onPostExecute runs.
 */
package app.quote.ui2;

import android.app.Activity;
import android.os.AsyncTask;

import funny.meme.quote.R;
import funny.meme.quote.model.Quotes;
import funny.meme.quote.utils.StoreUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import recycler.UiRunnable;
import config.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuotesFetchTask extends AsyncTask {
    public final BaseFragment fragment;
    /**
     * Sent as create_dt; String.valueOf turns a null here into the text "null" rather than
     * failing.
     */
    public final String createDt;
    public final Activity activity;
    /**
     * Selects the request: 0 asks for type 2 and fills quotesType2, 1 asks for type 1 and fills
     * quotesType1, and any other value asks for type 0 and fills quotesType0.
     */
    public final int mode;
    public QuotesFetchTask(BaseFragment fragment, Activity activity, String createDt, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.activity = activity;
        this.createDt = createDt;
    }

    /**
     * Each branch runs the same steps with its own type code and returns true whether or not the
     * request succeeded, so the UI step in onPostExecute follows success and failure alike.
     */
    @Override
    public final Object doInBackground(Object[] vs) {
        HttpURLConnection httpURLConnection = null;
        switch(mode) {
            case 0:
                try {
                    // The base URL is read from the ROOT_ENDPOINT string resource through the
                    // activity.
                    URL url = new URL(activity.getString(R.string.ROOT_ENDPOINT) + "/getListQuotesAndMeme");

                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    // Output is enabled so that the JSON body can be written before the response
                    // is read.
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    // Only this mode sends interest, taken as the text form of
                    // AppSettings.interests. All values go as strings, so type is "2", not 2.
                    String jsonPost = new JSONObject()
                            .put("create_dt", String.valueOf(this.createDt))
                            .put("type", "2")
                            .put("interest", String.valueOf(AppSettings.interests))
                            .toString();

                    OutputStream dataOutputStream = httpURLConnection.getOutputStream();
                    // The body is encoded as UTF-8 to match the charset declared in Content-Type.
                    dataOutputStream.write(jsonPost.getBytes("UTF-8"));
                    dataOutputStream.close();

                    // getInputStream waits for the reply. An HTTP error status surfaces here as an
                    // IOException and lands in the catch below.
                    InputStream inputStream = httpURLConnection.getInputStream();
                    final StringBuilder result = new StringBuilder();

                    // Read Server Response
                    final BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                    String line = "";

                    // readLine strips line breaks, so a multi-line reply is joined into one
                    // string. JSON parsing is unaffected because breaks between tokens are only
                    // whitespace.
                    while ((line = br.readLine()) != null)
                        // Append server response in string
                        result.append(line);
                    br.close();

                    // The whole reply must be one JSON object; any other body throws
                    // JSONException.
                    JSONObject json = new JSONObject(result.toString());
                    // getJSONArray throws JSONException when the key is missing or is not an
                    // array, which skips the whole list.
                    JSONArray listQuotes = json.getJSONArray("listQuotesMemes");

                    // An empty array adds nothing, but the task still goes on to the UI step.
                    if (listQuotes != null && listQuotes.length() > 0) {
                        for (int i = 0; i < listQuotes.length(); i++) {
                            // A failing getString or getInt on one item throws and ends the loop;
                            // items appended before it stay in the list.
                            JSONObject item = listQuotes.getJSONObject(i);
                            if (item != null) {
                                Quotes quotes = new Quotes();
                                quotes.id = "" + item.getString("id");
                                quotes.title = "" + item.getString("title");
                                quotes.cover = "" + item.getString("cover");
                                quotes.createDt = "" + item.getString("create_dt");
                                quotes.likeNum = item.getInt("like");

                                // Items of other types are parsed and then dropped. This mode has
                                // no duplicate check, so fetching the same page twice appends the
                                // same entries again.
                                if (item.getInt("type") == 2) {
                                    AppSettings.quotesType2.add(quotes);
                                }
                            }
                        }
                    }
                } catch (IOException | JSONException ioException) {
                    // Errors are only printed and are never passed on to onPostExecute.
                    ioException.printStackTrace();
                } finally {
                    // Disconnecting in finally releases the connection on both the success and the
                    // failure path.
                    if (httpURLConnection != null) httpURLConnection.disconnect();
                }
                return true;
            // Same request without interest, asking for type "1"; matches go to quotesType1, again
            // with no duplicate check.
            case 1:
                try {
                    URL url = new URL(activity.getString(R.string.ROOT_ENDPOINT) + "/getListQuotesAndMeme");

                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    String jsonPost = new JSONObject()
                            .put("create_dt", String.valueOf(this.createDt))
                            .put("type", "1")
                            .toString();

                    OutputStream dataOutputStream = httpURLConnection.getOutputStream();
                    dataOutputStream.write(jsonPost.getBytes("UTF-8"));
                    dataOutputStream.close();

                    InputStream inputStream = httpURLConnection.getInputStream();
                    final StringBuilder result = new StringBuilder();

                    // Read Server Response
                    final BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                    String line = "";

                    while ((line = br.readLine()) != null)
                        // Append server response in string
                        result.append(line);
                    br.close();

                    JSONObject json = new JSONObject(result.toString());
                    JSONArray listQuotes = json.getJSONArray("listQuotesMemes");

                    if (listQuotes != null && listQuotes.length() > 0) {
                        for (int i = 0; i < listQuotes.length(); i++) {
                            JSONObject item = listQuotes.getJSONObject(i);
                            if (item != null) {
                                Quotes quotes = new Quotes();
                                quotes.id = "" + item.getString("id");
                                quotes.title = "" + item.getString("title");
                                quotes.cover = "" + item.getString("cover");
                                quotes.createDt = "" + item.getString("create_dt");
                                quotes.likeNum = item.getInt("like");

                                if (item.getInt("type") == 1) {
                                    AppSettings.quotesType1.add(quotes);
                                }
                            }
                        }
                    }
                } catch (IOException | JSONException ioException) {
                    ioException.printStackTrace();
                } finally {
                    if (httpURLConnection != null) httpURLConnection.disconnect();
                }
                return true;
            default:
                try {
                    URL url = new URL(activity.getString(R.string.ROOT_ENDPOINT) + "/getListQuotesAndMeme");

                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    // Any other mode asks for type "0" and sends no interest.
                    String jsonPost = new JSONObject()
                            .put("create_dt", String.valueOf(this.createDt))
                            .put("type", "0")
                            .toString();

                    OutputStream dataOutputStream = httpURLConnection.getOutputStream();
                    dataOutputStream.write(jsonPost.getBytes("UTF-8"));
                    dataOutputStream.close();

                    InputStream inputStream = httpURLConnection.getInputStream();
                    final StringBuilder result = new StringBuilder();

                    // Read Server Response
                    final BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                    String line = "";

                    while ((line = br.readLine()) != null)
                        // Append server response in string
                        result.append(line);
                    br.close();

                    JSONObject json = new JSONObject(result.toString());
                    JSONArray listQuotes = json.getJSONArray("listQuotesMemes");

                    if (listQuotes != null && listQuotes.length() > 0) {
                        for (int i = 0; i < listQuotes.length(); i++) {
                            JSONObject item = listQuotes.getJSONObject(i);
                            if (item != null) {
                                Quotes quotes = new Quotes();
                                quotes.id = "" + item.getString("id");
                                quotes.title = "" + item.getString("title");
                                quotes.cover = "" + item.getString("cover");
                                quotes.createDt = "" + item.getString("create_dt");
                                quotes.likeNum = item.getInt("like");

                                if (item.getInt("type") == 0) {
                                    // Only this list is checked with StoreUtils.containsQuote
                                    // before adding, so a quote that call reports as present is
                                    // not appended again.
                                    if(!StoreUtils.containsQuote(AppSettings.quotesType0, quotes))
                                        AppSettings.quotesType0.add(quotes);
                                }
                            }
                        }
                    }
                } catch (IOException | JSONException ioException) {
                    ioException.printStackTrace();
                } finally {
                    if (httpURLConnection != null) httpURLConnection.disconnect();
                }
                return true;
        }

    }

    private void initSlotOne() {
    }

    private void initSlotTwo() {
    }

    private void initSlotThree() {
    }

    /**
     * The code given to UiRunnable follows mode: 0 uses 3, 1 uses 4, and any other mode uses 5.
     * onPostExecute already runs on the main thread, so runOnUiThread runs the runnable at once.
     */
    @Override
    public final void onPostExecute(Object o) {
        switch(mode) {
            case 0:
                activity.runOnUiThread(new UiRunnable(3, this));
                break;
            case 1:
                activity.runOnUiThread(new UiRunnable(4, this));
                break;
            default:
                activity.runOnUiThread(new UiRunnable(5, this));
                break;
        }

    }

    @Override
    public final void onCancelled() {
        switch(mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }

    }
}
