/*
 * Runs one of two background jobs on an AsyncTask, picked by kind. Kind 0 waits briefly for an
 * AdRequestState's pending ad response, builds a query Uri from its request parameters, adds ad
 * data when a response exists, and returns the base URL with that query after '#'; onPostExecute
 * then loads it into the state's web view. Any other kind posts the last held quote's creation
 * date to the server, appends each returned quote to the shared AppSettings.quotesList while
 * preloading its cover, and onPostExecute clears the fragment's ready flag and updates the UI.
 */
package app.ads.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Preconditions;
import com.google.android.gms.internal.ads.AdDataException;
import com.google.android.gms.internal.ads.AdResponse;
import com.google.android.gms.internal.ads.Flag;

import app.quote.BaseActivity;
import app.quote.ui2.ActionFragment;
import app.quote.ui2.ViewUpdater;
import config.AppSettings;
import logging.AdLog;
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
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task that either builds an ad URL for a web view or preloads quotes from the server.
 */
public final class BackgroundTask extends AsyncTask
{
    /**
     * Chooses the branch in doInBackground, onPostExecute and onCancelled; owner is an
     * AdRequestState for kind 0 and an ActionFragment otherwise.
     */
    public final int kind;
    public final Object owner;

    public BackgroundTask(int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final Object doInBackground(Object[] params)
    {
        switch (kind)
        {
            case 0:
            {
                AdRequestState reqState = (AdRequestState) owner;
                try
                {
                    // Blocks this background thread for at most 1000 ms; on timeout, interruption
                    // or failure the error is logged and reqState.adResponse keeps its earlier
                    // value, which may be null.
                    reqState.adResponse = (AdResponse) reqState.adResponseFuture.get(1000L, TimeUnit.MILLISECONDS);
                }
                catch (InterruptedException | ExecutionException | TimeoutException e)
                {
                    AdLog.logError("", e);
                }
                Uri.Builder adBuilder = new Uri.Builder();
                adBuilder.scheme("https://").appendEncodedPath((String) Flag.AD_QUERY_PATH.get());
                AdRequestParams adRequest = reqState.requestParams;
                adBuilder.appendQueryParameter("query", adRequest.query);
                adBuilder.appendQueryParameter("pubId", adRequest.pubId);
                adBuilder.appendQueryParameter("mappver", adRequest.appVersion);
                // A TreeMap iterates keys in sorted order, so the extra parameters follow query,
                // pubId and mappver in a stable alphabetical order.
                TreeMap<String, String> map = adRequest.extraParams;
                for (String key : map.keySet())
                    adBuilder.appendQueryParameter(key, map.get(key));
                Uri adLoadUri = adBuilder.build();
                AdResponse adResponse = reqState.adResponse;
                if (adResponse != null)
                {
                    try
                    {
                        Context ctx = reqState.context;
                        // On an AdDataException the error is logged and the unmodified
                        // adLoadUri is used.
                        adLoadUri = AdResponse.addAdData(adLoadUri, adResponse.signals.getAdData(ctx));
                    }
                    catch (AdDataException e)
                    {
                        AdLog.logError("Unable to process ad data", e);
                    }
                }
                String urlWithQuery = reqState.getBaseUrl();
                return urlWithQuery + "#" + adLoadUri.getEncodedQuery();
            }
            default:
            {
                ActionFragment frag = (ActionFragment) owner;
                ArrayList quotesList = AppSettings.quotesList;
                // Stays empty when the shared list is null or empty; otherwise it is the createDt
                // of the list's last element, sent as create_dt.
                String lastCreateDt = "";
                if (quotesList != null && quotesList.size() > 0)
                    lastCreateDt = ((Quotes) quotesList.get(quotesList.size() - 1)).createDt;
                HttpURLConnection connection = null;
                try
                {

                    URL url = new URL(frag.requireContext().getResources().getString(R.string.ROOT_ENDPOINT) + "/getListQuotesAndMemePreload");
                    connection = (HttpURLConnection) url.openConnection();
                    // Output must be enabled before getOutputStream is called so the JSON body can
                    // be written with the POST.
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");

                    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    // built with JSONObject so that quotes in the values are escaped
                    String postData = new JSONObject()
                            .put("create_dt", "" + lastCreateDt)
                            .put("type", "0,1,2")
                            .put("interest", "" + AppSettings.interests)
                            .toString();

                    OutputStream outputStream = connection.getOutputStream();
                    outputStream.write(postData.getBytes("UTF-8"));
                    outputStream.close();

                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line = "";
                    String result = "";
                    // Lines are joined without their line breaks, which JSON parsing does not
                    // need.
                    while ((line = reader.readLine()) != null)
                        result += line;
                    reader.close();

                    JSONObject jsonObject = new JSONObject(result);
                    // getJSONArray throws JSONException when the key is missing, which lands in
                    // the catch below and skips savePreloads.
                    JSONArray responseList = jsonObject.getJSONArray("getListQuotesAndMemePreload");
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    BaseActivity activity = frag.host;
                    if (responseList != null && responseList.length() > 0)
                    {
                        for (int i = 0; i < responseList.length(); i++)
                        {
                            JSONObject jsonArray = responseList.getJSONObject(i);
                            if (jsonArray != null)
                            {
                                Quotes item = new Quotes();
                                item.id = "" + jsonArray.getString("id");
                                item.title = "" + jsonArray.getString("title");
                                item.cover = "" + jsonArray.getString("cover");
                                item.createDt = "" + jsonArray.getString("create_dt");
                                item.likeNum = jsonArray.getInt("like");
                                item.type = jsonArray.getInt("type");
                                // Throws NullPointerException with this message when the fragment
                                // has no host activity; nothing in this method catches it.
                                Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");

                                RequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
                                // Builds a Bitmap request on the activity's request manager and
                                // preloads the cover URL, with DiskCacheStrategy.ALL keeping the
                                // result in the disk cache too.
                                new RequestBuilder(requestManager.glide, requestManager, Bitmap.class, requestManager.context).apply(RequestManager.DECODE_TYPE_BITMAP).load(item.cover).apply(options).preload();
                                // The shared list is mutated on this background thread, and one
                                // ViewUpdater with code 0 runs on the UI thread per added quote.
                                AppSettings.quotesList.add(item);
                                activity.runOnUiThread(new ViewUpdater(this, 0));
                            }
                        }
                    }
                    // Runs after the loop even when the server returned no quotes.
                    StoreUtils.savePreloads(activity);

                }
                catch (IOException | JSONException e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    // The connection is released whether the request and parsing succeeded or not;
                    // this branch returns true in every case.
                    if (connection != null)
                        connection.disconnect();
                }
                return true;
            }
        }
    }

    @Override public final void onPostExecute(Object resUri)
    {
        switch (kind)
        {
            case 0:
            {
                String logUrl = (String) resUri;
                WebView logWebView = ((AdRequestState) owner).webView;
                // Without a web view or URL the built address is dropped silently.
                if (logWebView != null && logUrl != null)
                    logWebView.loadUrl(logUrl);
                return;
            }
            default:
            {
                ActionFragment frag = (ActionFragment) owner;
                // The fragment is marked not ready before ViewUpdater code 1 runs on the UI
                // thread.
                frag.ready = false;
                frag.host.runOnUiThread(new ViewUpdater(this, 1));
            }
        }
    }

    @Override public void onCancelled()
    {
        switch (kind)
        {
            // Only kind 1 has its own cancel handling, clearing ready and running ViewUpdater code
            // 2; every other kind falls back to the AsyncTask default.
            default:
                super.onCancelled();
                return;
            case 1:
            {
                ActionFragment frag = (ActionFragment) owner;
                frag.ready = false;
                frag.host.runOnUiThread(new ViewUpdater(this, 2));
            }
        }
    }
}
