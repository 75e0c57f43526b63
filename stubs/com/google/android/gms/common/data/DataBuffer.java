// Stand-in for Google Play services' data buffers (players, matches, invitations, scores):
// an indexed, iterable list of loaded entries that can be released.
package com.google.android.gms.common.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataBuffer<T> implements Iterable<T> {
    private final List<T> items;

    public DataBuffer(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    public T get(int position) {
        return items.get(position);
    }

    public int getCount() {
        return items.size();
    }

    public void release() {
        items.clear();
    }

    @Override public Iterator<T> iterator() {
        return items.iterator();
    }
}
