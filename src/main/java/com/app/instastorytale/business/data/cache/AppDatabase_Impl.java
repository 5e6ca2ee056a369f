/*
 * Builds the Room database behind AppDatabase: it creates, drops, checks and clears eleven cache
 * tables and hands out one shared AppDao. createOpenHelper passes a RoomOpenHelper delegate into
 * the platform SQLite open helper factory. The delegate creates the tables on a fresh file and
 * writes an identity hash into room_master_table, and Room compares that hash when the file is
 * opened again. After a migration, onValidateSchema compares each live table with an expected
 * description. The same eleven table names appear in dropAllTables, createAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a schema change must update
 * every one of these lists along with both hash strings.
 */
package com.app.instastorytale.business.data.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.database.AppDao;
import app.cache.database.StoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * This class will be generated on compile time
 * for generating the Database.
 */

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Holds the shared DAO once storyDao() has built it. It is volatile so that a thread reading
     * it outside the lock in storyDao() sees either null or a fully constructed StoryDaoImpl.
     */
    public volatile AppDao storyDao;

    /**
     * Room calls this while the database is being built. The returned helper opens the file named
     * in config and runs the delegate callbacks below at create, open and migration time.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The 2 passed to Delegate is the schema version. The two trailing strings are the
        // identity hash and the legacy hash. The identity hash must equal the value that
        // createAllTables inserts into room_master_table, otherwise Room rejects the file at open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Room uses this during destructive migration or fallback. IF EXISTS keeps a drop
                // from failing when a table was never created, for example on a partly built file.
                _db.execSQL("DROP TABLE IF EXISTS `dbentity3`");
                _db.execSQL("DROP TABLE IF EXISTS `dbentity4`");
                _db.execSQL("DROP TABLE IF EXISTS `dbentity5`");
                _db.execSQL("DROP TABLE IF EXISTS `dbentity6`");
                _db.execSQL("DROP TABLE IF EXISTS `dbentity10`");
                _db.execSQL("DROP TABLE IF EXISTS `dbentity11`");
                _db.execSQL("DROP TABLE IF EXISTS `dbentity21`");
                _db.execSQL("DROP TABLE IF EXISTS `dbentity24`");
                _db.execSQL("DROP TABLE IF EXISTS `dbentity28`");
                _db.execSQL("DROP TABLE IF EXISTS `dbentity12`");
                _db.execSQL("DROP TABLE IF EXISTS `dbentity27`");
                // The loop walks the registered callbacks, and a null entry throws
                // NullPointerException. No callback method is invoked here.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Room runs this after createAllTables on a brand-new file. As in dropAllTables,
                // the loop only rejects null entries in mCallbacks.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database must be stored and internalInit must run before any user
                // callback's onOpen. Otherwise a callback that queries or observes tables would
                // meet an uninitialised database or tracker.
                mDatabase = _db;
                internalInit(_db);
                // Each callback's onOpen receives the same database in registration order, and
                // this happens on every open, not only the first one.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes a repeated run harmless. The NOT NULL and PRIMARY KEY
                // clauses here must agree exactly with the Column entries in onValidateSchema, or
                // validation will fail after a migration. Example: primarkey is declared NOT NULL
                // with key position 1 in both places.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dbentity3` (`primarkey` INTEGER NOT NULL, `row` INTEGER NOT NULL, `userid` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`primarkey`))");
                // count, remainingpost and nextcursor lack NOT NULL, so they accept nulls. In
                // onValidateSchema they are the only dbentity4 columns built with notNull false.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dbentity4` (`userid` TEXT NOT NULL, `count` INTEGER, `remainingpost` INTEGER, `iid` TEXT NOT NULL, `filterid` INTEGER NOT NULL, `nextcursor` TEXT, `profileurl` TEXT NOT NULL, `full_name` TEXT NOT NULL, PRIMARY KEY(`userid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dbentity5` (`pk` TEXT NOT NULL, `countt` INTEGER NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`pk`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dbentity6` (`pk` TEXT NOT NULL, `countt` INTEGER NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`pk`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dbentity10` (`rankingposition` INTEGER NOT NULL, `userpk` INTEGER NOT NULL, `username` TEXT NOT NULL, `fullname` TEXT NOT NULL, `userprofileurl` TEXT NOT NULL, `mediacount` INTEGER NOT NULL, `latestreeltime` INTEGER NOT NULL, `seenByUser` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `following` INTEGER NOT NULL, `hasStories` INTEGER NOT NULL, PRIMARY KEY(`userpk`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dbentity11` (`mediapk` INTEGER NOT NULL, `userpk` INTEGER NOT NULL, `username` TEXT NOT NULL, `fullname` TEXT NOT NULL, `mediatype` INTEGER NOT NULL, `url` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `reeltime` INTEGER NOT NULL, `allinone` TEXT, `seen` INTEGER NOT NULL, PRIMARY KEY(`mediapk`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dbentity21` (`userName` TEXT NOT NULL, `sdurl` TEXT NOT NULL, `hdurl` TEXT NOT NULL, PRIMARY KEY(`userName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dbentity24` (`name` TEXT NOT NULL, `username` TEXT NOT NULL, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dbentity28` (`rankingposition` INTEGER NOT NULL, `userpk` INTEGER NOT NULL, `username` TEXT NOT NULL, `fullname` TEXT NOT NULL, `userprofileurl` TEXT NOT NULL, `mediacount` INTEGER NOT NULL, `latestreeltime` INTEGER NOT NULL, `seenByUser` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `following` INTEGER NOT NULL, `hasStories` INTEGER NOT NULL, PRIMARY KEY(`userpk`))");
                // Here pk is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids that keep
                // increasing and are not reused after deletes. Inserts may therefore leave pk
                // unset.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dbentity12` (`time` TEXT NOT NULL, `username` TEXT NOT NULL, `jsonstr` TEXT NOT NULL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dbentity27` (`pk` INTEGER NOT NULL, `url` TEXT NOT NULL, `mediaType` INTEGER NOT NULL, `time` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `allinone` TEXT, PRIMARY KEY(`pk`))");
                // Room keeps its own bookkeeping table next to the entity tables. It is not in the
                // invalidation or clear lists, so clearAllTables leaves the stored hash in place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE at a fixed id keeps exactly one row. The hash literal must
                // match the first hash argument passed to RoomOpenHelper, or the next open of this
                // file reports an identity mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44e07c02936b9059bf4b08c5acc0825a')");
            }

            // No work is needed before migrations run, because this schema has no FTS tables whose
            // sync triggers would need preparing.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {}

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // This removes any FTS content-sync triggers left in the file after a migration.
                // This schema declares no FTS tables, so none are recreated.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Each table is checked the same way: build the expected TableInfo, read the live one
            // with TableInfo.read, and compare them. The first mismatch returns false with a
            // message holding both descriptions. Example: if a migrated file's dbentity4 lacks
            // full_name, the live description has 7 columns instead of 8, equals fails, and the
            // message starts with "dbentity4(". Room treats a false result as a failed migration
            // and raises an error.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each map is sized to its column count, here 4. Column arguments are the name,
                // declared type, notNull, primary key position (1 for the first key column, 0 for
                // a column outside the key), default value (always null here) and where the
                // definition came from.
                final HashMap<String, TableInfo.Column> _columnsDbentity3 = new HashMap<String, TableInfo.Column>(4);
                _columnsDbentity3.put("primarkey", new TableInfo.Column("primarkey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity3.put("row", new TableInfo.Column("row", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity3.put("userid", new TableInfo.Column("userid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity3.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The foreign key and index sets are empty for every table. A live table that
                // gained an index or a foreign key would therefore fail equals.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbentity3 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbentity3 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbentity3 = new TableInfo("dbentity3", _columnsDbentity3, _foreignKeysDbentity3, _indicesDbentity3);
                // TableInfo.read asks SQLite for the table's actual columns, foreign keys and
                // indices. A missing table produces a description with no columns, so the
                // comparison fails rather than throwing.
                final TableInfo _existingDbentity3 = TableInfo.read(_db, "dbentity3");
                if (! _infoDbentity3.equals(_existingDbentity3)) {
                    return new RoomOpenHelper.ValidationResult(false, "dbentity3(com.app.instastorytale.RoomComponents.fetchedposts).\n"
                            + " Expected:\n" + _infoDbentity3 + "\n"
                            + " Found:\n" + _existingDbentity3);
                }
                final HashMap<String, TableInfo.Column> _columnsDbentity4 = new HashMap<String, TableInfo.Column>(8);
                _columnsDbentity4.put("userid", new TableInfo.Column("userid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull false mirrors the nullable count column in createAllTables. Flipping
                // either side alone breaks validation.
                _columnsDbentity4.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity4.put("remainingpost", new TableInfo.Column("remainingpost", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity4.put("iid", new TableInfo.Column("iid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity4.put("filterid", new TableInfo.Column("filterid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity4.put("nextcursor", new TableInfo.Column("nextcursor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity4.put("profileurl", new TableInfo.Column("profileurl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity4.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbentity4 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbentity4 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbentity4 = new TableInfo("dbentity4", _columnsDbentity4, _foreignKeysDbentity4, _indicesDbentity4);
                final TableInfo _existingDbentity4 = TableInfo.read(_db, "dbentity4");
                if (! _infoDbentity4.equals(_existingDbentity4)) {
                    return new RoomOpenHelper.ValidationResult(false, "dbentity4(com.app.instastorytale.RoomComponents.nextcursor).\n"
                            + " Expected:\n" + _infoDbentity4 + "\n"
                            + " Found:\n" + _existingDbentity4);
                }
                final HashMap<String, TableInfo.Column> _columnsDbentity5 = new HashMap<String, TableInfo.Column>(3);
                _columnsDbentity5.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity5.put("countt", new TableInfo.Column("countt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity5.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbentity5 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbentity5 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbentity5 = new TableInfo("dbentity5", _columnsDbentity5, _foreignKeysDbentity5, _indicesDbentity5);
                final TableInfo _existingDbentity5 = TableInfo.read(_db, "dbentity5");
                if (! _infoDbentity5.equals(_existingDbentity5)) {
                    return new RoomOpenHelper.ValidationResult(false, "dbentity5(com.app.instastorytale.RoomComponents.totalfetchcountinday).\n"
                            + " Expected:\n" + _infoDbentity5 + "\n"
                            + " Found:\n" + _existingDbentity5);
                }
                final HashMap<String, TableInfo.Column> _columnsDbentity6 = new HashMap<String, TableInfo.Column>(3);
                _columnsDbentity6.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity6.put("countt", new TableInfo.Column("countt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity6.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbentity6 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbentity6 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbentity6 = new TableInfo("dbentity6", _columnsDbentity6, _foreignKeysDbentity6, _indicesDbentity6);
                final TableInfo _existingDbentity6 = TableInfo.read(_db, "dbentity6");
                if (! _infoDbentity6.equals(_existingDbentity6)) {
                    return new RoomOpenHelper.ValidationResult(false, "dbentity6(com.app.instastorytale.RoomComponents.totalfetchcountforposts).\n"
                            + " Expected:\n" + _infoDbentity6 + "\n"
                            + " Found:\n" + _existingDbentity6);
                }
                // dbentity10 and dbentity28 have identical column sets. In both, userpk is the
                // only key column at position 1, and rankingposition is stored but is not part of
                // the key.
                final HashMap<String, TableInfo.Column> _columnsDbentity10 = new HashMap<String, TableInfo.Column>(12);
                _columnsDbentity10.put("rankingposition", new TableInfo.Column("rankingposition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity10.put("userpk", new TableInfo.Column("userpk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity10.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity10.put("fullname", new TableInfo.Column("fullname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity10.put("userprofileurl", new TableInfo.Column("userprofileurl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity10.put("mediacount", new TableInfo.Column("mediacount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity10.put("latestreeltime", new TableInfo.Column("latestreeltime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity10.put("seenByUser", new TableInfo.Column("seenByUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity10.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity10.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity10.put("following", new TableInfo.Column("following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity10.put("hasStories", new TableInfo.Column("hasStories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbentity10 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbentity10 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbentity10 = new TableInfo("dbentity10", _columnsDbentity10, _foreignKeysDbentity10, _indicesDbentity10);
                final TableInfo _existingDbentity10 = TableInfo.read(_db, "dbentity10");
                if (! _infoDbentity10.equals(_existingDbentity10)) {
                    return new RoomOpenHelper.ValidationResult(false, "dbentity10(com.app.instastorytale.RoomComponents.livedatafortray).\n"
                            + " Expected:\n" + _infoDbentity10 + "\n"
                            + " Found:\n" + _existingDbentity10);
                }
                final HashMap<String, TableInfo.Column> _columnsDbentity11 = new HashMap<String, TableInfo.Column>(10);
                _columnsDbentity11.put("mediapk", new TableInfo.Column("mediapk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity11.put("userpk", new TableInfo.Column("userpk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity11.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity11.put("fullname", new TableInfo.Column("fullname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity11.put("mediatype", new TableInfo.Column("mediatype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity11.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity11.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity11.put("reeltime", new TableInfo.Column("reeltime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity11.put("allinone", new TableInfo.Column("allinone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity11.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbentity11 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbentity11 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbentity11 = new TableInfo("dbentity11", _columnsDbentity11, _foreignKeysDbentity11, _indicesDbentity11);
                final TableInfo _existingDbentity11 = TableInfo.read(_db, "dbentity11");
                if (! _infoDbentity11.equals(_existingDbentity11)) {
                    return new RoomOpenHelper.ValidationResult(false, "dbentity11(com.app.instastorytale.RoomComponents.trayusermedia).\n"
                            + " Expected:\n" + _infoDbentity11 + "\n"
                            + " Found:\n" + _existingDbentity11);
                }
                final HashMap<String, TableInfo.Column> _columnsDbentity21 = new HashMap<String, TableInfo.Column>(3);
                _columnsDbentity21.put("userName", new TableInfo.Column("userName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity21.put("sdurl", new TableInfo.Column("sdurl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity21.put("hdurl", new TableInfo.Column("hdurl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbentity21 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbentity21 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbentity21 = new TableInfo("dbentity21", _columnsDbentity21, _foreignKeysDbentity21, _indicesDbentity21);
                final TableInfo _existingDbentity21 = TableInfo.read(_db, "dbentity21");
                if (! _infoDbentity21.equals(_existingDbentity21)) {
                    return new RoomOpenHelper.ValidationResult(false, "dbentity21(com.app.instastorytale.RoomComponents.igProfileUrl).\n"
                            + " Expected:\n" + _infoDbentity21 + "\n"
                            + " Found:\n" + _existingDbentity21);
                }
                final HashMap<String, TableInfo.Column> _columnsDbentity24 = new HashMap<String, TableInfo.Column>(2);
                _columnsDbentity24.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity24.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbentity24 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbentity24 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbentity24 = new TableInfo("dbentity24", _columnsDbentity24, _foreignKeysDbentity24, _indicesDbentity24);
                final TableInfo _existingDbentity24 = TableInfo.read(_db, "dbentity24");
                if (! _infoDbentity24.equals(_existingDbentity24)) {
                    return new RoomOpenHelper.ValidationResult(false, "dbentity24(com.app.instastorytale.RoomComponents.unSeenStories).\n"
                            + " Expected:\n" + _infoDbentity24 + "\n"
                            + " Found:\n" + _existingDbentity24);
                }
                final HashMap<String, TableInfo.Column> _columnsDbentity28 = new HashMap<String, TableInfo.Column>(12);
                _columnsDbentity28.put("rankingposition", new TableInfo.Column("rankingposition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity28.put("userpk", new TableInfo.Column("userpk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity28.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity28.put("fullname", new TableInfo.Column("fullname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity28.put("userprofileurl", new TableInfo.Column("userprofileurl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity28.put("mediacount", new TableInfo.Column("mediacount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity28.put("latestreeltime", new TableInfo.Column("latestreeltime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity28.put("seenByUser", new TableInfo.Column("seenByUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity28.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity28.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity28.put("following", new TableInfo.Column("following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity28.put("hasStories", new TableInfo.Column("hasStories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbentity28 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbentity28 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbentity28 = new TableInfo("dbentity28", _columnsDbentity28, _foreignKeysDbentity28, _indicesDbentity28);
                final TableInfo _existingDbentity28 = TableInfo.read(_db, "dbentity28");
                if (! _infoDbentity28.equals(_existingDbentity28)) {
                    return new RoomOpenHelper.ValidationResult(false, "dbentity28(com.app.instastorytale.RoomComponents.recentSearchedStories).\n"
                            + " Expected:\n" + _infoDbentity28 + "\n"
                            + " Found:\n" + _existingDbentity28);
                }
                // Only the primary key position of pk is compared here. AUTOINCREMENT is not part
                // of this description, so a live table that lacked it would still pass.
                final HashMap<String, TableInfo.Column> _columnsDbentity12 = new HashMap<String, TableInfo.Column>(4);
                _columnsDbentity12.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity12.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity12.put("jsonstr", new TableInfo.Column("jsonstr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity12.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbentity12 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbentity12 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbentity12 = new TableInfo("dbentity12", _columnsDbentity12, _foreignKeysDbentity12, _indicesDbentity12);
                final TableInfo _existingDbentity12 = TableInfo.read(_db, "dbentity12");
                if (! _infoDbentity12.equals(_existingDbentity12)) {
                    return new RoomOpenHelper.ValidationResult(false, "dbentity12(com.app.instastorytale.RoomComponents.storyMetadataInfo).\n"
                            + " Expected:\n" + _infoDbentity12 + "\n"
                            + " Found:\n" + _existingDbentity12);
                }
                // allinone is the one nullable column of dbentity27, matching the missing NOT NULL
                // in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsDbentity27 = new HashMap<String, TableInfo.Column>(6);
                _columnsDbentity27.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity27.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity27.put("mediaType", new TableInfo.Column("mediaType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity27.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity27.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDbentity27.put("allinone", new TableInfo.Column("allinone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbentity27 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbentity27 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbentity27 = new TableInfo("dbentity27", _columnsDbentity27, _foreignKeysDbentity27, _indicesDbentity27);
                final TableInfo _existingDbentity27 = TableInfo.read(_db, "dbentity27");
                if (! _infoDbentity27.equals(_existingDbentity27)) {
                    return new RoomOpenHelper.ValidationResult(false, "dbentity27(com.app.instastorytale.RoomComponents.highlightdiffCacheEntity).\n"
                            + " Expected:\n" + _infoDbentity27 + "\n"
                            + " Found:\n" + _existingDbentity27);
                }
                // This is reached only after all eleven tables match, and it returns success with
                // no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "44e07c02936b9059bf4b08c5acc0825a", "50f6ce1f6a37cdaf3cbf1f0b2e644158");
        // The platform configuration takes its context and file name from the Room config, plus
        // the RoomOpenHelper as the callback that drives create, open and upgrade.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name).callback(_openCallback);
        // The factory in config decides which SQLite helper implementation actually opens the
        // file. This method only supplies the configuration.
        return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    /**
     * The tracker watches the eleven named tables so that observers of a query are told when rows
     * change. Its list must stay in sync with createAllTables, or changes to an unlisted table go
     * unnoticed.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema declares no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dbentity3","dbentity4","dbentity5","dbentity6","dbentity10","dbentity11","dbentity21","dbentity24","dbentity28","dbentity12","dbentity27");
    }

    /**
     * Deletes every row from the eleven entity tables while keeping the tables and
     * room_master_table.
     */
    @Override
    public void clearAllTables() {
        // This throws when called on the main thread, because the deletes, checkpoint and VACUUM
        // below can take a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All eleven deletes share one transaction, so they either all take effect or none do.
            // Table order does not matter, because no foreign keys link the tables.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `dbentity3`");
            _db.execSQL("DELETE FROM `dbentity4`");
            _db.execSQL("DELETE FROM `dbentity5`");
            _db.execSQL("DELETE FROM `dbentity6`");
            _db.execSQL("DELETE FROM `dbentity10`");
            _db.execSQL("DELETE FROM `dbentity11`");
            _db.execSQL("DELETE FROM `dbentity21`");
            _db.execSQL("DELETE FROM `dbentity24`");
            _db.execSQL("DELETE FROM `dbentity28`");
            _db.execSQL("DELETE FROM `dbentity12`");
            _db.execSQL("DELETE FROM `dbentity27`");
            // Only a run that reaches this line commits. An exception from any delete skips it,
            // and endTransaction then rolls back.
            super.setTransactionSuccessful();
        } finally {
            // The cleanup steps are in finally, so they run after both commit and rollback.
            super.endTransaction();
            // A full checkpoint writes logged pages back into the main database file, so that the
            // following VACUUM can reclaim the space they occupied. The cursor is closed at once
            // because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses to VACUUM inside a transaction. If the caller already had an outer
            // transaction open, endTransaction leaves it active and the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * AppDao is listed with an empty list, so Room requires no type converter instances for it.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AppDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * The set is empty, so no auto-migration spec classes have to be supplied when the database is
     * built.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns an empty list, so no automatic migrations exist. Any version change must be covered
     * by migrations added elsewhere or by destructive fallback.
     */
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Uses double-checked locking: a non-null read returns at once without locking, and otherwise
     * the instance is created under the lock.
     */
    @Override
    public AppDao storyDao() {
        // This fast path skips synchronisation once the DAO exists. That is correct only because
        // the field is volatile.
        if (storyDao != null) {
            return storyDao;
        } else {
            synchronized(this) {
                // The second null check stops two threads that both saw null from each building a
                // StoryDaoImpl. The second thread to enter the lock finds the first one's
                // instance.
                if(storyDao == null) {
                    storyDao = new StoryDaoImpl(this);
                }
                // Every caller, including the one that created it, receives the same instance that
                // is now stored in the field.
                return storyDao;
            }
        }
    }
}
