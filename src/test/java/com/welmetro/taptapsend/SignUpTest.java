/*
 * Walks the sign-up flow from the welcome screen through the name, location, account type, photo,
 * password and confirmation steps, and checks the refusals of each step. The full walk ends with
 * an account stored in the backend as Pending, and the next launch opens Login with the number
 * already filled. Other tests start a single step on its own, deliver a camera result to a
 * recreated photo step, check that a step's media player reaches its end state when back leaves
 * the step, and check that a number the backend already holds is refused. Entries reach
 * ConfirmationActivity through shared preferences, which the tests also read and write directly.
 */
package com.welmetro.taptapsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetro.taptapsend.activities.AccountTypeActivity;
import com.welmetro.taptapsend.activities.ConfirmationActivity;
import com.welmetro.taptapsend.activities.LocationActivity;
import com.welmetro.taptapsend.activities.LoginActivity;
import com.welmetro.taptapsend.activities.NameActivity;
import com.welmetro.taptapsend.activities.PasswordActivity;
import com.welmetro.taptapsend.activities.PendingAccounta;
import com.welmetro.taptapsend.activities.PhotoActivity;
import com.welmetro.taptapsend.activities.PinActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

public class SignUpTest extends TestSupport {

    @Test
    public void walkFromWelcomeToPendingAccountThatCanLogIn() throws Exception {
        Activity welcome = launch();
        click(welcome, R.id.signUp);
        NameActivity name = next(welcome, NameActivity.class);
        type(name, R.id.edName, "Nasima Akter");
        type(name, R.id.edEmail, "nasima@example.com");
        click(name, R.id.confirmButton);

        LocationActivity location = next(name, LocationActivity.class);
        click(location, R.id.countryPicker);
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.recylerView);
        idleUntil(() -> countries.getChildCount() == 4);
        // The third country row is picked, and its name appears on the location step.
        countries.getChildAt(2).performClick();
        assertEquals("Malaysia", text(location, R.id.countryName));
        type(location, R.id.edNumber, "01755123456");
        click(location, R.id.confirmButton);

        AccountTypeActivity accountType = next(location, AccountTypeActivity.class);
        click(accountType, R.id.agentButton);
        click(accountType, R.id.confirmButton);

        PhotoActivity photo = next(accountType, PhotoActivity.class);
        click(photo, R.id.photoButton);
        // The gallery button is followed by pickImage, after which the encoded photo is found in
        // preferences under "base64".
        ShadowDialog.getLatestDialog().findViewById(R.id.gallarybutton).performClick();
        pickImage(photo);
        assertFalse(prefs.getString("base64", "").isEmpty());
        click(photo, R.id.confirmButton);

        PasswordActivity password = next(photo, PasswordActivity.class);
        type(password, R.id.edPass, "nasima123");
        type(password, R.id.edConPass, "nasima123");
        type(password, R.id.edPin, "54321");
        type(password, R.id.edConPin, "54321");
        click(password, R.id.confirmButton);

        ConfirmationActivity confirmation = next(password, ConfirmationActivity.class);
        // The confirmation shows the number typed on the location step.
        assertEquals("মোবাইল নাম্বারঃ 01755123456", text(confirmation, R.id.numberText));
        click(confirmation, R.id.confirmButton);
        next(confirmation, PendingAccounta.class);

        JSONObject account = backend.account("01755123456");
        assertEquals("Nasima Akter", account.getString("name"));
        assertEquals("nasima@example.com", account.getString("email"));
        assertEquals("Malaysia", account.getString("country"));
        // The agent button is stored as "agent" and the new account starts as Pending.
        assertEquals("agent", account.getString("veriType"));
        assertEquals("nasima123", account.getString("pass"));
        assertEquals("54321", account.getString("pin"));
        // The stored profile is the same base64 string that the photo step saved.
        assertEquals(prefs.getString("base64", ""), account.getString("profile"));
        assertEquals("Pending", account.getString("userStatus"));

