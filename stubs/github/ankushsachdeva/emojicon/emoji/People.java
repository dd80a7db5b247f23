// Stand-in for the emojicon library's People page: the emoji the popup offers.
package github.ankushsachdeva.emojicon.emoji;

public class People {
    public static final Emojicon[] DATA = new Emojicon[48];

    static {
        for (int index = 0; index < DATA.length; index++) {
            DATA[index] = Emojicon.fromCodePoint(0x1F600 + index);
        }
    }
}
