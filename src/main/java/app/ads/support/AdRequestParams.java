/*
 * Holds an ad request's query, publisher id and app version, plus a map of further parameters that
 * callers fill after construction.
 */
package app.ads.support;

import java.util.TreeMap;

/**
 * Query parameters of an ad request; the extra parameters are kept in key order.
 */
public final class AdRequestParams {
    public final String query;
    public final String pubId;
    public final String appVersion;
    /**
     * A TreeMap iterates in ascending key order, so extras come out sorted whatever order they
     * were added in.
     */
    public final TreeMap<String, String> extraParams = new TreeMap<>();

    public AdRequestParams(String query, String pubId, String appVersion) {
        this.query = query;
        this.pubId = pubId;
        this.appVersion = appVersion;
    }
}
