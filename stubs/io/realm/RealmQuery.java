// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. Objects are kept in memory; see Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Conditions on the Java fields of a model class (looked up in the class and its superclasses).
 * Whole numbers compare by value, so an int field equals a Long argument.
 */
public class RealmQuery<E extends RealmModel> {
    private final Class<E> clazz;
    private final List<Condition> conditions;

    RealmQuery(Class<E> clazz) {
        this(clazz, new ArrayList<>());
    }

    private RealmQuery(Class<E> clazz, List<Condition> conditions) {
        this.clazz = clazz;
        this.conditions = conditions;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.add(new Condition(field(fieldName), value, true));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        conditions.add(new Condition(field(fieldName), value, true));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        conditions.add(new Condition(field(fieldName), value, false));
        return this;
    }

    /** Live results: they run this query again each time they are read. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(new RealmQuery<>(clazz, new ArrayList<>(conditions)));
    }

    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /** The largest value of a whole-number field, or null when nothing matches. */
    public Number max(String fieldName) {
        Field field = field(fieldName);
        Realm.lock.lock();
        try {
            Long max = null;
            for (E object : find()) {
                // A null field value throws here, and a non-number field throws
                // ClassCastException; the real max skips nulls and rejects such fields with
                // IllegalArgumentException.
                long value = ((Number) read(field, object)).longValue();
                if (max == null || value > max) {
                    max = value;
                }
            }
            return max;
        } finally {
            Realm.lock.unlock();
        }
    }

    List<E> find() {
        Realm.lock.lock();
        try {
            List<E> found = new ArrayList<>();
            for (RealmModel object : Realm.objects) {
                if (clazz.isInstance(object) && matches(object)) {
                    found.add(clazz.cast(object));
                }
            }
            return found;
        } finally {
            Realm.lock.unlock();
        }
    }

    private boolean matches(RealmModel object) {
        for (Condition condition : conditions) {
            if (same(read(condition.field, object), condition.value) != condition.equal) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(stored, value);
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field field(String fieldName) {
        for (Class<?> type = clazz; type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getName().equals(fieldName)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName());
    }

    private static final class Condition {
        final Field field;
        final Object value;
        final boolean equal;

        Condition(Field field, Object value, boolean equal) {
            this.field = field;
            this.value = value;
            this.equal = equal;
        }
    }
}
