package app.ads.support;

import loader.UriLoader;

/**
 * Shared holder of the Uri loader.
 */
public final class AppHolder {
    public static final AppHolder instance = new AppHolder();
    public final UriLoader uriLoader = new UriLoader();
}
