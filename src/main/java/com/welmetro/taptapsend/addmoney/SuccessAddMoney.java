/*
 * Shows a receipt screen for a finished transaction and can export it as a PDF. In onCreate the
 * static TYPE string picks which labels the receipt shows: five TYPE values read the public static
 * fields, and any other value reads intent extras plus a number kept in shared preferences.
 * Callers must set those statics before starting the activity. Each timestamp is parsed as a zoned
 * ISO-8601 string and shown in the device's time zone. The download button draws mainLayout onto a
 * one-page PDF and writes it to Downloads, using MediaStore on Android 10+ or a direct file after
 * the storage permission (request code 100) on older versions.
 */
package com.welmetro.taptapsend.addmoney;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welmetro.taptapsend.R;
import com.welmetro.taptapsend.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Back and the home button both start MainActivity and call finishAffinity, so the receipt and the
 * screens beneath it in the task are closed rather than returned to.
 */
public class SuccessAddMoney extends AppCompatActivity {

    //INSTANCES
    LinearLayout mainLayout;
    CardView downloadButton;
    TextView countryText;
    TextView mobNumText;
    TextView operText;
    TextView operNum;
    TextView date;
    TextView trxId;
    TextView amountText;
    TextView title;
    CardView homeButton;
    /**
     * These static fields live for the whole process, so values from an earlier receipt stay until
     * overwritten; TYPE still "bank" from a past launch would make a later launch read these
     * fields instead of the intent.
     */
    public static String amountTexts = "";
    public static String countryTexts = "";
    public static String mobNumTexts = "";
    public static String operTexts = "";
    public static String operNums = "";
    public static String dates = "";
    public static String trxIds ="";
    SharedPreferences sharedPreferences;
    /**
     * Selects the branch in onCreate; "bank", "withbank", "withmb", "paybill" and "recharge" use
     * the static fields, and anything else, including the default empty string, falls to the
     * intent-driven branch.
     */
    public static String TYPE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_add_money);
        // The preferences file name is the decimal id of R.string.app_name, not its text, so any
        // code that writes the "number" key must open the file by that same id string.
        sharedPreferences = getSharedPreferences(R.string.app_name+"",MODE_PRIVATE);
        //INSTANCES
        mainLayout = findViewById(R.id.mainLayout);
        downloadButton = findViewById(R.id.downloadButton);
        countryText = findViewById(R.id.countryText);
        amountText = findViewById(R.id.amountText);
        mobNumText = findViewById(R.id.mobNumText);
        operText = findViewById(R.id.operText);
        operNum = findViewById(R.id.operNum);
        date = findViewById(R.id.date);
        trxId = findViewById(R.id.trxId);
        title = findViewById(R.id.title);
        homeButton = findViewById(R.id.homeButton);

        // Registered with enabled set to true, so system back never pops to the previous screen
        // and always goes through MainActivity.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(SuccessAddMoney.this, MainActivity.class));
                finishAffinity();
            }
        });

        homeButton.setOnClickListener(view -> {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        });
        if(TYPE.equals("bank")){
            countryText.setText("দেশের নামঃ " + countryTexts);
            amountText.setText("টাকার পরিমাণঃ " + amountTexts);
            mobNumText.setText("মোবাইল নাম্বারঃ " + mobNumTexts);
            operNum.setText("একাউন্ট নাম্বারঃ " + operNums);
            trxId.setText("ট্রানজেকশন আইডি: " + trxIds);
            operText.setText("ব্যাংক নামঃ " + operTexts);

            // dates must hold an offset or zoned ISO-8601 timestamp; ZonedDateTime.parse throws on
            // the empty default or any other format. withZoneSameInstant keeps the moment and only
            // changes the zone, so 14:05 at UTC+00:00 shows as 08:05 PM on a UTC+6 device.
            ZonedDateTime zonedDateTime = ZonedDateTime.parse(dates);
            ZonedDateTime userDateTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
            // hh with a gives a 12-hour clock with an AM/PM marker; the month text follows the
            // device's default locale.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a");
            String formattedDate = userDateTime.format(formatter);

            date.setText("তারিখঃ "+formattedDate);
        }else if (TYPE.equals("withbank")){
            countryText.setText("ব্যাংকের নামঃ " + countryTexts);
            amountText.setText("টাকার পরিমাণঃ " + amountTexts);
            mobNumText.setText("ব্রাঞ্চ " + mobNumTexts);
            operNum.setText("একাউন্ট নাম্বারঃ " + operNums);
            trxId.setText("ট্রানজেকশন আইডি: " + trxIds);
            operText.setVisibility(View.GONE);
            title.setText("ব্যাংক ট্রান্সফার");

            ZonedDateTime zonedDateTime = ZonedDateTime.parse(dates);
            ZonedDateTime userDateTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a");
            String formattedDate = userDateTime.format(formatter);

            date.setText("তারিখঃ "+formattedDate);
        }else if (TYPE.equals("withmb")){
            countryText.setText("অপারেটর নামঃ " + countryTexts);
            amountText.setText("টাকার পরিমাণঃ " + amountTexts);
            mobNumText.setText("রিসিভার নাম্বারঃ " + mobNumTexts);
            operNum.setVisibility(View.GONE);
            trxId.setText("ট্রানজেকশন আইডি: " + trxIds);
            operText.setVisibility(View.GONE);
            title.setText("উইথড্র");

            ZonedDateTime zonedDateTime = ZonedDateTime.parse(dates);
            ZonedDateTime userDateTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a");
            String formattedDate = userDateTime.format(formatter);

            date.setText("তারিখঃ "+formattedDate);
        }
        else if (TYPE.equals("paybill")){
            countryText.setText("বিল নামঃ " + countryTexts);
            amountText.setText("টাকার পরিমাণঃ " + amountTexts);
            mobNumText.setText("একাউন্ট নাম্বারঃ " + mobNumTexts);
            operNum.setVisibility(View.GONE);
            trxId.setText("ট্রানজেকশন আইডি: " + trxIds);
            operText.setVisibility(View.GONE);
            title.setText("পে-বিল");

            ZonedDateTime zonedDateTime = ZonedDateTime.parse(dates);
            ZonedDateTime userDateTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a");
            String formattedDate = userDateTime.format(formatter);

            date.setText("তারিখঃ "+formattedDate);
        }
        else if (TYPE.equals("recharge")){
            countryText.setText("অপারেটরঃ " + countryTexts);
            amountText.setText("টাকার পরিমাণঃ " + amountTexts);
            mobNumText.setVisibility(View.GONE);
            operNum.setVisibility(View.GONE);
            trxId.setText("ট্রানজেকশন আইডি: " + trxIds);
            operText.setVisibility(View.GONE);
            title.setText("মোবাইল রিচার্জ");

            ZonedDateTime zonedDateTime = ZonedDateTime.parse(dates);
            ZonedDateTime userDateTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a");
            String formattedDate = userDateTime.format(formatter);

            date.setText("তারিখঃ "+formattedDate);
        }
        else {

            // Each extra is concatenated directly, so a missing extra shows as the literal text
            // "null" after the label.
            countryText.setText("দেশের নামঃ " + getIntent().getStringExtra("country"));
            amountText.setText("টাকার পরিমাণঃ " + getIntent().getStringExtra("amount"));
            mobNumText.setText("মোবাইল নাম্বারঃ " + sharedPreferences.getString("number",""));
            operNum.setText("অপারেটর নাম্বারঃ " + getIntent().getStringExtra("oparNum"));
            trxId.setText("ট্রানজেকশন আইডি: " + getIntent().getStringExtra("trxId"));
            // The "oparator" extra must be present, since equals is called on it. A code other
            // than the three matched values leaves operText with whatever text the layout gave it.
            String oper = getIntent().getStringExtra("oparator");
            if(oper.equals("bkash")) operText.setText("অপারেটরঃ বিকাশ");
            if (oper.equals("nagad")) operText.setText("অপারেটরঃ নাগাদ");
            if (oper.equals("rocket")) operText.setText("অপারেটরঃ রকেট");

            // Unlike the other branches, the timestamp comes from the "date" extra, which must
            // also be a zoned ISO-8601 string.
            ZonedDateTime zonedDateTime = ZonedDateTime.parse(getIntent().getStringExtra("date"));
            ZonedDateTime userDateTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a");
            String formattedDate = userDateTime.format(formatter);

            date.setText("তারিখঃ "+formattedDate);
        }

        // Looks mainLayout up again at click time; it is the same view held in mainLayout, drawn
        // at its current size.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View renderedDesign = findViewById(R.id.mainLayout);
                checkAndSavePdf(renderedDesign);
            }
        });
    }
    /**
     * Android 10 and later save through MediaStore, which needs no storage permission. Older
     * versions either save at once or ask for WRITE_EXTERNAL_STORAGE, and the save then resumes in
     * onRequestPermissionsResult.
     */
    private void checkAndSavePdf(View renderedDesign) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // No need to request permission for Android 10+ (Scoped Storage)
            savePdf(renderedDesign);
        } else {
            // Request permission on Android 9 or below
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 must match the check in onRequestPermissionsResult, or a grant
                // would not trigger the save.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                savePdf(renderedDesign);
            }
        }
    }

    /**
     * Ignores results for any other request code. An empty grantResults array, which can come back
     * when the request is interrupted, is treated like a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                View renderedDesign = findViewById(R.id.mainLayout);
                savePdf(renderedDesign);
            } else {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Renders the view into memory first and picks the storage path afterwards, so the PDF is
     * built even on the branch that returns to ask for permission.
     */
    private void savePdf(View renderedDesign) {
        PdfDocument pdfDocument = new PdfDocument();
        // The page is sized in PDF points equal to the view's pixel width and height, so a 1080 by
        // 1600 pixel layout becomes a 1080 by 1600 point page; the final argument is the page
        // number.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(renderedDesign.getWidth(), renderedDesign.getHeight(), 1).create();

        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        // draw paints the view as currently laid out, including any rows hidden with GONE being
        // absent, onto the page canvas.
        renderedDesign.draw(page.getCanvas());

        pdfDocument.finishPage(page);

        // File name
        String fileName = "saved_page_" + System.currentTimeMillis() + ".pdf";

        // The file name carries the current time in milliseconds, so repeated taps give distinct
        // names such as saved_page_1700000000000.pdf.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ (Scoped Storage)
            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            values.put(MediaStore.Downloads.MIME_TYPE, "application/pdf");
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

            ContentResolver resolver = getContentResolver();
            // Inserting into MediaStore.Downloads creates the entry under the Downloads relative
            // path given above; the returned uri is then opened for writing.
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

            // try-with-resources closes the stream after writeTo, whether it succeeds or throws;
            // an IOException is reported in a short toast with its message.
            try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                pdfDocument.writeTo(outputStream);
                Toast.makeText(SuccessAddMoney.this, "PDF saved to Downloads", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(SuccessAddMoney.this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            // Android 9 and below (Request Permission if Needed)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Request the permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                return; // Exit the method until permission is granted
            }

            // Permission granted, proceed with saving the PDF
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Writes straight into the public Downloads directory, which on these versions needs
            // the permission checked just above.
            File filePath = new File(downloadsDir, fileName);

            try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
                pdfDocument.writeTo(outputStream);
                Toast.makeText(SuccessAddMoney.this, "PDF saved to Downloads", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(SuccessAddMoney.this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        // Releases the PDF's native resources once the bytes have been written on either storage
        // path.
        pdfDocument.close();
    }


}
