/*
 * Robolectric tests that drive the app's screens end to end. They cover the splash screen loading
 * ad settings from Firebase Realtime Database, main-menu navigation, the input-method setup
 * guides, and a chosen theme carried into the keyboard service. Settings, the typing screen, the
 * help and exit screens, and failing ads are covered too. Helpers start an activity and drain the
 * main looper, read the next started intent as a short class name or "action data", and collect
 * views by id across a hierarchy. Before each test the preferences singleton's cached prefs field
 * is cleared; after each test the two database nodes are deleted.
 */
package com.melrazo.Lao_keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import com.android.internal.view.IInputMethodManager;
import com.google.firebase.database.*;
import com.melrazo.Lao_keyboard.New_Acts.*;
import com.melrazo.Lao_keyboard.preferences.AppPreferences;
import com.melrazo.lao.keyboard.english.language.easytyping.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    /**
     * The Robolectric application, used as the context for preferences, resources and checks on
     * started activities.
     */
    final ContextWrapper app = RuntimeEnvironment.getApplication();
    final AppPreferences store = AppPreferences.getInstance();

    @Before
    public void fresh() {
        // The singleton outlives each Robolectric test, so its cached prefs field is cleared
        // before every test rather than carrying over the previous test's object.
        ReflectionHelpers.setField(store, "prefs", null);
    }

    @After
    public void clearDatabase() {
        // Writing null deletes the node, so the next splash run starts with neither node present.
        node("admob_ads").setValue(null);
        node("ads_values").setValue(null);
    }

    static DatabaseReference node(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    static void idle(long millis) {
        // Runs main-looper tasks due within the given time and advances the paused clock; idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() carries the activity through create, start, resume and visible. idle(0) then
        // runs anything those steps posted.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle(0);
        return activity;
    }

    static String next(ContextWrapper context) {
        // Each call consumes one intent from the shadow's queue. The result is null when nothing
        // was started.
        Intent intent = shadowOf(context).getNextStartedActivity();
        // Explicit intents reduce to the simple class name, because the regex removes everything
        // up to the last dot. Implicit intents become the action, a space, and the data URI, which
        // reads "null" when there is no data.
        return intent == null ? null : intent.getComponent() != null
                ? intent.getComponent().getClassName().replaceAll(".*\\.", "") : intent.getAction() + " " + intent.getData();
    }

    static List<View> withId(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        // Depth-first, parent before children; only ViewGroups are descended into.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            withId(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    static String checks(View list) {
        StringBuilder marks = new StringBuilder();
        // One character per R.id.chekboz view in tree order: x when checked, a dot otherwise. So
        // "..x." means only the third box is checked.
        for (View box : withId(list, R.id.chekboz, new ArrayList<>())) marks.append(((CheckBox) box).isChecked() ? 'x' : '.');
        return marks.toString();
    }

    @Test
    public void splashReadsTheAdConfigInKeyOrderAndOpensMainAfterItsDelay() throws Exception {
        // The keys are written in reverse order, so the expected "1_app 2_banner 3_inters
        // 4_native" shows the splash reads them by key, not by insertion order.
        for (String key : new String[]{"4_native", "3_inters", "2_banner", "1_app"}) node("admob_ads").child(key).setValue(key);
        // Fifteen children, 0 to 14. Child 1 holds "false" and every other child holds "v" plus
        // its index. Child 1 is therefore the only source of the false value read below.
        for (int i = 0; i < 15; i++) node("ads_values").child(String.valueOf(i)).setValue(i == 1 ? "false" : "v" + i);

        Splaish_Act splash = Robolectric.buildActivity(Splaish_Act.class).setup().get();
        // A real-time wait, since idling the looper does not advance other threads; anything they
        // posted then runs in idle(0).
        Thread.sleep(300);
        idle(0);
        assertTrue(((ProgressBar) splash.findViewById(R.id.progressbar)).getProgress() > 0);
        String got = "";
        for (int key : new int[]{R.string.admob_app_id_pref, R.string.admob_banner_id_pref, R.string.admob_intrestital_id_pref,
                R.string.admob_native_id_pref, R.string.fb_ad_id_inters_splash_act_pref, R.string.fb_ad_id_banner_exit_act_pref}) {
            // Each value is followed by a space, which matches the expected string's format.
            got += store.getString(app.getString(key), null, app) + " ";
        }
        assertEquals("1_app 2_banner 3_inters 4_native v0 v13 ", got);
        assertFalse(store.getBoolean(app.getString(R.string.show_fb_ads_in_splaish_act), true, app));
        // Nothing has started by 6 s, but by 7.5 s MainActivity_New has started and the splash is
        // finishing, so the delay falls between the two.
        idle(6000);
        assertNull(next(splash));
        idle(1500);
        assertEquals("MainActivity_New", next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutNetworkOpensMainAfterOneSecond() {
        // A null active network makes the splash take its offline path, which must reach the main
        // screen within 1.1 s.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splaish_Act splash = start(Splaish_Act.class);
        idle(1100);
        assertEquals("MainActivity_New", next(splash));
    }

    @Test
    public void mainButtonsOpenTheirScreensAndBackOpensExit() {
        MainActivity_New main = start(MainActivity_New.class);
        StringBuilder opened = new StringBuilder();
        // The ids are listed in the order of the expected string. Each click's intent is read
        // right after the click, so the names line up.
        for (int id : new int[]{R.id.enable_btn, R.id.select_btn, R.id.themes_btn, R.id.settings_btn, R.id.try_btn, R.id.help_btn}) {
            main.findViewById(id).performClick();
            opened.append(" ").append(next(main));
        }
        assertEquals(" Loading_gif_enable Loading_gif_select ThemeActivty Settings_Act TypingActivity Help_st", opened.toString());
        // Calls the handler directly instead of dispatching a key event.
        main.onBackPressed();
        assertEquals("Exit_Act", next(main));
    }

    @Test
    public void guidesShowTheirImageThenOpenImeSettingsOrThePicker() throws Exception {
        Loading_gif_enable enable = start(Loading_gif_enable.class);
        assertNotNull(((ImageView) enable.findViewById(R.id.imagetest)).getDrawable());
        // The enable guide navigates between 3.9 s and 4.1 s after start, to the input-method
        // settings action with no data, and then finishes.
        idle(3900);
        assertNull(next(enable));
        idle(200);
        assertEquals("android.settings.INPUT_METHOD_SETTINGS null", next(enable));
        assertTrue(enable.isFinishing());

        List<String> calls = new ArrayList<>();
        Class<?> invoker = Class.forName("android.view.inputmethod.IInputMethodManagerGlobalInvoker");
        // Swaps the cached input-method-manager service for a proxy that records each called
        // method name. It returns false, 0 or null according to the return type.
        ReflectionHelpers.setStaticField(invoker, "sServiceCache", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInputMethodManager.class}, (proxy, method, args) -> calls.add(method.getName())
                        && method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null));
        try {
            Loading_gif_select select = start(Loading_gif_select.class);
            idle(4100);
            assertTrue(calls.contains("showInputMethodPickerFromClient"));
            assertTrue(select.isFinishing());
        } finally {
            // The static cache is reset in finally, so later tests get the normal service even
            // when an assertion fails.
            ReflectionHelpers.setStaticField(invoker, "sServiceCache", null);
        }
    }

    @Test
    public void themeTapSavesItAndTheKeyboardComesBackInIt() {
        KeyboardHarness keyboard = new KeyboardHarness();
        // The keyboard's theme and settings buttons start their activities through the application
        // context, so next(app) reads them.
        keyboard.service.inputLayout.findViewById(R.id.btn_theme).performClick();
        assertEquals("ThemeActivty", next(app));
        keyboard.service.inputLayout.findViewById(R.id.btn_settings).performClick();
        assertEquals("Settings_Act", next(app));

        View list = start(ThemeActivty.class).findViewById(R.id.recycler_view1);
        // Index 2 is checked before any choice is made. Tapping the sixth image, index 5, moves
        // the single check there.
        assertEquals("..x.............", checks(list));
        withId(list, R.id.iv_image, new ArrayList<>()).get(5).performClick();
        assertEquals(".....x..........", checks(list));
        String key = app.getString(R.string.theme_pref);
        // The choice is saved both in the default SharedPreferences and through AppPreferences,
        // and the theme-selected flag is set.
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(app).getInt(key, 0));
        assertEquals(5, store.getInt(key, 0, app));
        assertTrue(store.getBoolean(app.getString(R.string.theme_selected_pref), false, app));

        // Restarting the input view makes the service read the theme again. Index 5 gives a
        // 0xFF4A148C background on the input layout and on both popups.
        keyboard.service.onStartInputView(keyboard.info, false);
        assertEquals(5, SoftKeyboard_st.themeIndex);
        for (View root : new View[]{keyboard.service.inputLayout, keyboard.service.voicePopup.getContentView(),
                keyboard.service.keyboardPopup.getContentView()}) {
            assertEquals(0xFF4A148C, ((ColorDrawable) root.getBackground()).getColor());
        }
        // Code point 0x0E81 is the Lao letter expected below; pressing that key commits it to the
        // field.
        keyboard.press(0x0E81);
        assertEquals("ກ", keyboard.text());
    }

    @Test
    public void settingsStoreThePreferencesTheServiceReads() {
        Settings_Act settings = start(Settings_Act.class);
        // Rows are clicked by list position, so the expected values depend on the order of entries
        // in R.xml.settings.
        for (int row = 0; row < 6; row++) settings.getListView().performItemClick(null, row, row);
        String got = "";
        for (String key : new String[]{"prefVibrate", "prefSound", "prefKeyPreview", "prefPrediction", "prefAutoComplate",
                app.getString(R.string.language_en)}) got += PreferenceManager.getDefaultSharedPreferences(app).getAll().get(key) + " ";
        assertEquals("true false false false true true ", got);
        // A newly created service reads the language preference written above as true.
        assertTrue(new KeyboardHarness().service.languagePref);
    }

    @Test
    public void typingScreenCopiesClearsAndTogglesTheKeyboard() {
        TypingActivity typing = start(TypingActivity.class);
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText field = typing.findViewById(R.id.typing_tv);
        // The typing screen opens with the soft keyboard shown. down hides it and up shows it
        // again.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        typing.findViewById(R.id.down).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        typing.findViewById(R.id.up).performClick();
        assertTrue(shadowOf(imm).isSoftInputVisible());

        field.setText("ສະບາຍດີ");
        // Copy puts the field's text on the clipboard and shows a toast. After cross empties the
        // field, copy shows only the warning toast.
        typing.findViewById(R.id.copy).performClick();
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ສະບາຍດີ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        typing.findViewById(R.id.cross).performClick();
        assertEquals("", field.getText().toString());
        typing.findViewById(R.id.copy).performClick();
        assertEquals("Type before Copying!", ShadowToast.getTextOfLatestToast());
        typing.findViewById(R.id.back_btn).performClick();
        assertTrue(typing.isFinishing());
    }

    @Test
    public void helpShowsItsTextAndExitRowsGoWhereTheySayWithTheWebAsFallback() {
        Help_st help = start(Help_st.class);
        ArrayList<View> shown = new ArrayList<>();
        // Exactly one view in the window shows the full help text.
        help.getWindow().getDecorView().findViewsWithText(shown, app.getString(R.string.help_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        help.findViewById(R.id.back_btn).performClick();
        assertTrue(help.isFinishing());

        Exit_Act exit = start(Exit_Act.class);
        assertEquals(View.GONE, exit.findViewById(R.id.ads_layout).getVisibility());
        exit.findViewById(R.id.more_apps_layout).performClick();
        // Market intents succeed here because activity checks are off, so any intent counts as
        // started.
        assertEquals("android.intent.action.VIEW market://search?q=pub:LaoKeyboardDev", next(exit));
        exit.findViewById(R.id.rate_app_layout).performClick();
        assertEquals("android.intent.action.VIEW market://details?id=" + app.getPackageName(), next(exit));
        exit.findViewById(R.id.feedback_layout).performClick();
        // Feedback opens a chooser that wraps a send intent addressed to one recipient.
        Intent chooser = shadowOf(exit).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND + " feedback@example.com",
                chooser.getAction() + " " + mail.getAction() + " " + mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        exit.findViewById(R.id.backto_app_layout).performClick();
        // Back-to-app opens MainActivity_New and finishes the exit screen.
        assertEquals("MainActivity_New", next(exit));
        assertTrue(exit.isFinishing());
        String web = "https://play.google.com/store/apps/developer?id=LaoKeyboardDev";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checks on, starting an intent that nothing resolves throws. Only the web address
        // has a resolver, so the market intent fails and the more-apps row falls back to the web
        // address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Exit_Act again = start(Exit_Act.class);
        again.findViewById(R.id.more_apps_layout).performClick();
        assertEquals("android.intent.action.VIEW " + web, next(again));
        again.findViewById(R.id.exit_layout).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void adsFailTheShimmerStopsAndTheScreensGoOn() {
        // Runs each screen twice: with the three show_fb_ads flags false, then with them true.
        for (boolean facebook : new boolean[]{false, true}) {
            for (int key : new int[]{R.string.show_fb_ads_in_theme_act, R.string.show_fb_ads_in_help_act,
                    R.string.show_fb_ads_in_exit_act}) {
                store.setBoolean(app.getString(key), facebook, app);
            }
            for (Class<? extends Activity> screen : List.of(ThemeActivty.class, Help_st.class, Exit_Act.class)) {
                Activity activity = start(screen);
                View shimmer = activity.findViewById(R.id.shimmer_layout);
                // Once ads fail, each screen hides the shimmer and stops its animation, leaving
                // one child in the ad placeholder.
                assertEquals(View.GONE, shimmer.getVisibility());
                assertNull(shimmer.getAnimation());
                assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_adplaceholder)).getChildCount());
            }
        }
    }
}
