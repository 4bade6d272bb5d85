package com.welmetro.taptapsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welmetro.taptapsend.activities.LoginActivity;
import com.welmetro.taptapsend.activities.MainActivity;
import com.welmetro.taptapsend.activities.NameActivity;
import com.welmetro.taptapsend.activities.PinActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class WelcomeLoginTest extends TestSupport {

    @Test
    public void calculatorConvertsWithTheChosenCountrysRate() throws Exception {
        // launch resolves and starts the manifest's launcher screen. The wait for the SAR label
        // lets the exchange data arrive before any amount is typed; without it the received amount
        // would be computed with no rate.
        Activity welcome = launch();
        idleUntil(() -> text(welcome, R.id.currName).equals("SAR"));
        type(welcome, R.id.edInsertAmount, "10");
        // 10 × 32.5 = 325.0, so the first country in the seed data converts at 32.5.
        assertEquals("325.0", text(welcome, R.id.edReceiveAmount));

        click(welcome, R.id.countryButton);
        // The country picker is the dialog the button just showed. Its list fills only as the main
        // looper runs, so the wait for four rows must come before picking one.
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.recylerView);
        idleUntil(() -> countries.getChildCount() == 4);
        // Row index 1 is the second country, AED, which changes the label, the rate line and the
        // received amount together.
        countries.getChildAt(1).performClick();
        assertEquals("AED", text(welcome, R.id.currName));
        assertEquals("1AED =  BDT 33.20", text(welcome, R.id.exChangeRateText));
        assertEquals("332.0", text(welcome, R.id.edReceiveAmount)); // the amount typed before counts at the new rate
        type(welcome, R.id.edInsertAmount, "2");
        // 2 × 33.20 = 66.4, printed with one decimal like 332.0.
        assertEquals("66.4", text(welcome, R.id.edReceiveAmount));
        // A lone "." and an empty field both show "0.00". That is a different format from the
        // converted results, so input that is not a number neither crashes nor keeps the old
        // amount.
        type(welcome, R.id.edInsertAmount, ".");
        assertEquals("0.00", text(welcome, R.id.edReceiveAmount));
        type(welcome, R.id.edInsertAmount, "");
        assertEquals("0.00", text(welcome, R.id.edReceiveAmount));

        // The language button toggles. The first press switches the labels to English and the
        // second switches them back, so the test checks both directions.
        click(welcome, R.id.lanButton);
        assertEquals("ENG", text(welcome, R.id.lanText));
        assertEquals("LOG IN", text(welcome, R.id.fiText));
        assertEquals("You Receive", text(welcome, R.id.tText));
        click(welcome, R.id.lanButton);
        assertEquals("বাংলা", text(welcome, R.id.lanText));
        assertEquals("সাইন আপ", text(welcome, R.id.siText));

        click(welcome, R.id.googleButton);
        idleUntilToast("Gmail Selected");
    }

    @Test
    public void welcomeSendsReturningUsersOn() throws Exception {
        // A stored number alone leads to the login screen. Adding a stored PIN leads to the PIN
        // screen instead, so the PIN check on launch must take precedence.
        prefs.edit().putString("number", "01711000001").commit();
        next(launch(), LoginActivity.class);
        prefs.edit().putString("pin", "12345").commit();
        next(launch(), PinActivity.class);
    }

    @Test
    public void loginStoresTheAccountAndOpensThePinScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        EditText password = login.findViewById(R.id.edPas);
        // Each tap on the eye icon flips the password field between visible and masked input
        // types. On the visible side it also swaps in the eye drawable.
        click(login, R.id.hidden);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertEquals(R.drawable.eye, shadowOf(((ImageView) login.findViewById(R.id.hidden)).getDrawable()).getCreatedFromResId());
        click(login, R.id.hidden);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        type(login, R.id.edName, "01711000001");
        type(login, R.id.edPas, "rahim123");
        click(login, R.id.confirmButton);
        next(login, PinActivity.class);
        assertEquals("12345", prefs.getString("pin", ""));
        assertEquals("Rahim Uddin", prefs.getString("name", ""));
        assertEquals("rahim@example.com", prefs.getString("email", ""));
        assertEquals("শুক্রবার সার্ভার রক্ষণাবেক্ষণ চলবে।", prefs.getString("GroupMess", ""));
    }

    @Test
    public void loginRefusesWhatTheCodeRefuses() {
        LoginActivity login = start(LoginActivity.class);
        // With empty fields the errors appear on the EditTexts themselves: first the number, then,
        // once a number is typed, the password.
        click(login, R.id.confirmButton);
        assertEquals("মোবাইল নাম্বার লিখুন", ((EditText) login.findViewById(R.id.edName)).getError().toString());
        type(login, R.id.edName, "01711000001");
        click(login, R.id.confirmButton);
        assertEquals("পাসওয়ার্ড লিখুন", ((EditText) login.findViewById(R.id.edPas)).getError().toString());

        // An unknown number, a wrong password and a blocked seeded account each end in their own
        // toast. None of them opens a screen or stores a PIN, which the following asserts check.
        assertLoginRefused(login, "01799999999", "rahim123", "কোনো একাউন্ট পাওয়া যায় নি");
        assertLoginRefused(login, "01711000001", "wrong", "আপনার পিন ভুল হয়েছে। আবার চেষ্টা করুন");
        assertLoginRefused(login, "01711000003", "jamal123", "আপনার অ্যাকাউন্ট ব্লক করা হয়েছে। হেল্প সেন্টারে যোগাযোগ করুন");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", prefs.getString("pin", ""));
    }

    private void assertLoginRefused(LoginActivity login, String number, String pass, String toast) {
        // Clearing the toast record means the wait below is satisfied only by the toast this
        // attempt raises.
        ShadowToast.reset();
        type(login, R.id.edName, number);
        type(login, R.id.edPas, pass);
        click(login, R.id.confirmButton);
        idleUntilToast(toast);
    }

    @Test
    public void pinScreenRefreshesTheAccountAndOpensMainWithTheDevicesToken() throws Exception {
        // The stale PIN 99999 must be replaced by the server's 12345 as soon as the PIN screen
        // starts, before anything is typed.
        prefs.edit().putString("number", "01711000001").putString("pin", "99999").commit();
        PinActivity pin = start(PinActivity.class);
        idleUntil(() -> prefs.getString("pin", "").equals("12345"));
        assertEquals("personal", prefs.getString("veriType", ""));

        type(pin, R.id.edPin, "12345");
        click(pin, R.id.confirmButton);
        next(pin, MainActivity.class);
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        idleUntil(() -> token.equals(backend.account("01711000001").optString("token")));
    }

    @Test
    public void pinScreenRefusesWrongPinsAndExits() {
        prefs.edit().putString("number", "01711000001").putString("pin", "12345").commit();
        PinActivity pin = start(PinActivity.class);
        EditText edPin = pin.findViewById(R.id.edPin);
        // These checks run in order: empty, then too short, then a five-digit PIN that differs
        // from the stored one. The wrong-PIN toast is read without idling, so it is raised during
        // the click itself.
        click(pin, R.id.confirmButton);
        assertEquals("পিন লিখুন", edPin.getError().toString());
        type(pin, R.id.edPin, "123");
        click(pin, R.id.confirmButton);
        assertEquals("৫ ডিজিটের পিন দিন", edPin.getError().toString());
        type(pin, R.id.edPin, "54321");
        click(pin, R.id.confirmButton);
        assertEquals("ভুল পিন দিয়েছেন!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pin).getNextStartedActivity());

        // Exit clears every preference and sends the user to the name screen.
        click(pin, R.id.exit);
        next(pin, NameActivity.class);
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void fingerprintOpensMainWhenTheSwitchIsOn() {
        prefs.edit().putString("number", "01711000001").putString("pin", "12345").commit();
        PinActivity pin = start(PinActivity.class);
        // With no "switch" key stored, the fingerprint animation shows. A successful biometric
        // session opens the main screen, and a stored false hides the animation on the next start.
        View animation = pin.findViewById(R.id.lottieAnimation);
        assertEquals(View.VISIBLE, animation.getVisibility());
        animation.performClick();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        next(pin, MainActivity.class);

        prefs.edit().putBoolean("switch", false).commit();
        assertEquals(View.GONE, start(PinActivity.class).findViewById(R.id.lottieAnimation).getVisibility());
    }

    @Test
    public void profileChangesHoldOnTheServerAndInThePreferences() throws Exception {
        MainActivity main = signIn("01711000001", "rahim123", "12345");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.profile);
        // The profile page's views exist only after the looper has run the navigation change.
        idleUntil(() -> main.findViewById(R.id.nameChange) != null);

        Dialog dialog = openDialog(main, R.id.nameChange);
        type(dialog, R.id.edName, "Rahim Khan");
        type(dialog, R.id.edPass, "wrong");
        dialog.findViewById(R.id.confirmButton).performClick();
        assertEquals("\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09ae\u09cd\u09af\u09be\u099a \u0995\u09b0\u09c7 \u09a8\u09bf", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.edPass, "rahim123");
        dialog.findViewById(R.id.confirmButton).performClick();
        idleUntil(() -> prefs.getString("name", "").equals("Rahim Khan"));
        assertEquals("Rahim Khan", backend.account("01711000001").getString("name"));

        dialog = openDialog(main, R.id.pinChange);
        // A four-digit PIN is refused in the dialog before any request. 24680 then reaches both
        // stores.
        type(dialog, R.id.edPin, "1234");
        type(dialog, R.id.edPass, "rahim123");
        dialog.findViewById(R.id.confirmButton).performClick();
        assertEquals("5 \u09a1\u09bf\u099c\u09bf\u099f\u09c7\u09b0 \u09aa\u09bf\u09a8 \u09a6\u09bf\u09a8", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.edPin, "24680");
        dialog.findViewById(R.id.confirmButton).performClick();
        idleUntil(() -> prefs.getString("pin", "").equals("24680"));
        assertEquals("24680", backend.account("01711000001").getString("pin"));

        // The password dialog is checked in three cases. First, new and confirmation differ (the
        // same toast as for a wrong password). Second, the email does not match the account.
        // Third, the email matches but the current password is wrong. Only the last attempt, with
        // every field right, may change the stored password.
        dialog = openDialog(main, R.id.passChange);
        type(dialog, R.id.edEmail, "rahim@example.com");
        type(dialog, R.id.edNewPass, "new123");
        type(dialog, R.id.edConPass, "new124");
        dialog.findViewById(R.id.confirmButton).performClick();
        assertEquals("\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09ae\u09cd\u09af\u09be\u099a \u0995\u09b0\u09c7 \u09a8\u09bf", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.edEmail, "other@example.com");
        type(dialog, R.id.edPass, "rahim123");
        type(dialog, R.id.edConPass, "new123");
        dialog.findViewById(R.id.confirmButton).performClick();
        assertEquals("\u0987\u09ae\u09c7\u0987\u09b2 \u09ae\u09cd\u09af\u09be\u099a \u0995\u09b0\u09c7 \u09a8\u09bf", ShadowToast.getTextOfLatestToast());
        // the account's email alone does not change the password
        type(dialog, R.id.edEmail, "rahim@example.com");
        type(dialog, R.id.edPass, "wrong");
        dialog.findViewById(R.id.confirmButton).performClick();
        assertEquals("\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09ae\u09cd\u09af\u09be\u099a \u0995\u09b0\u09c7 \u09a8\u09bf", ShadowToast.getTextOfLatestToast());
        assertEquals("rahim123", backend.account("01711000001").getString("pass"));
        type(dialog, R.id.edPass, "rahim123");
        dialog.findViewById(R.id.confirmButton).performClick();
        idleUntil(() -> prefs.getString("pass", "").equals("new123"));
        assertEquals("new123", backend.account("01711000001").getString("pass"));

        Switch fingerprint = main.findViewById(R.id.aSwitch);
        // Turning the switch off writes false at once; the default true passed to getBoolean would
        // hide a missing write.
        fingerprint.setChecked(false);
        assertFalse(prefs.getBoolean("switch", true));

        // Logout empties the preferences and returns to the login screen.
        click(main, R.id.logOut);
        next(main, LoginActivity.class);
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void pickedPhotoBecomesTheProfilePhotoThatHomeShows() throws Exception {
        MainActivity main = signIn("01711000001", "rahim123", "12345");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.profile);
        idleUntil(() -> main.findViewById(R.id.nameChange) != null);
        // With the camera denied, tapping the photo must ask for that permission and still offer
        // the gallery. pickImage then answers the gallery request with the bytes of boy2.png.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(main, R.id.imageView);
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        ShadowDialog.getLatestDialog().findViewById(R.id.gallarybutton).performClick();
        pickImage(main);
        assertFalse(prefs.getString("profile", "").isEmpty());

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.home);
        idleUntil(() -> main.findViewById(R.id.profilePhoto) != null);
        ImageView photo = main.findViewById(R.id.profilePhoto);
        // After the pick, the home photo no longer comes from the boy2 resource, so it was loaded
        // from the stored profile value.
        assertNotEquals(R.drawable.boy2, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    /**
     * getLatestDialog returns whatever dialog was shown last, so this relies on the click showing
     * its dialog synchronously.
     */
    private static Dialog openDialog(Activity activity, int button) {
        click(activity, button);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * An overload for dialogs, since TestSupport.type finds views through an Activity.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }
}
