/*
 * Converts a stored WordRecord cell into the ItemData the game uses, for one record or a whole
 * collection. id, menuNumber, levelNumber and index are not carried over.
 */
package com.calvobex.findword.realm.mapping.entity;

import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.realm.model.WordRecord;
import com.calvobex.findword.model.data.ItemData;
import com.calvobex.findword.mapper.Mapper;

import java.util.Collection;
import java.util.List;

public final class WordEntityMapper implements Mapper<ItemData, WordRecord> {
    @Override
    public ItemData map(WordRecord value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // Only the first character of the letter is kept, so "AB" becomes 'A'. An empty letter,
        // the WordRecord default, makes charAt(0) throw StringIndexOutOfBoundsException.
        return new ItemData(value.getX(), value.getY(), value.getCharNumber(), value.getWordNumber(), value.getStatus(), value.getColor(), value.getLetter().charAt(0));
    }

    public List<ItemData> mapAll(Collection<? extends WordRecord> values) {
        Intrinsics.checkParameterIsNotNull(values, "values");
        return Mapper.Mappers.mapAll(this, values);
    }
}
