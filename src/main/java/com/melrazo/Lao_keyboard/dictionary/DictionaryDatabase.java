/*
 * Defines the SQLite schema for a table pairing keywords with transliterations. Any version change
 * drops and recreates that table.
 */
package com.melrazo.Lao_keyboard.dictionary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DictionaryDatabase extends SQLiteOpenHelper {

	public DictionaryDatabase(Context context) {
		super(context, "DICTIONARY.db", null, 1);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// ID is an auto-increment primary key; KEYWORD has no unique constraint, so the same
		// keyword can appear in several rows.
		db.execSQL("create table TRANS_TABLE( ID integer primary key autoincrement unique not null,"
				+ "KEYWORD  text , TRANSLITERATION  text); ");
				
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		Log.w("TaskDBAdapter", "Upgrading from version " +
                oldVersion + " to " +
                newVersion + ", which will destroy all old data");
        // Dropping before onCreate discards every stored row; nothing is carried over.
        db.execSQL("DROP TABLE IF EXISTS TRANS_TABLE");
        onCreate(db);
		
	}

}
