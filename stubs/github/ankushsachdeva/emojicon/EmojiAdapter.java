// Stand-in for the emojicon library's EmojiAdapter: the emoji grid's adapter.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiAdapter extends BaseAdapter {
    private final Context context;
    private final Emojicon[] emojis;

    EmojiAdapter(Context context, Emojicon[] emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        return emojis.length;
    }

    @Override
    public Emojicon getItem(int position) {
        return emojis[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This stub shows each emoji as a plain centered TextView, unlike the emojicon library,
        // which inflates its own item layout.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(26);
        view.setText(emojis[position].getEmoji());
        return view;
    }
}
