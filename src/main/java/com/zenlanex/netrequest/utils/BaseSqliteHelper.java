/*
 * Wraps one SQLiteDatabase kept in the database field, which subclasses fill in by implementing
 * openDatabase. Every operation first calls getWritableDatabase, which reuses the cached instance
 * while it is open and writable and otherwise calls openDatabase again. Each operation then makes
 * a single call on that database. Errors are logged and turned into a neutral result rather than
 * thrown: 0 for delete and update, 0L for insert, false for the ForResult methods, an empty
 * MatrixCursor for query, and nothing for the void methods. Transactions are driven through
 * beginTransaction, setTransactionSuccessful and endTransaction, called in that order, with
 * endTransaction required after every successful begin.
 */
package com.zenlanex.netrequest.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

public abstract class BaseSqliteHelper {
    /**
     * Log tag shared by logError and getWritableDatabase, so every failure from this helper
     * appears under the same tag.
     */
    private static String TAG = "DatabaseUtil";
    /**
     * Column set for the empty MatrixCursor that query returns on failure, so callers get a cursor
     * with zero rows instead of null. The field is public, so a subclass or caller can replace it
     * to match the columns it expects to read.
     */
    public String[] columnNames = new String[]{"default"};
    /**
     * Stays null until a subclass's openDatabase assigns it. getWritableDatabase hands it back as
     * is, so callers may still receive null, a closed instance or a read-only instance after a
     * failed open.
     */
    protected SQLiteDatabase database = null;

    private void logError(String string) {
        Log.e(TAG, string);
    }

