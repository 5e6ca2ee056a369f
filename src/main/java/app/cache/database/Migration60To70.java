/*
 * Upgrades the Room database from schema version 1 to 2 by creating the dbentity12 table keyed on
 * pk.
 */
package app.cache.database;

public final class Migration60To70 extends androidx.room.migration.Migration {
    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE dbentity12 ( pk INTEGER NOT NULL ,time TEXT NOT NULL, username TEXT NOT NULL ,jsonstr TEXT NOT NULL, PRIMARY KEY(pk))");
    }

    public Migration60To70() {
        super(1, 2);
    }
}
