/*
 * Implements the AppDao contract as SQL over one Room database, using dbentity27 for CachedStory,
 * dbentity21 for IgProfileUrl, dbentity12 for JsonCache, dbentity11 for ReelItem, dbentity10 for
 * livedatafortray and dbentity28 for recentSearchedStories, while dbentity24 is only ever cleared.
 * The constructor builds all insertion adapters and shared statements once, and each method later
 * acquires one, binds its arguments, runs it and releases it. Most methods return Object because
 * they are suspend functions seen from Java: the work goes to CoroutinesRoom.execute as a
 * Callable, writes inside an explicit begin, mark-successful, end bracket, and reads with a
 * CancellationSignal. deleteTraymedia and getstoryMetadataInfoByUsernameAndTime instead run on the
 * caller's thread after a main-thread assertion. Rows are read back by looking up column indexes
 * by name, turning stored integers into booleans by comparing with zero, and turning allinone JSON
 * text back into objects through the shared converter.
 */
package app.cache.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.cache.utils.TypeConverters;
import app.stub.CachedStory;
import app.stub.IgProfileUrl;
import app.stub.JsonCache;
import app.stub.ReelItem;

import com.google.gson.Gson;

import com.app.instastorytale.RoomComponents.livedatafortray;
import com.app.instastorytale.RoomComponents.recentSearchedStories;
import com.app.instastorytale.business.domain.Models.PostsModel.allinone;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO implementation for the story cache tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryDaoImpl implements AppDao {
    // Used only on the read side: every query that maps a CachedStory or ReelItem passes the
    // stored allinone text to converter.toAllinone. The write side does not use it, because the
    // adapters serialize allinone with a new Gson instance.
    public final TypeConverters converter = new TypeConverters();
    // The single database that every adapter, shared statement, query and transaction in this
    // class is bound to; it is set once in the constructor and never replaced.
    public final RoomDatabase database;
    // Each insertion adapter wraps an INSERT OR REPLACE statement. When an inserted row collides
    // with a stored row on a primary or unique key, SQLite deletes the stored row and writes the
    // new one instead of failing, so the inserts here overwrite rather than reject duplicates.
    public final EntityInsertionAdapter<CachedStory> __insertionAdapterOfCachedStory;
    public final EntityInsertionAdapter<IgProfileUrl> __insertionAdapterOfIgProfileUrl;
    public final EntityInsertionAdapter<JsonCache> __insertionAdapterOfJsonCache;
    public final EntityInsertionAdapter<ReelItem> __insertionAdapterOfReelItem;
    public final EntityInsertionAdapter<livedatafortray> __insertionAdapterOflivedatafortray;
    public final EntityInsertionAdapter<recentSearchedStories> __insertionAdapterOfrecentSearchedStories;
    // Deletes a ReelItem row by mediapk alone. deletetrayusermedia acquires it, binds index 1
    // itself and runs it, rather than going through the adapter's entity-level delete.
    public final EntityDeletionOrUpdateAdapter<ReelItem> __deletionAdapterOfReelItem;
    // The shared statements below hold fixed SQL with positional arguments. Each call acquires
    // one, binds it, runs it and releases it, so the next call can reuse the compiled statement
    // instead of compiling the SQL again.
    public final SharedSQLiteStatement __preparedStmtOfdeleteAllIndividualHighlights;
    public final SharedSQLiteStatement __preparedStmtOfdeleteTorlaTroData;
    public final SharedSQLiteStatement __preparedStmtOfupdatestoryMediaSeenField;
    // Its SQL clears dbentity11, the ReelItem table, and not dbentity10. deletelivedatatray is the
    // method that runs it.
    public final SharedSQLiteStatement __preparedStmtOfdeletelivedatatray;
    public final SharedSQLiteStatement __preparedStmtOfdeleteTorlaTroTrayData;
    // Its SQL also clears dbentity10, the same table __preparedStmtOfdeleteTorlaTroTrayData
    // clears. deletelivedatatray1 is the method that runs it.
    public final SharedSQLiteStatement __preparedStmtOfdeletenextkeytable;
    public final SharedSQLiteStatement __preparedStmtOfdeleteTraymedia;
    // Its SQL deletes the dbentity11 rows of one userpk and counts nothing. updatedfetchedposts is
    // the method that runs it.
    public final SharedSQLiteStatement __preparedStmtOfdeletecount;
    public final SharedSQLiteStatement __preparedStmtOfupdatecount;
    public final SharedSQLiteStatement __preparedStmtOfupdatetrayHasStories;
    public final SharedSQLiteStatement __preparedStmtOfdeleteRecentSearchedStoriesList;

    // Creates every adapter and shared statement but prepares no SQL yet. Each createQuery() only
    // supplies its text when a statement is first acquired, so building this object does no
    // database work.
    public StoryDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfCachedStory = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The six placeholders follow this column order. bind() below fills indexes 1 to 6
                // in the same order, so adding or moving a column means changing both this list
                // and every index after it.
                return "INSERT OR REPLACE INTO `dbentity27` (`pk`,`url`,`mediaType`,`time`,`thumbnail`,`allinone`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, final Object obj) {
                CachedStory value = (CachedStory) obj;
                // pk is a primitive long, so it is always bound as a number and never as NULL.
                statement.bindLong(1, value.pk);
                if (value.url == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.url);
                }
                // The boolean mediaType is stored as an integer, with true as 1 and false as 0.
                // getAllIndividualsHighlight reads any non-zero value back as true.
                statement.bindLong(3, value.mediaType ? 1L : 0L);
                statement.bindLong(4, value.time);
                if (value.thumbnail == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.thumbnail);
                }
                // the allinone model is stored as its JSON form
                String tmp = new Gson().toJson(value.allinone);
                // Column 6 receives the allinone JSON text. getAllIndividualsHighlight later
                // passes this text to converter.toAllinone to rebuild the object.
                statement.bindString(6, tmp);
            }
        };
        this.__insertionAdapterOfIgProfileUrl = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Three text columns, each bound through its own null check, so any of them can be
                // stored as NULL.
                return "INSERT OR REPLACE INTO `dbentity21` (`userName`,`sdurl`,`hdurl`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, final Object obj) {
                IgProfileUrl value = (IgProfileUrl) obj;
                if (value.userName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.userName);
                }
                if (value.sdurl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.sdurl);
                }
                if (value.hdurl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.hdurl);
                }
            }
        };
        this.__insertionAdapterOfJsonCache = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // pk is bound last through nullif(?, 0). For example, a bound pk of 7 stays 7,
                // while a bound pk of 0 is written as NULL. The other three columns are bound as
                // text or NULL.
                return "INSERT OR REPLACE INTO `dbentity12` (`time`,`username`,`jsonstr`,`pk`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, final Object obj) {
                JsonCache value = (JsonCache) obj;
                if (value.time == null) {
                    statement.bindNull(1);
                } else {
                    // time is written as text here. deleteTraymedia and
                    // getstoryMetadataInfoByUsernameAndTime bind their time argument with bindLong
                    // when they match rows of this table.
                    statement.bindString(1, value.time);
                }
                if (value.username == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.username);
                }
                if (value.jsonstr == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.jsonstr);
                }
                // bindLong has no null case, so a pk of 0 reaches nullif as 0 and is then written
                // as NULL.
                statement.bindLong(4, value.pk);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__insertionAdapterOfReelItem = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Ten placeholders for a ReelItem. bind() below fills indexes 1 to 10 in exactly
                // this order, and every ReelItem query passes the read values to the constructor
                // in the same order.
                return "INSERT OR REPLACE INTO `dbentity11` (`mediapk`,`userpk`,`username`,`fullname`,`mediatype`,`url`,`thumbnail`,`reeltime`,`allinone`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, final Object obj) {
                ReelItem value = (ReelItem) obj;
                // mediapk and userpk are primitive longs and always bound as numbers. mediapk is
                // also the single value the deletion adapter matches on.
                statement.bindLong(1, value.mediapk);
                statement.bindLong(2, value.userpk);
                if (value.username == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.username);
                }
                if (value.fullname == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.fullname);
                }
                // mediatype here and seen at index 10 are booleans stored as 1 or 0.
                // updatestoryMediaSeenField later rewrites seen with the same encoding.
                statement.bindLong(5, value.mediatype ? 1L : 0L);
                if (value.url == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.url);
                }
                if (value.thumbnail == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.thumbnail);
                }
                statement.bindLong(8, value.reeltime);
                // the allinone model is stored as its JSON form
                String tmp = new Gson().toJson(value.allinone);
                // Column 9 holds allinone as JSON text. Each ReelItem query reads it back through
                // converter.toAllinone.
                statement.bindString(9, tmp);
                statement.bindLong(10, value.seen ? 1L : 0L);
            }
        };
        new AtomicBoolean(false);
        this.__insertionAdapterOflivedatafortray = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Twelve columns for one tray row. The recentSearchedStories adapter uses the same
                // column list and order for dbentity28, and both getters map by these same column
                // names.
                return "INSERT OR REPLACE INTO `dbentity10` (`rankingposition`,`userpk`,`username`,`fullname`,`userprofileurl`,`mediacount`,`latestreeltime`,`seenByUser`,`isVerified`,`isPrivate`,`following`,`hasStories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, final Object obj) {
                livedatafortray value = (livedatafortray) obj;
                // rankingposition and mediacount are ints widened to long for binding. The getters
                // narrow them back with getInt.
                statement.bindLong(1, (long) value.rankingposition);
                statement.bindLong(2, value.userpk);
                if (value.username == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.username);
                }
                if (value.fullname == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.fullname);
                }
                if (value.userprofileurl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.userprofileurl);
                }
                statement.bindLong(6, (long) value.mediacount);
                statement.bindLong(7, value.latestreeltime);
                // Indexes 8 to 12 are the five booleans, each stored as 1 or 0. The getters read
                // each of them back as true when non-zero.
                statement.bindLong(8, value.seenByUser ? 1L : 0L);
                statement.bindLong(9, value.isVerified ? 1L : 0L);
                statement.bindLong(10, value.isPrivate ? 1L : 0L);
                statement.bindLong(11, value.following ? 1L : 0L);
                statement.bindLong(12, value.hasStories ? 1L : 0L);
            }
        };
        this.__insertionAdapterOfrecentSearchedStories = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Same column list as the dbentity10 adapter. Only the table differs, so
                // recent-search rows and tray rows are kept apart.
                return "INSERT OR REPLACE INTO `dbentity28` (`rankingposition`,`userpk`,`username`,`fullname`,`userprofileurl`,`mediacount`,`latestreeltime`,`seenByUser`,`isVerified`,`isPrivate`,`following`,`hasStories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, final Object obj) {
                // The binding is field for field the same as in the livedatafortray adapter, so a
                // column change must be made in both adapters and in both getters.
                recentSearchedStories value = (recentSearchedStories) obj;
                statement.bindLong(1, (long) value.rankingposition);
                statement.bindLong(2, value.userpk);
                if (value.username == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.username);
                }
                if (value.fullname == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.fullname);
                }
                if (value.userprofileurl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.userprofileurl);
                }
                statement.bindLong(6, (long) value.mediacount);
                statement.bindLong(7, value.latestreeltime);
                statement.bindLong(8, value.seenByUser ? 1L : 0L);
                statement.bindLong(9, value.isVerified ? 1L : 0L);
                statement.bindLong(10, value.isPrivate ? 1L : 0L);
                statement.bindLong(11, value.following ? 1L : 0L);
                statement.bindLong(12, value.hasStories ? 1L : 0L);
            }
        };
        new AtomicBoolean(false);
        this.__deletionAdapterOfReelItem = new EntityDeletionOrUpdateAdapter<ReelItem>(__db) {
            @Override
            public String createQuery() {
                // Matches on mediapk alone, so the other ReelItem fields have no part in which row
                // goes.
                return "DELETE FROM `dbentity11` WHERE `mediapk` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReelItem value) {
                // The one parameter is mediapk. deletetrayusermedia binds this same index directly
                // instead of calling this method.
                statement.bindLong(1, value.mediapk);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfdeleteAllIndividualHighlights = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears all of dbentity24. No adapter or query in this class writes or reads that
                // table.
                return "delete from dbentity24 ";
            }
        };
        this.__preparedStmtOfdeleteTorlaTroData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears dbentity27, the table that insertAllIndividualsHighlihts fills and
                // getAllIndividualsHighlight reads.
                return "delete from dbentity27 ";
            }
        };
        this.__preparedStmtOfupdatestoryMediaSeenField = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Argument 1 is seen as 1 or 0 and argument 2 is the mediapk. A mediapk with no
                // stored row changes nothing.
                return "update dbentity11 set seen=? where mediapk=?";
            }
        };
        this.__preparedStmtOfdeletelivedatatray = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears every row of dbentity11, the ReelItem table, and leaves dbentity10 alone.
                return "delete from dbentity11";
            }
        };
        this.__preparedStmtOfdeleteTorlaTroTrayData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears every row of dbentity10, the table the livedatafortray adapter writes.
                return "delete from dbentity10";
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfdeletenextkeytable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has the same effect as the statement above. SQL keywords ignore case, and the
                // extra space changes nothing.
                return "Delete  from dbentity10";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfdeleteTraymedia = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A row is removed only when both values match. Argument 1 is username and
                // argument 2 is time.
                return "delete  from dbentity12 where username=? and time=? ";
            }
        };
        this.__preparedStmtOfdeletecount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every ReelItem row stored for one userpk. The tray row in dbentity10 is
                // not touched.
                return "delete from dbentity11 where userpk=?";
            }
        };
        this.__preparedStmtOfupdatecount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Overwrites mediacount on the dbentity10 row of one userpk. getcount reads the
                // value back.
                return "update dbentity10 set mediacount=? where userpk=?";
            }
        };
        this.__preparedStmtOfupdatetrayHasStories = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Argument 1 is hasStories as 1 or 0, and argument 2 is the userpk whose tray row
                // changes.
                return "update dbentity10 set hasStories=? where userpk=?";
            }
        };
        this.__preparedStmtOfdeleteRecentSearchedStoriesList = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every dbentity28 row with this userpk.
                return "delete from dbentity28 where userpk =?";
            }
        };
    }

    // Writes the whole list into dbentity27 in one transaction. If binding or inserting any
    // element throws, endTransaction runs without the successful mark and every row from this call
    // rolls back. An empty list commits an empty transaction. Elements that collide with stored
    // rows replace them.
    @Override
    public Object insertAllIndividualsHighlihts(final List<CachedStory> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The transaction opens before the insert so the list lands as a unit.
                // setTransactionSuccessful must stay the last step inside try, or endTransaction
                // in finally would roll back.
                StoryDaoImpl.this.database.beginTransaction();
                try {
                    StoryDaoImpl.this.__insertionAdapterOfCachedStory.insert(list);
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    // Clears dbentity24 in full. When q() throws, the statement goes to d() and the exception
    // propagates, and the a_4 reset is skipped. On success, f() runs first and then the reset, so
    // endTransaction() is called exactly once on every path.
    @Override
    public Object deleteAllIndividualHighlights(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction opens and released only after
                // endTransaction, on both the normal path and the exception path below.
                SupportSQLiteStatement _stmt = StoryDaoImpl.this.__preparedStmtOfdeleteAllIndividualHighlights.acquire();
                StoryDaoImpl.this.database.beginTransaction();
                Unit _result;
                try {
                    _stmt.executeUpdateDelete();
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } catch (Throwable e) {
                    // On failure the transaction ends without the successful mark, so the delete
                    // rolls back. The statement is then released, and the same Throwable is
                    // rethrown to the caller.
                    StoryDaoImpl.this.database.endTransaction();
                    StoryDaoImpl.this.__preparedStmtOfdeleteAllIndividualHighlights.release(_stmt);
                    throw e;
                }
                // Reached only when the delete succeeded, so this endTransaction commits. The
                // release follows, so the next call can reuse the statement.
                StoryDaoImpl.this.database.endTransaction();
                SharedSQLiteStatement sharedStmt = StoryDaoImpl.this.__preparedStmtOfdeleteAllIndividualHighlights;
                sharedStmt.release(_stmt);
                return _result;
            }
        }, continuation);
    }

    // Reads every dbentity27 row into a CachedStory list. There is no ORDER BY, so the order is
    // whatever SQLite returns, and an empty table gives an empty list, not null. The query object
    // is acquired here and released in the callable's finally, so it serves exactly one run.
    @Override
    public Object getAllIndividualsHighlight(Continuation<? super List<CachedStory>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from dbentity27", 0);
        CancellationSignal signal = new CancellationSignal();
        // false means no transaction is opened for this read. The CancellationSignal lets Room
        // stop the query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<CachedStory>>() {
            @Override
            public List<CachedStory> call() {
                // The third argument, false, tells DBUtil not to copy the cursor into memory. The
                // cursor is read in place and closed in finally.
                Cursor _cursor = DBUtil.query(StoryDaoImpl.this.database, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop. A missing column
                    // throws here instead of reading the wrong index later.
                    int pkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
                    int urlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int mediaTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int thumbnailColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    int allinoneColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "allinone");
                    // getCount() sizes the list to the number of rows before the first moveToNext.
                    final ArrayList<CachedStory> _result = new ArrayList<CachedStory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CachedStory _item;
                        final long _tmpPk;
                        _tmpPk = _cursor.getLong(pkColumnIndex);
                        final String _tmpUrl;
                        if (_cursor.isNull(urlColumnIndex)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(urlColumnIndex);
                        }
                        final boolean _tmpMediaType;
                        final int _tmp;
                        _tmp = _cursor.getInt(mediaTypeColumnIndex);
                        // Any non-zero integer reads as true, so a stored 1 gives true and a
                        // stored 0 gives false.
                        _tmpMediaType = _tmp != 0;
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(timeColumnIndex);
                        final String _tmpThumbnail;
                        if (_cursor.isNull(thumbnailColumnIndex)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(thumbnailColumnIndex);
                        }
                        final String _tmpAllinone;
                        if (_cursor.isNull(allinoneColumnIndex)) {
                            _tmpAllinone = null;
                        } else {
                            _tmpAllinone = _cursor.getString(allinoneColumnIndex);
                        }
                        // A NULL allinone column is passed to toAllinone as null, and the
                        // converter decides what object, if any, comes back.
                        final allinone _tmpAllinone1 = StoryDaoImpl.this.converter.toAllinone(_tmpAllinone);
                        _item = new CachedStory(_tmpPk, _tmpUrl, _tmpMediaType, _tmpTime, _tmpThumbnail, _tmpAllinone1);
                        _result.add(_item);

                    }
                    return _result;
                } finally {
                    // The cursor and the query object are both released even when mapping a row
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Deletes every dbentity28 row for userpk; no matching row is not an error. Here the release
    // sits in finally, so it runs whether or not executeUpdateDelete() threw.
    @Override
    public Object deleteRecentSearchedStoriesList(final long userpk, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // userpk is bound before beginTransaction. Binding only fills the statement's
                // parameter and touches no rows, so doing it outside the transaction changes
                // nothing.
                SupportSQLiteStatement _stmt = StoryDaoImpl.this.__preparedStmtOfdeleteRecentSearchedStoriesList.acquire();
                _stmt.bindLong(1, userpk);
                StoryDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StoryDaoImpl.this.database.endTransaction();
                    SharedSQLiteStatement sharedStmt = StoryDaoImpl.this.__preparedStmtOfdeleteRecentSearchedStoriesList;
                    sharedStmt.release(_stmt);
                }
            }
        }, continuation);
    }

    // Clears dbentity27 in one transaction. endTransaction and the release each run exactly once:
    // in the catch when the delete throws, and after the try otherwise.
    @Override
    public Object deleteTorlaTroData(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = StoryDaoImpl.this.__preparedStmtOfdeleteTorlaTroData.acquire();
                StoryDaoImpl.this.database.beginTransaction();
                Unit _result;
                try {
                    // Deleting from an already empty table succeeds and changes nothing.
                    _stmt.executeUpdateDelete();
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } catch (Throwable e) {
                    StoryDaoImpl.this.database.endTransaction();
                    StoryDaoImpl.this.__preparedStmtOfdeleteTorlaTroData.release(_stmt);
                    throw e;
                }
                StoryDaoImpl.this.database.endTransaction();
                SharedSQLiteStatement sharedStmt = StoryDaoImpl.this.__preparedStmtOfdeleteTorlaTroData;
                sharedStmt.release(_stmt);
                return _result;
            }
        }, continuation);
    }

    // Sets seen on the dbentity11 row with this mediapk, stored as 1 for true and 0 for false.
    // getLastSeenStoryMedia later filters on this same 1 or 0. A mediapk with no row updates
    // nothing and still returns Unit.
    @Override
    public Object updatestoryMediaSeenField(final boolean seen, final long mediapk, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = StoryDaoImpl.this.__preparedStmtOfupdatestoryMediaSeenField.acquire();
                // SQLite has no boolean type, so the flag becomes 1 or 0 here. The arguments
                // follow the order of the SQL: seen first, then mediapk.
                _stmt.bindLong(1, seen ? 1L : 0L);
                _stmt.bindLong(2, mediapk);
                StoryDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StoryDaoImpl.this.database.endTransaction();
                    SharedSQLiteStatement sharedStmt = StoryDaoImpl.this.__preparedStmtOfupdatestoryMediaSeenField;
                    sharedStmt.release(_stmt);
                }
            }
        }, continuation);
    }

    // A userName that collides on a key of dbentity21 replaces the stored sdurl and hdurl, nulls
    // included. The Long from insertAndReturnId(r) is returned as given.
    @Override
    public Object insertigProfileUrl(final IgProfileUrl r, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                StoryDaoImpl.this.database.beginTransaction();
                try {
                    // insertAndReturnId runs the INSERT OR REPLACE inside the open transaction and
                    // gives back the SQLite row id of the row written, boxed into the Long that
                    // the caller receives.
                    final Long _result = StoryDaoImpl.this.__insertionAdapterOfIgProfileUrl.insertAndReturnId(r);
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    StoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    // Clears every row of dbentity11, the ReelItem table, in one transaction, and leaves
    // dbentity10 untouched. endTransaction and the release each run once: in the catch when the
    // delete throws, and after the try otherwise.
    @Override
    public Object deletelivedatatray(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is taken before the transaction opens and is returned only after
                // the transaction has ended.
                SupportSQLiteStatement _stmt = StoryDaoImpl.this.__preparedStmtOfdeletelivedatatray.acquire();
                StoryDaoImpl.this.database.beginTransaction();
                Unit _result;
                try {
                    _stmt.executeUpdateDelete();
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } catch (Throwable e) {
                    StoryDaoImpl.this.database.endTransaction();
                    StoryDaoImpl.this.__preparedStmtOfdeletelivedatatray.release(_stmt);
                    throw e;
                }
                StoryDaoImpl.this.database.endTransaction();
                SharedSQLiteStatement sharedStmt = StoryDaoImpl.this.__preparedStmtOfdeletelivedatatray;
                sharedStmt.release(_stmt);
                return _result;
            }
        }, continuation);
    }

    // Clears every dbentity10 row. When executeUpdateDelete() throws, release() takes the statement and the release is
    // skipped.
    @Override
    public Object deleteTorlaTroTrayData(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = StoryDaoImpl.this.__preparedStmtOfdeleteTorlaTroTrayData.acquire();
                StoryDaoImpl.this.database.beginTransaction();
                Unit _result;
                try {
                    _stmt.executeUpdateDelete();
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } catch (Throwable e) {
                    // When the delete throws, the transaction ends without the successful mark, so
                    // nothing is removed. The statement is released, and the Throwable goes on to
                    // the caller.
                    StoryDaoImpl.this.database.endTransaction();
                    StoryDaoImpl.this.__preparedStmtOfdeleteTorlaTroTrayData.release(_stmt);
                    throw e;
                }
                // Reached only after a successful delete, so this endTransaction commits before
                // the statement is released.
                StoryDaoImpl.this.database.endTransaction();
                SharedSQLiteStatement sharedStmt = StoryDaoImpl.this.__preparedStmtOfdeleteTorlaTroTrayData;
                sharedStmt.release(_stmt);
                return _result;
            }
        }, continuation);
    }

    // Removes every dbentity10 row, the same rows deleteTorlaTroTrayData removes.
    @Override
    public Object deletelivedatatray1(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // __preparedStmtOfdeletenextkeytable carries the dbentity10 delete, so this clears
                // the tray table through a statement object separate from the one
                // deleteTorlaTroTrayData uses.
                SupportSQLiteStatement _stmt = StoryDaoImpl.this.__preparedStmtOfdeletenextkeytable.acquire();
                StoryDaoImpl.this.database.beginTransaction();
                Unit _result;
                try {
                    _stmt.executeUpdateDelete();
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } catch (Throwable e) {
                    StoryDaoImpl.this.database.endTransaction();
                    StoryDaoImpl.this.__preparedStmtOfdeletenextkeytable.release(_stmt);
                    throw e;
                }
                // setTransactionSuccessful already ran in the try, so this endTransaction commits
                // the delete.
                StoryDaoImpl.this.database.endTransaction();
                SharedSQLiteStatement sharedStmt = StoryDaoImpl.this.__preparedStmtOfdeletenextkeytable;
                sharedStmt.release(_stmt);
                return _result;
            }
        }, continuation);
    }

    // Writes one dbentity12 row. A pk of 0 is turned into NULL by the adapter's nullif. The Long
    // from insertAndReturnId(r) is returned unchanged.
    @Override
    public Object insertstoryMetadataInfo(final JsonCache r, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                StoryDaoImpl.this.database.beginTransaction();
                try {
                    // The Long returned is the SQLite row id of the inserted row. When r.pk was 0,
                    // and so written as NULL, that id need not equal r.pk.
                    final Long _result = StoryDaoImpl.this.__insertionAdapterOfJsonCache.insertAndReturnId(r);
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    StoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    // Runs on the calling thread with no continuation, so the delete has finished by the time this
    // returns. database.assertNotMainThread() is called before the shared statement is taken, as in the other
    // synchronous method. A row is removed only when both username and time match.
    @Override
    public void deleteTraymedia(String username, final long time) {
        // The thread check runs first, so a main-thread call that Room does not allow is rejected
        // before any statement is acquired or transaction opened.
        this.database.assertNotMainThread();
        SupportSQLiteStatement stmt = this.__preparedStmtOfdeleteTraymedia.acquire();
        // username goes to bindString with no null branch, and time is bound as an integer.
        stmt.bindString(1, username);
        stmt.bindLong(2, time);
        // The transaction opens after binding. endTransaction and the release both sit in finally,
        // so a failed delete rolls back and the statement is still returned.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            SharedSQLiteStatement sharedStmt = this.__preparedStmtOfdeleteTraymedia;
            sharedStmt.release(stmt);
        }
    }

    // Counts the dbentity11 rows for userpk. count(*) with no GROUP BY always yields exactly one
    // non-NULL row, so the null branches below are never taken and a user with no rows gives 0.
    // Example: three stored items for userpk 42 give 3.
    @Override
    public Object gettraymediacount(final long userpk, Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select count(*) from dbentity11 where userpk=?", 1);
        _statement.bindLong(1, userpk);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor _cursor = DBUtil.query(StoryDaoImpl.this.database, _statement, false, null);
                try {
                    Integer _result = null;
                    // Reads column 0 directly, since the query selects a single value.
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns the dbentity10 row for userpk, or null when there is none. There is no LIMIT or
    // ORDER BY, so if several rows share the userpk, only the first one the cursor returns is
    // mapped.
    @Override
    public Object getlivedatatrayById(final long userpk, Continuation<? super livedatafortray> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from dbentity10 where userpk =?", 1);
        _statement.bindLong(1, userpk);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<livedatafortray>() {
            @Override
            public livedatafortray call() {
                Cursor _cursor = DBUtil.query(StoryDaoImpl.this.database, _statement, false, null);
                try {
                    int rankingpositionColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingposition");
                    int userpkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userpk");
                    int usernameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    int fullnameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
                    int userprofileurlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofileurl");
                    int mediacountColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mediacount");
                    int latestreeltimeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "latestreeltime");
                    int seenByUserColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByUser");
                    int isVerifiedColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
                    int isPrivateColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                    int followingColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "following");
                    int hasStoriesColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStories");
                    final livedatafortray _result;
                    // Only the first row is read, and the cursor is not moved any further.
                    if (_cursor.moveToFirst()) {
                        final int _tmpRankingposition;
                        _tmpRankingposition = _cursor.getInt(rankingpositionColumnIndex);
                        final long _tmpUserpk;
                        _tmpUserpk = _cursor.getLong(userpkColumnIndex);
                        final String _tmpUsername;
                        if (_cursor.isNull(usernameColumnIndex)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(usernameColumnIndex);
                        }
                        final String _tmpFullname;
                        if (_cursor.isNull(fullnameColumnIndex)) {
                            _tmpFullname = null;
                        } else {
                            _tmpFullname = _cursor.getString(fullnameColumnIndex);
                        }
                        final String _tmpUserprofileurl;
                        if (_cursor.isNull(userprofileurlColumnIndex)) {
                            _tmpUserprofileurl = null;
                        } else {
                            _tmpUserprofileurl = _cursor.getString(userprofileurlColumnIndex);
                        }
                        final int _tmpMediacount;
                        _tmpMediacount = _cursor.getInt(mediacountColumnIndex);
                        final long _tmpLatestreeltime;
                        _tmpLatestreeltime = _cursor.getLong(latestreeltimeColumnIndex);
                        final boolean _tmpSeenByUser;
                        final int _tmp;
                        _tmp = _cursor.getInt(seenByUserColumnIndex);
                        // All five flags use the same rule: a non-zero value is true, so a stored
                        // 1 reads as true and a stored 0 as false.
                        _tmpSeenByUser = _tmp != 0;
                        final boolean _tmpIsVerified;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(isVerifiedColumnIndex);
                        _tmpIsVerified = _tmp_1 != 0;
                        final boolean _tmpIsPrivate;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(isPrivateColumnIndex);
                        _tmpIsPrivate = _tmp_2 != 0;
                        final boolean _tmpFollowing;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(followingColumnIndex);
                        _tmpFollowing = _tmp_3 != 0;
                        final boolean _tmpHasStories;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(hasStoriesColumnIndex);
                        _tmpHasStories = _tmp_4 != 0;
                        _result = new livedatafortray(_tmpRankingposition, _tmpUserpk, _tmpUsername, _tmpFullname, _tmpUserprofileurl, _tmpMediacount, _tmpLatestreeltime, _tmpSeenByUser, _tmpIsVerified, _tmpIsPrivate, _tmpFollowing, _tmpHasStories);
                    } else {
                        // No matching row gives null, which callers of this method receive as the
                        // suspend result.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Writes all of rankedUsers into dbentity10 in one transaction. Elements that collide with
    // stored rows replace them, and a failure on any element rolls back the whole list. Rows
    // already stored but missing from the list are kept; deleteTorlaTroTrayData is the call that
    // empties the table.
    @Override
    public Object insertlivedatatrayList(final List<livedatafortray> rankedUsers, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StoryDaoImpl.this.database.beginTransaction();
                try {
                    StoryDaoImpl.this.__insertionAdapterOflivedatafortray.insert(rankedUsers);
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    // Overwrites mediacount on the dbentity10 row for userpk and counts nothing itself. Example:
    // updatecount(42, 3) leaves mediacount 3 on the row of userpk 42, which getcount(42) then
    // returns. With no such row, nothing changes.
    @Override
    public Object updatecount(final long userpk, final int count, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = StoryDaoImpl.this.__preparedStmtOfupdatecount.acquire();
                // The int is widened to long, and the arguments follow the order of the SQL: count
                // first, then userpk.
                _stmt.bindLong(1, (long) count);
                _stmt.bindLong(2, userpk);
                StoryDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StoryDaoImpl.this.database.endTransaction();
                    SharedSQLiteStatement sharedStmt = StoryDaoImpl.this.__preparedStmtOfupdatecount;
                    sharedStmt.release(_stmt);
                }
            }
        }, continuation);
    }

    // Looks up one dbentity12 row by username and time on the caller's thread and returns null
    // when none matches. Only the first matching row is mapped, and no transaction is opened.
    @Override
    public JsonCache getstoryMetadataInfoByUsernameAndTime(String username, final long time) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from dbentity12 where username=? and time=? ", 2);
        int _argIndex = 1;
        // A null username is bound as NULL. In SQL, username = NULL is never true, so that case
        // always returns null.
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
        // The thread check comes after binding but before the query runs. A main-thread call that
        // Room does not allow is rejected without reading anything.
        this.database.assertNotMainThread();
        JsonCache _result = null;
        // The query object is released in finally together with the cursor, whether or not a row
        // was found.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int usernameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            int jsonstrColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonstr");
            int pkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            if (_cursor.moveToFirst()) {
                final String _tmpTime;
                if (_cursor.isNull(timeColumnIndex)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(timeColumnIndex);
                }
                final String _tmpUsername;
                if (_cursor.isNull(usernameColumnIndex)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(usernameColumnIndex);
                }
                final String _tmpJsonstr;
                if (_cursor.isNull(jsonstrColumnIndex)) {
                    _tmpJsonstr = null;
                } else {
                    _tmpJsonstr = _cursor.getString(jsonstrColumnIndex);
                }
                final long _tmpPk;
                _tmpPk = _cursor.getLong(pkColumnIndex);
                _result = new JsonCache(_tmpTime, _tmpUsername, _tmpJsonstr, _tmpPk);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Filters only on userpk, with no reeltime condition and no ORDER BY. Every dbentity11 row for
    // that user comes back in SQLite's order, and an unknown userpk gives an empty list.
    @Override
    public Object gettrayusermediabyuserpkandreeltimeforplayer(final long userpk, Continuation<? super List<ReelItem>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from dbentity11 where userpk=?", 1);
        _statement.bindLong(1, userpk);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<ReelItem>>() {
            @Override
            public List<ReelItem> call() {
                Cursor _cursor = DBUtil.query(StoryDaoImpl.this.database, _statement, false, null);
                try {
                    int mediapkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mediapk");
                    int userpkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userpk");
                    int usernameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    int fullnameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
                    int mediatypeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mediatype");
                    int urlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int thumbnailColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    int reeltimeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "reeltime");
                    int allinoneColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "allinone");
                    int seenColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    // getCount() sizes the list to the number of this user's rows.
                    final ArrayList<ReelItem> _result = new ArrayList<ReelItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReelItem _item;
                        final long _tmpMediapk;
                        _tmpMediapk = _cursor.getLong(mediapkColumnIndex);
                        final long _tmpUserpk;
                        _tmpUserpk = _cursor.getLong(userpkColumnIndex);
                        final String _tmpUsername;
                        if (_cursor.isNull(usernameColumnIndex)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(usernameColumnIndex);
                        }
                        final String _tmpFullname;
                        if (_cursor.isNull(fullnameColumnIndex)) {
                            _tmpFullname = null;
                        } else {
                            _tmpFullname = _cursor.getString(fullnameColumnIndex);
                        }
                        final boolean _tmpMediatype;
                        final int _tmp;
                        _tmp = _cursor.getInt(mediatypeColumnIndex);
                        _tmpMediatype = _tmp != 0;
                        final String _tmpUrl;
                        if (_cursor.isNull(urlColumnIndex)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(urlColumnIndex);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(thumbnailColumnIndex)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(thumbnailColumnIndex);
                        }
                        final long _tmpReeltime;
                        _tmpReeltime = _cursor.getLong(reeltimeColumnIndex);
                        final String _tmpAllinone;
                        if (_cursor.isNull(allinoneColumnIndex)) {
                            _tmpAllinone = null;
                        } else {
                            _tmpAllinone = _cursor.getString(allinoneColumnIndex);
                        }
                        final allinone _tmpAllinone1 = converter.toAllinone(_tmpAllinone);
                        final boolean _tmpSeen;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(seenColumnIndex);
                        // seen reads true for any non-zero value, matching the 1 that
                        // updatestoryMediaSeenField(true, ...) stores.
                        _tmpSeen = _tmp_1 != 0;
                        _item = new ReelItem(_tmpMediapk, _tmpUserpk, _tmpUsername, _tmpFullname, _tmpMediatype, _tmpUrl, _tmpThumbnail, _tmpReeltime, _tmpAllinone1, _tmpSeen);
                        _result.add(_item);

                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns one page of at most 30 dbentity11 rows across all users, starting offset rows in.
    // Example: offset 0 gives rows 1 to 30, offset 30 gives rows 31 to 60, and an offset past the
    // end gives an empty list. There is no ORDER BY, so pages follow SQLite's scan order, and rows
    // deleted between calls shift what a later offset reaches.
    @Override
    public Object gettrayusermediabyuserpkandreeltimefordeletion(final int offset, Continuation<? super List<ReelItem>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from dbentity11 limit 30 offset?", 1);
        // The int offset is widened to long. The SQL has no space before the placeholder, which
        // SQLite still parses as offset ?.
        _statement.bindLong(1, (long) offset);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<ReelItem>>() {
            @Override
            public List<ReelItem> call() {
                Cursor _cursor = DBUtil.query(StoryDaoImpl.this.database, _statement, false, null);
                try {
                    int mediapkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mediapk");
                    int userpkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userpk");
                    int usernameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    int fullnameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
                    int mediatypeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mediatype");
                    int urlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int thumbnailColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    int reeltimeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "reeltime");
                    int allinoneColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "allinone");
                    int seenColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    // Sized from the cursor, which holds at most 30 rows because of the limit.
                    final ArrayList<ReelItem> _result = new ArrayList<ReelItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReelItem _item;
                        final long _tmpMediapk;
                        _tmpMediapk = _cursor.getLong(mediapkColumnIndex);
                        final long _tmpUserpk;
                        _tmpUserpk = _cursor.getLong(userpkColumnIndex);
                        final String _tmpUsername;
                        if (_cursor.isNull(usernameColumnIndex)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(usernameColumnIndex);
                        }
                        final String _tmpFullname;
                        if (_cursor.isNull(fullnameColumnIndex)) {
                            _tmpFullname = null;
                        } else {
                            _tmpFullname = _cursor.getString(fullnameColumnIndex);
                        }
                        final boolean _tmpMediatype;
                        final int _tmp;
                        _tmp = _cursor.getInt(mediatypeColumnIndex);
                        _tmpMediatype = _tmp != 0;
                        final String _tmpUrl;
                        if (_cursor.isNull(urlColumnIndex)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(urlColumnIndex);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(thumbnailColumnIndex)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(thumbnailColumnIndex);
                        }
                        final long _tmpReeltime;
                        _tmpReeltime = _cursor.getLong(reeltimeColumnIndex);
                        final String _tmpAllinone;
                        if (_cursor.isNull(allinoneColumnIndex)) {
                            _tmpAllinone = null;
                        } else {
                            _tmpAllinone = _cursor.getString(allinoneColumnIndex);
                        }
                        final allinone _tmpAllinone1 = converter.toAllinone(_tmpAllinone);
                        final boolean _tmpSeen;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(seenColumnIndex);
                        _tmpSeen = _tmp_1 != 0;
                        _item = new ReelItem(_tmpMediapk, _tmpUserpk, _tmpUsername, _tmpFullname, _tmpMediatype, _tmpUrl, _tmpThumbnail, _tmpReeltime, _tmpAllinone1, _tmpSeen);
                        _result.add(_item);

                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Runs the same query as gettraymediacount apart from keyword case: the number of dbentity11
    // rows for userpk, which is 0 when there are none.
    @Override
    public Object gettraymediacount1(final long userpk, Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) from dbentity11 where userpk=?", 1);
        _statement.bindLong(1, userpk);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor _cursor = DBUtil.query(StoryDaoImpl.this.database, _statement, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Deletes every dbentity11 row for userpk through __preparedStmtOfdeletecount and updates
    // nothing. Example: a user with 5 stored items has none afterwards, so gettraymediacount then
    // gives 0, while that user's mediacount in dbentity10 stays as it was.
    @Override
    public Object updatedfetchedposts(final long userpk, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = StoryDaoImpl.this.__preparedStmtOfdeletecount.acquire();
                // userpk is bound before the transaction opens, and the release comes after
                // endTransaction in finally.
                _stmt.bindLong(1, userpk);
                StoryDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StoryDaoImpl.this.database.endTransaction();
                    SharedSQLiteStatement sharedStmt = StoryDaoImpl.this.__preparedStmtOfdeletecount;
                    sharedStmt.release(_stmt);
                }
            }
        }, continuation);
    }

    // Deletes the dbentity11 row whose mediapk equals r.mediapk, and no row is written. Only
    // mediapk is read from r; its other fields have no effect. A mediapk with no stored row
    // changes nothing and still returns normally. r must not be null, because item.mediapk is read
    // inside the bracketed block, so a null r throws before setTransactionSuccessful() is reached.
    @Override
    public Object deletetrayusermedia(final ReelItem r, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The transaction opens before the statement is acquired. The inner try releases
                // the statement on failure, and the line after the inner try releases it on
                // success.
                StoryDaoImpl.this.database.beginTransaction();
                try {
                    // deletes the row with this mediapk
                    SharedSQLiteStatement deletion = StoryDaoImpl.this.__deletionAdapterOfReelItem;
                    ReelItem item = r;
                    SupportSQLiteStatement _stmt = deletion.acquire();
                    try {
                        _stmt.bindLong(1, item.mediapk);
                        _stmt.executeUpdateDelete();
                    } catch (Throwable e) {
                        // When the delete fails, the statement goes to release() and the exception
                        // propagates. The release below is skipped on that path. The outer
                        // finally still calls endTransaction(), so it runs exactly once either way.
                        deletion.release(_stmt);
                        throw e;
                    }
                    // The release comes before setTransactionSuccessful. Releasing the statement
                    // does not end the transaction, which commits in the outer finally.
                    deletion.release(_stmt);
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    // Inserts or replaces one dbentity11 row and returns its SQLite row id. The deletion adapter
    // treats mediapk as the row's key, so re-inserting an item with a stored mediapk replaces that
    // row, seen value included.
    @Override
    public Object inserttrayusermedia(final ReelItem r, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                StoryDaoImpl.this.database.beginTransaction();
                try {
                    final Long _result = StoryDaoImpl.this.__insertionAdapterOfReelItem.insertAndReturnId(r);
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    StoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    // Returns the dbentity11 row for userpk with the given seen value and the largest reeltime, or
    // null when none matches. seen is compared with the stored 1 or 0, so any other int matches
    // nothing. Example: three seen items with reeltime 100, 250 and 180 give the one at 250.
    @Override
    public Object getLastSeenStoryMedia(final long userpk, final int seen, Continuation<? super ReelItem> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from dbentity11 where userpk=? and seen=? order by reeltime desc  limit 1", 2);
        _statement.bindLong(1, userpk);
        _statement.bindLong(2, seen);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<ReelItem>() {
            @Override
            public ReelItem call() {
                Cursor _cursor = DBUtil.query(StoryDaoImpl.this.database, _statement, false, null);
                try {
                    int mediapkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mediapk");
                    int userpkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userpk");
                    int usernameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    int fullnameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
                    int mediatypeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mediatype");
                    int urlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int thumbnailColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    int reeltimeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "reeltime");
                    int allinoneColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "allinone");
                    int seenColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    final ReelItem _result;
                    // limit 1 leaves at most one row. When two rows tie on reeltime, the SQL does
                    // not decide which of them comes first.
                    if (_cursor.moveToFirst()) {
                        final long _tmpMediapk;
                        _tmpMediapk = _cursor.getLong(mediapkColumnIndex);
                        final long _tmpUserpk;
                        _tmpUserpk = _cursor.getLong(userpkColumnIndex);
                        final String _tmpUsername;
                        if (_cursor.isNull(usernameColumnIndex)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(usernameColumnIndex);
                        }
                        final String _tmpFullname;
                        if (_cursor.isNull(fullnameColumnIndex)) {
                            _tmpFullname = null;
                        } else {
                            _tmpFullname = _cursor.getString(fullnameColumnIndex);
                        }
                        final boolean _tmpMediatype;
                        final int _tmp;
                        _tmp = _cursor.getInt(mediatypeColumnIndex);
                        _tmpMediatype = _tmp != 0;
                        final String _tmpUrl;
                        if (_cursor.isNull(urlColumnIndex)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(urlColumnIndex);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(thumbnailColumnIndex)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(thumbnailColumnIndex);
                        }
                        final long _tmpReeltime;
                        _tmpReeltime = _cursor.getLong(reeltimeColumnIndex);
                        final String _tmpAllinone;
                        if (_cursor.isNull(allinoneColumnIndex)) {
                            _tmpAllinone = null;
                        } else {
                            _tmpAllinone = _cursor.getString(allinoneColumnIndex);
                        }
                        final allinone _tmpAllinone1 = converter.toAllinone(_tmpAllinone);
                        final boolean _tmpSeen;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(seenColumnIndex);
                        _tmpSeen = _tmp_1 != 0;
                        _result = new ReelItem(_tmpMediapk, _tmpUserpk, _tmpUsername, _tmpFullname, _tmpMediatype, _tmpUrl, _tmpThumbnail, _tmpReeltime, _tmpAllinone1, _tmpSeen);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Reads every dbentity10 row as a livedatafortray. There is no ORDER BY, so rankingposition is
    // returned as stored and is not used to sort the list.
    @Override
    public Object getlivedatatray(Continuation<? super List<livedatafortray>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from dbentity10", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<livedatafortray>>() {
            @Override
            public List<livedatafortray> call() {
                Cursor _cursor = DBUtil.query(StoryDaoImpl.this.database, _statement, false, null);
                try {
                    int rankingpositionColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingposition");
                    int userpkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userpk");
                    int usernameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    int fullnameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
                    int userprofileurlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofileurl");
                    int mediacountColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mediacount");
                    int latestreeltimeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "latestreeltime");
                    int seenByUserColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByUser");
                    int isVerifiedColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
                    int isPrivateColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                    int followingColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "following");
                    int hasStoriesColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStories");
                    // getCount() sizes the list to the row count, and an empty table gives an
                    // empty list.
                    final ArrayList<livedatafortray> _result = new ArrayList<livedatafortray>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final livedatafortray _item;
                        final int _tmpRankingposition;
                        _tmpRankingposition = _cursor.getInt(rankingpositionColumnIndex);
                        final long _tmpUserpk;
                        _tmpUserpk = _cursor.getLong(userpkColumnIndex);
                        final String _tmpUsername;
                        if (_cursor.isNull(usernameColumnIndex)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(usernameColumnIndex);
                        }
                        final String _tmpFullname;
                        if (_cursor.isNull(fullnameColumnIndex)) {
                            _tmpFullname = null;
                        } else {
                            _tmpFullname = _cursor.getString(fullnameColumnIndex);
                        }
                        final String _tmpUserprofileurl;
                        if (_cursor.isNull(userprofileurlColumnIndex)) {
                            _tmpUserprofileurl = null;
                        } else {
                            _tmpUserprofileurl = _cursor.getString(userprofileurlColumnIndex);
                        }
                        final int _tmpMediacount;
                        _tmpMediacount = _cursor.getInt(mediacountColumnIndex);
                        final long _tmpLatestreeltime;
                        _tmpLatestreeltime = _cursor.getLong(latestreeltimeColumnIndex);
                        final boolean _tmpSeenByUser;
                        final int _tmp;
                        _tmp = _cursor.getInt(seenByUserColumnIndex);
                        _tmpSeenByUser = _tmp != 0;
                        final boolean _tmpIsVerified;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(isVerifiedColumnIndex);
                        _tmpIsVerified = _tmp_1 != 0;
                        final boolean _tmpIsPrivate;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(isPrivateColumnIndex);
                        _tmpIsPrivate = _tmp_2 != 0;
                        final boolean _tmpFollowing;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(followingColumnIndex);
                        _tmpFollowing = _tmp_3 != 0;
                        final boolean _tmpHasStories;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(hasStoriesColumnIndex);
                        _tmpHasStories = _tmp_4 != 0;
                        _item = new livedatafortray(_tmpRankingposition, _tmpUserpk, _tmpUsername, _tmpFullname, _tmpUserprofileurl, _tmpMediacount, _tmpLatestreeltime, _tmpSeenByUser, _tmpIsVerified, _tmpIsPrivate, _tmpFollowing, _tmpHasStories);
                        _result.add(_item);

                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns the stored URLs for userName, or null when there are none. limit 1 caps the result
    // at one row.
    @Override
    public Object getIgProfileUrlByUsername(String userName, Continuation<? super IgProfileUrl> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from dbentity21 where userName=? limit 1 ", 1);
        int _argIndex = 1;
        // A null userName is bound as NULL. userName = NULL matches no row in SQL, so that case
        // always yields null.
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<IgProfileUrl>() {
            @Override
            public IgProfileUrl call() {
                Cursor _cursor = DBUtil.query(StoryDaoImpl.this.database, _statement, false, null);
                try {
                    int userNameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    int sdurlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sdurl");
                    int hdurlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "hdurl");
                    final IgProfileUrl _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserName;
                        if (_cursor.isNull(userNameColumnIndex)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = _cursor.getString(userNameColumnIndex);
                        }
                        final String _tmpSdurl;
                        if (_cursor.isNull(sdurlColumnIndex)) {
                            _tmpSdurl = null;
                        } else {
                            _tmpSdurl = _cursor.getString(sdurlColumnIndex);
                        }
                        final String _tmpHdurl;
                        if (_cursor.isNull(hdurlColumnIndex)) {
                            _tmpHdurl = null;
                        } else {
                            _tmpHdurl = _cursor.getString(hdurlColumnIndex);
                        }
                        // sdurl and hdurl come back as stored, and either one may be null.
                        _result = new IgProfileUrl(_tmpUserName, _tmpSdurl, _tmpHdurl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Sets hasStories on the dbentity10 row for userpk, leaving the other tray columns untouched.
    // A missing row means no change.
    @Override
    public Object updatetrayHasStories(final long userpk, final boolean hasStories, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = StoryDaoImpl.this.__preparedStmtOfupdatetrayHasStories.acquire();
                // The flag becomes 1 or 0, the same encoding the livedatafortray adapter writes at
                // index 12.
                _stmt.bindLong(1, hasStories ? 1L : 0L);
                _stmt.bindLong(2, userpk);
                StoryDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StoryDaoImpl.this.database.endTransaction();
                    SharedSQLiteStatement sharedStmt = StoryDaoImpl.this.__preparedStmtOfupdatetrayHasStories;
                    sharedStmt.release(_stmt);
                }
            }
        }, continuation);
    }

    // Returns the dbentity11 row with this userpk and exactly this reeltime, or null. When several
    // items share both values, only the first row the cursor returns is mapped.
    @Override
    public Object gettrayusermediabyuserpkandreeltime(final long userpk, final long reeltime, Continuation<? super ReelItem> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from dbentity11 where userpk=? and reeltime =?", 2);
        _statement.bindLong(1, userpk);
        _statement.bindLong(2, reeltime);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<ReelItem>() {
            @Override
            public ReelItem call() {
                Cursor _cursor = DBUtil.query(StoryDaoImpl.this.database, _statement, false, null);
                try {
                    int mediapkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mediapk");
                    int userpkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userpk");
                    int usernameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    int fullnameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
                    int mediatypeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mediatype");
                    int urlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int thumbnailColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    int reeltimeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "reeltime");
                    int allinoneColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "allinone");
                    int seenColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    final ReelItem _result;
                    // Only the first row is read. No match leaves the result null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpMediapk;
                        _tmpMediapk = _cursor.getLong(mediapkColumnIndex);
                        final long _tmpUserpk;
                        _tmpUserpk = _cursor.getLong(userpkColumnIndex);
                        final String _tmpUsername;
                        if (_cursor.isNull(usernameColumnIndex)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(usernameColumnIndex);
                        }
                        final String _tmpFullname;
                        if (_cursor.isNull(fullnameColumnIndex)) {
                            _tmpFullname = null;
                        } else {
                            _tmpFullname = _cursor.getString(fullnameColumnIndex);
                        }
                        final boolean _tmpMediatype;
                        final int _tmp;
                        _tmp = _cursor.getInt(mediatypeColumnIndex);
                        _tmpMediatype = _tmp != 0;
                        final String _tmpUrl;
                        if (_cursor.isNull(urlColumnIndex)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(urlColumnIndex);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(thumbnailColumnIndex)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(thumbnailColumnIndex);
                        }
                        final long _tmpReeltime;
                        _tmpReeltime = _cursor.getLong(reeltimeColumnIndex);
                        final String _tmpAllinone;
                        if (_cursor.isNull(allinoneColumnIndex)) {
                            _tmpAllinone = null;
                        } else {
                            _tmpAllinone = _cursor.getString(allinoneColumnIndex);
                        }
                        final allinone _tmpAllinone1 = converter.toAllinone(_tmpAllinone);
                        final boolean _tmpSeen;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(seenColumnIndex);
                        _tmpSeen = _tmp_1 != 0;
                        _result = new ReelItem(_tmpMediapk, _tmpUserpk, _tmpUsername, _tmpFullname, _tmpMediatype, _tmpUrl, _tmpThumbnail, _tmpReeltime, _tmpAllinone1, _tmpSeen);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Reads the stored mediacount for userpk from dbentity10, the value updatecount writes. Unlike
    // the count(*) methods, this one can give null: when no tray row exists, or when the column
    // itself is NULL.
    @Override
    public Object getcount(final long userpk, Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select mediacount from dbentity10 where userpk=?", 1);
        _statement.bindLong(1, userpk);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor _cursor = DBUtil.query(StoryDaoImpl.this.database, _statement, false, null);
                try {
                    Integer _result = null;
                    // No row leaves the result null. Otherwise column 0 is the mediacount.
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Inserts or replaces one dbentity28 row; the Long from insertAndReturnId(r) is returned as given.
    @Override
    public Object insertrecentSearchedStories(final recentSearchedStories r, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                StoryDaoImpl.this.database.beginTransaction();
                try {
                    // Runs in its own transaction, and endTransaction in finally rolls back the
                    // write if the insert throws.
                    final Long _result = StoryDaoImpl.this.__insertionAdapterOfrecentSearchedStories.insertAndReturnId(r);
                    StoryDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    StoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    // Reads every dbentity28 row in SQLite's order, with no ORDER BY. An empty table gives an
    // empty list, and deleteRecentSearchedStoriesList removes rows one userpk at a time.
    @Override
    public Object getRecentSearchedStoriesList(Continuation<? super List<recentSearchedStories>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from dbentity28", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<recentSearchedStories>>() {
            @Override
            public List<recentSearchedStories> call() {
                Cursor _cursor = DBUtil.query(StoryDaoImpl.this.database, _statement, false, null);
                try {
                    int rankingpositionColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingposition");
                    int userpkColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userpk");
                    int usernameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    int fullnameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
                    int userprofileurlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userprofileurl");
                    int mediacountColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mediacount");
                    int latestreeltimeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "latestreeltime");
                    int seenByUserColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByUser");
                    int isVerifiedColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
                    int isPrivateColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                    int followingColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "following");
                    int hasStoriesColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStories");
                    final ArrayList<recentSearchedStories> _result = new ArrayList<recentSearchedStories>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final recentSearchedStories _item;
                        final int _tmpRankingposition;
                        _tmpRankingposition = _cursor.getInt(rankingpositionColumnIndex);
                        final long _tmpUserpk;
                        _tmpUserpk = _cursor.getLong(userpkColumnIndex);
                        final String _tmpUsername;
                        if (_cursor.isNull(usernameColumnIndex)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(usernameColumnIndex);
                        }
                        final String _tmpFullname;
                        if (_cursor.isNull(fullnameColumnIndex)) {
                            _tmpFullname = null;
                        } else {
                            _tmpFullname = _cursor.getString(fullnameColumnIndex);
                        }
                        final String _tmpUserprofileurl;
                        if (_cursor.isNull(userprofileurlColumnIndex)) {
                            _tmpUserprofileurl = null;
                        } else {
                            _tmpUserprofileurl = _cursor.getString(userprofileurlColumnIndex);
                        }
                        final int _tmpMediacount;
                        _tmpMediacount = _cursor.getInt(mediacountColumnIndex);
                        final long _tmpLatestreeltime;
                        _tmpLatestreeltime = _cursor.getLong(latestreeltimeColumnIndex);
                        final boolean _tmpSeenByUser;
                        final int _tmp;
                        _tmp = _cursor.getInt(seenByUserColumnIndex);
                        _tmpSeenByUser = _tmp != 0;
                        final boolean _tmpIsVerified;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(isVerifiedColumnIndex);
                        _tmpIsVerified = _tmp_1 != 0;
                        final boolean _tmpIsPrivate;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(isPrivateColumnIndex);
                        _tmpIsPrivate = _tmp_2 != 0;
                        final boolean _tmpFollowing;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(followingColumnIndex);
                        _tmpFollowing = _tmp_3 != 0;
                        final boolean _tmpHasStories;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(hasStoriesColumnIndex);
                        _tmpHasStories = _tmp_4 != 0;
                        // The constructor arguments follow the same column order that the
                        // recentSearchedStories adapter binds.
                        _item = new recentSearchedStories(_tmpRankingposition, _tmpUserpk, _tmpUsername, _tmpFullname, _tmpUserprofileurl, _tmpMediacount, _tmpLatestreeltime, _tmpSeenByUser, _tmpIsVerified, _tmpIsPrivate, _tmpFollowing, _tmpHasStories);
                        _result.add(_item);

                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
