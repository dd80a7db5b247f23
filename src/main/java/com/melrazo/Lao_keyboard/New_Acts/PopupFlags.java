/*
 * Holds two process-wide static flags, both false by default, that any class can read or change.
 */
package com.melrazo.Lao_keyboard.New_Acts;

public class PopupFlags {
    public static boolean cancelMode = false;
    public static boolean micPermissionGranted = false;
}
