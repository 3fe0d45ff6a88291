// Stands in for Glide's DiskCacheStrategy constants (renamed).
package strategy;

import Y0.l_2;

public final class JsonStrategy {
    /** Keeps fetched images on disk. */
    public static final l_2 DEFAULT = l_2.c;
}
