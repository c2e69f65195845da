// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. Objects are kept in memory; see Realm.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;

/**
 * The objects a query finds, kept live: size and get run the query again, so a change committed
 * after findAll is seen. An iterator walks what the query finds when the iteration starts.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.find().get(index);
    }

    @Override
    public int size() {
        return query.find().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.find()).iterator();
    }
}
