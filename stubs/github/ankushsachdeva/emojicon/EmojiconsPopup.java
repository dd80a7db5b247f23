// Stand-in for the emojicon library's EmojiconsPopup: an emoji grid with a backspace key, shown over the soft keyboard.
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

import github.ankushsachdeva.emojicon.emoji.People;

public class EmojiconsPopup extends PopupWindow {
    private final View root;
    private final Context context;
    private EmojiconGridView.OnEmojiconClickedListener emojiListener;
    private OnEmojiconBackspaceClickedListener backspaceListener;
    private OnSoftKeyboardOpenCloseListener keyboardListener;
    private boolean keyboardOpen;

    public EmojiconsPopup(View root, Context context) {
        super(context);
        this.root = root;
        this.context = context;
        setContentView(createContentView());
    }

    private View createContentView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(236, 239, 241));
        // Only the People emoji are offered, in one grid, with none of the library popup's
        // category pages or recents.
        final EmojiAdapter adapter = new EmojiAdapter(context, People.DATA);
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (emojiListener != null) emojiListener.onEmojiconClicked(adapter.getItem(position));
            }
        });
        layout.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView backspace = new TextView(context);
        backspace.setText("\u232B");
        backspace.setTextSize(24);
        backspace.setTextColor(Color.BLACK);
        backspace.setGravity(Gravity.CENTER);
        // Fires once per tap, whereas the library's backspace key keeps repeating while held down.
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (backspaceListener != null) backspaceListener.onEmojiconBackspaceClicked(view);
            }
        });
        layout.addView(backspace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void setSizeForSoftKeyboard() {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int keypadHeight = context.getResources().getDisplayMetrics().heightPixels - (rect.bottom - rect.top);
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) keypadHeight -= context.getResources().getDimensionPixelSize(resourceId);
                if (keypadHeight > 100) {
                    setSize(ViewGroup.LayoutParams.MATCH_PARENT, keypadHeight);
                    if (!keyboardOpen && keyboardListener != null) keyboardListener.onKeyboardOpen(keypadHeight);
                    keyboardOpen = true;
                } else {
                    keyboardOpen = false;
                    if (keyboardListener != null) keyboardListener.onKeyboardClose();
                }
            }
        });
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void showAtBottom() {
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        emojiListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        backspaceListener = listener;
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        keyboardListener = listener;
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View view);
    }

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardClose();

        void onKeyboardOpen(int height);
    }
}
