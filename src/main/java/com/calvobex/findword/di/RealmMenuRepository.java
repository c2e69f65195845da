package com.calvobex.findword.di;

import b.a.h;
import b.l;

import com.calvobex.findword.realm.mapping.progress.WordProgressMapper;
import com.calvobex.findword.realm.model.StatsRecord;
import com.calvobex.findword.realm.model.WordProgressRecord;
import com.calvobex.findword.realm.model.WordRecord;
import com.calvobex.findword.model.data.ItemData;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.model.data.WordData;
import com.calvobex.findword.menu.data.MenuItemDataStore;
import com.calvobex.findword.ui.screens.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;

import io.a.g_2;
import io.realm.aa;
import io.realm.af;
import io.realm.u;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Realm-backed store for menu items, their levels and letters; each method opens and closes its
 * own Realm instance.
 */
public final class RealmMenuRepository implements MenuItemDataStore {

    private final WordProgressMapper menuItemRealmMapper;
    private final io.a.h.b_2<l> subject;

    public RealmMenuRepository(WordProgressMapper menuItemRealmMapper) {
        super();

        this.menuItemRealmMapper = menuItemRealmMapper;
        this.subject = io.a.h.a_2.<l>a().b();
    }

    private final List<MenuItem> queryMenuItems() {
        Closeable closeable = (Closeable) u.k();
        Throwable throwable = (Throwable) null;

        try {
            u realm = (u) closeable;
            af realmResults = realm.b(WordProgressRecord.class).a();
            WordProgressMapper mapperInstance = this.menuItemRealmMapper;
            List result = mapperInstance.mapAll((Collection) realmResults);
            return result;
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            // Closes the Realm while keeping any thrown error as the primary one.
            b.d.a_2.a(closeable, throwable);
        }
    }

    @Override
    public g_2<List<MenuItem>> getMenuItems() {
        // The query runs eagerly when getMenuItems is called, not when the result is subscribed
        // to.
        g_2 just = g_2.a(queryMenuItems());
        return just;
    }

    @Override
    public g_2<Boolean> hasMenuItem(int menuNumber) {
        Closeable closeable = (Closeable) u.k();
        Throwable throwable = (Throwable) null;

        try {
            u realm = (u) closeable;
            // Reports whether at least one progress record has this menu number.
            af realmResults = realm.b(WordProgressRecord.class).a("menuNumber", menuNumber).a();
            g_2 result = g_2.a(!((Collection) realmResults).isEmpty());
            return result;
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            b.d.a_2.a(closeable, throwable);
        }
    }


    /**
     * Gives the letters consecutive ids after the current maximum and inserts them in one
     * transaction.
     */
    private final void insertLetters(Iterable<? extends WordRecord> letters) {
        Closeable closeable = (Closeable) u.k();
        Throwable throwable = (Throwable) null;

        try {
            u realm = (u) closeable;
            realm.b();
            Number maxId = realm.b(WordRecord.class).a("id");
            int nextId;

            // An empty table has no maximum, so numbering starts at 1.
            if (maxId == null) {
                nextId = 1;
            } else {
                nextId = maxId.intValue() + 1;
            }

            Iterator iterator = letters.iterator();

            while (iterator.hasNext()) {
                WordRecord letterRecord = (WordRecord) iterator.next();
                letterRecord.setId(nextId);
                nextId++;
            }

            // Ids are assigned inside the transaction, so another writer cannot take the same
            // range between reading the max and inserting.
            realm.a(letters);
            realm.c();
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            b.d.a_2.a(closeable, throwable);
        }
    }


    private final void insertLevel(int levelNumber, int menuNumber, int bestTime, int totalTime) {
        StatsRecord statsRecord = new StatsRecord();
        statsRecord.setMenuNumber(menuNumber);
        statsRecord.setLevelNumber(levelNumber);
        statsRecord.setBestTime(bestTime);
        statsRecord.setTotalTime(totalTime);
        Closeable closeable = (Closeable) u.k();
        Throwable throwable = (Throwable) null;

        try {
            u realm = (u) closeable;
            LevelInsertTransaction transaction = new LevelInsertTransaction(statsRecord);
            // The id is computed inside the transaction so the max-plus-one read and the insert
            // are atomic.
            realm.a((u.a_2) transaction);
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            b.d.a_2.a(closeable, throwable);
        }
    }

    private final void insertMenuItem(int menuNumber, String name) {
        WordProgressRecord menuItemRecord = new WordProgressRecord();
        menuItemRecord.setMenuNumber(menuNumber);
        menuItemRecord.setName(name);
        Closeable closeable = (Closeable) u.k();
        Throwable throwable = (Throwable) null;

        try {
            u realm = (u) closeable;
            MenuItemInsertTransaction transaction = new MenuItemInsertTransaction(menuItemRecord);
            realm.a((u.a_2) transaction);
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            b.d.a_2.a(closeable, throwable);
        }
    }