        // The PIN is gone: the next start goes to Login, where the new account logs in
        assertNull(prefs.getString("pin", null));
        Activity again = launch();
        // With the PIN removed, the launch goes to LoginActivity, and the number from sign-up is
        // already filled in.
        LoginActivity login = next(again, LoginActivity.class);
        assertEquals("01755123456", text(login, R.id.edName));
        type(login, R.id.edPas, "nasima123");
        click(login, R.id.confirmButton);
        // The correct password leads on to the PIN screen.
        next(login, PinActivity.class);
    }

    @Test
    public void nameStepChecksNameAndEmail() {
        NameActivity name = start(NameActivity.class);
        // The email is checked before the name: empty, then malformed, and only a valid email
        // brings up the empty-name error.
        click(name, R.id.confirmButton);
        assertEquals("লিখুন!", error(name, R.id.edEmail));
        type(name, R.id.edEmail, "nasima.example.com");
        click(name, R.id.confirmButton);
        assertEquals("ইমেইল সঠিক নয়!", error(name, R.id.edEmail));
        type(name, R.id.edEmail, "nasima@example.com");
        click(name, R.id.confirmButton);
        assertEquals("লিখুন!", error(name, R.id.edName));
        assertNull(shadowOf(name).getNextStartedActivity());
    }

    @Test
    public void laterStepsRefuseMissingOrUnequalEntries() {
        LocationActivity location = start(LocationActivity.class);
        click(location, R.id.confirmButton);
        assertEquals("লিখুন!", error(location, R.id.edNumber));
        assertNull(shadowOf(location).getNextStartedActivity());

        AccountTypeActivity accountType = start(AccountTypeActivity.class);
        click(accountType, R.id.confirmButton);
        assertEquals("সিলেক্ট করুন", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(accountType).getNextStartedActivity());

        PhotoActivity photo = start(PhotoActivity.class);
        click(photo, R.id.confirmButton);
        assertEquals("ভেরিফিকেশন এর জন্য ছবি দিন", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(photo).getNextStartedActivity());

        PasswordActivity password = start(PasswordActivity.class);
        // Each call breaks a single rule: the passwords differ, the PIN has 4 digits, or the PINs
        // differ.
        assertPasswordRefused(password, "abc12", "abc13", "12345", "12345", "পাসওয়ার্ড ম্যাচ করেনি");
        assertPasswordRefused(password, "abc12", "abc12", "1234", "1234", "৫ ডিজিটের পিন দিন");
        assertPasswordRefused(password, "abc12", "abc12", "12345", "12346", "পিন ম্যাচ করেনি");
        assertNull(shadowOf(password).getNextStartedActivity());
    }

    /**
     * Types all four fields, confirms, and compares the latest toast with the expected text.
     */
    private void assertPasswordRefused(PasswordActivity password, String pass, String conPass, String pin, String conPin, String toast) {
        type(password, R.id.edPass, pass);
        type(password, R.id.edConPass, conPass);
        type(password, R.id.edPin, pin);
        type(password, R.id.edConPin, conPin);
        click(password, R.id.confirmButton);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPhotoComesBackThroughTheFileProvider() throws Exception {
        // A camera activity is registered for ACTION_IMAGE_CAPTURE, so the camera button has an
        // app to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(welcomePackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<PhotoActivity> controller = Robolectric.buildActivity(PhotoActivity.class).setup();
        PhotoActivity photo = controller.get();
        click(photo, R.id.photoButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.camaraButton).performClick();

        ShadowActivity.IntentForResult request = shadowOf(photo).getNextStartedActivityForResult();
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI uses the app's FileProvider authority.
        assertEquals("com.welmetro.taptapsend.provider", output.getAuthority());
        // The camera writes its picture where the provider's address points
        File picture = new File(photo.getExternalFilesDir("Pictures"), output.getLastPathSegment());
        Files.copy(IMAGE, picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // the phone turns while the camera is open, so the answer reaches a new screen
        controller.recreate();
        // onActivityResult is called by reflection on the recreated activity with RESULT_OK and no
        // data intent, so the photo can only come from the file the URI named.
        ReflectionHelpers.callInstanceMethod(controller.get(), "onActivityResult", ClassParameter.from(int.class, request.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, null));
        // A non-empty base64 value shows that the recreated screen read and encoded the picture.
        assertTrue(prefs.getString("base64", "").length() > 0);
    }

    @Test
    public void stepsVoiceIsReleasedWhenBackLeavesTheStep() throws Exception {
        assertVoiceReleasedOnBack(LocationActivity.class);
        assertVoiceReleasedOnBack(AccountTypeActivity.class);
    }

    /**
     * Reads the private mediaPlayer field by reflection before pressing back, then runs the
     * lifecycle through destroy; ShadowMediaPlayer reports END only once the player has been
     * released.
     */
    private static <T extends AppCompatActivity> void assertVoiceReleasedOnBack(Class<T> step) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(step).setup();
        Field field = step.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer voice = (MediaPlayer) field.get(controller.get());
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voice).getState());
    }

    @Test
    public void numberAlreadyTakenIsRefusedAndNothingMovesOn() throws Exception {
        // Preferences are filled as if the earlier steps had run, with a number the backend
        // already holds.
        prefs.edit().putString("name", "Other Rahim").putString("email", "other@example.com").putString("number", "01711000001")
                .putString("country", "Malaysia").putString("type", "personal").putString("base64", "")
                .putString("pass", "x1234").putString("pin", "11111").commit();
        ConfirmationActivity confirmation = start(ConfirmationActivity.class);
        click(confirmation, R.id.confirmButton);
        idleUntilToast("এই নাম্বারে আগেই একাউন্ট খোলা হয়েছে");
        assertNull(shadowOf(confirmation).getNextStartedActivity());
        // The existing account is unchanged and the backend still holds four accounts.
        assertEquals("Rahim Uddin", backend.account("01711000001").getString("name"));
        assertEquals(4, backend.accounts.length());
    }

    /**
     * Returns null when the field has no error, rather than the string "null" that MoneyOutTest's
     * helper gives.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * The application's package manager, where the camera activity is registered for the capture
     * intent.
     */
    private static android.content.pm.PackageManager welcomePackageManager() {
        return org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
    }
}
