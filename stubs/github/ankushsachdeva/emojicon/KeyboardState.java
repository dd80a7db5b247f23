// Stand-in for the emojicon library's shared state: the keyboard's theme index and its clipboard flags.
package github.ankushsachdeva.emojicon;

public class KeyboardState {
    public static int themeIndex;
    public static boolean clearConfirmed;
    public static boolean clipboardCleared;
    public static boolean d;
}
