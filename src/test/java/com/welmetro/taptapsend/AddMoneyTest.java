/*
 * Robolectric tests that drive the Add money flows against the TestSupport backend: signing in,
 * opening the mobile-banking or bank screens, typing amounts and promo codes, and confirming. A
 * successful request is checked in the backend's stored records, on the SuccessAddMoney receipt
 * and in the saved PDFs. A request that is rejected or fails must start no activity and store
 * nothing. The helpers at the top open each screen and wait until its data has loaded, so the
 * tests can assert on it directly.
 */
package com.welmetro.taptapsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetro.taptapsend.activities.MainActivity;
import com.welmetro.taptapsend.addmoney.AddMoneyActivity;
import com.welmetro.taptapsend.addmoney.BankAddMoney;
import com.welmetro.taptapsend.addmoney.BankAddMoney2ndPage;
import com.welmetro.taptapsend.addmoney.MobileBankAddMoney;
import com.welmetro.taptapsend.addmoney.SuccessAddMoney;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AddMoneyTest extends TestSupport {

    private AddMoneyActivity openAddMoney() {
        // Every test signs in as the same account; the addMoney tile opens AddMoneyActivity from
        // MainActivity.
        MainActivity main = signIn("01711000001", "rahim123", "12345");
        click(main, R.id.addMoney);
        return next(main, AddMoneyActivity.class);
    }

    private MobileBankAddMoney openOperator(AddMoneyActivity addMoney, int operator) {
        click(addMoney, R.id.mobileBanking);
        // The operator is chosen in a dialog that the mobileBanking tile shows. Waiting for the
        // country text makes sure the rates have arrived before any amount is typed.
        ShadowDialog.getLatestDialog().findViewById(operator).performClick();
        MobileBankAddMoney screen = next(addMoney, MobileBankAddMoney.class);
        idleUntil(() -> text(screen, R.id.countryText).equals("Saudi Arabia(SAR)"));
        return screen;
    }

    /** The company's bank accounts, as Add money's bank tile lists them. */
    private BankAddMoney openBanks(AddMoneyActivity addMoney) {
        click(addMoney, R.id.banking);
        BankAddMoney banks = next(addMoney, BankAddMoney.class);
        RecyclerView list = banks.findViewById(R.id.recylerView);
        // Three rows means the bank list has arrived; the row indexes passed to openBank count in
        // this order.
        idleUntil(() -> list.getChildCount() == 3);
        return banks;
    }

    private static BankAddMoney2ndPage openBank(BankAddMoney banks, int row) {
        ((RecyclerView) banks.findViewById(R.id.recylerView)).getChildAt(row).performClick();
        return next(banks, BankAddMoney2ndPage.class);
    }

    /**
     * The toast for a converted amount under 1000 taka; it also appears when no amount has been
     * entered.
     */
    static final String MINIMUM = "বাংলাদেশী টাকায় সর্বনিম্ন ১০০০ টাকা এড মানি করতে হবে";

    private static void pickCountry(Activity screen, int row) {
        click(screen, R.id.countryButton);
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.recylerView);
        // All four countries must be loaded before a row is tapped; the tests use row 2, which
        // gives 522.0 for 20 and 2610.0 for 100.
        idleUntil(() -> countries.getChildCount() == 4);
        countries.getChildAt(row).performClick();
    }

    @Test
    public void mobileBankingRequestEndsOnItsReceipt() throws Exception {
        SuccessAddMoney.TYPE = "withmb"; // a withdrawal's receipt was shown earlier in this run of the app
        MobileBankAddMoney bkash = openOperator(openAddMoney(), R.id.bkash);
        assertEquals("01812000002", text(bkash, R.id.edNum2));
        assertEquals("01812000003", text(bkash, R.id.edNum3));
        type(bkash, R.id.edInsertAmount, "100");
        // 100 × 32.5 = 3250.0, and 81.25 is 2.5% of that; with no promo the promo part is 0.0.
        assertEquals("3250.0", text(bkash, R.id.edReceiveAmount));
        assertEquals("81.25 + 0.0 (Promo)", text(bkash, R.id.edCommission));
        type(bkash, R.id.edNumber, "01855000111");
        click(bkash, R.id.confirmButton);

        SuccessAddMoney receipt = next(bkash, SuccessAddMoney.class);
        // The stored request holds the converted 3250.0, not the 100 typed, and starts as Pending.
        JSONObject request = backend.records("AddMoney/getMbaddmon.php").getJSONObject(0);
        assertEquals("01711000001", request.getString("mobNum"));
        assertEquals("3250.0", request.getString("amount"));
        assertEquals("bkash", request.getString("payType"));
        assertEquals("01855000111", request.getString("senNum"));
        assertEquals("Pending", request.getString("status"));
        assertEquals("অপারেটরঃ বিকাশ", text(receipt, R.id.operText));
        assertEquals("টাকার পরিমাণঃ 3250.0 81.25 + 0.0 (Promo)", text(receipt, R.id.amountText));
        assertEquals("ট্রানজেকশন আইডি: " + request.getString("trxId"), text(receipt, R.id.trxId));
        // Exactly one notification arrives, and it arrives asynchronously, so the test waits for
        // it.
        idleUntil(() -> backend.notifications.length() == 1);

        // Two saves must produce two files, so the second save does not replace the first.
        for (int i = 0; i < 2; i++) {
            click(receipt, R.id.downloadButton);
            assertEquals("PDF saved to Downloads", ShadowToast.getTextOfLatestToast());
        }
        try (Cursor saved = receipt.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Downloads.DATA, MediaStore.Downloads.MIME_TYPE, MediaStore.Downloads.RELATIVE_PATH}, null, null, null)) {
            assertEquals(2, saved.getCount());
            while (saved.moveToNext()) {
                // ISO-8859-1 maps each byte to one char, so the binary PDF can be checked as text
                // for its header and trailer.
                String pdf = new String(Files.readAllBytes(Path.of(saved.getString(0))), StandardCharsets.ISO_8859_1);
                assertTrue(pdf.startsWith("%PDF-") && pdf.endsWith("%%EOF\n"));
                assertEquals("application/pdf", saved.getString(1));
                assertEquals("Download", saved.getString(2));
            }
        }
    }

    @Test
    public void bankRequestEndsOnItsReceipt() throws Exception {
        BankAddMoney2ndPage bank = openBank(openBanks(openAddMoney()), 0);
        assertEquals("Al Rajhi Bank", text(bank, R.id.bankName));
        assertEquals("একাউন্ট নাম্বারঃ SA0380000000608010167519", text(bank, R.id.accNoText));
        idleUntil(() -> text(bank, R.id.countryText).equals("Saudi Arabia(SAR)"));
        type(bank, R.id.edInsertAmount, "50");
        // 50 × 32.5 = 1625.0 clears the 1000 minimum, so only the receipt image is still needed
        // before confirming.
        assertEquals("1625.0", text(bank, R.id.edReceiveAmount));
        click(bank, R.id.resitUpload);
        pickImage(bank);
        click(bank, R.id.confirmButton);

        SuccessAddMoney receipt = next(bank, SuccessAddMoney.class);
        JSONObject request = backend.records("AddMoney/getBankAddmon.php").getJSONObject(0);
        assertEquals("1625.0", request.getString("amount"));
        assertEquals("Al Rajhi Bank", request.getString("bankName"));
        // More than 100 characters in Img shows that real image data went up with the request, not
        // an empty value.
        assertTrue(request.getString("Img").length() > 100);
        assertEquals("দেশের নামঃ Saudi Arabia(SAR)", text(receipt, R.id.countryText));
        // For bank requests the receipt's id is the stored sendNo.
        assertEquals("ট্রানজেকশন আইডি: " + request.getString("sendNo"), text(receipt, R.id.trxId));
    }

    @Test
    public void minimumPromoCodesAndMissingReceiptAreAnswered() throws Exception {
        AddMoneyActivity addMoney = openAddMoney();
        MobileBankAddMoney nagad = openOperator(addMoney, R.id.nagad);
        click(nagad, R.id.confirmButton); // no amount yet
        assertEquals(MINIMUM, ShadowToast.getTextOfLatestToast());
        click(nagad, R.id.num2Copy);
        ClipboardManager clipboard = (ClipboardManager) nagad.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the operator's second number on the clipboard.
        assertEquals("01912000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        type(nagad, R.id.edPromoText, "EID10");
        click(nagad, R.id.promoUseButton);
        // EID10 is refused and EID25 accepted; only the accepted code changes the commission.
        assertEquals("PROMO CODE NOT VAILED", ShadowToast.getTextOfLatestToast());
        type(nagad, R.id.edPromoText, "EID25");
        click(nagad, R.id.promoUseButton);
        assertEquals("PROMO CODE USE", ShadowToast.getTextOfLatestToast());
        type(nagad, R.id.edInsertAmount, "20");
        // 20 × 32.5 = 650; 16.25 is 2.5% of that and the EID25 promo part, 9.75, is 1.5%.
        assertEquals("16.25 + 9.75 (Promo)", text(nagad, R.id.edCommission));
        // a code or a country changed after the amount counts at once
        type(nagad, R.id.edPromoText, "EID10");
        click(nagad, R.id.promoUseButton);
        // Switching to the refused code drops the promo part to 0.0 without the amount being
        // retyped.
        assertEquals("16.25 + 0.0 (Promo)", text(nagad, R.id.edCommission));
        pickCountry(nagad, 2);
        // With country row 2, 20 converts to 522.0, which is under 1000, so confirm shows the
        // minimum toast.
        assertEquals("522.0", text(nagad, R.id.edReceiveAmount));
        click(nagad, R.id.confirmButton);
        assertEquals(MINIMUM, ShadowToast.getTextOfLatestToast());

        BankAddMoney2ndPage bank = openBank(openBanks(addMoney), 1);
        idleUntil(() -> text(bank, R.id.countryText).equals("Saudi Arabia(SAR)"));
        click(bank, R.id.confirmButton); // no amount yet
        assertEquals(MINIMUM, ShadowToast.getTextOfLatestToast());
        type(bank, R.id.edInsertAmount, "100");
        type(bank, R.id.edPromoText, "MAY5");
        click(bank, R.id.promoUseButton);
        // For banks the base is 1.5% of 3250.0, which is 48.75, and MAY5 adds 0.5%, which is
        // 16.25; this format has no space before (Promo).
        assertEquals("48.75 + 16.25(Promo)", text(bank, R.id.edCommission));
        pickCountry(bank, 2);
        // 2610.0 passes the minimum, but no receipt image was uploaded, so this confirm must send
        // nothing either.
        assertEquals("2610.0", text(bank, R.id.edReceiveAmount));
        click(bank, R.id.confirmButton);
        // Neither screen opened a receipt, and neither endpoint stored a record.
        assertNull(shadowOf(nagad).getNextStartedActivity());
        assertNull(shadowOf(bank).getNextStartedActivity());
        JSONArray none = new JSONArray();
        assertEquals(none.toString(), backend.records("AddMoney/getMbaddmon.php").toString());
        assertEquals(none.toString(), backend.records("AddMoney/getBankAddmon.php").toString());

        // a promo setting without a percent leaves the commission as it is
        backend.settings.getJSONObject("getintensive").put("promo", "EID25");
        MobileBankAddMoney rocket = openOperator(addMoney, R.id.rocket);
        type(rocket, R.id.edInsertAmount, "40");
        type(rocket, R.id.edPromoText, "EID25");
        click(rocket, R.id.promoUseButton);
        // 40 × 32.5 = 1300.0, and 32.5 is 2.5% of that; the accepted code adds nothing.
        assertEquals("32.5 + 0.0 (Promo)", text(rocket, R.id.edCommission));

        click(addMoney, R.id.cashPickup);
        // Cash pickup is not a form here; it only shows a dialog with that title.
        assertTrue(dialogShows("ক্যাশ পিকআপ"));
        click(addMoney, R.id.videoId);
        WebView video = ShadowDialog.getLatestDialog().findViewById(R.id.youtubeWebView);
        // The video button loads an embed page for its video id into the dialog's WebView.
        assertTrue(shadowOf(video).getLastLoadData().data.contains("embed/vidAddMoney1"));
    }

    @Test
    public void requestsThatFailAreShownAndNotTakenForSent() throws Exception {
        AddMoneyActivity addMoney = openAddMoney();
        BankAddMoney banks = openBanks(addMoney);
        MobileBankAddMoney bkash = openOperator(addMoney, R.id.bkash);
        // The bank list and the bkash screen are loaded before the backend stops, so only the
        // requests after this point fail.
        backend.stop();

        BankAddMoney2ndPage bank = openBank(banks, 0);
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error: "));
        // The failed rates request must not leave its progress dialog on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the rates' progress is gone
        type(bank, R.id.edInsertAmount, "1000");
        click(bank, R.id.resitUpload);
        pickImage(bank);
        type(bkash, R.id.edInsertAmount, "100");
        type(bkash, R.id.edNumber, "01855000111");
        // Both confirms must fail the same way: an Error toast, no receipt opened, and a clickable
        // button for a retry.
        for (Activity screen : new Activity[]{bank, bkash}) {
            ShadowToast.reset();
            click(screen, R.id.confirmButton);
            idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error: "));
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertTrue(screen.findViewById(R.id.confirmButton).isClickable());
        }
        // No notification may go out for a request that was never stored.
        assertEquals(0, backend.notifications.length());
    }
}
