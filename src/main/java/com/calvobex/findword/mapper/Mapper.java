/*
 * Converts single values with map and whole collections with Mappers.mapAll, which applies map to
 * each element in iteration order.
 */
package com.calvobex.findword.mapper;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public interface Mapper<FROM, TO> {

    /**
     * The type order is reversed from the names: map takes a TO and returns a FROM.
     */
    FROM map(TO value);

    final class Mappers {
        public static <FROM, TO> List<FROM> mapAll(Mapper<FROM, TO> mapper, Collection<? extends TO> values) {
            Iterable iterable = (Iterable) values;
            // The list is pre-sized to the collection's size, and an empty input gives an empty
            // list.
            Collection dest = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
            Iterator iterator = iterable.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                dest.add(mapper.map((TO) item));
            }

            return (List) dest;
        }
    }
}
