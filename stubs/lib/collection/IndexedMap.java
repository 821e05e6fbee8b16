// Stand-in for the collection library's SimpleArrayMap, built on android.util.ArrayMap.
package lib.collection;

import android.util.ArrayMap;

public class IndexedMap<K, V> {
    /** The number of entries. */
    public int size;
    private final ArrayMap<K, V> map;

    public IndexedMap() {
        this.map = new ArrayMap<>();
    }

    public IndexedMap(int capacity) {
        this.map = new ArrayMap<>(capacity);
    }

    public V put(K key, V value) {
        V previous = this.map.put(key, value);
        this.size = this.map.size();
        return previous;
    }

    public K keyAt(int index) {
        return this.map.keyAt(index);
    }

    public V valueAt(int index) {
        return this.map.valueAt(index);
    }

    @Override
    public String toString() {
        return this.map.toString();
    }
}
