// Stand-in for emojicon popup i: an emoji grid with a backspace key, shown over the soft keyboard.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class i extends PopupWindow {
    private final View root;
    private final Context context;
    private c_2.b_2 emojiListener;
    private f backspaceListener;
    private g keyboardListener;
    private boolean keyboardOpen;

    public i(View root, Context context) {
        super(context);
        this.root = root;
        this.context = context;
        setContentView(createContentView());
    }

    private View createContentView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(236, 239, 241));
        final c_2 adapter = new c_2(context, o.all());
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (emojiListener != null) emojiListener.a(adapter.getItem(position));
            }
        });
        layout.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView backspace = new TextView(context);
        backspace.setText("\u232B");
        backspace.setTextSize(24);
        backspace.setTextColor(Color.BLACK);
        backspace.setGravity(Gravity.CENTER);
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (backspaceListener != null) backspaceListener.a(view);
            }
        });
        layout.addView(backspace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void a() {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int keypadHeight = context.getResources().getDisplayMetrics().heightPixels - (rect.bottom - rect.top);
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) keypadHeight -= context.getResources().getDimensionPixelSize(resourceId);
                if (keypadHeight > 100) {
                    a(ViewGroup.LayoutParams.MATCH_PARENT, keypadHeight);
                    if (!keyboardOpen && keyboardListener != null) keyboardListener.a(keypadHeight);
                    keyboardOpen = true;
                } else {
                    keyboardOpen = false;
                    if (keyboardListener != null) keyboardListener.a();
                }
            }
        });
    }

    public void a(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void b() {
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    public void a(c_2.b_2 listener) {
        emojiListener = listener;
    }

    public void a(f listener) {
        backspaceListener = listener;
    }

    public void a(g listener) {
        keyboardListener = listener;
    }

    public interface f {
        void a(View view);
    }

    public interface g {
        void a();

        void a(int height);
    }
}
