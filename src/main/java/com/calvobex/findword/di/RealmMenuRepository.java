/*
 * Stores and reads menu items, their levels and their letters in the default Realm database, as
 * the MenuItemDataStore implementation. Each database access opens its own Realm instance and
 * closes it in a finally block through closeFinally, which keeps the original exception if closing
 * also fails. Writes use either explicit begin and commit calls or executeTransaction, and a new
 * record gets an id one greater than the current maximum in its table. getMenuItems, hasMenuItem
 * and setMenuItemStatus do their work at call time, while saveMenuItems, completeMenuItem and
 * incrementMenuItemProgress wait until the returned Single or Completable is subscribed.
 */
package com.calvobex.findword.di;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import com.calvobex.findword.realm.mapping.progress.WordProgressMapper;
import com.calvobex.findword.realm.model.StatsRecord;
import com.calvobex.findword.realm.model.WordProgressRecord;
import com.calvobex.findword.realm.model.WordRecord;
import com.calvobex.findword.model.data.ItemData;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.model.data.WordData;
import com.calvobex.findword.menu.data.MenuItemDataStore;
import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;

import io.reactivex.Single;
import io.realm.RealmResults;
import io.realm.Realm;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class RealmMenuRepository implements MenuItemDataStore {

    /**
     * Turns the WordProgressRecord results into MenuItem models in queryMenuItems.
     */
    private final WordProgressMapper menuItemRealmMapper;
    /**
     * Serialized so that emissions from different threads are delivered one at a time. Being a
     * PublishSubject, it replays nothing to late subscribers.
     */
    private final io.reactivex.subjects.Subject<Unit> subject;

    public RealmMenuRepository(WordProgressMapper menuItemRealmMapper) {
        super();

        this.menuItemRealmMapper = menuItemRealmMapper;
        this.subject = io.reactivex.subjects.PublishSubject.<Unit>create().toSerialized();
    }

    private final List<MenuItem> queryMenuItems() {
        Closeable closeable = (Closeable) Realm.getDefaultInstance();
        Throwable throwable = null;

        try {
            Realm realm = (Realm) closeable;
            RealmResults realmResults = realm.where(WordProgressRecord.class).findAll();
            WordProgressMapper mapperInstance = this.menuItemRealmMapper;
            // The mapping runs inside the try because managed Realm results can no longer be read
            // once the instance is closed in the finally block.
            List result = mapperInstance.mapAll(realmResults);
            return result;
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(closeable, throwable);
        }
    }

    @Override
    public Single<List<MenuItem>> getMenuItems() {
        // queryMenuItems runs when getMenuItems is called, not on subscription. The Single
        // therefore carries a snapshot taken at call time, and a database error is thrown directly
        // instead of through the Single.
        Single just = Single.just(queryMenuItems());
        return just;
    }

    @Override
    public Single<Boolean> hasMenuItem(int menuNumber) {
        Closeable closeable = (Closeable) Realm.getDefaultInstance();
        Throwable throwable = null;

        try {
            Realm realm = (Realm) closeable;
            RealmResults realmResults = realm.where(WordProgressRecord.class).equalTo("menuNumber", menuNumber).findAll();
            // The result is true when at least one WordProgressRecord has this menu number. Like
            // getMenuItems, it is computed at call time.
            Single result = Single.just(!realmResults.isEmpty());
            return result;
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(closeable, throwable);
        }
    }


    private final void insertLetters(Iterable<? extends WordRecord> letters) {
        Closeable closeable = (Closeable) Realm.getDefaultInstance();
        Throwable throwable = null;

        try {
            Realm realm = (Realm) closeable;
            realm.beginTransaction();
            // The maximum id is read after beginTransaction, so the read and the insert happen in
            // the same write transaction. For example, if the highest stored id is 40, three
            // letters get 41, 42 and 43; an empty table starts at 1.
            Number maxId = realm.where(WordRecord.class).max("id");
            int nextId;

            if (maxId == null) {
                nextId = 1;
            } else {
                nextId = maxId.intValue() + 1;
            }

            Iterator iterator = letters.iterator();

            while (iterator.hasNext()) {
                WordRecord letterRecord = (WordRecord) iterator.next();
                // The ids are set on the caller's unmanaged objects before insert, which writes
                // them without returning managed copies.
                letterRecord.setId(nextId);
                nextId++;
            }

            // With no letters, the transaction still opens and commits with nothing written.
            realm.insert(letters);
            realm.commitTransaction();
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(closeable, throwable);
        }
    }


    /**
     * Builds an unmanaged StatsRecord holding one level's grid size. Its id is assigned later,
     * inside the transaction, by LevelInsertTransaction.
     */
    private final void insertLevel(int levelNumber, int menuNumber, int rows, int columns) {
        StatsRecord statsRecord = new StatsRecord();
        statsRecord.setMenuNumber(menuNumber);
        statsRecord.setLevelNumber(levelNumber);
        statsRecord.setRows(rows);
        statsRecord.setColumns(columns);
        Closeable closeable = (Closeable) Realm.getDefaultInstance();
        Throwable throwable = null;

        try {
            Realm realm = (Realm) closeable;
            LevelInsertTransaction transaction = new LevelInsertTransaction(statsRecord);
            // executeTransaction begins the write, runs execute and commits, and it cancels the
            // write if execute throws.
            realm.executeTransaction(transaction);
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(closeable, throwable);
        }
    }

    /**
     * Only the menu number and name are set, so the other WordProgressRecord fields keep the
     * initial values that class gives them. The id comes from MenuItemInsertTransaction.
     */
    private final void insertMenuItem(int menuNumber, String name) {
        WordProgressRecord menuItemRecord = new WordProgressRecord();
        menuItemRecord.setMenuNumber(menuNumber);
        menuItemRecord.setName(name);
        Closeable closeable = (Closeable) Realm.getDefaultInstance();
        Throwable throwable = null;

        try {
            Realm realm = (Realm) closeable;
            MenuItemInsertTransaction transaction = new MenuItemInsertTransaction(menuItemRecord);
            realm.executeTransaction(transaction);
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(closeable, throwable);
        }
    }

    /**
     * Builds an unmanaged letter record without an id; insertLetters assigns the ids. The char is
     * stored as a one-character string.
     */
    private final WordRecord createLetter(int levelNumber, int menuNumber, int charNumber, int wordNumber, int x, int y, int index, char letter, int color) {
        WordRecord letterRecord = new WordRecord();
        letterRecord.setMenuNumber(menuNumber);
        letterRecord.setLevelNumber(levelNumber);
        letterRecord.setCharNumber(charNumber);
        letterRecord.setWordNumber(wordNumber);
        letterRecord.setX(x);
        letterRecord.setY(y);
        letterRecord.setIndex(index);
        letterRecord.setColor(color);
        letterRecord.setLetter(String.valueOf(letter));
        return letterRecord;
    }

    @Override
    public Single<List<com.calvobex.findword.model.data.MenuItem>> saveMenuItems(final List<com.calvobex.findword.model.data.MenuItem> menuItems) {
        // fromCallable delays all writes until subscription and delivers any exception as the
        // Single's error.
        Single<List<com.calvobex.findword.model.data.MenuItem>> single = Single.fromCallable((Callable) (new Callable() {
            public final List<com.calvobex.findword.model.data.MenuItem> saveAll() {
                Iterable items = (Iterable) menuItems;
                Collection savedItems = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
                Iterator itemIterator = items.iterator();

                while (itemIterator.hasNext()) {
                    com.calvobex.findword.model.data.MenuItem item = (com.calvobex.findword.model.data.MenuItem) itemIterator.next();
                    // Each menu item and each of its levels is written in its own transaction. The
                    // letters for all levels of one menu item are gathered and written together
                    // later, so a failure part way leaves the earlier transactions committed.
                    RealmMenuRepository.this.insertMenuItem(item.getMenuNumber(), item.getName());
                    List letters = (List) (new ArrayList());
                    Iterable levels = (Iterable) item.getLevels();
                    Collection levelResults = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(levels, 10)));
                    Iterator levelIterator = levels.iterator();

                    while (levelIterator.hasNext()) {
                        Level lvl = (Level) levelIterator.next();
                        RealmMenuRepository.this.insertLevel(lvl.getLevelNumber(), item.getMenuNumber(), lvl.getSize().getRows(), lvl.getSize().getColumns());
                        Iterable words = (Iterable) lvl.getWords();
                        Collection wordResults = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(words, 10)));
                        Iterator wordIterator = words.iterator();

                        while (wordIterator.hasNext()) {
                            WordData wrd = (WordData) wordIterator.next();
                            // The index starts at 1 for each word and counts letters within
                            // it; for "CAT" the values are 1, 2, 3.
                            int pos = 1;
                            Iterable wordItems = (Iterable) wrd.getItems();
                            Collection positions = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(wordItems, 10)));
                            Iterator wordItemIterator = wordItems.iterator();

                            while (wordItemIterator.hasNext()) {
                                ItemData itm = (ItemData) wordItemIterator.next();
                                // Each letter takes its menu and level numbers from the enclosing
                                // item and level. Its char number, word number, coordinates,
                                // letter and color come from the item data.
                                WordRecord rec = RealmMenuRepository.this.createLetter(lvl.getLevelNumber(), item.getMenuNumber(), itm.getCharNumber(), itm.getWordNumber(), itm.getX(), itm.getY(), pos, itm.getLetter(), itm.getColor());
                                letters.add(rec);
                                positions.add(pos);
                                pos++;
                            }

                            wordResults.add((List) positions);
                        }

                        levelResults.add((List) wordResults);
                    }

                    // Called once for each menu item, after all of its levels have been processed.
                    RealmMenuRepository.this.insertLetters((Iterable) letters);
                    savedItems.add(Unit.INSTANCE);
                }

                List result = (List) savedItems;
                // Returns the input list itself, so subscribers receive the same items they passed
                // in.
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
    public io.reactivex.Completable completeMenuItem(int menuNumber) {
        // Nothing is written until the Completable is subscribed, and errors from the Realm work
        // arrive as its error.
        io.reactivex.Completable completable = io.reactivex.Completable.fromCallable(new MenuItemCompleter(menuNumber));
        return completable;
    }

    @Override
    public io.reactivex.Completable incrementMenuItemProgress(int menuNumber) {
        // Deferred in the same way. A menu number with no record completes normally and changes
        // nothing.
        io.reactivex.Completable completable = io.reactivex.Completable.fromCallable(new MenuItemIncrementer(menuNumber));
        return completable;
    }

    @Override
    public void setMenuItemStatus(int menuNumber, MenuItemStatus menuItemStatus) {
        // Runs on the calling thread at call time, unlike completeMenuItem and
        // incrementMenuItemProgress.
        Closeable closeable = (Closeable) Realm.getDefaultInstance();
        Throwable throwable = null;

        try {
            Realm realm = (Realm) closeable;
            WordProgressRecord item = realm.where(WordProgressRecord.class).equalTo("menuNumber", menuNumber).findFirst();
            // The transaction opens even when no record matches, and then commits with no changes.
            realm.beginTransaction();

            if (item != null) {
                // The status is stored as the value returned by getValue, the same form the
                // completion queries compare against.
                item.setMenuStatus(menuItemStatus.getValue());
                realm.copyToRealmOrUpdate(item);
            }

            realm.commitTransaction();
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(closeable, throwable);
        }

    }

    private static final class LevelInsertTransaction implements Realm.Transaction {

        private final StatsRecord statsRecord;

        LevelInsertTransaction(StatsRecord statsRecord) {
            super();
            this.statsRecord = statsRecord;
        }

        @Override
        public final void execute(Realm realm) {
            // Reading the maximum inside execute keeps the choice of id within the write
            // transaction. For example, if stored ids go up to 7, the new record gets 8; an empty
            // table gives 1.
            Number id = realm.where(StatsRecord.class).max("id");
            if (id == null) {
                this.statsRecord.setId(1);
            } else {
                this.statsRecord.setId(id.intValue() + 1);
            }

            // copyToRealm writes a managed copy, and the StatsRecord held here stays unmanaged.
            realm.copyToRealm(this.statsRecord);
        }
    }

    private static final class MenuItemInsertTransaction implements Realm.Transaction {

        private final WordProgressRecord wordProgressRecord;

        MenuItemInsertTransaction(WordProgressRecord wordProgressRecord) {
            super();
            this.wordProgressRecord = wordProgressRecord;
        }

        @Override
        public final void execute(Realm realm) {
            // Same id rule as for levels, applied to the WordProgressRecord table.
            Number id = realm.where(WordProgressRecord.class).max("id");
            if (id == null) {
                this.wordProgressRecord.setId(1);
            } else {
                this.wordProgressRecord.setId(id.intValue() + 1);
            }

            realm.copyToRealm(this.wordProgressRecord);
        }
    }

    private static final class MenuItemCompleter implements Callable<Object> {

        private final int menuNumber;

        MenuItemCompleter(int menuNumber) {
            super();
            this.menuNumber = menuNumber;
        }

        public final void complete() {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();
            Throwable throwable = null;

            try {
                Realm realm = (Realm) closeable;
                // Only the first record with this menu number is marked completed. If none exists,
                // the step is skipped and the next-menu check still runs.
                WordProgressRecord completedItem = realm.where(WordProgressRecord.class).equalTo("menuNumber", this.menuNumber).findFirst();
                if (completedItem != null) {
                    realm.beginTransaction();
                    completedItem.setMenuStatus(MenuItemStatus.COMPLETED.getValue());
                    realm.commitTransaction();
                }

                WordProgressRecord nextItem = realm.where(WordProgressRecord.class).equalTo("menuNumber", this.menuNumber + 1).notEqualTo("menuStatus", MenuItemStatus.COMPLETED.getValue()).findFirst();
                WordProgressRecord incompleteItem = realm.where(WordProgressRecord.class).equalTo("menuNumber", this.menuNumber).equalTo("menuStatus", MenuItemStatus.ENABLED.getValue()).findFirst();
                // The next menu is enabled only when a record with menuNumber + 1 exists and is
                // not completed, and no record for the current number is still enabled. For
                // example, completing menu 2 marks it completed, finds menu 3 not yet completed,
                // and enables it; if menu 3 is already completed, it is left alone.
                if (nextItem != null && incompleteItem == null) {
                    realm.beginTransaction();
                    nextItem.setMenuStatus(MenuItemStatus.ENABLED.getValue());
                    realm.commitTransaction();
                }
            } catch (Throwable e) {
                throwable = e;
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(closeable, throwable);
            }

        }

        @Override
        public Object call() {
            this.complete();
            // Unit is returned only because Callable needs a value; Completable discards it.
            return Unit.INSTANCE;
        }
    }

    private static final class MenuItemIncrementer implements Callable<Object> {

        private final int menuNumber;

        MenuItemIncrementer(int menuNumber) {
            super();
            this.menuNumber = menuNumber;
        }

        public final void increment() {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();
            Throwable throwable = null;

            try {
                Realm realm = (Realm) closeable;
                WordProgressRecord menuItemRecord = realm.where(WordProgressRecord.class).equalTo("menuNumber", this.menuNumber).findFirst();
                if (menuItemRecord != null) {
                    realm.beginTransaction();
                    // The record is managed, so the new value is stored when the transaction
                    // commits. For example, a progress of 4 becomes 5.
                    menuItemRecord.setProgress(menuItemRecord.getProgress() + 1);
                    realm.commitTransaction();
                }
            } catch (Throwable e) {
                throwable = e;
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(closeable, throwable);
            }

        }

        @Override
        public Object call() {
            this.increment();
            return Unit.INSTANCE;
        }
    }
}
