// Stand-in for emojicon class c_2: the emoji grid's adapter and its click listener type b_2.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class c_2 extends BaseAdapter {
    private final Context context;
    private final o.a_2[] emojis;

    c_2(Context context, o.a_2[] emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        return emojis.length;
    }

    @Override
    public o.a_2 getItem(int position) {
        return emojis[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(26);
        view.setText(emojis[position].a());
        return view;
    }

    public interface b_2 {
        void a(o.a_2 emojicon);
    }
}
