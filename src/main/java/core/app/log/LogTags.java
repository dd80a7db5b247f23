/*
 * Holds one constant, TAG, for use as a log tag.
 */
package core.app.log;

public class LogTags {
    public static final String TAG = "SoftKeyboard_st";
}
