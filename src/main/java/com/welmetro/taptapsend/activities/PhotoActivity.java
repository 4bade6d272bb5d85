package com.welmetro.taptapsend.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.welmetro.taptapsend.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoActivity extends AppCompatActivity {
    ImageView imageView;
    TextView photoButton;

    CardView confirmButton;
    String base64;
    MediaPlayer mediaPlayer;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    private final int REQUEST_CAMERA = 1;
    private final int REQUEST_GALLERY = 2;
    Uri photoURI;
    AlertDialog alertDialog;
    AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        imageView=findViewById(R.id.imageView);
        photoButton=findViewById(R.id.photoButton);
        confirmButton=findViewById(R.id.confirmButton);
        sharedPreferences=getSharedPreferences(""+R.string.app_name, Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
        if (savedInstanceState != null) photoURI = savedInstanceState.getParcelable("photoURI");
        mediaPlayer=MediaPlayer.create(PhotoActivity.this,R.raw.photo);
        mediaPlayer.start();


        photoButton.setOnClickListener(view -> {
            builder= new AlertDialog.Builder(PhotoActivity.this);
            View v= getLayoutInflater().inflate(R.layout.photo_dialog,null);
            builder.setView(v);
            alertDialog =builder.create();
            CardView gallaryButton = v.findViewById(R.id.gallarybutton);
            CardView camaraButton=v.findViewById(R.id.camaraButton);
            gallaryButton.setOnClickListener(v1 -> {
                alertDialog.dismiss();
                openGallery();
            });
            camaraButton.setOnClickListener(v1 -> {
                alertDialog.dismiss();
                openCamera();
            });
            alertDialog.show();


        });

        checkPermissions();

        confirmButton.setOnClickListener(view -> {
            if (base64 == null || base64.isEmpty()){
                Toast.makeText(this, "ভেরিফিকেশন এর জন্য ছবি দিন", Toast.LENGTH_SHORT).show();
            }else {
                startActivity(new Intent(PhotoActivity.this,PasswordActivity.class));
            }
        });

    }

    private void openGallery() {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_GALLERY);

    }
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                photoURI = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        }
    }
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(
                imageFileName,
                ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        );
    }

    private void checkPermissions() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 100);
                break;
            }
        }
    }
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoURI", photoURI);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                Bitmap bitmap = null;
                if (requestCode == REQUEST_CAMERA) {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoURI);
                } else if (requestCode == REQUEST_GALLERY && data != null) {
                    Uri selectedImageURI = data.getData();
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageURI);
                }

                if (bitmap != null) {
                    base64=convertBitmapToBase64(bitmap);
                    imageView.setVisibility(View.VISIBLE);
                    photoButton.setVisibility(View.GONE);
                    imageView.setImageBitmap(bitmap);
                    Log.d("BASE64_STRING", base64);
                    editor.putString("base64",base64);
                    editor.commit();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    private String convertBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

}
