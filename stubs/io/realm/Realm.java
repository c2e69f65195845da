// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. It keeps the objects in memory, in one store for the application that opened it.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A handle onto the one in-memory store. Queries hand out the stored objects themselves, so a
 * field changed inside a transaction is changed in the store. A write transaction holds the
 * store's lock from begin to commit; queries take the same lock while they read, so they wait for
 * a transaction of another thread to end.
 */
public class Realm implements Closeable {
    static final ReentrantLock lock = new ReentrantLock();
    static final List<RealmModel> objects = new ArrayList<>();
    private static volatile boolean initialized;
    private static volatile RealmConfiguration defaultConfiguration;
    private static Context owner;

    private boolean inTransaction;

    private Realm() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // The real store is a file of the application; another application starts empty.
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        lock.lock();
        try {
            if (owner != application) {
                objects.clear();
                owner = application;
            }
        } finally {
            lock.unlock();
        }
        initialized = true;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("This Realm is already in a write transaction");
        }
        lock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        lock.unlock();
    }

    /** Runs the transaction between begin and commit; there is no rollback, what it wrote stays. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // Commits even when execute throws; the real method cancels the transaction and
            // discards its writes.
            commitTransaction();
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create an object of " + clazz.getName(), e);
        }
        return copyToRealm(object);
    }

    /** Stores the object itself (not a copy), once. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        // The same object given twice is stored once; the real call would store a second copy.
        if (objects.stream().noneMatch(stored -> stored == object)) {
            objects.add(object);
        }
        return object;
    }

    /** The models have no primary key: an object already stored stays, a new one is added. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // The real method throws for a class without a primary key; this one just stores the
        // object.
        return copyToRealm(object);
    }

    public void insert(Iterable<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyToRealm(object);
        }
    }

    /** Ends a transaction left open (what it wrote stays). */
    @Override
    public void close() {
        if (inTransaction) {
            inTransaction = false;
            lock.unlock();
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
