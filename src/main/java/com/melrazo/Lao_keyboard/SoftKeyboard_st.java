package com.melrazo.Lao_keyboard;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.melrazo.Lao_keyboard.New_Acts.KeyboardPopupWindow;
import com.melrazo.Lao_keyboard.New_Acts.MainActivity_New;
import com.melrazo.Lao_keyboard.New_Acts.Permisson;
import com.melrazo.Lao_keyboard.New_Acts.PopupFlags;
import com.melrazo.Lao_keyboard.New_Acts.Settings_Act;
import com.melrazo.Lao_keyboard.New_Acts.ThemeActivty;
import com.melrazo.Lao_keyboard.clipboard.ClipboardDatabase;
import com.melrazo.Lao_keyboard.clipboard.ClipboardItem;
import com.melrazo.Lao_keyboard.dictionary.DictionaryDatabase;
import com.melrazo.Lao_keyboard.preferences.AppPreferences;
import com.melrazo.lao.keyboard.english.language.easytyping.R;

import core.app.log.LogTags;
import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.KeyboardState;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SoftKeyboard_st extends InputMethodService
		implements KeyboardView.OnKeyboardActionListener, SharedPreferences.OnSharedPreferenceChangeListener {

	static int suggestionTextColor;
	public static Context serviceContext;
	public static List<ClipboardItem> clipItems;
	public static ClipboardManager clipboardManager;
	static ClipboardDatabase clipboardDatabase;
	public static TextView clipActionView;
	public static TextView emptyClipView;
	public static ListView clipListView;
	public static int selectedClipPosition;
	private static final List<String> commonWords = new ArrayList<>();
	public static int clipCount = 1;
	public static boolean clipListenerBusy = false;
	public static ArrayList<ClipboardItem> clipList = new ArrayList<>();
	public static int themeIndex = 0;
	public static boolean voiceClosed = true;
	private DictionaryLoader dictionary;
	EmojiconsPopup emojiPopup;
	private boolean predictionEnabled;
	private ImageView switchLanguageButton;
	private boolean completionOn;
	RelativeLayout topButtonsLayout;
	private boolean autoCompleteEnabled;
	RelativeLayout menuLayout;
	private int lastDisplayWidth;
	RecyclerView predictionView;
	private boolean capsOn;
	PredictionAdapter predictionAdapter;
	private boolean capsLock;
	Context appContext;
	private long metaState;
	String editorPackage;
	private ActionKeyboard currentKeyboard;
	private boolean suggestionPicked;
	private String wordSeparators;
	private SpeechRecognizer speechRecognizer;
	private String specialSeparators;
	private boolean autoShifted;
	VoiceInputPopup voicePopup;
	boolean languagePref;
	RecognitionProgressView recognitionView;
	Boolean pendingReset;
	KeyboardPopupWindow keyboardPopup;
	boolean recognitionAvailable;
	RelativeLayout clipboardLayout;
	SharedPreferences defaultPrefs;
	TextView imagesView;
	TextView commaView;
	TextView dotView;
	private ImageView emojiButton;
	private ImageView settingsButton;
	private ImageView micButton;
	private ImageView themeButton;
	private ImageView engButton;
	private ImageView backButton;
	private ImageView spaceButton;
	public LatinKeyboardView_st keyboardView;
	private ImageView clipButton;
	private CandidateView candidateView;
	private ImageView downButton;
	private CompletionInfo[] completions;
	TextView noFileView;
	Drawable keyBackground;
	private ActionKeyboard symbolsArabicKbd;
	EditorInfo editorInfo;
	private ActionKeyboard symbolsArabic2Kbd;
	private ActionKeyboard urduSymbolsKbd;
	private ActionKeyboard arabicEmailKbd;
	String lastCommitted;
	private ActionKeyboard qwertyArbKbd;
	private SharedPreferences prefs;
	private ActionKeyboard arabicEmail2Kbd;
	private SharedPreferences.Editor prefsEditor;
	private ActionKeyboard qwertyArbCapsKbd;
	private boolean vibrateOn;
	private ActionKeyboard qwertyEngKbd;
	private boolean soundOn;
	private ActionKeyboard engEmailKbd;
	private boolean keyPreviewOn;
	private ActionKeyboard engCapsEmailKbd;
	private Vibrator vibrator;
	private ActionKeyboard qwertyEngCapsKbd;
	public LinearLayout inputLayout;
	private ActionKeyboard engShiftEmailKbd;
	private ActionKeyboard qwertyEngShiftKbd;
	private ActionKeyboard altSymbolsKbd;
	private ActionKeyboard symbolsEngKbd;
	private Intent recognizerIntent;
	private ActionKeyboard altSymbolsShiftKbd;
	private SpeechRecognizer recognizer;
	private ActionKeyboard symbolsEng2Kbd;
	private List<String> extraWords;
	private ActionKeyboard keypadNumKbd;
	List<String> suggestions;
	private ActionKeyboard qwertyEmojiKbd;
	private String[][] wordChoices;
	private ActionKeyboard arabicSymbolsAltKbd;
	Boolean numericInput;
	private StringBuilder composing;
	long lastDeleteTime;
	private boolean shifted;
	Boolean popupShown;
	private int inputLanguage;
	private String pendingAction;
	boolean emailField;
	int inputVariation;
	boolean webEditField;
	int webEditVariation;
	Boolean clipboardShown;
	public boolean resultCommitted;
	public boolean speaking;
	private ClipboardManager.OnPrimaryClipChangedListener clipChangedListener;

	public SoftKeyboard_st() {
		Boolean no = Boolean.valueOf(false);
		this.numericInput = no;
		this.composing = new StringBuilder();
		this.lastDeleteTime = 0L;
		this.shifted = false;
		this.popupShown = no;
		this.inputLanguage = 0;
		this.pendingAction = "";
		new MainActivity_New();
		this.emailField = false;
		this.inputVariation = 0;
		this.webEditField = false;
		this.webEditVariation = InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT;
		this.clipboardShown = no;
		this.resultCommitted = false;
		this.speaking = false;
		this.clipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
			@Override
			public void onPrimaryClipChanged() {
				try {
					if (!SoftKeyboard_st.clipListenerBusy) {
						KeyboardState.d = true;
						SoftKeyboard_st.clipboardManager = (ClipboardManager) SoftKeyboard_st.this.getSystemService("clipboard");
						SoftKeyboard_st.clipboardManager.removePrimaryClipChangedListener(SoftKeyboard_st.this.clipChangedListener);
						SoftKeyboard_st.clipboardManager.addPrimaryClipChangedListener(SoftKeyboard_st.this.clipChangedListener);
						ClipData primaryClip = SoftKeyboard_st.clipboardManager.getPrimaryClip();
						String clipText = primaryClip.getItemAt(0).getText().toString().trim();
						Log.e("copy", "cr");
						if (!SoftKeyboard_st.clipItems.isEmpty()) {
							int count = SoftKeyboard_st.clipCount;
						}
						if (KeyboardState.clipboardCleared) {
							SoftKeyboard_st.clipCount = 1;
							SoftKeyboard_st.clipItems.clear();
						}
						SoftKeyboard_st.clipItems.clear();
						SoftKeyboard_st.clipItems.addAll(SoftKeyboard_st.clipboardDatabase.getAllItems());
						if (!primaryClip.getItemAt(0).getText().toString().equals("")) {
							boolean repeated = false;
							for (int index = 0; index < SoftKeyboard_st.clipItems.size(); index++) {
								if (SoftKeyboard_st.clipItems.get(index).getNote().trim().equals(clipText)) {
									Log.e("Repeat", "true");
									repeated = true;
									break;
								}
								Log.e("Repeat", "end");
							}
							ComponentName currentIme = ComponentName.unflattenFromString(Settings.Secure.getString(SoftKeyboard_st.this.getContentResolver(),
									"default_input_method"));
							ComponentName ownIme = new ComponentName(SoftKeyboard_st.this.getApplicationContext(),
									"com.melrazo.Lao_keyboard.SoftKeyboard_st");
							if (!repeated) {
								Log.e("enter", "BD");
								SoftKeyboard_st.clipboardDatabase.insertNote(primaryClip.getItemAt(0).getText().toString());
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										try {
											SoftKeyboard_st.this.refreshClipList();
											SoftKeyboard_st.clipListView.setAdapter(new SoftKeyboard_st.ClipboardAdapter(SoftKeyboard_st.serviceContext,
													SoftKeyboard_st.clipList, true));
											if (SoftKeyboard_st.this.clipboardLayout.isShown()) {
												SoftKeyboard_st.this.animateClipList();
											}
										} catch (Exception exception) {
										}
									}
								}, 1000L);
							} else {
								currentIme.equals(ownIme);
							}
						}
						KeyboardState.clipboardCleared = false;
					}
					SoftKeyboard_st.clipListenerBusy = true;
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							SoftKeyboard_st.clipListenerBusy = false;
							Log.d(LogTags.TAG, "resend1");
						}
					}, 2000L);
				} catch (NullPointerException exception) {
				}
			}
		};
	}

	private void commitOrUs(int code) {
		onText(".or.us");
	}

	private void commitUs(int code) {
		onText(".us");
	}

	private void commitEdu(int code) {
		onText(".edu");
	}

	private boolean isWordChar(int code) {
		return Character.isLetter(code) || Character.isDigit(code);
	}

	private void sendKeyCode(int keyCode) {
		try {
			getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
			getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		} catch (NullPointerException exception) {
			exception.printStackTrace();
		}
	}

	private void playKeySound(char key) {
		((AudioManager) getSystemService("audio")).playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5F);
	}

	private void readAutoCompletePref(SharedPreferences preferences) {
		this.autoCompleteEnabled = this.prefs.getBoolean("prefAutoComplate", false);
	}

	private void handleSpeechResults(Bundle bundle) {
		if (!this.resultCommitted) {
			ArrayList<String> results = bundle.getStringArrayList("results_recognition");
			getCurrentInputConnection().commitText(this.composing + results.get(0) + " ", 1);
			this.resultCommitted = true;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					SoftKeyboard_st.this.resultCommitted = false;
				}
			}, 500L);
		}
		this.speaking = false;
	}

	static void fadeOutView(View view) {
		fadeOut(view);
	}

	private void applyAutoCaps(EditorInfo info) {
		if ((this.inputLanguage != 1) || (info == null)) {
			return;
		}
		if ((this.keyboardView == null) || (this.qwertyEngKbd != this.keyboardView.getKeyboard())) {
			return;
		}
		EditorInfo currentInfo = getCurrentInputEditorInfo();
		int capsMode = 0;
		if ((currentInfo != null) && (currentInfo.inputType != InputType.TYPE_NULL)) {
			try {
				capsMode = getCurrentInputConnection().getCursorCapsMode(info.inputType);
			} catch (NullPointerException exception) {
				exception.printStackTrace();
				capsMode = 0;
			}
		}
		this.capsOn = this.capsLock || capsMode != 0;
		if (this.capsOn) {
			if (!this.autoShifted && !this.emailField) {
				this.keyboardView.setShifted(true);
				this.autoShifted = this.capsOn;
			}
		} else {
			try {
				if (!this.emailField) {
					if (getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString().length() > 0) {
						this.keyboardView.setShifted(false);
					} else {
						if (!this.autoShifted && !this.emailField) {
							this.keyboardView.setShifted(true);
							this.autoShifted = true;
							return;
						}
						this.keyboardView.setShifted(false);
					}
					this.autoShifted = false;
				}
			} catch (Exception exception) {
				if (this.autoShifted || this.emailField) {
					this.keyboardView.setShifted(false);
					this.autoShifted = false;
				} else {
					this.keyboardView.setShifted(true);
					this.autoShifted = true;
				}
			}
		}
	}

	private void applyAutoCapsWithState(EditorInfo info, Boolean shiftState) {
		if (info == null) {
			return;
		}
		if ((this.keyboardView == null) || (this.qwertyEngKbd != this.keyboardView.getKeyboard())) {
			return;
		}
		EditorInfo currentInfo = getCurrentInputEditorInfo();
		int capsMode = 0;
		if ((currentInfo != null) && (currentInfo.inputType != InputType.TYPE_NULL)) {
			try {
				capsMode = getCurrentInputConnection().getCursorCapsMode(info.inputType);
			} catch (NullPointerException exception) {
				exception.printStackTrace();
				capsMode = 0;
			}
		}
		this.capsOn = this.capsLock || capsMode != 0;
		if (info.inputType == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
			this.capsOn = false;
		}
		if (!this.emailField) {
			this.keyboardView.setShifted(shiftState);
		}
	}

	private void commitComposing(InputConnection connection) {
		commitSuggestion(connection, 0);
	}

	private void commitSuggestion(InputConnection connection, int index) {
		if ((this.composing.length() > 0) && (!this.emailField)) {
			this.lastCommitted = String.valueOf(this.composing);
			showPredictionList();
			CharSequence text;
			if ((this.suggestions != null) && (this.suggestions.size() > index)) {
				String word = this.suggestions.get(index);
				text = word;
				this.lastCommitted = word;
				if (this.pendingAction == "ADD_SPACE") {
					connection.commitText(this.lastCommitted + " ", 1);
					this.pendingAction = "";
					return;
				}
			} else {
				text = this.composing;
			}
			connection.commitText(text, 1);
		} else {
			hidePredictionList();
		}
	}

	private boolean handleKeyEvent(int keyCode, KeyEvent event) {
		try {
			this.metaState = MetaKeyKeyListener.handleKeyDown(this.metaState, keyCode, event);
			int unicodeChar = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(this.metaState));
			this.metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(this.metaState);
			InputConnection connection = getCurrentInputConnection();
			if ((unicodeChar == 0) || (connection == null)) {
				return false;
			}
			if ((KeyCharacterMap.COMBINING_ACCENT & unicodeChar) != 0) {
				unicodeChar &= KeyCharacterMap.COMBINING_ACCENT_MASK;
			}
			if ((this.composing.length() > 0) && (!this.emailField)) {
				showPredictionList();
				int deadChar = KeyEvent.getDeadChar(this.composing.charAt(this.composing.length() - 1), unicodeChar);
				if (deadChar != 0) {
					this.composing.setLength(this.composing.length() - 1);
					unicodeChar = deadChar;
				}
			} else {
				hidePredictionList();
			}
			onKey(unicodeChar, null);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return true;
	}

	private void showEmojiPopup() {
		this.emojiPopup.setSizeForSoftKeyboard();
		this.emojiPopup.setBackgroundDrawable(null);
		this.emojiPopup.setSize(this.inputLayout.getWidth(), this.inputLayout.getHeight());
		this.emojiPopup.showAtBottom();
		this.emojiPopup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {
			@Override
			public void onEmojiconClicked(Emojicon emojicon) {
				if (emojicon == null) {
					return;
				}
				if (SoftKeyboard_st.this.vibrateOn) {
					SoftKeyboard_st.this.vibrate('\u0001');
				}
				if (SoftKeyboard_st.this.soundOn) {
					SoftKeyboard_st.this.playKeySound('\u0001');
				}
				if (!SoftKeyboard_st.this.predictionEnabled) {
					SoftKeyboard_st.this.composing = new StringBuilder();
				}
				SoftKeyboard_st.this.getCurrentInputConnection()
						.commitText(String.valueOf(SoftKeyboard_st.this.composing) + emojicon.getEmoji(), 1);
			}
		});
		this.emojiPopup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {
			@Override
			public void onEmojiconBackspaceClicked(View view) {
				try {
					String text = SoftKeyboard_st.this.getCurrentInputConnection()
							.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
					int length = text.length();
					if ((SoftKeyboard_st.this.inputLanguage == 1) && (!SoftKeyboard_st.this.emailField)) {
						try {
							if (length > 0) {
								SoftKeyboard_st.this.keyboardView.setShifted(false);
							} else {
								SoftKeyboard_st.this.keyboardView.setShifted(true);
							}
						} catch (Exception exception) {
							SoftKeyboard_st.this.keyboardView.setShifted(true);
						}
					}
					if (text.equals("")) {
						return;
					}
					SoftKeyboard_st.this.handleDelete(Keyboard.KEYCODE_DELETE);
				} catch (Exception exception) {
					SoftKeyboard_st.this.handleDelete(Keyboard.KEYCODE_DELETE);
				}
			}
		});
		this.emojiPopup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {
			@Override
			public void onKeyboardClose() {
			}

			@Override
			public void onKeyboardOpen(int height) {
			}
		});
	}

	private void vibrate(char key) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			this.vibrator.vibrate(VibrationEffect.createOneShot(70L, VibrationEffect.DEFAULT_AMPLITUDE));
		} else {
			this.vibrator.vibrate(70L);
		}
	}

	private void readPredictionPref(SharedPreferences preferences) {
		this.predictionEnabled = this.prefs.getBoolean("prefPrediction", true);
		if (!this.predictionEnabled) {
			hidePredictionList();
		}
	}

	private static void fadeOut(final View view) {
		Animation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setDuration(1000L);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation endedAnimation) {
				view.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation repeatedAnimation) {
			}

			@Override
			public void onAnimationStart(Animation startedAnimation) {
			}
		});
		try {
			view.startAnimation(animation);
		} catch (NullPointerException exception) {
		}
	}

	private void setupVoiceOverlay() {
		this.voicePopup.observeLayout();
		this.voicePopup.setBackgroundDrawable(null);
		this.voicePopup.setSize(this.inputLayout.getWidth(), this.inputLayout.getHeight() - this.menuLayout.getHeight());
		this.voicePopup.showAtBottom();
		this.voicePopup.setSpaceListener(new VoiceInputPopup.SpaceClickListener() {
			@Override
			public void onSpaceClick(View view) {
				if (view != null) {
					SoftKeyboard_st.this.commitLetter(32);
				}
			}
		});
		this.voicePopup.setDotListener(new VoiceInputPopup.DotClickListener() {
			@Override
			public void onDotClick(View view) {
				if (view != null) {
					SoftKeyboard_st.this.commitLetter(46);
				}
			}
		});
		this.voicePopup.setCommaListener(new VoiceInputPopup.CommaClickListener() {
			@Override
			public void onCommaClick(View view) {
				if (view != null) {
					int language = SoftKeyboard_st.this.inputLanguage;
					SoftKeyboard_st.this.commitLetter(44);
				}
			}
		});
		this.voicePopup.setBackListener(new VoiceInputPopup.BackClickListener() {
			@Override
			public void onBackClick(View view) {
				try {
					String text = SoftKeyboard_st.this.getCurrentInputConnection()
							.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
					int length = text.length();
					if ((SoftKeyboard_st.this.inputLanguage == 1) && (!SoftKeyboard_st.this.emailField)) {
						try {
							if (length > 0) {
								SoftKeyboard_st.this.keyboardView.setShifted(false);
							} else {
								SoftKeyboard_st.this.keyboardView.setShifted(true);
							}
						} catch (Exception exception) {
							SoftKeyboard_st.this.keyboardView.setShifted(true);
						}
					}
					if (text.equals("")) {
						return;
					}
					SoftKeyboard_st.this.handleDelete(Keyboard.KEYCODE_DELETE);
				} catch (Exception exception) {
					SoftKeyboard_st.this.handleDelete(Keyboard.KEYCODE_DELETE);
				}
			}
		});
		this.voicePopup.setStartListener(new VoiceInputPopup.StartClickListener() {
			@Override
			public void onStartClick(View view) {
				try {
					SoftKeyboard_st.this.startVoiceRecognition();
				} catch (SecurityException exception) {
				}
			}
		});
		this.voicePopup.setCallback(new VoiceInputPopup.PopupCallback() {
		});
		this.voicePopup.setHeightListener(new VoiceInputPopup.KeyboardHeightListener() {
			@Override
			public void onKeyboardHidden() {
				SoftKeyboard_st.this.speechRecognizer.stopListening();
				SoftKeyboard_st.this.recognitionView.stop();
				SoftKeyboard_st.voiceClosed = true;
			}

			@Override
			public void onKeyboardShown(int height) {
				SoftKeyboard_st.voiceClosed = false;
			}
		});
	}

	private void readVibrateSoundPrefs(SharedPreferences preferences) {
		this.vibrateOn = preferences.getBoolean("prefVibrate", false);
		this.soundOn = this.prefs.getBoolean("prefSound", true);
	}

	private void showClearClipsConfirmation() {
		this.popupShown = Boolean.valueOf(true);
		this.keyboardPopup.listenForKeyboardHeight();
		this.keyboardPopup.setBackgroundDrawable(null);
		this.keyboardPopup.updateSize(this.inputLayout.getWidth(), this.inputLayout.getHeight());
		this.keyboardPopup.showAtAnchor();
		this.keyboardView.setVisibility(View.GONE);
		this.clipboardLayout.setVisibility(View.VISIBLE);
	}

	private void readKeyPreviewPref(SharedPreferences preferences) {
		this.keyPreviewOn = this.prefs.getBoolean("prefKeyPreview", true);
	}

	public static void removeClip() {
		if (clipboardDatabase.getCount() > 0) {
			clipItems.remove(selectedClipPosition);
			clipboardDatabase.deleteItem(clipList.get(selectedClipPosition));
			clipList.remove(selectedClipPosition);
			KeyboardState.clearConfirmed = false;
		}
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				SoftKeyboard_st.clipListView.setAdapter(new SoftKeyboard_st.ClipboardAdapter(SoftKeyboard_st.serviceContext, SoftKeyboard_st.clipList, true));
				if ((SoftKeyboard_st.selectedClipPosition <= SoftKeyboard_st.clipList.size()) && (SoftKeyboard_st.selectedClipPosition > 0)) {
					SoftKeyboard_st.clipListView.setSelection(SoftKeyboard_st.selectedClipPosition - 1);
				}
				if (SoftKeyboard_st.clipList.size() < 1) {
					SoftKeyboard_st.emptyClipView.setVisibility(View.VISIBLE);
					SoftKeyboard_st.clipListView.setVisibility(View.GONE);
					SoftKeyboard_st.clipActionView.setVisibility(View.GONE);
					return;
				}
				SoftKeyboard_st.emptyClipView.setVisibility(View.GONE);
				SoftKeyboard_st.clipListView.setVisibility(View.VISIBLE);
				SoftKeyboard_st.clipActionView.setVisibility(View.VISIBLE);
			}
		}, 1000L);
	}

	public static void clearClipboard() {
		clipboardDatabase.clearAll();
		clipList.clear();
		clipItems.clear();
		clipActionView.setVisibility(View.GONE);
		clipCount = 1;
		clipListView.setAdapter(new ClipboardAdapter(serviceContext, clipList, true));
		KeyboardState.clipboardCleared = true;
		emptyClipView.setVisibility(View.VISIBLE);
		clipListView.setVisibility(View.GONE);
	}

	private void commitCodePoint(int code) {
		getCurrentInputConnection().commitText(String.valueOf(Character.toChars(code)), 1);
	}

	private void animateClipList() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Animation animation = new AlphaAnimation(0.0F, 1.0F);
				animation.setInterpolator(new AccelerateInterpolator());
				animation.setDuration(2000L);
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation endedAnimation) {
					}

					@Override
					public void onAnimationRepeat(Animation repeatedAnimation) {
					}

					@Override
					public void onAnimationStart(Animation startedAnimation) {
					}
				});
				try {
					SoftKeyboard_st.clipListView.getChildAt(0).startAnimation(animation);
				} catch (NullPointerException exception) {
				}
			}
		}, 10L);
	}

	private void switchToLao(int code) {
		if (this.vibrateOn) {
			vibrate((char) code);
		}
		if (this.soundOn) {
			playKeySound((char) code);
		}
		if (this.keyboardView == null) {
			return;
		}
		ActionKeyboard keyboard = this.keyboardView.getKeyboard();
		if ((keyboard != this.qwertyEngKbd) && (keyboard != this.qwertyEngCapsKbd) && (keyboard != this.qwertyEngShiftKbd)
				&& (keyboard != this.symbolsEngKbd) && (keyboard != this.symbolsEng2Kbd) && (keyboard != this.qwertyEmojiKbd)
				&& (keyboard != this.urduSymbolsKbd) && (keyboard != this.engCapsEmailKbd) && (keyboard != this.engEmailKbd)
				&& (keyboard != this.arabicEmailKbd) && (keyboard != this.arabicEmail2Kbd)) {
			ActionKeyboard previous = this.engShiftEmailKbd;
		}
		if (!this.emailField) {
			this.keyboardView.setKeyboard(this.qwertyArbKbd);
		} else {
			this.keyboardView.setKeyboard(this.arabicEmailKbd);
		}
		saveInputLanguage(0);
		this.inputLanguage = 0;
	}

	private void refreshClipList() {
		try {
			resizeClipboardLayout();
		} catch (Exception exception) {
		}
		clipList.clear();
		clipItems.clear();
		clipItems.addAll(clipboardDatabase.getAllItems());
		clipList.addAll(clipboardDatabase.getAllItems());
		if (clipList.size() < 1) {
			emptyClipView.setVisibility(View.VISIBLE);
			clipListView.setVisibility(View.GONE);
			clipActionView.setVisibility(View.GONE);
			return;
		}
		emptyClipView.setVisibility(View.GONE);
		clipListView.setVisibility(View.VISIBLE);
		clipActionView.setVisibility(View.VISIBLE);
	}

	private void switchToEnglish(int code) {
		if (this.keyboardView == null) {
			return;
		}
		ActionKeyboard keyboard = this.keyboardView.getKeyboard();
		if ((keyboard != this.qwertyArbKbd) && (keyboard != this.qwertyArbCapsKbd) && (keyboard != this.symbolsArabicKbd)
				&& (keyboard != this.symbolsArabic2Kbd) && (keyboard != this.symbolsEngKbd) && (keyboard != this.symbolsEng2Kbd)
				&& (keyboard != this.qwertyEmojiKbd)) {
			ActionKeyboard previous = this.urduSymbolsKbd;
		}
		if (!this.emailField) {
			this.keyboardView.setKeyboard(this.qwertyEngKbd);
		} else {
			this.keyboardView.setKeyboard(this.engEmailKbd);
		}
		saveInputLanguage(1);
		this.inputLanguage = 1;
		this.shifted = false;
	}

	private void showArabicSymbols2() {
		if (this.keyboardView == null) {
			return;
		}
		this.keyboardView.getKeyboard();
		this.keyboardView.setKeyboard(this.arabicSymbolsAltKbd);
	}

	private void handleDelete(int code) {
		if (System.currentTimeMillis() - this.lastDeleteTime > 80L) {
			if (this.vibrateOn) {
				vibrate((char) code);
			}
			if (this.soundOn) {
				playKeySound((char) code);
			}
		}
		int length = this.composing.length();
		if (this.predictionEnabled) {
			if (length > 1) {
				if (!this.emailField) {
					showPredictionList();
				} else {
					hidePredictionList();
				}
				this.composing.delete(length - 1, length);
				try {
					updateComposingSuggestions();
				} catch (NullPointerException exception) {
					exception.printStackTrace();
				}
			} else if (length > 0) {
				this.composing.setLength(0);
				hidePredictionList();
				getCurrentInputConnection().commitText("", 0);
				updatePredictions();
			} else {
				sendKeyCode(KeyEvent.KEYCODE_DEL);
			}
		} else {
			if (length > 1) {
				this.composing.delete(length - 1, length);
			} else {
				this.composing.setLength(0);
			}
			sendKeyCode(KeyEvent.KEYCODE_DEL);
		}
		if (!this.emailField) {
			applyAutoCaps(getCurrentInputEditorInfo());
		}
		this.lastDeleteTime = System.currentTimeMillis();
	}

	private void hideInputView() {
		commitComposing(getCurrentInputConnection());
		requestHideSelf(0);
		this.keyboardView.closing();
	}

	private void handleShiftOff(int code) {
		if (this.vibrateOn) {
			vibrate((char) code);
		}
		if (this.soundOn) {
			playKeySound((char) code);
		}
		if (this.keyboardView == null) {
			return;
		}
		if (this.keyboardView.getKeyboard() == this.qwertyArbCapsKbd) {
			this.keyboardView.setKeyboard(this.qwertyArbKbd);
			this.shifted = false;
		}
	}

	private void hidePredictionList() {
		try {
			if (!this.predictionView.equals(null)) {
				this.predictionView.setVisibility(View.INVISIBLE);
				this.topButtonsLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void handleLaoShift(int code) {
		if (this.vibrateOn) {
			vibrate((char) code);
		}
		if (this.soundOn) {
			playKeySound((char) code);
		}
		if (this.keyboardView == null) {
			return;
		}
		ActionKeyboard keyboard = this.keyboardView.getKeyboard();
		if (keyboard == this.qwertyArbKbd) {
			this.keyboardView.setKeyboard(this.qwertyArbCapsKbd);
			this.shifted = true;
		}
		if (keyboard == this.arabicEmailKbd) {
			this.keyboardView.setKeyboard(this.arabicEmail2Kbd);
			this.shifted = true;
		} else if (keyboard == this.qwertyEmojiKbd) {
			this.keyboardView.setKeyboard(this.qwertyEmojiKbd);
		} else if (keyboard == this.arabicSymbolsAltKbd) {
			if (this.emailField) {
				this.keyboardView.setKeyboard(this.arabicEmail2Kbd);
			} else {
				this.keyboardView.setKeyboard(this.qwertyArbCapsKbd);
			}
			this.shifted = false;
		}
	}

	private void commitLetter(int code) {
		if (this.vibrateOn) {
			vibrate((char) code);
		}
		if (this.soundOn) {
			playKeySound((char) code);
		}
		if ((isInputViewShown()) && (this.keyboardView.isShifted())) {
			code = Character.toUpperCase(code);
		}
		if (this.predictionEnabled) {
			try {
				if ((this.numericInput) || (this.emailField)) {
					commitCodePoint(code);
				} else {
					if ((this.composing.length() > 0) && (!this.emailField)) {
						showPredictionList();
					} else {
						hidePredictionList();
					}
					if (isWordChar(code)) {
						this.composing.append((char) code);
						try {
							updateComposingSuggestions();
						} catch (NullPointerException exception) {
							exception.printStackTrace();
						}
					} else {
						if (this.autoCompleteEnabled) {
							commitSuggestion(getCurrentInputConnection(), 0);
						} else {
							this.lastCommitted = String.valueOf(this.composing);
							getCurrentInputConnection().commitText(this.composing, 1);
						}
						commitCodePoint(code);
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} else {
			if (isWordChar(code)) {
				this.composing.append((char) code);
			}
			commitCodePoint(code);
			this.lastCommitted = String.valueOf(this.composing);
		}
		if (!this.emailField) {
			applyAutoCaps(getCurrentInputEditorInfo());
		}
	}

	private boolean isNetworkConnected() {
		boolean connected = false;
		try {
			NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
			if ((activeNetworkInfo != null) && (activeNetworkInfo.isConnected())) {
				connected = true;
			}
		} catch (Exception exception) {
		}
		return connected;
	}

	private void selectKeyboardForInput() {
		int length = 0;
		try {
			length = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString().length();
		} catch (Exception exception) {
		}
		if (!this.numericInput) {
			if (this.inputLanguage == 0) {
				if (this.emailField) {
					this.keyboardView.setKeyboard(this.arabicEmailKbd);
					hidePredictionList();
				} else {
					this.keyboardView.setKeyboard(this.qwertyArbKbd);
				}
			} else if (!this.emailField) {
				if (length > 0) {
					this.keyboardView.setKeyboard(this.qwertyEngKbd);
					this.keyboardView.setShifted(false);
					this.autoShifted = false;
				} else {
					this.keyboardView.setKeyboard(this.qwertyEngKbd);
					this.keyboardView.setShifted(true);
					this.autoShifted = true;
				}
			} else {
				hidePredictionList();
				this.keyboardView.setKeyboard(this.engEmailKbd);
				this.keyboardView.setShifted(false);
				this.autoShifted = false;
			}
		} else {
			int language = this.inputLanguage;
			this.keyboardView.setKeyboard(this.keypadNumKbd);
		}
	}

	private void showEmojiKbd(int code) {
		if (this.vibrateOn) {
			vibrate((char) code);
		}
		if (this.soundOn) {
			playKeySound((char) code);
		}
		if (this.keyboardView == null) {
			return;
		}
		this.keyboardView.getKeyboard();
		this.keyboardView.setKeyboard(this.qwertyEmojiKbd);
	}

	private void resizeClipboardLayout() {
		ViewGroup.LayoutParams layoutParams = this.clipboardLayout.getLayoutParams();
		layoutParams.height = (this.inputLayout.getHeight() - this.menuLayout.getHeight());
		layoutParams.width = this.inputLayout.getWidth();
		this.clipboardLayout.setLayoutParams(layoutParams);
	}

	private void restoreEngKbd(int code) {
		if (!this.numericInput) {
			if (code == -12) {
				if (this.vibrateOn) {
					vibrate((char) code);
				}
				if (this.soundOn) {
					playKeySound((char) code);
				}
			}
			if (!this.emailField) {
				this.keyboardView.setKeyboard(this.qwertyEngKbd);
			} else {
				this.keyboardView.setKeyboard(this.engEmailKbd);
			}
			this.shifted = false;
		}
	}

	private void openSettings() {
		Intent intent = new Intent(this, Settings_Act.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(getResources().getString(R.string.mainAct), false);
		startActivity(intent);
	}

	private void showEngShiftKbd(int code) {
		if (this.vibrateOn) {
			vibrate((char) code);
		}
		if (this.soundOn) {
			playKeySound((char) code);
		}
		if (!this.emailField) {
			this.keyboardView.setKeyboard(this.qwertyEngShiftKbd);
		} else {
			this.keyboardView.setKeyboard(this.engShiftEmailKbd);
		}
		this.capsOn = true;
	}

	private void showPredictionList() {
		try {
			if (!this.predictionView.equals(null)) {
				this.predictionView.setVisibility(View.VISIBLE);
				this.topButtonsLayout.setVisibility(View.INVISIBLE);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void showNumpadOrSymbols(int code) {
		if (this.vibrateOn) {
			vibrate((char) code);
		}
		if (this.soundOn) {
			playKeySound((char) code);
		}
		if (this.keyboardView == null) {
			return;
		}
		this.keyboardView.getKeyboard();
		if (this.numericInput) {
			this.keyboardView.setKeyboard(this.keypadNumKbd);
			return;
		}
		this.keyboardView.setKeyboard(this.symbolsEngKbd);
	}

	private void startVoiceRecognition() {
		this.recognitionView = this.voicePopup.progressView;
		this.recognitionView.setSpeechRecognizer(this.speechRecognizer);
		this.recognitionView.setRecognitionListener(new RecognitionListenerAdapter() {
			@Override
			public void onError(int error) {
				SoftKeyboard_st.this.voicePopup.updateMicColor(false);
				if (SoftKeyboard_st.this.inputLanguage == 0) {
					SoftKeyboard_st.this.voicePopup.setMessage(true, SoftKeyboard_st.this.getResources().getString(R.string.error_recogniz_fa));
					return;
				}
				SoftKeyboard_st.this.voicePopup.setMessage(true, SoftKeyboard_st.this.getResources().getString(R.string.error_recogniz));
			}

			@Override
			public void onEvent(int eventType, Bundle params) {
				super.onEvent(eventType, params);
			}

			@Override
			public void onReadyForSpeech(Bundle params) {
				SoftKeyboard_st.this.voicePopup.showProgress();
				if (SoftKeyboard_st.this.inputLanguage == 0) {
					SoftKeyboard_st.this.voicePopup.setMessage(false, SoftKeyboard_st.this.getResources().getString(R.string.listn_fa));
				} else {
					SoftKeyboard_st.this.voicePopup.setMessage(false, SoftKeyboard_st.this.getResources().getString(R.string.listn));
				}
				SoftKeyboard_st.this.speaking = false;
			}

			@Override
			public void onResults(Bundle results) {
				SoftKeyboard_st.this.handleSpeechResults(results);
				if (SoftKeyboard_st.this.inputLanguage == 0) {
					SoftKeyboard_st.this.voicePopup.setMessage(false, SoftKeyboard_st.this.getResources().getString(R.string.press_listn_fa));
				} else {
					SoftKeyboard_st.this.voicePopup.setMessage(false, SoftKeyboard_st.this.getResources().getString(R.string.press_listn));
				}
				SoftKeyboard_st.this.voicePopup.updateMicColor(true);
			}
		});
		int[] colors = new int[5];
		colors[0] = ContextCompat.getColor(this, R.color.color1);
		colors[1] = ContextCompat.getColor(this, R.color.color2);
		colors[2] = ContextCompat.getColor(this, R.color.color3);
		colors[3] = ContextCompat.getColor(this, R.color.color4);
		colors[4] = ContextCompat.getColor(this, R.color.bg_color7);
		this.recognitionView.setColors(colors);
		int[] barHeights = new int[5];
		barHeights[0] = 20;
		barHeights[1] = 24;
		barHeights[2] = 18;
		barHeights[3] = 23;
		barHeights[4] = 16;
		this.recognitionView.setBarMaxHeightsInDp(barHeights);
		this.recognitionView.setCircleRadiusInDp(4);
		this.recognitionView.setSpacingInDp(5);
		this.recognitionView.setIdleStateAmplitudeInDp(4);
		this.recognitionView.setRotationRadiusInDp(10);
		this.recognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
		this.recognizerIntent.putExtra("calling_package", getApplicationContext().getPackageName());
		this.recognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
		this.recognizerIntent.putExtra("android.speech.extra.MAX_RESULTS", 3);
		if (this.inputLanguage == 0) {
			if (!isNetworkConnected()) {
				if (this.languagePref) {
					Toast.makeText(this.appContext, R.string.net_required_fa, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this.appContext, R.string.net_required, Toast.LENGTH_SHORT).show();
				}
				voiceClosed = true;
				return;
			}
			this.recognizerIntent.putExtra("android.speech.extra.LANGUAGE", "lo-LA");
			this.voicePopup.setLanguageLabel(getResources().getString(R.string.farsi_message));
		} else {
			this.recognizerIntent.putExtra("android.speech.extra.LANGUAGE", "en-US");
			this.voicePopup.setLanguageLabel(getResources().getString(R.string.Eng_message));
		}
		setupVoiceOverlay();
		this.speechRecognizer.startListening(this.recognizerIntent);
		this.recognitionView.stop();
		this.recognitionView.play();
	}

	private void handleEnterKey(int code) {
		if (this.vibrateOn) {
			vibrate((char) code);
		}
		if (this.soundOn) {
			playKeySound((char) code);
		}
		InputConnection connection = getCurrentInputConnection();
		switch (getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
		case EditorInfo.IME_ACTION_GO:
			if (this.predictionEnabled) {
				if (isWordChar(code)) {
					this.composing.append((char) code);
					updateSuggestions();
				} else if (!this.autoCompleteEnabled) {
					getCurrentInputConnection().commitText(this.composing, 1);
				} else {
					getCurrentInputConnection().commitText(this.composing, 1);
				}
			}
			connection.performEditorAction(EditorInfo.IME_ACTION_GO);
			return;
		case EditorInfo.IME_ACTION_SEARCH:
			if (this.predictionEnabled) {
				if (isWordChar(code)) {
					this.composing.append((char) code);
					updateSuggestions();
				} else if (!this.autoCompleteEnabled) {
					getCurrentInputConnection().commitText(this.composing, 1);
				} else {
					getCurrentInputConnection().commitText(this.composing, 1);
				}
			}
			connection.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
			return;
		case EditorInfo.IME_ACTION_SEND:
			if (this.predictionEnabled) {
				if (isWordChar(code)) {
					this.composing.append((char) code);
					updateSuggestions();
				} else if (!this.autoCompleteEnabled) {
					getCurrentInputConnection().commitText(this.composing, 1);
				} else {
					getCurrentInputConnection().commitText(this.composing, 1);
				}
			}
			connection.performEditorAction(EditorInfo.IME_ACTION_SEND);
			return;
		case EditorInfo.IME_ACTION_NEXT:
			if (this.predictionEnabled) {
				if (isWordChar(code)) {
					this.composing.append((char) code);
					updateSuggestions();
				} else if (!this.autoCompleteEnabled) {
					getCurrentInputConnection().commitText(this.composing, 1);
				} else {
					getCurrentInputConnection().commitText(this.composing, 1);
				}
			}
			connection.performEditorAction(EditorInfo.IME_ACTION_NEXT);
			return;
		case EditorInfo.IME_ACTION_DONE:
			if (this.predictionEnabled) {
				try {
					if (isWordChar(code)) {
						this.composing.append((char) code);
						updateSuggestions();
					} else if (this.autoCompleteEnabled) {
						commitComposing(getCurrentInputConnection());
					} else {
						getCurrentInputConnection().commitText(this.composing, 1);
					}
					connection.performEditorAction(EditorInfo.IME_ACTION_DONE);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				return;
			}
			connection.performEditorAction(EditorInfo.IME_ACTION_DONE);
			return;
		default:
			if (!this.predictionEnabled) {
				getCurrentInputConnection().commitText(String.valueOf(Character.toChars(code)), 1);
				return;
			}
			try {
				if (isWordChar(code)) {
					this.composing.append((char) code);
					connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
					updateSuggestions();
					return;
				}
				if (!this.autoCompleteEnabled) {
					getCurrentInputConnection().commitText(this.composing, 1);
				} else {
					getCurrentInputConnection().commitText(this.composing, 1);
				}
				commitCodePoint(code);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	private void updatePredictions() {
		try {
			if (!this.completionOn) {
				if (this.composing.length() > 0) {
					if (!this.emailField) {
						showPredictionList();
						this.suggestions = new ArrayList<>();
						if ((this.extraWords != null) && (this.extraWords.size() > 0)) {
							for (int index = 0; index < this.extraWords.size(); index++) {
								this.suggestions.add(this.extraWords.get(index));
							}
						} else {
							this.suggestions.add(this.composing.toString());
						}
						setSuggestions(this.suggestions, this.wordChoices, true, true);
					} else {
						hidePredictionList();
					}
				} else {
					hidePredictionList();
					setSuggestions(null, null, false, false);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void handleModeChange(int code) {
		if (this.vibrateOn) {
			vibrate((char) code);
		}
		if (this.soundOn) {
			playKeySound((char) code);
		}
		if (this.keyboardView == null) {
			return;
		}
		ActionKeyboard keyboard = this.keyboardView.getKeyboard();
		Keyboard next;
		if ((keyboard != this.symbolsArabicKbd) && (keyboard != this.symbolsArabic2Kbd) && (keyboard != this.urduSymbolsKbd)) {
			if (this.numericInput) {
				next = this.keypadNumKbd;
			} else {
				next = this.symbolsArabicKbd;
			}
		} else if (!this.emailField) {
			next = this.qwertyArbKbd;
		} else {
			next = this.arabicEmailKbd;
		}
		if (next == this.symbolsArabicKbd) {
			next.setShifted(false);
		}
		this.keyboardView.setKeyboard(next);
		if (this.shifted) {
			this.shifted = false;
		}
	}

	private void updateComposingSuggestions() {
		this.suggestions = new ArrayList<>();
		getCurrentInputConnection().setComposingText(this.composing, 1);
		String word = this.composing.toString().toLowerCase();
		this.suggestions = (List) this.dictionary.lookup(word);
		for (int index = 0; index < this.suggestions.size(); index++) {
			this.suggestions.set(index, CaseUtil.applyCase(this.composing.toString(), this.suggestions.get(index)));
		}
		setSuggestions(this.suggestions, null, true, true);
	}

	private void handleShift(int code) {
		if (this.vibrateOn) {
			vibrate((char) code);
		}
		if (this.soundOn) {
			playKeySound((char) code);
		}
		if (this.keyboardView == null) {
			return;
		}
		ActionKeyboard keyboard = this.keyboardView.getKeyboard();
		if (keyboard == this.qwertyEngKbd) {
			if (this.autoShifted) {
				this.keyboardView.setKeyboard(this.qwertyEngKbd);
				this.keyboardView.setShifted(false);
				this.capsOn = false;
				this.autoShifted = false;
			} else if (!this.emailField) {
				this.keyboardView.setKeyboard(this.qwertyEngCapsKbd);
				this.capsOn = false;
			} else {
				this.keyboardView.setKeyboard(this.engCapsEmailKbd);
				this.capsOn = false;
			}
		} else {
			if (keyboard == this.qwertyEngCapsKbd) {
				this.keyboardView.setKeyboard(this.qwertyEngKbd);
				this.capsOn = false;
			} else if (keyboard == this.symbolsEngKbd) {
				if (!this.numericInput) {
					this.keyboardView.setKeyboard(this.symbolsEng2Kbd);
				} else {
					this.keyboardView.setKeyboard(this.keypadNumKbd);
				}
			}
		}

		if (keyboard == this.engEmailKbd) {
			if (this.autoShifted) {
				this.keyboardView.setKeyboard(this.engEmailKbd);
				this.keyboardView.setShifted(false);
				this.capsOn = false;
				this.autoShifted = false;
			} else {
				this.keyboardView.setKeyboard(this.engCapsEmailKbd);
				this.capsOn = false;
			}
		} else if (keyboard == this.engCapsEmailKbd) {
			this.keyboardView.setKeyboard(this.engEmailKbd);
			this.capsOn = false;
		} else if (keyboard == this.altSymbolsKbd) {
			if (!this.numericInput) {
				this.keyboardView.setKeyboard(this.altSymbolsShiftKbd);
			} else {
				this.keyboardView.setKeyboard(this.keypadNumKbd);
			}
		} else if (keyboard == this.symbolsEng2Kbd) {
			if (!this.numericInput) {
				this.keyboardView.setKeyboard(this.symbolsEngKbd);
			} else {
				this.keyboardView.setKeyboard(this.keypadNumKbd);
			}
		} else if (keyboard == this.symbolsArabicKbd) {
			if (!this.numericInput) {
				this.keyboardView.setKeyboard(this.symbolsArabic2Kbd);
			} else {
				this.keyboardView.setKeyboard(this.keypadNumKbd);
			}
		} else if (keyboard == this.symbolsArabic2Kbd) {
			if (!this.numericInput) {
				this.keyboardView.setKeyboard(this.symbolsArabicKbd);
			} else {
				this.keyboardView.setKeyboard(this.keypadNumKbd);
			}
		} else if (keyboard == this.qwertyArbKbd) {
			this.keyboardView.setKeyboard(this.qwertyArbCapsKbd);
			this.shifted = true;
		} else if (keyboard == this.qwertyArbCapsKbd) {
			this.keyboardView.setKeyboard(this.qwertyArbKbd);
			this.shifted = false;
		} else if (keyboard == this.arabicEmailKbd) {
			this.keyboardView.setKeyboard(this.arabicEmail2Kbd);
		} else if (keyboard == this.arabicEmail2Kbd) {
			this.keyboardView.setKeyboard(this.arabicEmailKbd);
		}
	}

	private void updateCandidates() {
		try {
			if (!this.completionOn) {
				if (this.composing.length() > 0) {
					setCandidatesViewShown(true);
					this.suggestions = new ArrayList<>();
					if ((this.extraWords != null) && (this.extraWords.size() > 0)) {
						for (int index = 0; index < this.extraWords.size(); index++) {
							this.suggestions.add(this.extraWords.get(index));
						}
					} else {
						this.suggestions.add(this.composing.toString());
					}
					setCandidateSuggestions(this.suggestions, this.wordChoices, true, true);
				} else {
					setCandidatesViewShown(false);
					setCandidateSuggestions(null, null, false, false);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void showUrduSymbols(int code) {
		if (this.vibrateOn) {
			vibrate((char) code);
		}
		if (this.soundOn) {
			playKeySound((char) code);
		}
		if (this.keyboardView == null) {
			return;
		}
		this.keyboardView.getKeyboard();
		if (!this.numericInput) {
			this.keyboardView.setKeyboard(this.urduSymbolsKbd);
			return;
		}
		this.keyboardView.setKeyboard(this.keypadNumKbd);
	}

	private void updateSuggestions() {
		getCurrentInputConnection().setComposingText(this.composing, 1);
		String word = this.composing.toString().toLowerCase();
		this.suggestions = (List) this.dictionary.lookup(word);
		for (int index = 0; index < this.suggestions.size(); index++) {
			this.suggestions.set(index, CaseUtil.applyCase(this.composing.toString(), this.suggestions.get(index)));
		}
		setCandidateSuggestions(this.suggestions, null, true, true);
	}

	private void commitDotCoUs(int code) {
		onText(".co.us");
	}

	private void commitDotCom(int code) {
		onText(".com");
	}

	private void commitDotGov(int code) {
		onText(".gov");
	}

	private void commitDotGoUs(int code) {
		onText(".go.us");
	}

	private void commitDotNet(int code) {
		onText(".net");
	}

	private void commitDotOrg(int code) {
		onText(".org");
	}

	public void pickDefaultCandidate() {
		pickCandidate(0);
	}

	public void showComposingText(String text) {
		if (text != null) {
			getCurrentInputConnection().setComposingText(text, 1);
		}
	}

	public void setSuggestions(List<String> list, String[][] choices, boolean completions, boolean typedWordValid) {
		System.out.println("completions>> " + list);
		System.out.println("wordChoices>> " + choices);
		System.out.println("completions>> " + completions);
		System.out.println("typedWordValid>> " + typedWordValid);
		if ((list != null) && (list.size() > 0)) {
			if (this.emailField) {
				hidePredictionList();
				return;
			}
			showPredictionList();
			if (this.predictionAdapter != null) {
				this.predictionAdapter.clearSuggestions();
			}
			String.valueOf(this.composing);
			this.predictionAdapter = new PredictionAdapter(list, this, this.keyBackground, suggestionTextColor);
			try {
				this.predictionView.setAdapter(this.predictionAdapter);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} else {
			try {
				hidePredictionList();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	public boolean isSpecialSeparator(int code) {
		return this.specialSeparators.contains(String.valueOf((char) code));
	}

	public void setCandidateSuggestions(List<String> list, String[][] choices, boolean completions, boolean typedWordValid) {
		System.out.println("completions>> " + list);
		System.out.println("wordChoices>> " + choices);
		System.out.println("completions>> " + completions);
		System.out.println("typedWordValid>> " + typedWordValid);
		setCandidatesViewShown((list != null) && (list.size() > 0));
	}

	public boolean isWordSeparator(int code) {
		return this.wordSeparators.contains(String.valueOf((char) code));
	}

	public void pickCandidate(int index) {
		if (this.completionOn) {
			CompletionInfo[] completionInfos = this.completions;
			if ((completionInfos != null) && (index >= 0) && (index < completionInfos.length)) {
				CompletionInfo info = completionInfos[index];
				System.out.println("ci ->->->> " + info);
				getCurrentInputConnection().commitCompletion(info);
				if (this.predictionAdapter != null) {
					this.predictionAdapter.clearSuggestions();
				}
				String.valueOf(this.composing);
				this.predictionAdapter = new PredictionAdapter(this.suggestions, this, this.keyBackground, suggestionTextColor);
				this.predictionView.setAdapter(this.predictionAdapter);
				applyAutoCaps(getCurrentInputEditorInfo());
				return;
			}
		}
		if (this.composing.length() > 0) {
			System.out.println("index " + index);
			this.pendingAction = "ADD_SPACE";
			commitSuggestion(getCurrentInputConnection(), index);
			return;
		}
		if (this.composing.length() == 0) {
			System.out.println("index " + index);
			this.pendingAction = "ADD_SPACE";
			commitSuggestion(getCurrentInputConnection(), index);
		}
	}

	public void saveInputLanguage(int language) {
		this.prefsEditor = this.prefs.edit();
		this.prefsEditor.putInt("INPUT_LANGUAGE", language);
		this.prefsEditor.commit();
	}

	public void pickCompletion(int index) {
		if (this.completionOn) {
			CompletionInfo[] completionInfos = this.completions;
			if ((completionInfos != null) && (index >= 0) && (index < completionInfos.length)) {
				CompletionInfo info = completionInfos[index];
				System.out.println("ci ->->->> " + info);
				getCurrentInputConnection().commitCompletion(info);
				if (this.candidateView != null) {
					this.candidateView.clear();
				}
				applyAutoCaps(getCurrentInputEditorInfo());
				return;
			}
		}
		if (this.composing.length() > 0) {
			System.out.println("index " + index);
			this.pendingAction = "ADD_SPACE";
			commitSuggestion(getCurrentInputConnection(), index);
			return;
		}
		if (this.composing.length() == 0) {
			System.out.println("index " + index);
			this.pendingAction = "ADD_SPACE";
			commitSuggestion(getCurrentInputConnection(), index);
		}
	}

	@Override
	public void onComputeInsets(InputMethodService.Insets insets) {
		super.onComputeInsets(insets);
		if (!isFullscreenMode()) {
			insets.contentTopInsets = insets.visibleTopInsets;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		try {
			if (this.emojiPopup.isShowing()) {
				this.emojiPopup.dismiss();
			}
			if (this.voicePopup.isShowing()) {
				this.voicePopup.dismiss();
			}
		} catch (NullPointerException exception) {
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		InputConnection connection = getCurrentInputConnection();
		if (this.composing.length() > 0) {
			if (!this.emailField) {
				showPredictionList();
				if (connection != null) {
					connection.commitText(this.composing, 1);
				}
			} else {
				hidePredictionList();
			}
		} else {
			try {
				hidePredictionList();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		super.onConfigurationChanged(configuration);
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate() {
		super.onCreate();
		this.appContext = getApplicationContext();
		VoiceInputPopup.appContext = getApplicationContext();
		KeyboardPopupWindow.context = this.appContext;
		this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		this.languagePref = this.defaultPrefs.getBoolean(getResources().getString(R.string.language_en), false);
		this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
		this.recognitionAvailable = SpeechRecognizer.isRecognitionAvailable(this);
		SpeechRecognizer.createSpeechRecognizer(this);
		SpeechListener listener = new SpeechListener();
		this.speechRecognizer.setRecognitionListener(listener);
		this.vibrator = ((Vibrator) getSystemService("vibrator"));
		this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
		this.prefs.registerOnSharedPreferenceChangeListener(this);
		this.inputLanguage = this.prefs.getInt("INPUT_LANGUAGE", 0);
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
		this.wordSeparators = getResources().getString(R.string.word_separators);
		this.specialSeparators = getResources().getString(R.string.special_separators);
		serviceContext = this;
		this.dictionary = DictionaryLoader.getInstance(getResources().openRawResource(R.raw.dict));
		commonWords.add("the");
		commonWords.add("of");
		commonWords.add("and");
		commonWords.add("to");
		commonWords.add("in");
		commonWords.add("for");
		commonWords.add("is");
		commonWords.add("on");
		commonWords.add("that");
		commonWords.add("by");
		commonWords.add("with");
		commonWords.add("this");
		commonWords.add("i");
		new Handler();
		new Runnable() {
			@Override
			public void run() {
				SoftKeyboard_st.this.pendingReset = Boolean.valueOf(false);
			}
		};
		getString(R.string.eng_ime).toString();
		clipboardDatabase = new ClipboardDatabase(this);
		clipItems = new ArrayList<>();
		clipItems.addAll(clipboardDatabase.getAllItems());
		clipCount = clipItems.isEmpty() ? 1 : clipItems.size();
		clipboardManager = ((ClipboardManager) getSystemService("clipboard"));
		clipboardManager.addPrimaryClipChangedListener(this.clipChangedListener);
	}

	@Override
	public View onCreateCandidatesView() {
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService("layout_inflater");
		LinearLayout wordsBar = (LinearLayout) LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.mylayout, null).findViewById(R.id.wordsbar);
		this.candidateView = new CandidateView(this);
		this.candidateView.setService(this);
		if ((this.composing.length() > 0) && (!this.emailField)) {
			showPredictionList();
		} else {
			hidePredictionList();
		}
		switch (themeIndex) {
			case 0:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn1);
				suggestionTextColor = getResources().getColor(R.color.White);
				KeyboardState.themeIndex = themeIndex;
				break;
			case 1:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn2);
				suggestionTextColor = getResources().getColor(R.color.Black);
				KeyboardState.themeIndex = themeIndex;
				break;
			case 2:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn3);
				suggestionTextColor = getResources().getColor(R.color.Black);
				KeyboardState.themeIndex = themeIndex;
				break;
			case 3:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn4);
				suggestionTextColor = getResources().getColor(R.color.White);
				KeyboardState.themeIndex = themeIndex;
				break;
			case 4:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn5);
				suggestionTextColor = getResources().getColor(R.color.White);
				KeyboardState.themeIndex = themeIndex;
				break;
			case 5:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn6);
				suggestionTextColor = getResources().getColor(R.color.White);
				KeyboardState.themeIndex = themeIndex;
				break;
			case 6:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn7);
				suggestionTextColor = getResources().getColor(R.color.bg_color7);
				KeyboardState.themeIndex = themeIndex;
				break;
			case 7:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn8);
				suggestionTextColor = getResources().getColor(R.color.White);
				KeyboardState.themeIndex = themeIndex;
				break;
			case 8:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn9);
				KeyboardState.themeIndex = themeIndex;
				suggestionTextColor = getResources().getColor(R.color.bg_color8);
				break;
			case 9:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn_10);
				KeyboardState.themeIndex = themeIndex;
				suggestionTextColor = getResources().getColor(R.color.bg_color9);
				break;
			case 10:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn11);
				KeyboardState.themeIndex = themeIndex;
				suggestionTextColor = getResources().getColor(R.color.White);
				break;
			case 11:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn_12);
				KeyboardState.themeIndex = themeIndex;
				suggestionTextColor = getResources().getColor(R.color.White);
				break;
			case 12:
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn_13);
				KeyboardState.themeIndex = themeIndex;
				suggestionTextColor = getResources().getColor(R.color.White);
				break;
			case 13:
				KeyboardState.themeIndex = themeIndex;
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn_14);
				suggestionTextColor = getResources().getColor(R.color.White);
				break;
			case 14:
				KeyboardState.themeIndex = themeIndex;
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn_15);
				suggestionTextColor = getResources().getColor(R.color.bg_color14);
				break;
			case 15:
				KeyboardState.themeIndex = themeIndex;
				this.keyBackground = getResources().getDrawable(R.drawable.keyboard_btn_16);
				suggestionTextColor = getResources().getColor(R.color.bg_color15);
				break;
			default:
				throw new IllegalStateException("Unexpected value: " + themeIndex);
		}
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 0.5F;
		wordsBar.setLayoutParams(layoutParams);
		wordsBar.addView(this.candidateView);
		return wordsBar;
	}

	@Override
	@SuppressLint("InflateParams")
	public View onCreateInputView() {
		this.inputLayout = null;
		this.keyboardView = null;
		themeIndex = this.prefs.getInt(getResources().getString(R.string.theme_pref), 2);
		switch (themeIndex) {
			case 0:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 1:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_1, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 2:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_2, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 3:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_3, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 4:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_4, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 5:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_5, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 6:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_6, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 7:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_7, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 8:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_8, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 9:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_9, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 10:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_10, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 11:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_11, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 12:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_12, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 13:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_13, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 14:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_14, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			case 15:
				this.inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_15, null));
				this.keyboardView = ((LatinKeyboardView_st) this.inputLayout.findViewById(R.id.urduSimple));
				break;
			default:
				break;
		}

		this.keyboardView.setOnKeyboardActionListener(this);
		readVibrateSoundPrefs(this.prefs);
		readKeyPreviewPref(this.prefs);
		readAutoCompletePref(this.prefs);
		readPredictionPref(this.prefs);

		clipListView = ((ListView) this.inputLayout.findViewById(R.id.clipbord_grid));
		((ClipboardManager) getSystemService("clipboard")).removePrimaryClipChangedListener(this.clipChangedListener);
		((ClipboardManager) getSystemService("clipboard")).addPrimaryClipChangedListener(this.clipChangedListener);

		this.clipboardLayout = ((RelativeLayout) this.inputLayout.findViewById(R.id.clipboaerd_layout));
		this.clipButton = ((ImageView) this.inputLayout.findViewById(R.id.btn_clip));
		this.downButton = ((ImageView) this.inputLayout.findViewById(R.id.down));
		this.imagesView = ((TextView) this.inputLayout.findViewById(R.id.images));
		emptyClipView = (TextView) this.inputLayout.findViewById(R.id.no_file_found);
		this.themeButton = ((ImageView) this.inputLayout.findViewById(R.id.btn_theme));
		this.noFileView = ((TextView) this.inputLayout.findViewById(R.id.no_file_found));
		clipActionView = ((TextView) this.inputLayout.findViewById(R.id.images));
		KeyboardState.d = true;
		this.commaView = ((TextView) this.inputLayout.findViewById(R.id.comma));
		this.dotView = ((TextView) this.inputLayout.findViewById(R.id.dot));
		this.spaceButton = ((ImageView) this.inputLayout.findViewById(R.id.space));
		this.engButton = ((ImageView) this.inputLayout.findViewById(R.id.eng));
		this.backButton = ((ImageView) this.inputLayout.findViewById(R.id.back));
		this.themeButton = ((ImageView) this.inputLayout.findViewById(R.id.btn_theme));
		this.switchLanguageButton = ((ImageView) this.inputLayout.findViewById(R.id.btn_switch_language));
		this.predictionView = ((RecyclerView) this.inputLayout.findViewById(R.id.prediction));
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		this.predictionView.setLayoutManager(layoutManager);
		this.suggestions = new ArrayList<>();
		this.topButtonsLayout = ((RelativeLayout) this.inputLayout.findViewById(R.id.buttons_top));
		selectKeyboardForInput();
		setCandidatesView(onCreateCandidatesView());
		this.keyboardView.setPreviewEnabled(false);
		if (this.inputLanguage == 0) {
			this.voicePopup = new VoiceInputPopup(this.keyboardView, this, themeIndex, "Lao");
		} else {
			this.voicePopup = new VoiceInputPopup(this.keyboardView, this, themeIndex, "English");
		}
		this.voicePopup.observeLayout();
		this.voicePopup.setSize(ViewGroup.LayoutParams.MATCH_PARENT, this.inputLayout.getHeight());
		this.keyboardPopup = new KeyboardPopupWindow(this.keyboardView, this);
		this.emojiPopup = new EmojiconsPopup(this.keyboardView, this);
		this.emojiPopup.setSizeForSoftKeyboard();
		this.emojiPopup.setSize(ViewGroup.LayoutParams.MATCH_PARENT, this.inputLayout.getHeight());
		this.editorPackage = getCurrentInputEditorInfo().packageName;
		this.menuLayout = ((RelativeLayout) this.inputLayout.findViewById(R.id.menuee));

		this.settingsButton = ((ImageView) this.inputLayout.findViewById(R.id.btn_settings));
		this.settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (SoftKeyboard_st.this.clipboardLayout.isShown()) {
					SoftKeyboard_st.this.keyboardView.setVisibility(View.VISIBLE);
					SoftKeyboard_st.this.clipboardLayout.setVisibility(View.GONE);
					SoftKeyboard_st.this.clipboardShown = Boolean.valueOf(false);
				}
				SoftKeyboard_st.this.openSettings();
				if (!SoftKeyboard_st.voiceClosed) {
					SoftKeyboard_st.this.voicePopup.close();
					SoftKeyboard_st.this.speaking = false;
					SoftKeyboard_st.this.voicePopup.dismiss();
					SoftKeyboard_st.voiceClosed = true;
				}
			}
		});
		this.micButton = ((ImageView) this.inputLayout.findViewById(R.id.mic));

		this.micButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressLint({"LongLogTag"})
			public void onClick(View view) {
				if (SoftKeyboard_st.this.clipboardLayout.isShown()) {
					SoftKeyboard_st.this.keyboardView.setVisibility(View.VISIBLE);
					SoftKeyboard_st.this.clipboardLayout.setVisibility(View.GONE);
					SoftKeyboard_st.this.clipboardShown = Boolean.valueOf(false);
				}
				if (!SoftKeyboard_st.voiceClosed) {
					SoftKeyboard_st.this.voicePopup.dismiss();
					SoftKeyboard_st.voiceClosed = true;
				} else if (PopupFlags.micPermissionGranted) {
					if (!SoftKeyboard_st.this.speaking) {
						try {
							if (SoftKeyboard_st.this.recognitionAvailable) {
								SoftKeyboard_st.voiceClosed = false;
								try {
									SoftKeyboard_st.this.startVoiceRecognition();
								} catch (SecurityException exception) {
								}
							} else if (SoftKeyboard_st.this.languagePref) {
								Toast.makeText(SoftKeyboard_st.this.appContext, R.string.not_supported_fa, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(SoftKeyboard_st.this.appContext, R.string.not_supported, Toast.LENGTH_SHORT).show();
							}
						} catch (ActivityNotFoundException exception) {
							if (SoftKeyboard_st.this.languagePref) {
								Toast.makeText(SoftKeyboard_st.this.getApplicationContext(), R.string.not_supported_fa, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(SoftKeyboard_st.this.getApplicationContext(), R.string.not_supported, Toast.LENGTH_SHORT).show();
							}
						}
					}
				} else {
					Intent intent = new Intent(SoftKeyboard_st.this, Permisson.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("call", "service");
					SoftKeyboard_st.this.startActivity(intent);
				}
			}
		});
		this.emojiButton = ((ImageView) this.inputLayout.findViewById(R.id.btn_insert_emoticon));
		this.emojiButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (SoftKeyboard_st.this.clipboardLayout.isShown()) {
					SoftKeyboard_st.this.keyboardView.setVisibility(View.VISIBLE);
					SoftKeyboard_st.this.clipboardLayout.setVisibility(View.GONE);
					SoftKeyboard_st.this.clipboardShown = Boolean.valueOf(false);
				}
				if (!SoftKeyboard_st.voiceClosed) {
					SoftKeyboard_st.this.voicePopup.close();
					SoftKeyboard_st.this.speaking = false;
					SoftKeyboard_st.this.speechRecognizer.stopListening();
					SoftKeyboard_st.this.recognitionView.stop();
					SoftKeyboard_st.voiceClosed = true;
				}
				SoftKeyboard_st.this.showEmojiPopup();
			}
		});
		this.downButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoftKeyboard_st.this.keyboardView.setVisibility(View.VISIBLE);
				SoftKeyboard_st.this.clipboardLayout.setVisibility(View.GONE);
				SoftKeyboard_st.this.clipboardShown = Boolean.valueOf(false);
			}
		});
		this.engButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoftKeyboard_st.this.keyboardView.setVisibility(View.VISIBLE);
				SoftKeyboard_st.this.clipboardLayout.setVisibility(View.GONE);
				SoftKeyboard_st.this.clipboardShown = Boolean.valueOf(false);
			}
		});
		this.commaView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoftKeyboard_st.this.commitLetter(44);
			}
		});
		this.dotView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoftKeyboard_st.this.commitLetter(46);
			}
		});
		this.spaceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoftKeyboard_st.this.commitLetter(32);
			}
		});
		this.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoftKeyboard_st.this.handleEnterKey(10);
			}
		});

		this.imagesView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoftKeyboard_st.this.keyboardView.setVisibility(View.VISIBLE);
				SoftKeyboard_st.this.clipboardLayout.setVisibility(View.GONE);
				SoftKeyboard_st.this.clipboardShown = Boolean.valueOf(false);
				SoftKeyboard_st.this.showClearClipsConfirmation();
			}
		});
		this.clipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				boolean showing = SoftKeyboard_st.this.voicePopup.isShowing();
				Boolean no = Boolean.valueOf(false);
				if (showing) {
					SoftKeyboard_st.this.voicePopup.dismiss();
					SoftKeyboard_st.this.voicePopup.close();
					SoftKeyboard_st.this.speaking = false;
					SoftKeyboard_st.this.speechRecognizer.stopListening();
					SoftKeyboard_st.this.recognitionView.stop();
					SoftKeyboard_st.voiceClosed = true;
				}
				if (!SoftKeyboard_st.this.clipboardLayout.isShown()) {
					try {
						SoftKeyboard_st.this.resizeClipboardLayout();
					} catch (Exception exception) {
					}
					if (!SoftKeyboard_st.this.clipboardShown) {
						try {
							SoftKeyboard_st.this.refreshClipList();
						} catch (NullPointerException exception) {
						} catch (Exception exception) {
							exception.printStackTrace();
						}
						SoftKeyboard_st.clipListView.setAdapter(new SoftKeyboard_st.ClipboardAdapter(SoftKeyboard_st.this.appContext, SoftKeyboard_st.clipList, true));
						SoftKeyboard_st.clipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
								if (!SoftKeyboard_st.this.predictionEnabled) {
									SoftKeyboard_st.this.composing = new StringBuilder();
								}
								try {
									SoftKeyboard_st.this.getCurrentInputConnection().commitText(String.valueOf(SoftKeyboard_st.this.composing) + SoftKeyboard_st.clipList.get(position).getNote() + " ", 1);
								} catch (Exception exception) {
									exception.printStackTrace();
								}
							}
						});
						SoftKeyboard_st.this.keyboardView.setVisibility(View.GONE);
						SoftKeyboard_st.this.clipboardLayout.setVisibility(View.VISIBLE);
						SoftKeyboard_st.this.clipboardShown = Boolean.valueOf(true);
						return;
					}
				}
				SoftKeyboard_st.this.keyboardView.setVisibility(View.VISIBLE);
				SoftKeyboard_st.this.clipboardLayout.setVisibility(View.GONE);
				SoftKeyboard_st.this.clipboardShown = no;
			}
		});
		this.themeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (SoftKeyboard_st.this.clipboardLayout.isShown()) {
					SoftKeyboard_st.this.keyboardView.setVisibility(View.VISIBLE);
					SoftKeyboard_st.this.clipboardLayout.setVisibility(View.GONE);
					SoftKeyboard_st.this.clipboardShown = false;
				}
				if (!SoftKeyboard_st.voiceClosed) {
					SoftKeyboard_st.this.voicePopup.close();
					SoftKeyboard_st.this.speaking = false;
					SoftKeyboard_st.this.voicePopup.dismiss();
					SoftKeyboard_st.voiceClosed = true;
				}
				Intent intent = new Intent(SoftKeyboard_st.this.getApplicationContext(), ThemeActivty.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				SoftKeyboard_st.this.startActivity(intent);
			}
		});
		this.switchLanguageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (SoftKeyboard_st.this.clipboardLayout.isShown()) {
					SoftKeyboard_st.this.keyboardView.setVisibility(View.VISIBLE);
					SoftKeyboard_st.this.clipboardLayout.setVisibility(View.GONE);
					SoftKeyboard_st.this.clipboardShown = Boolean.valueOf(false);
				}
				if (!SoftKeyboard_st.this.numericInput) {
					if (!SoftKeyboard_st.this.emailField) {
						if (!SoftKeyboard_st.voiceClosed) {
							SoftKeyboard_st.this.voicePopup.close();
							SoftKeyboard_st.this.speaking = false;
							SoftKeyboard_st.this.voicePopup.dismiss();
							SoftKeyboard_st.voiceClosed = true;
						} else if (SoftKeyboard_st.this.inputLanguage == 1) {
							SoftKeyboard_st.this.switchToLao(-14);
						} else {
							if (SoftKeyboard_st.this.vibrateOn) {
								SoftKeyboard_st.this.vibrate('\ufff1');
							}
							if (SoftKeyboard_st.this.soundOn) {
								SoftKeyboard_st.this.playKeySound('\ufff1');
							}
							SoftKeyboard_st.this.switchToEnglish(-15);
						}
					}
				}
			}
		});
		return this.inputLayout;
	}

	@Override
	public void onDestroy() {
		SpeechRecognizer current = this.speechRecognizer;
		if (current != null) {
			current.destroy();
		}
		clipboardManager.removePrimaryClipChangedListener(this.clipChangedListener);
		this.prefs.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onDisplayCompletions(CompletionInfo[] completionInfos) {
		if (this.completionOn) {
			this.completions = completionInfos;
			if (completionInfos == null) {
				setCandidateSuggestions(null, null, false, false);
				return;
			}
			List<String> list = new ArrayList<>();
			for (int index = 0; index < completionInfos.length; index++) {
				CompletionInfo info = completionInfos[index];
				if (info != null) {
					list.add(info.getText().toString());
				}
			}
			setCandidateSuggestions(list, null, true, true);
		}
	}

	@Override
	public void onFinishInput() {
		super.onFinishInput();
		this.composing.setLength(0);
		updateCandidates();
		Boolean numeric;
		if (this.composing.length() > 0) {
			setCandidatesViewShown(true);
			numeric = Boolean.valueOf(false);
		} else {
			setCandidatesViewShown(false);
			numeric = Boolean.valueOf(true);
		}
		this.numericInput = numeric;
		this.currentKeyboard = this.qwertyArbKbd;
		KeyboardView view = this.keyboardView;
		if (view != null) {
			view.closing();
		}
	}

	@Override
	public void onInitializeInterface() {
		if (this.qwertyArbKbd != null) {
			int maxWidth = getMaxWidth();
			if (maxWidth == this.lastDisplayWidth) {
				return;
			}
			this.lastDisplayWidth = maxWidth;
		}
		this.qwertyArbKbd = new ActionKeyboard(this, R.xml.qwerty_arb);
		this.arabicEmailKbd = new ActionKeyboard(this, R.xml.arabic_email);
		this.qwertyArbCapsKbd = new ActionKeyboard(this, R.xml.qwerty_arb_c);
		this.arabicEmail2Kbd = new ActionKeyboard(this, R.xml.arabic_email2);
		this.symbolsArabicKbd = new ActionKeyboard(this, R.xml.symbols_arabic);
		this.symbolsArabic2Kbd = new ActionKeyboard(this, R.xml.symbols_arabic2);
		this.urduSymbolsKbd = new ActionKeyboard(this, R.xml.urdu_symbols);
		this.symbolsEngKbd = new ActionKeyboard(this, R.xml.symbols_eng);
		this.symbolsEng2Kbd = new ActionKeyboard(this, R.xml.symbols_eng2);
		this.keypadNumKbd = new ActionKeyboard(this, R.xml.keypad_num);
		this.qwertyEngKbd = new ActionKeyboard(this, R.xml.qwerty_eng);
		this.engEmailKbd = new ActionKeyboard(this, R.xml.eng_email);
		this.qwertyEngCapsKbd = new ActionKeyboard(this, R.xml.qwerty_eng_c);
		this.engCapsEmailKbd = new ActionKeyboard(this, R.xml.eng_c_email);
		this.qwertyEngShiftKbd = new ActionKeyboard(this, R.xml.qwerty_eng_shift);
		this.engShiftEmailKbd = new ActionKeyboard(this, R.xml.eng_shift_email);
		this.qwertyEmojiKbd = new ActionKeyboard(this, R.xml.qwerty_emoji);
		this.arabicSymbolsAltKbd = new ActionKeyboard(this, R.xml.symbols_arabic2);
		new DictionaryDatabase(getApplicationContext());
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		if (isWordSeparator(primaryCode)) {
			if (isSpecialSeparator(primaryCode)) {
				commitLetter(primaryCode);
				this.keyboardView.getKeyboard();
			} else {
				if (this.vibrateOn) {
					vibrate((char) primaryCode);
				}
				if (this.soundOn) {
					playKeySound((char) primaryCode);
				}
				if (this.predictionEnabled) {
					getCurrentInputConnection().commitText(this.composing, 1);
				}
				commitCodePoint(primaryCode);
			}
		} else if (primaryCode == 10) {
			handleEnterKey(primaryCode);
		} else if (primaryCode == Keyboard.KEYCODE_DELETE) {
			try {
				String text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
				int length = text.length();
				if ((this.inputLanguage == 1) && (!this.emailField)) {
					try {
						if (length > 0) {
							this.keyboardView.setShifted(false);
						} else {
							this.keyboardView.setShifted(true);
						}
					} catch (Exception exception) {
						this.keyboardView.setShifted(true);
					}
				}
				if (!text.equals("")) {
					handleDelete(primaryCode);
				} else if (this.emailField) {
					this.keyboardView.setShifted(false);
				}
			} catch (Exception exception) {
				handleDelete(primaryCode);
			}
		} else if (primaryCode == -46) {
			commitDotCom(primaryCode);
		} else if (primaryCode == -47) {
			commitDotGov(primaryCode);
		} else if (primaryCode == -48) {
			commitDotGoUs(primaryCode);
		} else if (primaryCode == -49) {
			commitEdu(primaryCode);
		} else if (primaryCode == -50) {
			commitOrUs(primaryCode);
		} else if (primaryCode == -51) {
			commitDotOrg(primaryCode);
		} else if (primaryCode == -52) {
			commitDotCoUs(primaryCode);
		} else if (primaryCode == -53) {
			commitDotNet(primaryCode);
		} else if (primaryCode == -54) {
			commitUs(primaryCode);
		} else if (primaryCode == -101) {
			handleShiftOff(primaryCode);
		} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
			handleShift(primaryCode);
		} else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
			hideInputView();
		} else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
			handleModeChange(primaryCode);
		} else if (primaryCode == -11) {
			showEngShiftKbd(primaryCode);
		} else if (primaryCode == -12) {
			restoreEngKbd(primaryCode);
		} else if (primaryCode == -15) {
			if (this.vibrateOn) {
				vibrate((char) primaryCode);
			}
			if (this.soundOn) {
				playKeySound((char) primaryCode);
			}
			switchToEnglish(-15);
		} else if (primaryCode == -14) {
			switchToLao(primaryCode);
		} else if (primaryCode == -100) {
			handleLaoShift(primaryCode);
		} else if (primaryCode == -200) {
			showNumpadOrSymbols(primaryCode);
		} else if (primaryCode == -800) {
			showUrduSymbols(primaryCode);
		} else if (primaryCode == -300) {
			showEmojiKbd(primaryCode);
		} else if ((primaryCode == -402) || (primaryCode == -301)) {
			showArabicSymbols2();
		} else if (primaryCode == -16) {
			openSettings();
		} else if (primaryCode == -999) {
			showEmojiPopup();
		} else if (primaryCode == -17) {
			Intent intent = new Intent(getApplicationContext(), ThemeActivty.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else {
			if ((primaryCode >= 65) && (primaryCode <= 90) && (!this.capsOn)) {
				restoreEngKbd(primaryCode);
			}
			commitLetter(primaryCode);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				return false;
			}
			if (keyCode != KeyEvent.KEYCODE_DEL) {
				// Alt+Space types "android"
				if ((keyCode == KeyEvent.KEYCODE_SPACE) && ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0)) {
					InputConnection connection = getCurrentInputConnection();
					if (connection != null) {
						connection.clearMetaKeyStates(KeyEvent.META_ALT_ON);
						sendKeyCode(KeyEvent.KEYCODE_A);
						sendKeyCode(KeyEvent.KEYCODE_N);
						sendKeyCode(KeyEvent.KEYCODE_D);
						sendKeyCode(KeyEvent.KEYCODE_R);
						sendKeyCode(KeyEvent.KEYCODE_O);
						sendKeyCode(KeyEvent.KEYCODE_I);
						sendKeyCode(KeyEvent.KEYCODE_D);
						return true;
					}
				}
				if ((this.predictionEnabled) && (handleKeyEvent(keyCode, event))) {
					return true;
				}
			} else {
				if ((this.composing.length() > 0) && (!this.emailField)) {
					showPredictionList();
					onKey(Keyboard.KEYCODE_DELETE, null);
					return true;
				}
				hidePredictionList();
			}
		} else if (event.getRepeatCount() == 0) {
			KeyboardView view = this.keyboardView;
			if ((view != null) && (view.handleBack())) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				return false;
			}
			if (keyCode != KeyEvent.KEYCODE_DEL) {
				// Alt+Space types "android"
				if ((keyCode == KeyEvent.KEYCODE_SPACE) && ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0)) {
					InputConnection connection = getCurrentInputConnection();
					if (connection != null) {
						connection.clearMetaKeyStates(KeyEvent.META_ALT_ON);
						sendKeyCode(KeyEvent.KEYCODE_A);
						sendKeyCode(KeyEvent.KEYCODE_N);
						sendKeyCode(KeyEvent.KEYCODE_D);
						sendKeyCode(KeyEvent.KEYCODE_R);
						sendKeyCode(KeyEvent.KEYCODE_O);
						sendKeyCode(KeyEvent.KEYCODE_I);
						sendKeyCode(KeyEvent.KEYCODE_D);
						return true;
					}
				}
				if ((this.predictionEnabled) && (handleKeyEvent(keyCode, event))) {
					return true;
				}
			} else {
				if ((this.composing.length() > 0) && (!this.emailField)) {
					showPredictionList();
					onKey(Keyboard.KEYCODE_DELETE, null);
					return true;
				}
				hidePredictionList();
			}
		} else if (event.getRepeatCount() == 0) {
			KeyboardView view = this.keyboardView;
			if ((view != null) && (view.handleBack())) {
				return true;
			}
		}
		return super.onKeyLongPress(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (this.predictionEnabled) {
			this.metaState = MetaKeyKeyListener.handleKeyUp(this.metaState, keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onPress(int primaryCode) {
		if ((primaryCode != Keyboard.KEYCODE_SHIFT) && (primaryCode != Keyboard.KEYCODE_MODE_CHANGE) && (primaryCode != -11) && (primaryCode != -12) && (primaryCode != -14) && (primaryCode != -17) && (primaryCode != -15) && (primaryCode != 10) && (primaryCode != 32) && (primaryCode != -100) && (primaryCode != -200) && (primaryCode != -16)) {
			try {
				if (this.keyPreviewOn) {
					this.keyboardView.setPreviewEnabled(true);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} else {
			this.keyboardView.setPreviewEnabled(false);
		}
	}

	@Override
	public void onRelease(int primaryCode) {
		this.keyboardView.setPreviewEnabled(false);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		readVibrateSoundPrefs(preferences);
		readKeyPreviewPref(preferences);
		readAutoCompletePref(preferences);
		readPredictionPref(preferences);
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		super.onStartInput(attribute, restarting);
		this.editorInfo = attribute;
		this.composing = new StringBuilder();
		updateCandidates();

		if (!restarting) {
			this.metaState = 0L;
		}
		this.predictionEnabled = true;
		this.completionOn = false;
		this.completions = null;
		int inputClass = this.editorInfo.inputType & InputType.TYPE_MASK_CLASS;
		if (inputClass != InputType.TYPE_CLASS_TEXT) {
			if ((inputClass != InputType.TYPE_CLASS_NUMBER) && (inputClass != InputType.TYPE_CLASS_PHONE) && (inputClass != InputType.TYPE_CLASS_DATETIME)) {
				if (inputClass != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
					if (inputClass != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)) {
						this.numericInput = Boolean.valueOf(false);
						hidePredictionList();
						if (this.inputLanguage == 0) {
							if (this.emailField) {
								this.currentKeyboard = this.arabicEmailKbd;
							} else if (!this.emailField) {
								this.currentKeyboard = this.qwertyArbKbd;
							}
						} else if (this.emailField) {
							this.currentKeyboard = this.engEmailKbd;
						} else if (!this.emailField) {
							this.currentKeyboard = this.qwertyEngKbd;
						}

						try {
							applyAutoCaps(this.editorInfo);
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					} else {
						if (this.inputLanguage == 0) {
							this.currentKeyboard = this.arabicEmailKbd;
						} else {
							this.currentKeyboard = this.engEmailKbd;
						}
						this.emailField = true;
					}
				} else {
					if (this.inputLanguage == 0) {
						this.currentKeyboard = this.arabicEmailKbd;
					} else {
						this.currentKeyboard = this.engEmailKbd;
					}
					this.emailField = true;
				}
			} else {
				this.numericInput = Boolean.valueOf(true);
				this.currentKeyboard = this.keypadNumKbd;
			}
		} else {
			this.numericInput = Boolean.valueOf(false);
			hidePredictionList();
			if (this.inputLanguage == 0) {
				this.currentKeyboard = this.qwertyArbKbd;
			} else {
				this.currentKeyboard = this.qwertyEngKbd;
			}
			readPredictionPref(this.prefs);
			this.inputVariation = (this.editorInfo.inputType & InputType.TYPE_MASK_VARIATION);

			if (this.inputVariation != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
			}

			if (this.inputVariation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
				switchToEnglish(-15);
				this.emailField = true;
			} else {
				this.emailField = false;
			}

			if ((this.editorInfo.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
				this.completionOn = isFullscreenMode();
			}

			if (this.inputVariation == this.webEditVariation) {
				this.webEditField = true;
			} else {
				this.webEditField = false;
			}
			if (this.inputVariation == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
				applyAutoCapsWithState(this.editorInfo, Boolean.valueOf(false));
			} else {
				applyAutoCaps(this.editorInfo);
			}
		}
		this.currentKeyboard.applyImeAction(getResources(), this.editorInfo.imeOptions);
	}

	@Override
	public void onStartInputView(EditorInfo attribute, boolean restarting) {
		super.onStartInputView(attribute, restarting);
		this.editorInfo = attribute;
		Boolean no = Boolean.valueOf(false);
		this.keyboardView.setVisibility(View.VISIBLE);
		this.clipboardLayout.setVisibility(View.GONE);
		this.clipboardShown = no;
		if (this.popupShown.booleanValue()) {
			this.keyboardPopup.dismiss();
			this.popupShown = no;
			this.clipboardShown = Boolean.valueOf(true);
		}
		if (this.emojiPopup.isShowing()) {
			this.emojiPopup.dismiss();
		}

		if (this.voicePopup.isShowing()) {
			this.voicePopup.dismiss();
		}

		this.editorPackage = getCurrentInputEditorInfo().packageName;
		if ((this.webEditField) && (this.editorPackage.equalsIgnoreCase("com.google.android.gm"))) {
			this.webEditField = true;
		} else {
			this.webEditField = false;
		}
		this.inputLanguage = this.prefs.getInt("INPUT_LANGUAGE", 0);
		selectKeyboardForInput();

		if (AppPreferences.getInstance().getBoolean(getResources().getString(R.string.theme_selected_pref), false, getApplicationContext())) {
			this.inputLayout.removeAllViews();
			this.prefs.getInt(getResources().getString(R.string.theme_pref), 2);
			int theme = AppPreferences.getInstance().getInt(getResources().getString(R.string.theme_pref), 2, getApplicationContext());
			switch (theme) {
				case 0:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 1:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_1, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 2:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_2, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 3:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_3, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 4:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_4, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 5:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_5, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 6:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_6, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 7:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_7, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 8:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_8, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 9:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_9, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 10:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_10, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 11:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_11, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 12:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_12, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 13:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_13, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 14:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_14, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				case 15:
					inputLayout = ((LinearLayout) getLayoutInflater().inflate(R.layout.input_15, null));
					keyboardView = ((LatinKeyboardView_st) inputLayout.findViewById(R.id.urduSimple));
					break;
				default:
					break;
			}
			setInputView(onCreateInputView());
			keyboardView.closing();
		}
		AppPreferences.getInstance().setBoolean(getResources().getString(R.string.theme_selected_pref), no, getApplicationContext());
	}

	@Override
	public void onTaskRemoved(Intent intent) {
	}

	@Override
	public void onText(CharSequence text) {
		if (this.vibrateOn) {
			vibrate('\u0001');
		}
		if (this.soundOn) {
			playKeySound('\u0001');
		}
		InputConnection connection = getCurrentInputConnection();
		if (connection == null) {
			return;
		}
		connection.beginBatchEdit();
		commitComposing(connection);
		connection.commitText(text, 1);
		connection.endBatchEdit();
		applyAutoCaps(getCurrentInputEditorInfo());
	}

	@Override
	public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
		super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
		try {
			if ((this.predictionEnabled) || (this.autoCompleteEnabled)) {
				if ((this.composing.length() > 0) && ((newSelStart != candidatesEnd) || (newSelEnd != candidatesEnd))) {
					if (!this.emailField) {
						showPredictionList();
						this.composing.setLength(0);
						updatePredictions();
						InputConnection connection = getCurrentInputConnection();
						if (connection != null) {
							connection.finishComposingText();
						}
						return;
					}
				} else if (this.composing.length() != 0) {
					return;
				}
				hidePredictionList();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public void swipeDown() {
		hideInputView();
	}

	@Override
	public void swipeLeft() {
		handleDelete(Keyboard.KEYCODE_DELETE);
	}

	@Override
	public void swipeRight() {
		if (this.completionOn) {
			pickDefaultCandidate();
		}
	}

	@Override
	public void swipeUp() {
	}

	public static class ClipboardAdapter extends BaseAdapter {
		ArrayList<ClipboardItem> items = new ArrayList<>();
		private Context context;
		final int count;
		boolean showDelete;

		public ClipboardAdapter(Context context, ArrayList<ClipboardItem> items, boolean showDelete) {
			this.context = context;
			this.count = items.size();
			this.items = items;
			this.showDelete = showDelete;
		}

		@Override
		public int getCount() {
			return this.count;
		}

		@Override
		public Object getItem(int position) {
			return this.items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ClipViewHolder holder = null;
			if (convertView == null) {
				if (this.showDelete) {
					holder = new ClipViewHolder();
					View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_grid, parent, false);
					holder.wordText = ((TextView) row.findViewById(R.id.words));
					holder.deleteButton = ((ImageView) row.findViewById(R.id.delete));
					row.setTag(holder);
					convertView = row;
				}
			} else {
				holder = (ClipViewHolder) convertView.getTag();
			}
			holder.wordText.setTextColor(SoftKeyboard_st.suggestionTextColor);
			try {
				holder.wordText.setText(this.items.get(position).getNote());
			} catch (NullPointerException exception) {
				exception.printStackTrace();
			} catch (OutOfMemoryError error) {
				error.printStackTrace();
			} catch (Exception exception) {
			}
			switch (SoftKeyboard_st.themeIndex) {
				default:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.bg_color1));
					break;
				case 9:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.bg_color9));
					break;
				case 8:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.bg_color8));
					break;
				case 6:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.bg_color7));
					break;
				case 2:
				case 1:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.Black));
					break;
				case 15:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.bg_color15));
					break;
				case 14:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.bg_color14));
					break;
				case 13:
				case 12:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.White));
					break;
				case 11:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.White));
					break;
				case 10:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.White));
					break;
				case 7:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.White));
					break;
				case 5:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.White));
					break;
				case 4:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.White));
					break;
				case 3:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.White));
					break;
				case 0:
					holder.deleteButton.setColorFilter(ContextCompat.getColor(this.context, R.color.White));
			}
			try {
				holder.deleteButton.setTag(this.items.get(position));
			} catch (NullPointerException exception) {
				exception.printStackTrace();
			} catch (OutOfMemoryError error) {
				error.printStackTrace();
			} catch (Exception exception) {
			}
			holder.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SoftKeyboard_st.selectedClipPosition = position;
					try {
						SoftKeyboard_st.fadeOutView((View) view.getParent());
						SoftKeyboard_st.removeClip();
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}
			});
			return convertView;
		}

		private class ClipViewHolder {
			TextView wordText;
			ImageView deleteButton;
		}
	}

	protected class SpeechListener implements RecognitionListener {
		@Override
		public void onBeginningOfSpeech() {
			if (SoftKeyboard_st.this.inputLanguage == 0) {
				SoftKeyboard_st.this.voicePopup.setMessage(false, SoftKeyboard_st.this.getResources().getString(R.string.listn_fa));
			} else {
				SoftKeyboard_st.this.voicePopup.setMessage(false, SoftKeyboard_st.this.getResources().getString(R.string.listn));
			}
			SoftKeyboard_st.this.speaking = true;
		}

		@Override
		public void onBufferReceived(byte[] buffer) {
		}

		@Override
		public void onEndOfSpeech() {
			SoftKeyboard_st.this.speaking = false;
		}

		@Override
		public void onError(int error) {
			SoftKeyboard_st.this.recognitionView.stop();
			SoftKeyboard_st.this.voicePopup.dismiss();
		}

		@Override
		public void onEvent(int eventType, Bundle params) {
		}

		@Override
		public void onPartialResults(Bundle partialResults) {
		}

		@Override
		public void onReadyForSpeech(Bundle params) {
			Log.d("Recognition", "onReadyForSpeech");
		}

		@Override
		public void onResults(Bundle results) {
		}

		@Override
		public void onRmsChanged(float rmsdB) {
		}
	}

	public class PredictionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private List<String> suggestions;
		private int suggestionColor;

		public PredictionAdapter(List<String> suggestions, Context context, Drawable background, int color) {
			this.suggestions = suggestions;
			this.suggestionColor = color;
		}

		@Override
		public int getItemCount() {
			return this.suggestions.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country, parent, false);
			return new PredictionHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof PredictionHolder) {
				PredictionHolder predictionHolder = (PredictionHolder) holder;
				predictionHolder.wordView.setTextColor(this.suggestionColor);
				predictionHolder.wordView.setText(this.suggestions.get(position));
			}
		}

		public void clearSuggestions() {
			this.suggestions.clear();
			notifyDataSetChanged();
		}

		public class PredictionHolder extends RecyclerView.ViewHolder {
			private TextView wordView;

			public PredictionHolder(View view) {
				super(view);
				this.wordView = ((TextView) view.findViewById(R.id.words));
				this.wordView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View clicked) {
						SoftKeyboard_st.this.suggestionPicked = true;
						SoftKeyboard_st.this.pickCompletion(PredictionHolder.this.getAdapterPosition());
					}
				});
			}
		}
	}
}
