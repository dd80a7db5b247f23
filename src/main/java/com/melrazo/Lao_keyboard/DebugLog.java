/*
 * Thin wrappers over android.util.Log at debug level that prefix every tag with a fixed string;
 * logError appends the exception's full stack trace to the message.
 */
package com.melrazo.Lao_keyboard;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DebugLog {
	
	private static String stackTraceToString(Throwable e) {
		StringWriter writer = new StringWriter();
		e.printStackTrace(new PrintWriter(writer, true));
		return writer.getBuffer().toString();
	}
	
	public static void debug(String tag, String message) {
        Log.d("pakplagetypelog_" + tag, message);
    }
	
	public static void logError(String tag, String message, Exception exception) {
        Log.d("pakplagetypelog_" + tag, message + ": " + stackTraceToString(exception));
    }

}
