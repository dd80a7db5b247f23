/*
 * Holds one clipboard row read from the database: the row id, which deleteItem matches on, and the
 * saved text.
 */
package com.melrazo.Lao_keyboard.clipboard;

public class ClipboardItem {

    private int id;
    private String note;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    // The timestamp is not stored.
    public void setTimestamp(String timestamp) {
    }


}