    /**
     * Field naming is odd: the caller passes level number as startRow and menu number as position,
     * so the stored columns carry those meanings.
     */
    private final WordRecord createLetter(int startRow, int position, int columnIndex, int startColumn, int endRow, int endColumn, int solved, char letter, int length) {
        WordRecord letterRecord = new WordRecord();
        letterRecord.setPosition(position);
        letterRecord.setStartRow(startRow);
        letterRecord.setColumnIndex(columnIndex);
        letterRecord.setStartColumn(startColumn);
        letterRecord.setEndRow(endRow);
        letterRecord.setEndColumn(endColumn);
        letterRecord.setSolved(solved);
        letterRecord.setLength(length);
        letterRecord.setLetter(String.valueOf(letter));
        return letterRecord;
    }

    @Override
    public g_2<List<com.calvobex.findword.game.model.MenuItem>> saveMenuItems(final List<com.calvobex.findword.game.model.MenuItem> menuItems) {
        // All inserts run inside the Callable, so nothing is written until the result is
        // subscribed to.
        g_2<List<com.calvobex.findword.game.model.MenuItem>> single = g_2.a((Callable) (new Callable() {
            public final List<com.calvobex.findword.game.model.MenuItem> saveAll() {
                Iterable items = (Iterable) menuItems;
                Collection savedItems = (Collection) (new ArrayList(h.a(items, 10)));
                Iterator itemIterator = items.iterator();

                while (itemIterator.hasNext()) {
                    com.calvobex.findword.game.model.MenuItem item = (com.calvobex.findword.game.model.MenuItem) itemIterator.next();
                    // Each menu item, each level and the item's letters are written in separate
                    // transactions, so a failure partway leaves earlier rows stored.
                    RealmMenuRepository.this.insertMenuItem(item.getMenuNumber(), item.getName());
                    List letters = (List) (new ArrayList());
                    Iterable levels = (Iterable) item.getLevels();
                    Collection levelResults = (Collection) (new ArrayList(h.a(levels, 10)));
                    Iterator levelIterator = levels.iterator();

                    while (levelIterator.hasNext()) {
                        Level lvl = (Level) levelIterator.next();
                        RealmMenuRepository.this.insertLevel(lvl.getNumber(), item.getMenuNumber(), lvl.getStats().getBestTime(), lvl.getStats().getTotalTime());
                        Iterable words = (Iterable) lvl.getWords();
                        Collection wordResults = (Collection) (new ArrayList(h.a(words, 10)));
                        Iterator wordIterator = words.iterator();

                        while (wordIterator.hasNext()) {
                            WordData wrd = (WordData) wordIterator.next();
                            // The solved value starts at 1 for each word and counts letters within
                            // it; for "CAT" the values are 1, 2, 3.
                            int pos = 1;
                            Iterable wordItems = (Iterable) wrd.getItems();
                            Collection positions = (Collection) (new ArrayList(h.a(wordItems, 10)));
                            Iterator wordItemIterator = wordItems.iterator();

                            while (wordItemIterator.hasNext()) {
                                ItemData itm = (ItemData) wordItemIterator.next();
                                // The letter's color is stored as its length, and x and y as end
                                // row and end column.
                                WordRecord rec = RealmMenuRepository.this.createLetter(lvl.getNumber(), item.getMenuNumber(), itm.getCharNumber(), itm.getWordNumber(), itm.getX(), itm.getY(), pos, itm.getLetter(), itm.getColor());
                                letters.add(rec);
                                positions.add(pos);
                                pos++;
                            }

                            wordResults.add((List) positions);
                        }

                        levelResults.add((List) wordResults);
                    }

                    // All letters of one menu item go in one batch, so their ids are contiguous.
                    RealmMenuRepository.this.insertLetters((Iterable) letters);
                    savedItems.add(l.a);
                }

                List result = (List) savedItems;
                // Returns the input list itself; the collected unit and position lists are never
                // used.
                return menuItems;
            }

            @Override
            public Object call() {
                return this.saveAll();
            }
        }));
        return single;
    }



    @Override
    public io.a.b_2 completeMenuItem(int menuNumber) {
        io.a.b_2 completable = io.a.b_2.a((Callable) (new MenuItemCompleter(menuNumber)));
        return completable;
    }

    @Override
    public io.a.b_2 incrementMenuItemProgress(int menuNumber) {
        io.a.b_2 completable = io.a.b_2.a((Callable) (new MenuItemIncrementer(menuNumber)));
        return completable;
    }

