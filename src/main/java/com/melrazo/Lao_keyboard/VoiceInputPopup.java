/*
 * Popup window holding the voice input panel: one of sixteen inflated layouts with a start button,
 * a progress view, a language label, a message line, back, dot, comma and space buttons forwarded
 * to caller-set listeners, and two buttons that dismiss the popup. observeLayout watches the
 * anchor's visible frame to estimate the on-screen keyboard height, resizes the popup to it and
 * reports show and hide through KeyboardHeightListener. If pendingShow is true when the keyboard
 * appears, showAtBottom runs once. The static appContext must be assigned before updateMicColor or
 * setMessage, which read colours from it according to KeyboardState.themeIndex.
 */
package com.melrazo.Lao_keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.melrazo.lao.keyboard.english.language.easytyping.R;

import github.ankushsachdeva.emojicon.KeyboardState;

public class VoiceInputPopup extends PopupWindow {
    /**
     * Static, so it is shared by every popup; the two dismiss buttons set it to true.
     */
    public static boolean defaultVisible = true;
    Context context;
    StartClickListener startListener;
    BackClickListener backListener;
    CommaClickListener commaListener;
    DotClickListener dotListener;
    SpaceClickListener spaceListener;
    View anchorView;
    /**
     * Receives shown and hidden reports from observeLayout; it may be null.
     */
    KeyboardHeightListener heightListener;
    /**
     * Last estimated keyboard height in pixels; it is only updated when the estimate exceeds 100.
     */
    private int keyboardHeight = 0;
    private Boolean keyboardVisible = false;
    private Boolean pendingShow = false;
    RecognitionProgressView progressView;
    ImageView startButton;
    TextView languageLabel;
    /**
     * Static context used for colour lookups in updateMicColor and setMessage; it must be assigned
     * before those are called.
     */
    public static Context appContext;
    TextView messageView;
    /**
     * Chooses the layout in createContentView: 1 to 15 pick the numbered layouts, and any other
     * value picks the default one.
     */
    int layoutIndex;

    /**
     * layoutId is a number that selects a layout, not a resource id.
     */
    public VoiceInputPopup(View anchorView, Context context, int layoutId, String languageCode) {
        super(context);

        this.context = context;
        this.anchorView = anchorView;
        // Must be set before createContentView runs, because it picks the layout.
        layoutIndex = layoutId;

        View contentView = createContentView();
        setContentView(contentView);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The width comes from the keyboard_height dimension and the height fills the parent;
        // observeLayout later resizes to full width and the estimated keyboard height.
        setSize((int) context.getResources().getDimension(R.dimen.keyboard_height), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private View createContentView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;

        switch (layoutIndex) {
            case 1:
                view = inflater.inflate(R.layout.custome_voice1, null, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.custome_voice2, null, false);
                break;
            case 3:
                view = inflater.inflate(R.layout.custome_voice3, null, false);
                break;
            case 4:
                view = inflater.inflate(R.layout.custome_voice4, null, false);
                break;
            case 5:
                view = inflater.inflate(R.layout.custome_voice5, null, false);
                break;
            case 6:
                view = inflater.inflate(R.layout.custome_voice6, null, false);
                break;
            case 7:
                view = inflater.inflate(R.layout.custome_voice7, null, false);
                break;
            case 8:
                view = inflater.inflate(R.layout.custome_voice8, null, false);
                break;
            case 9:
                view = inflater.inflate(R.layout.custome_voice9, null, false);
                break;
            case 10:
                view = inflater.inflate(R.layout.custome_voice10, null, false);
                break;
            case 11:
                view = inflater.inflate(R.layout.custome_voice11, null, false);
                break;
            case 12:
                view = inflater.inflate(R.layout.custome_voice12, null, false);
                break;
            case 13:
                view = inflater.inflate(R.layout.custome_voice13, null, false);
                break;
            case 14:
                view = inflater.inflate(R.layout.custome_voice14, null, false);
                break;
            case 15:
                view = inflater.inflate(R.layout.custome_voice15, null, false);
                break;
            default:
                view = inflater.inflate(R.layout.custome_voice, null, false);
                break;
        }

        // Every layout variant must contain these ids, since later methods use the views directly.
        progressView = view.findViewById(R.id.recognition_view);
        startButton = view.findViewById(R.id.start);
        languageLabel = view.findViewById(R.id.textview_language);
        messageView = view.findViewById(R.id.message);

        // Set click listener on Back button
        view.findViewById(R.id.back).setOnTouchListener(new RepeatTouchListener(1000, 50, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (backListener != null) backListener.onBackClick(view);
            }
        }));

