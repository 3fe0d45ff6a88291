// Stands in for Glide's DiskCacheStrategy: whether a fetched image is kept on disk.
package Y0;

public final class l_2 {
    public static final l_2 c = new l_2(true);
    public final boolean disk;

    public l_2(boolean disk) {
        this.disk = disk;
    }
}