    @Override
    public void updateMenuItemStatus(int menuNumber, MenuItemStatus menuItemStatus) {
        Closeable closeable = (Closeable) u.k();
        Throwable throwable = (Throwable) null;

        try {
            u realm = (u) closeable;
            // Finds the first record with this menu number, which may be null.
            WordProgressRecord item = (WordProgressRecord) realm.b(WordProgressRecord.class).a("menuNumber", menuNumber).b();
            realm.b();

            if (item != null) {
                item.setMenuStatus(menuItemStatus.getValue());
            }

            // Also called when item is null, so a missing menu number reaches the copy call with
            // null.
            realm.b((aa) item);
            realm.c();
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            b.d.a_2.a(closeable, throwable);
        }

    }

    /**
     * Inserts one stats row with id set to one above the current maximum, or 1 when the table is
     * empty.
     */
    private static final class LevelInsertTransaction implements u.a_2 {

        private final StatsRecord statsRecord;

        LevelInsertTransaction(StatsRecord statsRecord) {
            super();
            this.statsRecord = statsRecord;
        }

        @Override
        public final void a(u realm) {
            Number id = realm.b(StatsRecord.class).a("id");
            if (id == null) {
                this.statsRecord.setId(1);
            } else {
                this.statsRecord.setId(id.intValue() + 1);
            }

            realm.a((aa) this.statsRecord);
        }
    }

    /**
     * Inserts one progress row, numbered like the stats rows: maximum plus one, or 1.
     */
    private static final class MenuItemInsertTransaction implements u.a_2 {

        private final WordProgressRecord wordProgressRecord;

        MenuItemInsertTransaction(WordProgressRecord wordProgressRecord) {
            super();
            this.wordProgressRecord = wordProgressRecord;
        }

        @Override
        public final void a(u realm) {
            Number id = realm.b(WordProgressRecord.class).a("id");
            if (id == null) {
                this.wordProgressRecord.setId(1);
            } else {
                this.wordProgressRecord.setId(id.intValue() + 1);
            }

            realm.a((aa) this.wordProgressRecord);
        }
    }

    /**
     * Marks a menu item completed, then enables the next one under the conditions below.
     */
    private static final class MenuItemCompleter implements Callable<Object> {

        private final int menuNumber;

        MenuItemCompleter(int menuNumber) {
            super();
            this.menuNumber = menuNumber;
        }

        public final void complete() {
            Closeable closeable = (Closeable) u.k();
            Throwable throwable = (Throwable) null;

            try {
                u realm = (u) closeable;
                WordProgressRecord completedItem = (WordProgressRecord) realm.b(WordProgressRecord.class).a("menuNumber", this.menuNumber).b();
                if (completedItem != null) {
                    realm.b();
                    completedItem.setMenuStatus(MenuItemStatus.COMPLETED.getValue());
                    realm.c();
                }

                // The next item is picked only when it is not already completed.
                WordProgressRecord nextItem = (WordProgressRecord) realm.b(WordProgressRecord.class).a("menuNumber", this.menuNumber + 1).b("menuStatus", MenuItemStatus.COMPLETED.getValue()).b();
                // Looks again for the current item in ENABLED state; just after marking it
                // completed this is normally null.
                WordProgressRecord incompleteItem = (WordProgressRecord) realm.b(WordProgressRecord.class).a("menuNumber", this.menuNumber).b("menuStatus", MenuItemStatus.ENABLED.getValue()).b();
                // Enables menu n+1 only if it exists and is not completed, and menu n is no longer
                // enabled.
                if (nextItem != null && incompleteItem == null) {
                    realm.b();
                    nextItem.setMenuStatus(MenuItemStatus.ENABLED.getValue());
                    realm.c();
                }
            } catch (Throwable e) {
                throwable = e;
                throw e;
            } finally {
                b.d.a_2.a(closeable, throwable);
            }

        }

        @Override
        public Object call() {
            this.complete();
            return l.a;
        }
    }

    /**
     * Adds one to the progress of the first record with this menu number; a missing record is
     * skipped silently.
     */
    private static final class MenuItemIncrementer implements Callable<Object> {

        private final int menuNumber;

        MenuItemIncrementer(int menuNumber) {
            super();
            this.menuNumber = menuNumber;
        }

        public final void increment() {
            Closeable closeable = (Closeable) u.k();
            Throwable throwable = (Throwable) null;

            try {
                u realm = (u) closeable;
                WordProgressRecord word = (WordProgressRecord) realm.b(WordProgressRecord.class).a("menuNumber", this.menuNumber).b();
                if (word != null) {
                    realm.b();
                    // Read and write both happen inside the transaction, so concurrent increments
                    // are not lost.
                    word.setProgress(word.getProgress() + 1);
                    realm.c();
                }
            } catch (Throwable e) {
                throwable = e;
                throw e;
            } finally {
                b.d.a_2.a(closeable, throwable);
            }

        }

        @Override
        public Object call() {
            this.increment();
            return l.a;
        }
    }
}
