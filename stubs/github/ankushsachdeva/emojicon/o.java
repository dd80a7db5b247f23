// Stand-in for emojicon class o: the emoji (o.a_2) the popup offers.
package github.ankushsachdeva.emojicon;

public class o {
    static a_2[] all() {
        a_2[] emojis = new a_2[48];
        for (int index = 0; index < emojis.length; index++) {
            emojis[index] = new a_2(new String(Character.toChars(0x1F600 + index)));
        }
        return emojis;
    }

    public static class a_2 {
        private final String text;

        a_2(String text) {
            this.text = text;
        }

        public String a() {
            return text;
        }
    }
}
