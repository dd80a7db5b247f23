/*
 * Shows a bottom-anchored popup asking the user to confirm or cancel a clear, with its layout
 * picked from the current keyboard theme. Pressing delete sets KeyboardState.clearConfirmed to
 * true, dismisses the popup and calls SoftKeyboard_st.clearClipboard. Pressing cancel sets the
 * flag to false and dismisses. The popup starts at the keyboard_height dimension, and
 * listenForKeyboardHeight can later resize it to the measured keyboard height. The static context
 * is shared by every instance and must be assigned before the content view is built.
 */
package com.melrazo.Lao_keyboard.New_Acts;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrazo.Lao_keyboard.SoftKeyboard_st;
import com.melrazo.lao.keyboard.english.language.easytyping.R;

import github.ankushsachdeva.emojicon.KeyboardState;

public class KeyboardPopupWindow extends PopupWindow {
    /**
     * Static and overwritten by each new instance; createContentView, getScreenHeight and the
     * layout listener all read it rather than a per-instance value.
     */
    public static Context context;

    /**
     * Written only by the layout listener, and only when a height above the cutoff is measured; it
     * starts at 0.
     */
    private int keyboardHeight = 0;

    View anchorView;
    TextView cancelButton;
    TextView deleteButton;

    public KeyboardPopupWindow(View anchorView, Context context) {
        super(context);
        // Must come before createContentView runs, because that method gets its inflater from this
        // static field.
        KeyboardPopupWindow.context = context;
        setContentView(createContentView());

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Assigned after the content is built, which is fine because only getScreenHeight, the
        // layout listener and showAtAnchor use it.
        this.anchorView = anchorView;
        // getDimension returns a float pixel value, and the cast truncates it; for example 258.5
        // px becomes 258.
        updateSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) KeyboardPopupWindow.context.getResources().getDimension(R.dimen.keyboard_height));

    }

    private View createContentView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = null;

        // Values 1 through 15 pick alertlaout1 to alertlaout15, for example themeIndex 7 inflates
        // alertlaout7. Any other value, including 0 or a negative number, falls through to
        // alertlaout.
        switch (SoftKeyboard_st.themeIndex) {
            case 1:
                contentView = inflater.inflate(R.layout.alertlaout1, null, false);
                break;
            case 2:
                contentView = inflater.inflate(R.layout.alertlaout2, null, false);
                break;
            case 3:
                contentView = inflater.inflate(R.layout.alertlaout3, null, false);
                break;
            case 4:
                contentView = inflater.inflate(R.layout.alertlaout4, null, false);
                break;
            case 5:
                contentView = inflater.inflate(R.layout.alertlaout5, null, false);
                break;
            case 6:
                contentView = inflater.inflate(R.layout.alertlaout6, null, false);
                break;
            case 7:
                contentView = inflater.inflate(R.layout.alertlaout7, null, false);
                break;
            case 8:
                contentView = inflater.inflate(R.layout.alertlaout8, null, false);
                break;
            case 9:
                contentView = inflater.inflate(R.layout.alertlaout9, null, false);
                break;
            case 10:
                contentView = inflater.inflate(R.layout.alertlaout10, null, false);
                break;
            case 11:
                contentView = inflater.inflate(R.layout.alertlaout11, null, false);
                break;
            case 12:
                contentView = inflater.inflate(R.layout.alertlaout12, null, false);
                break;
            case 13:
                contentView = inflater.inflate(R.layout.alertlaout13, null, false);
                break;
            case 14:
                contentView = inflater.inflate(R.layout.alertlaout14, null, false);
                break;
            case 15:
                contentView = inflater.inflate(R.layout.alertlaout15, null, false);
                break;
            default:
                contentView = inflater.inflate(R.layout.alertlaout, null, false);
                break;
        }


        // Every one of the sixteen layouts needs views with ids cancle and delete, or the
        // setOnClickListener calls below fail on a null view.
        cancelButton = contentView.findViewById(R.id.cancle);
        deleteButton = contentView.findViewById(R.id.delete);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is recorded before dismiss, so it already holds the user's choice when
                // the popup closes. The clipboard is cleared only after that.
                KeyboardState.clearConfirmed = true;
                dismiss();
                SoftKeyboard_st.clearClipboard();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardState.clearConfirmed = false;
                dismiss();

            }
        });

        return contentView;
    }


    /**
     * On API 17 and above the height comes from the default display's metrics; below that it falls
     * back to the height of the anchor's root view.
     */
    private int getScreenHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            Display display = windowManager.getDefaultDisplay();

            DisplayMetrics displayMetrics = new DisplayMetrics();

            display.getMetrics(displayMetrics);

            return displayMetrics.heightPixels;
        }
        return anchorView.getRootView().getHeight();

    }


    /**
     * Used to listen to shown keyboard height
     */
    public void listenForKeyboardHeight() {
        // Each call adds one more listener, and it runs on every global layout pass of the
        // anchor's view tree.
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();

                anchorView.getWindowVisibleDisplayFrame(rect);

                int screenHeight = getScreenHeight();
                // For example, screen 1920 with a visible frame from top 63 to bottom 1200 gives
                // 1920 - 1137 = 783, and after subtracting a 63 px status bar the result is 720.
                int heightDifference = screenHeight - (rect.bottom - rect.top);
                // If the platform has no status_bar_height resource, getIdentifier returns 0 and
                // nothing is subtracted.
                int resourceId = context.getResources().getIdentifier("status_bar_height","dimen", "android");

                if (resourceId > 0) {
                    heightDifference -= context.getResources().getDimensionPixelSize(resourceId);
                }

                // Differences of 100 px or less are ignored, so the popup keeps its previous
                // height; for example 720 is accepted and becomes the new height.
                if (heightDifference > 100) {
                    keyboardHeight = heightDifference;
                    updateSize(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
                }

            }
        });
    }

    /**
     * PopupWindow applies a new width and height the next time it is shown; changing them does not
     * resize a popup that is already on screen.
     */
    public void updateSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    /**
     * Shows the popup
     */
    public void showAtAnchor() {
        // Places the popup at the bottom of the window that holds anchorView, with no x or y
        // offset.
        this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
}
