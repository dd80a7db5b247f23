// Stand-in for emojicon state class a_2: theme index and flags shared with the keyboard.
package github.ankushsachdeva.emojicon;

public class a_2 {
    public static int a;
    public static boolean b;
    public static boolean c;
    public static boolean d;
}
