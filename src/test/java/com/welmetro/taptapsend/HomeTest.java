/*
 * Drives the signed-in home screen of MainActivity under Robolectric, using the sign-in, tap, wait
 * and backend helpers inherited from TestSupport. Each test signs in a seeded account and then
 * checks one area: what the home shows, where each tile leads, how the bottom navigation swaps
 * tabs, or which dialogs the server settings and account state raise. Several tests change the
 * backend's settings or account fields and then call reopenHome, which leaves the home tab and
 * returns so that a newly built home shows the change. Dialogs are found through ShadowDialog, and
 * ShadowDialog.reset clears earlier ones wherever a test must see only new dialogs.
 */
package com.welmetro.taptapsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welmetro.taptapsend.activities.MainActivity;
import com.welmetro.taptapsend.addmoney.AddMoneyActivity;
import com.welmetro.taptapsend.addmoney.BankTranfer;
import com.welmetro.taptapsend.addmoney.MobileBankingActivity;
import com.welmetro.taptapsend.addmoney.PaybillActivity;
import com.welmetro.taptapsend.extra.ProvasiNewsActivity;
import com.welmetro.taptapsend.seclayout.DriveOfferActiviity;
import com.welmetro.taptapsend.seclayout.HelplineActivity;
import com.welmetro.taptapsend.seclayout.RechargeActivity;
import com.welmetro.taptapsend.thirdlayout.AboutActivity;
import com.welmetro.taptapsend.thirdlayout.GroupChatActivity;
import com.welmetro.taptapsend.thirdlayout.LiveChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class HomeTest extends TestSupport {
    /**
     * Dialog text that each tile of the declined account must raise in place of opening its
     * screen; it is compared as written.
     */
    static final String PENDING_TITLE = "একাউন্ট ভেরিফিকেশন";

    @Test
    public void homeShowsTheAccountAndTheBalanceOnTap() throws Exception {
        // signIn takes the number, password and PIN of an account seeded in the backend; this
        // personal account, with a 50000 balance, is the one most tests use.
        MainActivity main = signIn("01711000001", "rahim123", "12345");
        assertEquals("Rahim Uddin", text(main, R.id.nameText));
        assertEquals("পার্সোনাল", text(main, R.id.typeText));
        assertEquals("01711000001", text(main, R.id.numberText));
        assertEquals("Saudi Arabia", text(main, R.id.countryText));
        // The photo is checked by the resource it was created from, because Robolectric records
        // the source resource id of each drawable.
        assertEquals(R.drawable.boy2, shadowOf(((ImageView) main.findViewById(R.id.profilePhoto)).getDrawable()).getCreatedFromResId());
        // The status badge stays hidden for this account; the declined account in a later test
        // shows it.
        assertEquals(View.GONE, main.findViewById(R.id.status).getVisibility());

        click(main, R.id.cardView);
        // The tap first shows the balance as a double string ("50000.0"), then the text falls back
        // to the tap prompt; the two waits must run in this order, since the prompt is already
        // showing before the tap.
        idleUntil(() -> text(main, R.id.moneyTextView).equals("50000.0"));
        idleUntil(() -> text(main, R.id.moneyTextView).equals(main.getString(R.string.tap_for_balnace)));

        // the exchange carousel, the slider, the stored video codes and the ticker
        ViewPager2 carousel = main.findViewById(R.id.viewPager);
        // Four exchange items must arrive from the backend before the current page is read, or
        // there would be nothing for the carousel to advance through.
        idleUntil(() -> carousel.getAdapter().getItemCount() == 4);
        int first = carousel.getCurrentItem();
        // The check compares against whatever page the carousel started on, not a fixed index, so
        // it only requires that the carousel moves on its own.
        idleUntil(() -> carousel.getCurrentItem() != first);
        ViewGroup slider = main.findViewById(R.id.image_slider);
        // The slider's first child gets a drawable only after its image has loaded.
        idleUntil(() -> ((ImageView) slider.getChildAt(0)).getDrawable() != null);
        // The video codes from the server settings end up in shared preferences under these keys;
        // MoneyOutTest expects the bank code inside the video embed.
        assertEquals("vidAddMoney1", prefs.getString("addMoney", ""));
        assertEquals("vidBank1", prefs.getString("banktransfer", ""));
        assertFalse(text(main, R.id.transactionText).isEmpty());
        // With the default settings no notice dialog appears; a later test sets a notice text and
        // expects it.
        assertFalse(dialogShows("নোটিশ"));
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        MainActivity main = signIn("01711000001", "rahim123", "12345");
        // A LinkedHashMap keeps the insertion order, so each screen is checked right after its own
        // tile; two different tiles, mBanking and button, both lead to MobileBankingActivity.
        Map<Integer, Class<? extends Activity>> tiles = new LinkedHashMap<>();
        tiles.put(R.id.addMoney, AddMoneyActivity.class);
        tiles.put(R.id.mBanking, MobileBankingActivity.class);
        tiles.put(R.id.button, MobileBankingActivity.class);
        tiles.put(R.id.payBill, PaybillActivity.class);
        tiles.put(R.id.banking, BankTranfer.class);
        tiles.put(R.id.recharge, RechargeActivity.class);
        tiles.put(R.id.driveOffer, DriveOfferActiviity.class);
        tiles.put(R.id.helpLine, HelplineActivity.class);
        tiles.put(R.id.liveChat, LiveChatActivity.class);
        for (Map.Entry<Integer, Class<? extends Activity>> tile : tiles.entrySet()) {
            click(main, tile.getKey());
            next(main, tile.getValue());
        }

        click(main, R.id.groupChat);
        GroupChatActivity groupChat = next(main, GroupChatActivity.class);
        // The group chat screen shows the message held in the backend.
        assertEquals("শুক্রবার সার্ভার রক্ষণাবেক্ষণ চলবে।", text(groupChat, R.id.groupMessage));

        click(main, R.id.about);
        AboutActivity about = next(main, AboutActivity.class);
        // Tapping a page thumbnail replaces the list with that single page, so page4 disappears
        // and the image view shows the page4 drawable.
        click(about, R.id.page4);
        idleUntil(() -> about.findViewById(R.id.page4) == null);
        assertEquals(R.drawable.page4, shadowOf(((ImageView) about.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        // Back from a single page returns to the page list rather than finishing the activity.
        about.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> about.findViewById(R.id.page1) != null);
        click(about, R.id.page2);
        idleUntil(() -> about.findViewById(R.id.page1) == null);
        about.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> about.findViewById(R.id.page1) != null);
        // Only once the list is showing again does back finish AboutActivity, and no other
        // activity is started along the way.
        assertTrue(about.findViewById(R.id.page1).isShown());
        assertFalse(about.isFinishing());
        assertNull(shadowOf(about).getNextStartedActivity());
        about.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(about.isFinishing());

        click(main, R.id.newspaper);
        ProvasiNewsActivity news = next(main, ProvasiNewsActivity.class);
        WebView page = news.findViewById(R.id.webView);
        // The news screen loads the URL held in news_url and keeps its progress bar visible until
        // onPageFinished, which is called here by hand through the shadow's WebViewClient.
        assertEquals(news.getString(R.string.news_url), shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, news.findViewById(R.id.progressBar).getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, news.getString(R.string.news_url));
        assertEquals(View.GONE, news.findViewById(R.id.progressBar).getVisibility());

        click(main, R.id.loan);
        // The loan tile opens no screen; it only shows this dialog.
        assertTrue(dialogShows("লোন সেবা শীঘ্রই চালু হবে।"));
    }

    @Test
    public void bottomNavigationSwapsTabsAndBackClosesTheApp() {
        MainActivity main = signIn("01711000001", "rahim123", "12345");
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.history);
        // frameLayoutdere exists only on the history tab, so its appearance marks the swap to
        // history and its absence marks the swap away.
        idleUntil(() -> main.findViewById(R.id.frameLayoutdere) != null);
        navigation.setSelectedItemId(R.id.inbox);
        idleUntil(() -> main.findViewById(R.id.frameLayoutdere) == null && shows(main.findViewById(R.id.frameLayout), "ইনবক্স"));
        navigation.setSelectedItemId(R.id.profile);
        // logOut exists only on the profile tab and addMoney only on the home tab; each serves as
        // the marker for its tab.
        idleUntil(() -> main.findViewById(R.id.logOut) != null);
        navigation.setSelectedItemId(R.id.home);
        idleUntil(() -> main.findViewById(R.id.addMoney) != null);
        // Back on the home tab finishes MainActivity rather than returning to an earlier screen.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeThatTheUserLeftStopsItsTimersAndLetsLateAnswersGo() throws Exception {
        MainActivity main = signIn("01711000001", "rahim123", "12345");
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        ViewPager2 carousel = main.findViewById(R.id.viewPager);
        idleUntil(() -> carousel.getAdapter().getItemCount() == 4);
        TextView ticker = main.findViewById(R.id.transactionText);
        // The ticker text and carousel page are recorded before the home tab is left, so it can be
        // checked later that the detached home no longer changes them.
        String tickerText = ticker.getText().toString();
        int item = carousel.getCurrentItem();
        navigation.setSelectedItemId(R.id.profile);
        idleUntil(() -> main.findViewById(R.id.logOut) != null);

        // holding the stand-in's lock, the server answers a new Home's requests and a tap on its balance only after the user has left it
        synchronized (backend) {
            // Inside the lock the account is blocked and the slider setting is replaced with a
            // value of the wrong form, so any late answer that the left home still acted on would
            // change what the test sees afterwards.
            backend.account("01711000001").put("userStatus", "block");
            backend.settings.put("getHomslieder", "unreadable");
            navigation.setSelectedItemId(R.id.home);
            idleUntil(() -> main.findViewById(R.id.cardView) != null);
            click(main, R.id.cardView);
            navigation.setSelectedItemId(R.id.profile);
            idleUntil(() -> main.findViewById(R.id.logOut) != null);
        }
        // Waits 1500 ms of real time after the lock is released, giving the held answers time to
        // arrive and be handled.
        long answered = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > answered);
        // The unchanged ticker and carousel page and the still-visible profile tab show that the
        // left home's timers stopped and its late answers changed nothing.
        assertEquals(tickerText, ticker.getText().toString());
        assertEquals(item, carousel.getCurrentItem());
        assertTrue(main.findViewById(R.id.logOut).isShown());
    }

    @Test
    public void declinedAccountSeesTheStatusAndEveryTileAnswersWithTheAlert() {
        MainActivity main = signIn("01711000002", "karim123", "23456");
        // This account is an agent whose status badge is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.status).getVisibility());
        assertEquals("এজেন্ট", text(main, R.id.typeText));
        // Twelve tiles are checked; the loan tile is not among them.
        int[] tiles = {R.id.addMoney, R.id.mBanking, R.id.button, R.id.payBill, R.id.banking, R.id.recharge, R.id.driveOffer,
                R.id.helpLine, R.id.groupChat, R.id.about, R.id.liveChat, R.id.newspaper};
        for (int tile : tiles) {
            // Clearing dialogs before each tap makes dialogShows find the dialog raised by this
            // tile, not one left over from the previous tile.
            ShadowDialog.reset();
            click(main, tile);
            assertTrue(dialogShows(PENDING_TITLE));
            // None of the listed tiles starts an activity.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void serverSettingsAndAccountStateOpenTheirDialogs() throws Exception {
        // The notice is set before sign-in, so the first home already shows it.
        backend.settings.getJSONObject("getNotice").put("notice", "ঈদের ছুটিতে লেনদেন দেরিতে হবে");
        MainActivity main = signIn("01711000001", "rahim123", "12345");
        idleUntil(() -> dialogShows("ঈদের ছুটিতে লেনদেন দেরিতে হবে"));
        // With the other settings left at their defaults, neither the update dialog nor the
        // server-off dialog appears.
        assertFalse(dialogShows("নতুন আপডেট"));
        assertFalse(dialogShows("জরুরী"));

        // an update above the app's versionCode (1), then the server switched off
        backend.settings.getJSONObject("getintensive").put("appUpdateNotice", "http://localhost:8765/TAkaPay/OtherSettings/app.apkver2");
        // An older update.apk is placed in the public Downloads folder first; the check after the
        // download starts shows that this file is deleted.
        File earlier = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        earlier.getParentFile().mkdirs();
        assertTrue(earlier.createNewFile());
        reopenHome(main);
        idleUntil(() -> dialogShows("নতুন আপডেট"));
        // The showing update dialog is picked by its text and its positive button is pressed,
        // which queues exactly one request with the DownloadManager.
        ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && shows(d.getWindow().getDecorView(), "নতুন আপডেট"))
                .findFirst().get().findViewById(android.R.id.button1).performClick();
        // Robolectric's DownloadManager shadow counts the requests it receives; the check waits
        // for that count to reach one.
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        idleUntil(() -> shadowOf(downloads).getRequestCount() == 1);
        assertFalse(earlier.exists());
        // DownloadManager's broadcast comes from another app, so its receiver must be exported
        assertEquals(Context.RECEIVER_EXPORTED, downloadReceiverFlags() & Context.RECEIVER_EXPORTED);

        // Switching the server off makes the reopened home raise the server-off dialog.
        backend.settings.getJSONObject("getintensive").put("serverNotice", "OFF");
        reopenHome(main);
        idleUntil(() -> dialogShows("জরুরী"));
        // the download ends after the user has left that Home: its file is handed to the installer once
        Cursor download = downloads.query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID))));
        // Idling the main looper lets the receiver handle the broadcast before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(main).getNextStartedActivity();
        // The install intent carries the package archive MIME type and points at update.apk.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("update.apk", install.getData().getLastPathSegment());
        // -1 means no receiver for the completion action is still registered, so the receiver was
        // removed after handling the one download.
        assertEquals(-1, downloadReceiverFlags());

        // the account blocked after login
        ShadowDialog.reset();
        // The server is switched back on, so the blocked account is the only setting that differs
        // from the default.
        backend.settings.getJSONObject("getintensive").put("serverNotice", "ON");
        backend.account("01711000001").put("userStatus", "block");
        reopenHome(main);
        // The expected message is written in Unicode escapes and is compared exactly as written.
        idleUntil(() -> dialogShows("\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u09ac\u09cd\u09b2\u0995 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964 \u09b9\u09c7\u09b2\u09cd\u09aa \u09b8\u09c7\u09a8\u09cd\u099f\u09be\u09b0\u09c7 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8"));
    }

    @Test
    public void accountWithServerOffGetsTheClosingDialog() {
        // For this seeded account the server is off, so signing in alone raises the closing
        // dialog.
        MainActivity main = signIn("01711000004", "salma123", "45678");
        idleUntil(() -> dialogShows("আপনার একাউন্টের সেবা সাময়িক বন্ধ আছে।"));
        // The OK button is taken from the showing dialog whose view holds this title, and pressing
        // it finishes MainActivity.
        Button ok = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && shows(d.getWindow().getDecorView(), "জরুরী"))
                .findFirst().get().findViewById(android.R.id.button1);
        ok.performClick();
        idleUntil(main::isFinishing);
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.status).getVisibility());
    }

    /**
     * Returns the flags of the first receiver registered on the application whose filter holds
     * ACTION_DOWNLOAD_COMPLETE, or -1 when no such receiver is registered.
     */
    private static int downloadReceiverFlags() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).mapToInt(r -> r.flags).findFirst().orElse(-1);
    }

    /**
     * Goes to the profile tab and back, waiting for each tab's marker view, so the home that
     * follows is newly built and reads the backend's current state.
     */
    private static void reopenHome(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.profile);
        idleUntil(() -> main.findViewById(R.id.logOut) != null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.home);
        idleUntil(() -> main.findViewById(R.id.addMoney) != null);
    }
}