    /**
     * Starts a transaction on the current connection. A failure is only logged, so the caller
     * cannot tell whether a transaction actually began; the later setTransactionSuccessful and
     * endTransaction calls would then fail and be logged as well.
     */
    public void beginTransaction() {
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        if (sQLiteDatabase == null) return;
        try {
            sQLiteDatabase.beginTransaction();
            return;
        }
        catch (IllegalStateException illegalStateException) {
            this.logError(illegalStateException.toString());
            illegalStateException.printStackTrace();
            return;
        }
        catch (SQLiteException sQLiteException) {
            this.logError(sQLiteException.toString());
            sQLiteException.printStackTrace();
            return;
        }
        catch (Exception exception) {
            this.logError(exception.toString());
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Passes the table, the where clause with its ? placeholders and the bound values straight to
     * SQLiteDatabase.delete and returns the number of rows removed. A result of 0 can mean that no
     * row matched, that the database was missing or read-only, or that the delete threw.
     */
    public int delete(String string, String string2, String[] arrstring) {
        int n = 0;
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        if (sQLiteDatabase == null || sQLiteDatabase.isReadOnly()) return n;
        try {
            return sQLiteDatabase.delete(string, string2, arrstring);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            this.logError(illegalArgumentException.toString());
            illegalArgumentException.printStackTrace();
            return 0;
        }
        catch (IllegalStateException illegalStateException) {
            this.logError(illegalStateException.toString());
            illegalStateException.printStackTrace();
            return 0;
        }
        catch (SQLiteException sQLiteException) {
            this.logError(sQLiteException.toString());
            sQLiteException.printStackTrace();
            return 0;
        }
        catch (Exception exception) {
            this.logError(exception.toString());
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Finishes the transaction opened by beginTransaction. It commits if setTransactionSuccessful
     * was called in between and rolls back otherwise. Calling it with no active transaction raises
     * IllegalStateException, which is logged and swallowed here.
     */
    public void endTransaction() {
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        if (sQLiteDatabase == null) return;
        try {
            sQLiteDatabase.endTransaction();
            return;
        }
        catch (IllegalStateException illegalStateException) {
            this.logError(illegalStateException.toString());
            illegalStateException.printStackTrace();
            return;
        }
        catch (SQLiteException sQLiteException) {
            this.logError(sQLiteException.toString());
            sQLiteException.printStackTrace();
            return;
        }
        catch (Exception exception) {
            this.logError(exception.toString());
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Runs a statement that returns no rows. The outcome is not reported, so a caller that needs
     * to know whether the statement ran uses execSqlForResult instead.
     */
    public void execSql(String string) {
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        if (sQLiteDatabase == null || sQLiteDatabase.isReadOnly()) return;
        try {
            sQLiteDatabase.execSQL(string);
        }
        catch (IllegalStateException illegalStateException) {
            this.logError(illegalStateException.toString());
            illegalStateException.printStackTrace();
            return;
        }
        catch (SQLiteException sQLiteException) {
            this.logError(sQLiteException.toString());
            sQLiteException.printStackTrace();
            return;
        }
        catch (Exception exception) {
            this.logError(exception.toString());
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Same as execSql, except that arrobject supplies the values bound to the ? placeholders in
     * the statement. An IllegalArgumentException raised over those arguments is logged like any
     * other failure.
     */
    public void execSqlWithArgs(String string, Object[] arrobject) {
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        if (sQLiteDatabase == null || sQLiteDatabase.isReadOnly()) return;
        try {
            sQLiteDatabase.execSQL(string, arrobject);
            return;
        }
        catch (IllegalArgumentException illegalArgumentException) {
            this.logError(illegalArgumentException.toString());
            illegalArgumentException.printStackTrace();
            return;
        }
        catch (IllegalStateException illegalStateException) {
            this.logError(illegalStateException.toString());
            illegalStateException.printStackTrace();
            return;
        }
        catch (SQLiteException sQLiteException) {
            this.logError(sQLiteException.toString());
            sQLiteException.printStackTrace();
            return;
        }
        catch (Exception exception) {
            this.logError(exception.toString());
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Returns false when the database is missing or read-only, or when execSQL throws.
     */
    public boolean execSqlForResult(String string) {
        boolean bl = false;
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        // Without a writable database nothing is run and false is reported
        if (sQLiteDatabase == null) return bl;
        if (sQLiteDatabase.isReadOnly()) return bl;
        try {
            sQLiteDatabase.execSQL(string);
            // True means only that execSQL returned without throwing, not that any row changed.
            // For example, an UPDATE whose WHERE clause matches nothing still yields true.
            return true;
        }
        catch (IllegalStateException illegalStateException) {
            this.logError(illegalStateException.toString());
            illegalStateException.printStackTrace();
            return bl;
        }
        catch (SQLiteException sQLiteException) {
            this.logError(sQLiteException.toString());
            sQLiteException.printStackTrace();
            return bl;
        }
        catch (Exception exception) {
            this.logError(exception.toString());
            exception.printStackTrace();
            return bl;
        }
    }

    /**
     * Bound-argument form of execSqlForResult. It also reports false when execSQL rejects the
     * arguments with IllegalArgumentException.
     */
    public boolean execSqlWithArgsForResult(String string, Object[] arrobject) {
        boolean bl = false;
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        // Without a writable database nothing is run and false is reported
        if (sQLiteDatabase == null) return bl;
        if (sQLiteDatabase.isReadOnly()) return bl;
        try {
            sQLiteDatabase.execSQL(string, arrobject);
            return true;
        }
        catch (IllegalArgumentException illegalArgumentException) {
            this.logError(illegalArgumentException.toString());
            illegalArgumentException.printStackTrace();
            return bl;
        }
        catch (IllegalStateException illegalStateException) {
            this.logError(illegalStateException.toString());
            illegalStateException.printStackTrace();
            return bl;
        }
        catch (SQLiteException sQLiteException) {
            this.logError(sQLiteException.toString());
            sQLiteException.printStackTrace();
            return bl;
        }
        catch (Exception exception) {
            this.logError(exception.toString());
            exception.printStackTrace();
        }
        // Reached only from the generic Exception branch, which falls through here instead of
        // returning; bl is still false at this point.
        return bl;
    }

    /**
     * Returns the cached database if it is non-null, open and writable. Otherwise it calls
     * openDatabase and returns whatever the field holds afterwards, which may still be null,
     * closed or read-only. Callers therefore repeat the null and isReadOnly checks themselves.
     * While the cached instance stays read-only, every call triggers openDatabase again.
     */
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase sQLiteDatabase;
        try {
            sQLiteDatabase = this.database;
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen() && !this.database.isReadOnly()) {
                return this.database;
            }
            // Any exception thrown by the subclass's openDatabase is caught by the handlers below,
            // so callers never see it.
            this.openDatabase();
        }
        catch (SQLiteException sQLiteException) {
            Log.e(TAG, sQLiteException.toString());
            sQLiteException.printStackTrace();
        }
        catch (IllegalStateException illegalStateException) {
            Log.e(TAG, illegalStateException.toString());
            illegalStateException.printStackTrace();
        }
        catch (Exception exception) {
            Log.e(TAG, exception.toString());
            exception.printStackTrace();
        }
        // Re-reads the field after the open attempt. If it is still null or closed, an error is
        // logged, but the field is returned regardless.
        sQLiteDatabase = this.database;
        if (sQLiteDatabase == null || !sQLiteDatabase.isOpen()) {
            Log.e(TAG, "\u6570\u636e\u5e93\u5b9e\u4f8b\u4e3a\u7a7a\u6216\u672a\u6253\u5f00");
        }
        return this.database;
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, with string2 passed through as its
     * null-column argument. Here 0L means the insert was never attempted or threw, while -1 comes
     * from insert itself reporting that the row was not written.
     */
    public long insert(String string, String string2, ContentValues contentValues) {
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        if (sQLiteDatabase == null || sQLiteDatabase.isReadOnly()) {
            Log.e("sql", "sdasdasdewrwelftrerthgrtyhwt");
            return 0L;
        }
        try {
            return sQLiteDatabase.insert(string, string2, contentValues);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            this.logError(illegalArgumentException.toString());
            illegalArgumentException.printStackTrace();
            return 0L;
        }
        catch (IllegalStateException illegalStateException) {
            this.logError(illegalStateException.toString());
            illegalStateException.printStackTrace();
            return 0L;
        }
        catch (SQLiteException sQLiteException) {
            this.logError(sQLiteException.toString());
            sQLiteException.printStackTrace();
            return 0L;
        }
        catch (Exception exception) {
            this.logError(exception.toString());
            exception.printStackTrace();
            return 0L;
        }
    }

    /**
     * Subclasses must assign the database field here. getWritableDatabase calls this whenever the
     * cached instance is unusable, so it may run many times, and any exception it throws is logged
     * rather than propagated.
     */
    public abstract void openDatabase();

    /**
     * Runs rawQuery with the given selection arguments and returns its cursor, which the caller
     * must close. Unlike the write methods it has no read-only check, so it also reads from a
     * read-only database. On any failure it returns an empty MatrixCursor with columnNames, so
     * callers can loop over the result without a null check.
     */
    public Cursor query(String string, String[] arrstring) {
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        if (sQLiteDatabase == null) return new MatrixCursor(this.columnNames);
        try {
            Cursor cursor = sQLiteDatabase.rawQuery(string, arrstring);
            return cursor;
        }
        catch (IllegalArgumentException illegalArgumentException) {
            this.logError(illegalArgumentException.toString());
            illegalArgumentException.printStackTrace();
            return new MatrixCursor(this.columnNames);
        }
        catch (IllegalStateException illegalStateException) {
            this.logError(illegalStateException.toString());
            illegalStateException.printStackTrace();
            return new MatrixCursor(this.columnNames);
        }
        catch (SQLiteException sQLiteException) {
            this.logError(sQLiteException.toString());
            sQLiteException.printStackTrace();
            return new MatrixCursor(this.columnNames);
        }
        catch (Exception exception) {
            this.logError(exception.toString());
            exception.printStackTrace();
            return new MatrixCursor(this.columnNames);
        }
    }

    /**
     * Marks the current transaction to be committed when endTransaction runs. Calling it with no
     * active transaction raises IllegalStateException, which is only logged here.
     */
    public void setTransactionSuccessful() {
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        if (sQLiteDatabase == null) return;
        try {
            sQLiteDatabase.setTransactionSuccessful();
            return;
        }
        catch (IllegalStateException illegalStateException) {
            this.logError(illegalStateException.toString());
            illegalStateException.printStackTrace();
            return;
        }
        catch (SQLiteException sQLiteException) {
            this.logError(sQLiteException.toString());
            sQLiteException.printStackTrace();
            return;
        }
        catch (Exception exception) {
            this.logError(exception.toString());
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Returns the number of rows changed by SQLiteDatabase.update. As with delete, 0 covers no
     * matching rows, a missing or read-only database, and a thrown error alike.
     */
    public int update(String string, ContentValues contentValues, String string2, String[] arrstring) {
        int n = 0;
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        if (sQLiteDatabase == null || sQLiteDatabase.isReadOnly()) return n;
        try {
            return sQLiteDatabase.update(string, contentValues, string2, arrstring);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            this.logError(illegalArgumentException.toString());
            illegalArgumentException.printStackTrace();
            return 0;
        }
        catch (IllegalStateException illegalStateException) {
            this.logError(illegalStateException.toString());
            illegalStateException.printStackTrace();
            return 0;
        }
        catch (SQLiteException sQLiteException) {
            this.logError(sQLiteException.toString());
            sQLiteException.printStackTrace();
            return 0;
        }
        catch (Exception exception) {
            this.logError(exception.toString());
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Empty hook that subclasses can override; nothing in this class calls it.
     */
    public void onClose() {
    }
}
