// Stands in for androidx.collection.SimpleArrayMap, the parcel caches.
package collection;

public class KeyValueMap extends java.util.HashMap<Object, Object> {
}
