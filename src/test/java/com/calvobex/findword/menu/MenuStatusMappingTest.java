/*
 * Checks that WordProgressMapper turns a stored category record into a MenuItem whose status comes
 * from the stored number: 0, 1 and 2 read as disabled, enabled and completed.
 */
package com.calvobex.findword.menu;

import static org.junit.Assert.assertEquals;

import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;
import com.calvobex.findword.realm.mapping.progress.WordProgressMapper;
import com.calvobex.findword.realm.model.WordProgressRecord;

import org.junit.Test;

/** The stored status values of a category and the menu status each one is read as. */
public class MenuStatusMappingTest {

    @Test
    public void storedValuesMapToStatusesAndUnknownValuesAreLocked() {
        assertEquals(new MenuItem(4, "Birds", MenuItemStatus.DISABLED), map(0));
        assertEquals(new MenuItem(4, "Birds", MenuItemStatus.ENABLED), map(1));
        assertEquals(new MenuItem(4, "Birds", MenuItemStatus.COMPLETED), map(2));
        // Values outside 0 to 2, above or below, fall back to DISABLED; only the status is
        // compared here.
        assertEquals(MenuItemStatus.DISABLED, map(3).getStatus());
        assertEquals(MenuItemStatus.DISABLED, map(-1).getStatus());
    }

    /**
     * Builds a fresh record per call with menu 4 and name "Birds", so each assertion varies only
     * the stored status.
     */
    private static MenuItem map(int storedStatus) {
        WordProgressRecord record = new WordProgressRecord();
        record.setMenuNumber(4);
        record.setName("Birds");
        record.setMenuStatus(storedStatus);
        return new WordProgressMapper().map(record);
    }
}
