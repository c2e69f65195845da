package com.calvobex.findword.realm.mapping.entity;

import b.e.b.i;

import com.calvobex.findword.realm.model.WordRecord;
import com.calvobex.findword.model.data.ItemData;
import com.calvobex.findword.mapper.Mapper;

import java.util.Collection;
import java.util.List;

/**
 * Converts a persisted WordRecord into the grid ItemData used by the game screen.
 */
public final class WordEntityMapper implements Mapper<ItemData, WordRecord> {
    @Override
    public ItemData map(WordRecord value) {
        i.b(value, "value");
        // Only the first character of the letter is kept. An empty letter, which is the record's
        // default, throws StringIndexOutOfBoundsException.
        return new ItemData(value.getEndRow(), value.getEndColumn(), value.getColumnIndex(), value.getStartColumn(), value.getDirection(), value.getLength(), value.getLetter().charAt(0));
    }

    public List<ItemData> mapAll(Collection<? extends WordRecord> values) {
        i.b(values, "values");
        return Mapper.Mappers.mapAll(this, values);
    }
}
