// Stands in for androidx.collection.ArrayMap: the map of running transitions per scene root.
package collection;

public class CompactMap extends java.util.HashMap<Object, Object> {
}
