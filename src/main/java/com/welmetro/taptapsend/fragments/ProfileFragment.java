/*
 * Shows the user's profile and lets them change name, PIN and password, log out, toggle a stored
 * switch and set a profile photo. All local state lives in one SharedPreferences file written
 * through a single editor, under keys such as profile, switch, pass, email and number. Each change
 * dialog checks the typed password against the stored pass before calling UpdateProfile.
 * UpdateProfile POSTs to the server and writes the new value locally only once a response arrives.
 * A photo goes from a chooser dialog to the gallery or camera, then onActivityResult turns it into
 * Base64 under profile, which onCreateView decodes on the next visit.
 */
package com.welmetro.taptapsend.fragments;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welmetro.taptapsend.R;
import com.welmetro.taptapsend.activities.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ProfileFragment extends Fragment {
    CardView nameChange, pinChange, logout, passChange;
    String base64;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * camera result from a gallery pick.
     */
    private final int REQUEST_CAMERA = 1;
    private final int REQUEST_GALLERY = 2;
    ImageView imageView;
    Switch aSwitch;
    /**
     * Set by openCamera before the camera starts and read back in onActivityResult to load and
     * then delete the captured file.
     */
    Uri photoURI;
    /**
     * Shared by the three change dialogs; each confirm listener dismisses whichever dialog this
     * field holds when it is tapped.
     */
    AlertDialog dialog;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile, container, false);

        sharedPreferences = getActivity().getSharedPreferences(R.string.app_name + "", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        nameChange = v.findViewById(R.id.nameChange);
        pinChange = v.findViewById(R.id.pinChange);
        logout = v.findViewById(R.id.logOut);
        imageView = v.findViewById(R.id.imageView);
        aSwitch = v.findViewById(R.id.aSwitch);
        passChange = v.findViewById(R.id.passChange);

        // An empty or missing profile string means no photo was saved, so the bundled drawable is
        // shown; otherwise the Base64 JPEG written by onActivityResult is decoded back into a
        // bitmap.
        String val = sharedPreferences.getString("profile", "");
        if (val.length() != 0) {
            byte[] decodedString = Base64.decode(sharedPreferences.getString("profile", ""), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageView.setImageBitmap(decodedByte);
        } else {
            imageView.setImageResource(R.drawable.boy2);
        }

        nameChange.setOnClickListener(view -> nameChangeDiolog());
        passChange.setOnClickListener(view -> passChangeDiolog());

        // Clears every key in the preferences file, including the photo, password and switch
        // state. It then starts LoginActivity and finishes this activity together with those below
        // it in the task, so back cannot return here.
        logout.setOnClickListener(view -> {
            editor.clear();
            editor.commit();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            requireActivity().finishAffinity();

        });
        pinChange.setOnClickListener(view -> Pinchangediolog());

        // The switch counts as on when the key has never been written.
        if (sharedPreferences.getBoolean("switch", true)) {
            aSwitch.setChecked(true);
        } else {
            aSwitch.setChecked(false);
        }
        // Each toggle shows a toast and saves the new state with commit, so the next onCreateView
        // restores it.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Toast.makeText(getActivity(), "\u09ab\u09bf\u0999\u09cd\u0997\u09be\u09b0\u09aa\u09cd\u09b0\u09bf\u09a8\u09cd\u099f \u099a\u09be\u09b2\u09c1 \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                    editor.putBoolean("switch", true);
                    editor.commit();

                } else {
                    Toast.makeText(getActivity(), "\u09ab\u09bf\u0999\u09cd\u0997\u09be\u09b0\u09aa\u09cd\u09b0\u09bf\u09a8\u09cd\u099f \u09ac\u09a8\u09cd\u09a7 \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                    editor.putBoolean("switch", false);
                    editor.commit();
                }

            }
        });


        // checkPermissions only asks for permissions; the chooser dialog is built and shown right
        // after it returns, and each of its two cards dismisses it before launching the gallery or
        // camera.
        imageView.setOnClickListener(view -> {
            checkPermissions();
            builder = new AlertDialog.Builder(getActivity());
            View Myview = getLayoutInflater().inflate(R.layout.photo_dialog, null);
            builder.setView(Myview);
            alertDialog = builder.create();

            CardView gallarybutton = Myview.findViewById(R.id.gallarybutton);
            CardView camaraButton = Myview.findViewById(R.id.camaraButton);


            gallarybutton.setOnClickListener(view1 -> {
                alertDialog.dismiss();
                openGallery();

            });

            camaraButton.setOnClickListener(view12 -> {
                alertDialog.dismiss();

                openCamera();

            });
            alertDialog.show();

        });


        return v;
    }

    /**
     * Renames the user after the password is re-entered; the name is sent exactly as typed, with
     * no length or empty check.
     */
    void nameChangeDiolog() {

        builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View view = getLayoutInflater().inflate(R.layout.lalyout_changename, null);
        builder.setView(view);
        dialog = builder.create();

        EditText edPass = view.findViewById(R.id.edPass);
        EditText edName = view.findViewById(R.id.edName);
        CardView confirmButton = view.findViewById(R.id.confirmButton);
        dialog.show();

        confirmButton.setOnClickListener(view1 -> {

            String pass = edPass.getText().toString();
            String name = edName.getText().toString();

            if (sharedPreferences.getString("pass", "").equals(pass)) {
                UpdateProfile("name", sharedPreferences.getString("number", ""), name);
                // The dialog closes as soon as the request is queued, before the server has
                // answered.
                dialog.dismiss();
            } else {
                Toast.makeText(getActivity(), "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09ae\u09cd\u09af\u09be\u099a \u0995\u09b0\u09c7 \u09a8\u09bf", Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * Changing the PIN needs exactly five characters and the current password, and the length is
     * checked first. Example: 1234 sets an error on the field and stops; 12345 with the right
     * password calls UpdateProfile with type pin.
     */
    void Pinchangediolog() {
        builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View view = getLayoutInflater().inflate(R.layout.layout_changepin, null);
        builder.setView(view);
        dialog = builder.create();

        EditText edPass = view.findViewById(R.id.edPass);
        EditText edPin = view.findViewById(R.id.edPin);
        CardView confirmButton = view.findViewById(R.id.confirmButton);
        dialog.show();

        confirmButton.setOnClickListener(view1 -> {
            String pass = edPass.getText().toString();
            String pin = edPin.getText().toString();

            if (pin.length() != 5) {
                edPin.setError("5 \u09a1\u09bf\u099c\u09bf\u099f\u09c7\u09b0 \u09aa\u09bf\u09a8 \u09a6\u09bf\u09a8");
                Toast.makeText(getActivity(), "5 \u09a1\u09bf\u099c\u09bf\u099f\u09c7\u09b0 \u09aa\u09bf\u09a8 \u09a6\u09bf\u09a8", Toast.LENGTH_SHORT).show();
                return;
            }

            if (sharedPreferences.getString("pass", "").equals(pass)) {
                UpdateProfile("pin", sharedPreferences.getString("number", ""), pin);
                dialog.dismiss();
            } else {
                Toast.makeText(getActivity(), "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09ae\u09cd\u09af\u09be\u099a \u0995\u09b0\u09c7 \u09a8\u09bf", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Checks run in order: new and confirmation must match, then the current password, then the
     * typed email against the stored one. Only when all three pass is UpdateProfile called with
     * type pass.
     */
    void passChangeDiolog() {

        builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View view = getLayoutInflater().inflate(R.layout.pass_change_dialog, null);
        builder.setView(view);
        dialog = builder.create();

        EditText edEmail = view.findViewById(R.id.edEmail);
        EditText edPass = view.findViewById(R.id.edPass);
        EditText edNewPass = view.findViewById(R.id.edNewPass);
        EditText edConPass = view.findViewById(R.id.edConPass);
        CardView confirmButton = view.findViewById(R.id.confirmButton);
        dialog.show();
        confirmButton.setOnClickListener(view1 -> {

            String email = edEmail.getText().toString();
            String pass = edPass.getText().toString();
            String newPass = edNewPass.getText().toString();
            String confirmPass = edConPass.getText().toString();

            if (!newPass.equals(confirmPass)) {
                Toast.makeText(getActivity(), "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09ae\u09cd\u09af\u09be\u099a \u0995\u09b0\u09c7 \u09a8\u09bf", Toast.LENGTH_SHORT).show();
                edNewPass.setError("\u09ae\u09cd\u09af\u09be\u099a \u0995\u09b0\u09c7 \u09a8\u09bf");
                edConPass.setError("\u09ae\u09cd\u09af\u09be\u099a \u0995\u09b0\u09c7 \u09a8\u09bf");
                return;
            }

            if (!sharedPreferences.getString("pass", "").equals(pass)) {
                Toast.makeText(getActivity(), "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09ae\u09cd\u09af\u09be\u099a \u0995\u09b0\u09c7 \u09a8\u09bf", Toast.LENGTH_SHORT).show();
                return;
            }

            if (sharedPreferences.getString("email", "").equals(email)) {
                // confirmPass equals newPass here, since the first check returns otherwise.
                UpdateProfile("pass", sharedPreferences.getString("number", ""), confirmPass);
                dialog.dismiss();
            } else {
                Toast.makeText(getActivity(), "\u0987\u09ae\u09c7\u0987\u09b2 \u09ae\u09cd\u09af\u09be\u099a \u0995\u09b0\u09c7 \u09a8\u09bf", Toast.LENGTH_SHORT).show();
            }

        });

    }


    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, REQUEST_GALLERY);
    }

    /**
     * Does nothing if no app can handle the capture intent or the temp file cannot be created.
     * Otherwise the camera writes its full-size image to a FileProvider URI whose authority is the
     * package name plus .provider, which must match a configured FileProvider.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                photoURI = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    /**
     * Names the file JPEG_ plus a timestamp plus the unique suffix that createTempFile adds, in
     * the app's external pictures directory, so two shots in the same second still get distinct
     * files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    /**
     * Asks for both permissions together as soon as any one is missing; the break keeps it to a
     * single request.
     */
    private void checkPermissions() {

        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

        for (String permission : permissions) {
            int permissionState = ContextCompat.checkSelfPermission(getActivity(), permission);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), permissions, 100);
                break;
            }
        }
    }

    /**
     * Ignores cancelled or failed results. A camera result loads the photo from photoURI and then
     * deletes that file, leaving the Base64 string as the stored copy; a gallery result loads the
     * URI returned in data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            try {
                Bitmap bitmap = null;
                if (requestCode == REQUEST_CAMERA) {
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoURI);
                    getActivity().getContentResolver().delete(photoURI, null, null);
                } else if (requestCode == REQUEST_GALLERY) {
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImageUri);
                    }
                }

                // bitmap stays null for an unknown request code or a gallery result without data,
                // and then nothing changes.
                if (bitmap != null) {
                    base64 = convertBitmapToBase64(bitmap);
                    imageView.setImageBitmap(bitmap);

                    editor.putString("profile", base64);
                    editor.commit();
                }
            } catch (IOException e) {
                // A failure to load the image is logged and shown in a toast; the stored photo
                // stays as it was.
                e.printStackTrace();
                Toast.makeText(getActivity(), "Error: " + e, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Encodes at JPEG quality 100 and returns Base64 with default flags, which wrap the output in
     * lines; Base64.decode in onCreateView with the same flags reads it back.
     */
    private String convertBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }


    /**
     * Sends one changed field as a form POST to updatePin.php, with a spinner shown until the
     * server answers either way. Example: type pin and value 12345 send type=pin, mobNum set to
     * the stored number, and pin=12345.
     */
    private void UpdateProfile(String type, String mobNum, String newValue) {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        String url = getString(R.string.MAIN_URL) + "TAkaPay/accountlist/updatePin.php";

        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    progressDialog.dismiss();
                    Log.d("Response", response);

                    // Any response that reaches this listener counts as success, whatever its
                    // body, and the local key named by type, such as name, pin or pass, is
                    // overwritten with the new value.
                    editor.putString(type, newValue);
                    editor.commit();

                },
                error -> {
                    progressDialog.dismiss();
                    Log.e("Error", error.toString());
                    // The activity may be gone by the time the error arrives, and then the toast
                    // is skipped.
                    if (getActivity() != null) Toast.makeText(getActivity(), "Error: " + error, Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type", type);
                params.put("mobNum", mobNum);
                // The value goes under a key named after type, so the server reads a different
                // field for a name, PIN or password change.
                params.put(type, newValue);
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }


}
