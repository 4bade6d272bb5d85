/*
 * Checks the four screens that take money out of the signed-in account: mobile banking withdrawal,
 * bill payment, bank transfer and recharge. Each test opens a screen from its home tile through
 * openTile, fills the fields and confirms, then reads the backend's balance and the records stored
 * under each endpoint name. A successful payment ends on the SuccessAddMoney receipt and lowers
 * the 50000 balance by the amount. A short balance, a failing server or invalid entries leave the
 * balance and every record list as they were, and start no activity.
 */
package com.welmetro.taptapsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetro.taptapsend.activities.MainActivity;
import com.welmetro.taptapsend.addmoney.BankTranfer;
import com.welmetro.taptapsend.addmoney.MobileBankingActivity;
import com.welmetro.taptapsend.addmoney.PaybillActivity;
import com.welmetro.taptapsend.addmoney.SuccessAddMoney;
import com.welmetro.taptapsend.seclayout.RechargeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MoneyOutTest extends TestSupport {
    /**
     * Number of the seeded account whose balance starts at 50000.
     */
    static final String RAHIM = "01711000001";

    /**
     * Signs in afresh on each call, taps the tile and waits until the screen shows the usable
     * balance of 50000, so the screen has its balance before any amount is checked against it.
     * Tests that open several screens therefore hold several MainActivity instances at once.
     */
    private <T extends Activity> T openTile(int tile, Class<T> screen) {
        MainActivity main = signIn(RAHIM, "rahim123", "12345");
        click(main, tile);
        T activity = next(main, screen);
        idleUntil(() -> text(activity, R.id.extraBalance).equals("ব্যবহার যোগ্য ব্যালেন্স 50000 টাকা"));
        return activity;
    }

    /**
     * Reads the balance directly from the backend's account as a string, for example "50000".
     */
    private String balance() {
        return backend.account(RAHIM).optString("balance");
    }

    @Test
    public void mobileBankingWithdrawTakesTheBalanceAndEndsOnItsReceipt() throws Exception {
        MobileBankingActivity withdraw = openTile(R.id.mBanking, MobileBankingActivity.class);
        click(withdraw, R.id.bkashButton);
        click(withdraw, R.id.typeCashout);
        click(withdraw, R.id.oneThousand);
        type(withdraw, R.id.edMobNum, "01812345678");
        click(withdraw, R.id.confirmButton);

        SuccessAddMoney receipt = next(withdraw, SuccessAddMoney.class);
        // The 1000 button was chosen: 50000 - 1000 = 49000.
        assertEquals("49000", balance());
        // The first stored withdrawal record; its keys are spelled as the backend stores them,
        // including "oparator".
        JSONObject record = backend.records("Withdraw/getData.php").getJSONObject(0);
        assertEquals("Bkash", record.getString("oparator"));
        assertEquals("ক্যাশ আউট", record.getString("paymentType"));
        assertEquals("1000", record.getString("totalAmount"));
        assertEquals("উইথড্র", text(receipt, R.id.title));
        assertEquals("অপারেটর নামঃ Bkash", text(receipt, R.id.countryText));
        assertEquals("রিসিভার নাম্বারঃ 01812345678", text(receipt, R.id.mobNumText));
        // The receipt shows the same transaction id that the backend stored.
        assertEquals("ট্রানজেকশন আইডি: " + record.getString("trxId"), text(receipt, R.id.trxId));
        // Exactly one notification reaches the backend after the payment.
        idleUntil(() -> backend.notifications.length() == 1);

        // The home button starts MainActivity and finishes the receipt.
        click(receipt, R.id.homeButton);
        next(receipt, MainActivity.class);
        assertTrue(receipt.isFinishing());
    }

    @Test
    public void payBillTakesTheBalanceAndEndsOnItsReceipt() throws Exception {
        PaybillActivity payBill = openTile(R.id.payBill, PaybillActivity.class);
        click(payBill, R.id.gas);
        click(payBill, R.id.fivehundred);
        type(payBill, R.id.edAcNum, "GAS-778812");
        type(payBill, R.id.edMonth, "নভেম্বর");
        // Both taps land before the server answers.
        tap(payBill, R.id.confirmButton);
        tap(payBill, R.id.confirmButton); // a second tap before the answer pays nothing more

        SuccessAddMoney receipt = next(payBill, SuccessAddMoney.class);
        // Only 500 was taken (50000 - 500 = 49500), and the single stored record confirms that the
        // second tap sent nothing.
        assertEquals("49500", balance());
        assertEquals(1, backend.records("Paybill/getData.php").length());
        JSONObject record = backend.records("Paybill/getData.php").getJSONObject(0);
        assertEquals("গ্যাস", record.getString("bill"));
        assertEquals("GAS-778812", record.getString("billno"));
        assertEquals("নভেম্বর", record.getString("billMonth"));
        assertEquals("পে-বিল", text(receipt, R.id.title));
        assertEquals("বিল নামঃ গ্যাস", text(receipt, R.id.countryText));
        assertEquals("টাকার পরিমাণঃ 500", text(receipt, R.id.amountText));
    }

    @Test
    public void bankTransferTakesTheBalanceAndEndsOnItsReceipt() throws Exception {
        BankTranfer transfer = openTile(R.id.banking, BankTranfer.class);
        RecyclerView banks = transfer.findViewById(R.id.recylerView);
        // Five banks come from the backend, and the second row is chosen.
        idleUntil(() -> banks.getChildCount() == 5);
        banks.getChildAt(1).performClick();
        type(transfer, R.id.edAcType, "সেভিংস");
        type(transfer, R.id.edAcNum, "20501234567");
        type(transfer, R.id.edHolName, "Rahima Khatun");
        type(transfer, R.id.edBrunch, "মতিঝিল");
        type(transfer, R.id.edMobNum, "01733445566");
        type(transfer, R.id.edAmount, "7000");
        click(transfer, R.id.confirmButton);

        SuccessAddMoney receipt = next(transfer, SuccessAddMoney.class);
        // 50000 - 7000 = 43000.
        assertEquals("43000", balance());
        JSONObject record = backend.records("BankTransfer/getData.php").getJSONObject(0);
        assertEquals("ইসলামী ব্যাংক", record.getString("bankName"));
        assertEquals("Rahima Khatun", record.getString("holName"));
        assertEquals("01733445566", record.getString("recNum"));
        assertEquals("ব্যাংক ট্রান্সফার", text(receipt, R.id.title));
        assertEquals("ব্যাংকের নামঃ ইসলামী ব্যাংক", text(receipt, R.id.countryText));
        assertEquals("ব্রাঞ্চ মতিঝিল", text(receipt, R.id.mobNumText));
        assertEquals("একাউন্ট নাম্বারঃ 20501234567", text(receipt, R.id.operNum));

        // The video button opens a dialog whose web view is loaded with embed markup holding the
        // bank transfer video code that the home screen stored.
        click(transfer, R.id.video);
        android.webkit.WebView video = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.youtubeWebView);
        assertTrue(shadowOf(video).getLastLoadData().data.contains("embed/vidBank1"));
    }

    @Test
    public void rechargeTakesTheBalanceAndEndsOnItsReceipt() throws Exception {
        RechargeActivity recharge = openTile(R.id.recharge, RechargeActivity.class);
        click(recharge, R.id.robi);
        click(recharge, R.id.hundred);
        type(recharge, R.id.edRecNum, "01822334455");
        // The same double tap as on bill payment; one record and 50000 - 100 = 49900 show that
        // only one recharge was made.
        tap(recharge, R.id.confirmButton);
        tap(recharge, R.id.confirmButton);

        SuccessAddMoney receipt = next(recharge, SuccessAddMoney.class);
        assertEquals("49900", balance());
        assertEquals(1, backend.records("Recharge/getData.php").length());
        JSONObject record = backend.records("Recharge/getData.php").getJSONObject(0);
        assertEquals("রবি", record.getString("operator"));
        assertEquals("01822334455", record.getString("recNum"));
        assertEquals("100", record.getString("amount"));
        assertEquals("মোবাইল রিচার্জ", text(receipt, R.id.title));
        assertEquals("অপারেটরঃ রবি", text(receipt, R.id.countryText));
        assertEquals("ট্রানজেকশন আইডি: " + record.getString("trxId"), text(receipt, R.id.trxId));

        // Back from the receipt also leads to MainActivity and finishes the receipt.
        receipt.getOnBackPressedDispatcher().onBackPressed();
        next(receipt, MainActivity.class);
        assertTrue(receipt.isFinishing());
    }

    @Test
    public void shortBalanceTakesNothingAndStoresNothing() {
        // Each amount here is just above the 50000 balance: 60000, 50001, 90000 and 50000.50. The
        // last one shows that the check counts the 0.50.
        MobileBankingActivity withdraw = openTile(R.id.mBanking, MobileBankingActivity.class);
        click(withdraw, R.id.nagadButton);
        click(withdraw, R.id.typeSendMoney);
        type(withdraw, R.id.edAmount, "60000");
        type(withdraw, R.id.edMobNum, "01812345678");
        click(withdraw, R.id.confirmButton);
        // The expected toast differs in case between screens ("Balance" and "balance") and is
        // matched as written.
        idleUntilToast("Insufficient Balance");

        PaybillActivity payBill = openTile(R.id.payBill, PaybillActivity.class);
        click(payBill, R.id.water);
        type(payBill, R.id.edAmount, "50001");
        type(payBill, R.id.edAcNum, "W-1");
        type(payBill, R.id.edMonth, "মে");
        click(payBill, R.id.confirmButton);
        idleUntilToast("Insufficient balance");

        BankTranfer transfer = openTile(R.id.banking, BankTranfer.class);
        RecyclerView banks = transfer.findViewById(R.id.recylerView);
        idleUntil(() -> banks.getChildCount() == 5);
        banks.getChildAt(0).performClick();
        fillTransfer(transfer, "01733445566", "90000");
        click(transfer, R.id.confirmButton);
        idleUntilToast("Insufficient Balance");

        RechargeActivity recharge = openTile(R.id.recharge, RechargeActivity.class);
        click(recharge, R.id.teletalk);
        type(recharge, R.id.edAmount, "50000.50");
        type(recharge, R.id.edRecNum, "01522334455");
        click(recharge, R.id.confirmButton);
        idleUntilToast("Insufficient balance");

        // Nothing was deducted, and none of the four record lists gained an entry.
        assertEquals("50000", balance());
        for (String list : new String[]{"Withdraw/getData.php", "Paybill/getData.php", "BankTransfer/getData.php", "Recharge/getData.php"}) {
            assertEquals(0, backend.records(list).length());
        }
        for (Activity screen : new Activity[]{withdraw, payBill, transfer, recharge}) {
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertTrue(screen.findViewById(R.id.confirmButton).isClickable()); // free to try a smaller amount
        }
    }

    @Test
    public void paymentsThatFailAreShownAndCanBeTriedAgain() {
        // All four screens are opened, and the bank list is loaded, while the backend still runs;
        // only then is it stopped, so every confirm below fails at the server.
        MobileBankingActivity withdraw = openTile(R.id.mBanking, MobileBankingActivity.class);
        PaybillActivity payBill = openTile(R.id.payBill, PaybillActivity.class);
        BankTranfer transfer = openTile(R.id.banking, BankTranfer.class);
        RecyclerView banks = transfer.findViewById(R.id.recylerView);
        idleUntil(() -> banks.getChildCount() == 5);
        RechargeActivity recharge = openTile(R.id.recharge, RechargeActivity.class);
        backend.stop();

        click(withdraw, R.id.rocketButton);
        click(withdraw, R.id.typeSendMoney);
        type(withdraw, R.id.edAmount, "500");
        type(withdraw, R.id.edMobNum, "01812345678");
        click(payBill, R.id.tv);
        type(payBill, R.id.edAmount, "500");
        type(payBill, R.id.edAcNum, "TV-9");
        type(payBill, R.id.edMonth, "মে");
        // The third bank row is picked from the list that was loaded before the stop.
        banks.getChildAt(2).performClick();
        fillTransfer(transfer, "01733445566", "700");
        click(recharge, R.id.airtel);
        type(recharge, R.id.edAmount, "50");
        type(recharge, R.id.edRecNum, "01622334455");
        for (Activity screen : new Activity[]{withdraw, payBill, transfer, recharge}) {
            // Toasts are cleared for each screen, so the "Error: " toast found belongs to this
            // confirm. The button staying clickable and no activity starting mean the user can try
            // again.
            ShadowToast.reset();
            tap(screen, R.id.confirmButton);
            idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error: "));
            assertTrue(screen.findViewById(R.id.confirmButton).isClickable());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void missingChoicesAndWrongNumbersAreRefused() {
        MobileBankingActivity withdraw = openTile(R.id.mBanking, MobileBankingActivity.class);
        // A number that does not start with 0 is refused as it is typed: a toast appears and the
        // field is cleared.
        type(withdraw, R.id.edMobNum, "1812345678");
        assertEquals("First digit must be 0", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(withdraw, R.id.edMobNum));
        // Ten digits starting with 0 get the wrong-number field error on confirm; the eleven-digit
        // number below is accepted.
        type(withdraw, R.id.edMobNum, "0181234567");
        type(withdraw, R.id.edAmount, "500");
        click(withdraw, R.id.confirmButton);
        assertEquals("ভুল নাম্বার দিয়েছেন", error(withdraw, R.id.edMobNum));
        type(withdraw, R.id.edMobNum, "01812345678");
        click(withdraw, R.id.confirmButton); // no operator, no type: nothing is sent

        PaybillActivity payBill = openTile(R.id.payBill, PaybillActivity.class);
        type(payBill, R.id.edAmount, "500");
        type(payBill, R.id.edAcNum, "E-1");
        type(payBill, R.id.edMonth, "মে");
        click(payBill, R.id.confirmButton);
        // With no bill type chosen, confirm gives only this toast.
        assertEquals("বিলের ধরন সিলেক্ট করুন এবং সব ডাটা দিন", ShadowToast.getTextOfLatestToast());

        BankTranfer transfer = openTile(R.id.banking, BankTranfer.class);
        // A ten-digit mobile number, so confirm fails on the number before the missing bank is
        // reached.
        fillTransfer(transfer, "0173344556", "700");
        click(transfer, R.id.confirmButton);
        assertEquals("ভুল নাম্বার দিয়েছেন", error(transfer, R.id.edMobNum));
        type(transfer, R.id.edMobNum, "01733445566");
        click(transfer, R.id.confirmButton); // no bank chosen
        assertEquals("ব্যাংক সিলেক্ট করুন এবং সব ডাটা দিন", ShadowToast.getTextOfLatestToast());

        RechargeActivity recharge = openTile(R.id.recharge, RechargeActivity.class);
        // Eleven digits starting with 1 get the field error here, where the withdrawal screen
        // refused a leading 1 as it was typed.
        type(recharge, R.id.edRecNum, "11822334455");
        click(recharge, R.id.confirmButton);
        assertEquals("ভুল নাম্বার দিয়েছেন", error(recharge, R.id.edRecNum));
        type(recharge, R.id.edRecNum, "01822334455");
        type(recharge, R.id.edAmount, "50");
        click(recharge, R.id.confirmButton);
        assertEquals("অপারেটর সিলেক্ট করুন এবং সব ডাটা দিন", ShadowToast.getTextOfLatestToast());

        // No screen took any money.
        assertEquals("50000", balance());
        for (Activity screen : new Activity[]{withdraw, payBill, transfer, recharge}) {
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    /**
     * Fills every bank transfer field except the bank choice, taking the mobile number and amount
     * from the caller.
     */
    private static void fillTransfer(BankTranfer transfer, String number, String amount) {
        type(transfer, R.id.edAcType, "চলতি");
        type(transfer, R.id.edAcNum, "11100022");
        type(transfer, R.id.edHolName, "Abdul Karim");
        type(transfer, R.id.edBrunch, "গুলশান");
        type(transfer, R.id.edMobNum, number);
        type(transfer, R.id.edAmount, amount);
    }

    /**
     * String.valueOf turns a missing error into "null", so a failed comparison still prints
     * readable text.
     */
    private static String error(Activity activity, int id) {
        return String.valueOf(((EditText) activity.findViewById(id)).getError());
    }
}
