/*
 * Keeps a reference to the key whose first code is a newline while the layout XML is parsed, then
 * relabels that key to match the editor's IME action. createKeyFromXml runs during construction,
 * so applyImeAction can only change something if such a key was found. Every key is built as an
 * ActionKey, which shifts touch tests for the cancel key.
 */
package com.melrazo.Lao_keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import com.melrazo.lao.keyboard.english.language.easytyping.R;

public class ActionKeyboard extends Keyboard {

    /**
     * Set while parsing; if several keys emit a newline, the last one parsed wins.
     */
    private Key enterKey;

    public ActionKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    void applyImeAction(Resources res, int imeOptions) {
        if (enterKey == null) {
            return; // No enter key on the keyboard
        }

        // The mask keeps IME_FLAG_NO_ENTER_ACTION, so an editor that sets that flag never matches
        // a named action and gets the default icon; e.g. IME_ACTION_SEARCH |
        // IME_FLAG_NO_ENTER_ACTION falls to default.
        switch (imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                enterKey.iconPreview = null;
                enterKey.icon = null;
                enterKey.label = res.getText(R.string.label_go_key);
                break;
            case EditorInfo.IME_ACTION_NEXT:
                enterKey.iconPreview = null;
                enterKey.icon = null;
                enterKey.label = res.getText(R.string.label_next_key);
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                enterKey.icon = res.getDrawable(R.mipmap.search);
                enterKey.label = null;
                break;
            case EditorInfo.IME_ACTION_SEND:
                enterKey.iconPreview = null;
                enterKey.icon = null;
                enterKey.label = res.getText(R.string.label_send_key);
                break;
            default:
                enterKey.icon = res.getDrawable(R.mipmap.next);
                enterKey.label = null;
                break;
        }
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        Key key = new ActionKey(res, parent, x, y, parser);
        if (key.codes[0] == '\n') {
            enterKey = key;
        }
        return key;
    }

    static class ActionKey extends Keyboard.Key {
        public ActionKey(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        @Override
        public boolean isInside(int x, int y) {
            // The cancel key is tested as if the touch were 10 pixels higher, so its hit area sits
            // 10 pixels below its drawn bounds.
            return super.isInside(x, codes[0] == Keyboard.KEYCODE_CANCEL ? y - 10 : y);
        }
    }
}
