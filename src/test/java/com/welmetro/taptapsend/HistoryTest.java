/*
 * Checks that each history button lists only the signed-in account's records of its kind. The test
 * posts one record per service straight to the backend's insert endpoints, plus one record from
 * another account. It then signs in, opens the History tab and clicks through every button,
 * expecting exactly one matching row each time.
 */
package com.welmetro.taptapsend;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welmetro.taptapsend.activities.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HistoryTest extends TestSupport {

    /** Posts a form as the service screens post it. */
    private void post(String path, String... fields) throws Exception {
        // Fields come in name, value pairs after the fixed type=insert, and an odd count throws on
        // fields[i + 1]. Only values are URL-encoded, so names must be plain. A reply other than
        // 200 fails the test at once.
        StringBuilder form = new StringBuilder("type=insert");
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        // Built on the app's own MAIN_URL, so the post reaches the same backend the screens call.
        HttpURLConnection connection = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.MAIN_URL) + "TAkaPay/" + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void eachButtonListsTheUsersOwnRequestsOfItsKind() throws Exception {
        String date = "2026-12-01T08:00Z";
        // Another account's record with a larger amount; it must not appear in the signed-in
        // user's list.
        post("AddMoney/reqMbaddmon.php", "mobNum", "01711000002", "amount", "9999.0", "intensive", "0", "senName", "T0",
                "senNum", "01800000000", "payType", "rocket", "trxId", "KARIMTRX", "date", date);
        post("AddMoney/reqMbaddmon.php", "mobNum", "01711000001", "amount", "3250.0", "intensive", "81.25", "senName", "T1",
                "senNum", "01855000111", "payType", "bkash", "trxId", "MBTRX1", "date", date);
        post("AddMoney/reqBankAddmon.php", "mobNum", "01711000001", "acType", "null", "acNo", "514011223344", "holderName", "X",
                "brunch", "Malaysia", "amount", "2610.0", "senName", "0", "sendNo", "BANKTRX1", "bankName", "Maybank", "date", date, "Img", "");
        post("Withdraw/insertData.php", "mobNum", "01711000001", "recNum", "01812345678", "paymentType", "ক্যাশ আউট",
                "oparator", "Nagad", "totalAmount", "1000", "date", date, "trxId", "WDTRX1");
        post("BankTransfer/insertData.php", "mobNum", "01711000001", "bankName", "জনতা ব্যাংক", "acType", "সেভিংস", "acNum", "777",
                "holName", "Y", "brunch", "Z", "recNum", "01733445566", "amount", "7000", "date", date, "trxId", "BTTRX1");
        post("Recharge/addData.php", "mobNum", "01711000001", "operator", "টেলিটক", "recNum", "01522334455", "amount", "50",
                "date", date, "trxId", "RCTRX1");
        // The bill record puts its transaction id in senderName, the field the bill history shows
        // as the id.
        post("Paybill/addData.php", "mobNum", "01711000001", "billno", "E-9", "bill", "বিদ্যুৎ", "date", date, "phone", "null",
                "amount", "800", "senderName", "PBTRX1", "billMonth", "মে");

        MainActivity main = signIn("01711000001", "rahim123", "12345");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.history);
        // Selecting History shows the mobile-banking add-money list before any button is clicked.
        assertRow(main, "bkash", "টাকার পরিমাণঃ 3250.0", "ট্রানজেকশন আইডি: MBTRX1");

        click(main, R.id.addmoneyBank);
        assertRow(main, "Maybank", "টাকার পরিমাণঃ 2610.0", "ট্রানজেকশন আইডি: BANKTRX1");
        click(main, R.id.mBankingwith);
        assertRow(main, "Nagad", "টাকার পরিমাণঃ 1000", "ট্রানজেকশন আইডি: WDTRX1");
        click(main, R.id.bankWith);
        assertRow(main, "জনতা ব্যাংক", "টাকার পরিমাণঃ 7000", "ট্রানজেকশন আইডি: BTTRX1");
        click(main, R.id.recharge);
        assertRow(main, "টেলিটক", "টাকার পরিমাণঃ 50", "ট্রানজেকশন আইডি: RCTRX1");
        click(main, R.id.paybill);
        assertRow(main, "বিদ্যুৎ", "টাকার পরিমাণঃ 800", "ট্রানজেকশন আইডি: PBTRX1");
        click(main, R.id.addmoneyM);
        // Coming back to the first button checks that its list loads again after the other lists.
        assertRow(main, "bkash", "টাকার পরিমাণঃ 3250.0", "ট্রানজেকশন আইডি: MBTRX1");
    }

    /** The list shows exactly one row, the user's own, with what it went to, amount, id, date and status. */
    private static void assertRow(MainActivity main, String oper, String amount, String trxId) {
        // Waiting for the expected name, not just for one row, keeps the check from passing on the
        // previous button's list.
        idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.recylerView);
            return list != null && list.getChildCount() == 1 && row(list, R.id.operText).equals(oper);
        });
        RecyclerView list = main.findViewById(R.id.recylerView);
        // The adapter count must be 1, not just the laid-out children, so a second record cannot
        // be hidden off screen.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(amount, row(list, R.id.amountText));
        assertEquals(trxId, row(list, R.id.trxId));
        assertEquals("তারিখঃ 2026-12-01T08:00Z", row(list, R.id.date));
        // Every row shows Pending, even though none of the posts above sends a status.
        assertEquals("স্ট্যাটাসঃ Pending", row(list, R.id.status));
    }

    /**
     * Reads a view in the first row; the callers have already waited until that row exists.
     */
    private static String row(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