        view.findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (startListener != null) startListener.onStartClick(view);
            }
        });

        view.findViewById(R.id.dot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dotListener != null) dotListener.onDotClick(view);
            }
        });

        view.findViewById(R.id.comma).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commaListener != null) commaListener.onCommaClick(view);
            }
        });

        view.findViewById(R.id.space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spaceListener != null) spaceListener.onSpaceClick(view);
            }
        });

        // Both dismiss buttons reset defaultVisible, dismiss the popup, then call stop followed by
        // play on the progress view, the same steps close takes.
        view.findViewById(R.id.engg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                defaultVisible = true;
                dismiss();
                progressView.stop();
                progressView.play();

            }
        });


        view.findViewById(R.id.eng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                defaultVisible = true;
                dismiss();
                progressView.stop();
                progressView.play();
            }
        });
        return view;
    }

    private int getScreenHeight() {
        // From API 17 the display metrics give the full screen height; older versions fall back to
        // the root view's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
            return displaymetrics.heightPixels;
        } else {
            return anchorView.getRootView().getHeight();
        }
    }

    /**
     * Swaps the start button for the progress view; updateMicColor swaps them back.
     */
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void setCommaListener(CommaClickListener commaListener) {
        this.commaListener = commaListener;
    }

    public void setDotListener(DotClickListener dotListener) {
        this.dotListener = dotListener;
    }

    public void setHeightListener(KeyboardHeightListener heightListener) {
        this.heightListener = heightListener;
    }

    public void setSpaceListener(SpaceClickListener spaceListener) {
        this.spaceListener = spaceListener;
    }

    public void setStartListener(StartClickListener startListener) {
        this.startListener = startListener;
    }

    public void setCallback(PopupCallback callback) {
    }

    public void setBackListener(BackClickListener backListener) {
        this.backListener = backListener;
    }

    public void setLanguageLabel(String language) {
        languageLabel.setText(language);
    }

    /**
     * When show is true, themes 1, 2, 8 and 9 get Black and all others white; when it is false,
     * themes 5 and 12 get white and all others FireBrick.
     */
    public void updateMicColor(boolean show) {
        if (show) {

            // Only the message colour depends on KeyboardState.themeIndex. Every branch hides the progress
            // view and shows the start button.
            if (KeyboardState.themeIndex == 1 || KeyboardState.themeIndex == 2 || KeyboardState.themeIndex == 8 || KeyboardState.themeIndex == 9) {
                progressView.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                messageView.setTextColor(appContext.getResources().getColor(R.color.Black));
            } else {
                progressView.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                messageView.setTextColor(appContext.getResources().getColor(R.color.white));
            }

        } else {

            if (KeyboardState.themeIndex == 5) {

                messageView.setTextColor(appContext.getResources().getColor(R.color.white));
                progressView.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
            } else if (KeyboardState.themeIndex == 12) {
                progressView.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                messageView.setTextColor(appContext.getResources().getColor(R.color.white));
            } else {
                progressView.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                messageView.setTextColor(appContext.getResources().getColor(R.color.FireBrick));
            }

        }
    }

    public void setMessage(boolean updateColor, String message) {
        // With updateColor false, the colour is first reset from the theme (Black for themes 1, 2,
        // 8 and 9, white for the rest); with true, the current colour is kept and only the text
        // changes.
        if (!updateColor) {
            if (KeyboardState.themeIndex == 1 || KeyboardState.themeIndex == 2) {
                messageView.setTextColor(appContext.getResources().getColor(R.color.Black));
            } else if (KeyboardState.themeIndex == 5) {

                messageView.setTextColor(appContext.getResources().getColor(R.color.white));
            } else if (KeyboardState.themeIndex == 12) {


                messageView.setTextColor(appContext.getResources().getColor(R.color.white));
            } else if (KeyboardState.themeIndex == 8 || KeyboardState.themeIndex == 9) {
                messageView.setTextColor(appContext.getResources().getColor(R.color.Black));
            } else {
                messageView.setTextColor(appContext.getResources().getColor(R.color.white));
            }
        }
        messageView.setText(message);
    }

    public void observeLayout() {
        // Each call adds one more global layout listener to the anchor.
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        anchorView.getWindowVisibleDisplayFrame(rect);
                        int screenHeight = getScreenHeight();
                        // Keyboard height is the screen height minus the visible frame height
                        // minus the status bar; e.g. screen 1920, visible frame 1100 and status
                        // bar 72 give 748.
                        int keypadHeight = screenHeight - (rect.bottom - rect.top);
                        int statusBarHeight = 0;
                        // Status bar height comes from the platform dimen resource and counts as 0
                        // if the id is not found.
                        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                        keypadHeight -= statusBarHeight;
                        // An estimate above 100 pixels counts as a keyboard being shown; 100 or
                        // less counts as hidden.
                        if (keypadHeight > 100) {
                            keyboardHeight = keypadHeight;
                            setSize(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
                            // onKeyboardShown fires only on the change to visible, while
                            // onKeyboardHidden fires on every layout pass that finds no keyboard.
                            if (!keyboardVisible && heightListener != null)
                                heightListener.onKeyboardShown(keyboardHeight);
                            keyboardVisible = true;
                            // A pending show waits for the first layout with a keyboard present,
                            // then shows at the bottom and is cleared.
                            if (pendingShow) {
                                showAtBottom();
                                pendingShow = false;
                            }
                        } else {
                            keyboardVisible = false;
                            if (heightListener != null) heightListener.onKeyboardHidden();
                        }
                    }
                });

    }

    public void showAtBottom() {
        // Shown against the bottom edge of the anchor's window with no offset.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same steps as the two dismiss buttons, without resetting defaultVisible.
     */
    public void close() {
        dismiss();

        progressView.stop();
        progressView.play();


    }

    public interface StartClickListener {
        void onStartClick(View view);
    }

    public interface BackClickListener {
        void onBackClick(View view);
    }

    public interface CommaClickListener {
        void onCommaClick(View view);
    }

    public interface DotClickListener {
        void onDotClick(View view);
    }

    public interface SpaceClickListener {
        void onSpaceClick(View view);
    }

    public interface KeyboardHeightListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    /**
     * Turns a press into repeated clicks: one on ACTION_DOWN, one after initialDelay, then one
     * every repeatInterval until up, cancel or outside.
     */
    public static class RepeatTouchListener implements View.OnTouchListener {
        private final int repeatInterval;
        private final View.OnClickListener clickListener;
        private View touchedView;
        private Handler handler = new Handler();
        private int initialDelay;

        public RepeatTouchListener(int initialDelay, int repeatInterval, View.OnClickListener clickListener) {
            // Rejects a null listener and negative delays at construction.
            if (clickListener == null) throw new IllegalArgumentException("null runnable");
            if (initialDelay < 0 || repeatInterval < 0)
                throw new IllegalArgumentException("negative interval");
            this.initialDelay = initialDelay;
            this.repeatInterval = repeatInterval;
            this.clickListener = clickListener;
        }

        /**
         * Each run removes the messages tagged with the view and reposts itself before clicking,
         * so only one repeat is pending at a time.
         */
        private Runnable repeatTask = new Runnable() {
            @Override
            public void run() {
                if (touchedView == null) return;
                handler.removeCallbacksAndMessages(touchedView);
                handler.postAtTime(this, touchedView, SystemClock.uptimeMillis() + repeatInterval);
                clickListener.onClick(touchedView);
            }
        };

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchedView = view;
                    // Clears a repeat still queued from an earlier press before the new one is
                    // scheduled with the view as its token.
                    handler.removeCallbacks(repeatTask);
                    handler.postAtTime(repeatTask, touchedView, SystemClock.uptimeMillis() + initialDelay);
                    clickListener.onClick(view);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // Removing by the view token stops the repeat, and clearing touchedView makes
                    // any run that still fires return without clicking.
                    handler.removeCallbacksAndMessages(touchedView);
                    touchedView = null;
                    return true;
                default:
                    break;
            }
            // Moves and other actions return false, so the view's own touch handling still
            // receives them.
            return false;
        }
    }

    public interface PopupCallback {

    }
}
