/*
 * Stores clipboard text in one SQLite table, where each row gets an auto-increment id and a
 * timestamp filled in by the database. Callers can insert a note, delete by an item's id, count
 * rows, wipe the table, or read every row newest first as ClipboardItem objects. Writes and the
 * full read open a handle and close it before returning.
 */
package com.melrazo.Lao_keyboard.clipboard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ClipboardDatabase extends SQLiteOpenHelper {

    public ClipboardDatabase(Context context) {
        // Version 1; raising it runs onUpgrade, which drops and recreates the table and loses
        // saved notes.
        super(context, "2131689515clipboard_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // CURRENT_TIMESTAMP stores UTC text as YYYY-MM-DD HH:MM:SS, so sorting that text also
        // gives time order.
        database.execSQL("CREATE TABLE clipboard("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "note TEXT,"
                + "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    public long insertNote(String note) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("note", note);
        // Returns the new row id, or -1 if the insert failed.
        long id = db.insert("clipboard", null, values);
        db.close();
        return id;
    }

    public void deleteItem(ClipboardItem item) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on the item's id only; if no row has that id, nothing is removed.
        db.delete("clipboard", "id = ?",
                new String[]{ String.valueOf(item.getId()) });
        db.close();
    }

    public int getCount() {
        String countQuery = "SELECT  * FROM clipboard";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // Counts by fetching every row into a cursor; an empty table gives 0.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public void clearAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("clipboard", null, null);
        db.close();
    }

    public List<ClipboardItem> getAllItems() {
        List<ClipboardItem> list = new ArrayList<>();

        // Rows saved within the same second have equal timestamps and come back in no set order
        // among themselves.
        String selectQuery = "SELECT  * FROM clipboard ORDER BY timestamp DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                ClipboardItem obj = new ClipboardItem();
                obj.setId(cursor.getInt(cursor.getColumnIndex("id")));
                obj.setNote(cursor.getString(cursor.getColumnIndex("note")));
                obj.setTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
                list.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS clipboard");
        onCreate(db);
    }
}
