package com.welmetro.taptapsend.fragments;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.welmetro.taptapsend.R;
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
import com.welmetro.taptapsend.utils.ItemModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    private ViewPager2 viewPager;
    private HomeFragment.ViewPagerAdapter adapter;
    private List<ItemModel> itemList;
    private Handler handler;
    private Runnable runnable;
    private List<SlideModel> slideModels = new ArrayList<>();
    ImageSlider image_slider;
    CardView addMoney;
    CardView mBanking;
    CardView payBill;
    CardView banking;
    LinearLayout button;
    CardView recharge;
    CardView driveOffer;
    CardView loan;
    CardView helpLine;
    CardView groupChat;
    TextView nameText;
    TextView typeText;
    TextView numberText;
    TextView countryText;
    CardView cardView;
    ImageView moneyIconLeft;
    ImageView moneyIconRight;
    TextView moneyTextView;
    CardView about;
    CardView liveChat;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    double totall;
    ImageView profilePhoto;
    CardView newspaper;
    Animation leftToRightAnim;
    Animation rightToLeftAnim;
    Animation fadeOutAnim;
    String[] countryCodes = {"+971", "+880", "+44", "+1", "+91"};
    String[] transactionTypes = {"added balance successfully", "withdraw successful", "bank transfer successful", "payment received"};

    TextView transactionText;

    TextView status;

    Handler transactionHandler = new Handler();
    Random random = new Random();
    Runnable showNextTransaction = new Runnable() {
        @Override
        public void run() {
            // Randomly select a transaction type and country code
            String countryCode = countryCodes[random.nextInt(countryCodes.length)];
            String fakeNumber = (random.nextInt(900) + 100) + "*****"; // Three digits followed by a mask
            String transactionType = transactionTypes[random.nextInt(transactionTypes.length)];
            int amount = random.nextInt(50000) + 100; // Random amount between 100 and 50,099 Taka

            // Format the message with the masked number inside the transaction text
            String transactionInfo = countryCode + fakeNumber + " " + transactionType + ": ৳ " + amount;
            transactionText.setText(transactionInfo);

            // Animate: Fade-in effect
            AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(500); // Fade-in for 500ms
            fadeIn.setRepeatCount(1);
            fadeIn.setRepeatMode(Animation.REVERSE); // Fade-in and then fade-out
            transactionText.startAnimation(fadeIn);

            // Schedule the next transaction after 4 seconds
            transactionHandler.postDelayed(this, 4000); // Show next transaction after 4 seconds
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        sharedPreferences = getActivity().getSharedPreferences("" + R.string.app_name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        addMoney = view.findViewById(R.id.addMoney);
        mBanking = view.findViewById(R.id.mBanking);
        payBill = view.findViewById(R.id.payBill);
        banking = view.findViewById(R.id.banking);
        button = view.findViewById(R.id.button);
        recharge = view.findViewById(R.id.recharge);
        driveOffer = view.findViewById(R.id.driveOffer);
        loan = view.findViewById(R.id.loan);
        helpLine = view.findViewById(R.id.helpLine);
        groupChat = view.findViewById(R.id.groupChat);

        nameText = view.findViewById(R.id.nameText);
        typeText = view.findViewById(R.id.typeText);
        numberText = view.findViewById(R.id.numberText);
        countryText = view.findViewById(R.id.countryText);
        cardView = view.findViewById(R.id.cardView);
        moneyTextView = view.findViewById(R.id.moneyTextView);
        moneyIconLeft = view.findViewById(R.id.moneyIconLeft);
        moneyIconRight = view.findViewById(R.id.moneyIconRight);
        about = view.findViewById(R.id.about);
        liveChat = view.findViewById(R.id.liveChat);
        profilePhoto = view.findViewById(R.id.profilePhoto);
        newspaper = view.findViewById(R.id.newspaper);
        transactionText = view.findViewById(R.id.transactionText);
        status = view.findViewById(R.id.status);
        image_slider = view.findViewById(R.id.image_slider);

        viewPager = view.findViewById(R.id.viewPager);

        leftToRightAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.left_to_right);
        rightToLeftAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left);
        fadeOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

        if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
            status.setVisibility(View.VISIBLE);
        }

        if (sharedPreferences.getString("profile", "").length() != 0) {
            byte[] decodedBytes = Base64.decode(sharedPreferences.getString("profile", ""), Base64.DEFAULT);
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            profilePhoto.setImageBitmap(decodedBitmap);
        } else {
            profilePhoto.setImageResource(R.drawable.boy2);
        }
        nameText.setText(sharedPreferences.getString("name", ""));
        typeText.setText(sharedPreferences.getString("veriType", "").equals("agent") ? "এজেন্ট" : "পার্সোনাল");
        numberText.setText(sharedPreferences.getString("number", ""));
        countryText.setText(sharedPreferences.getString("country", ""));
        requestNotificationPermissionIfNeeded();

        addMoney.setOnClickListener(v -> {
            if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
                Alert();
            } else {
                Intent intent = new Intent(getActivity(), AddMoneyActivity.class);
                startActivity(intent);
            }
        });
        mBanking.setOnClickListener(v -> {
            if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
                Alert();
            } else {
                Intent intent = new Intent(getActivity(), MobileBankingActivity.class);
                startActivity(intent);
            }
        });
        payBill.setOnClickListener(v -> {
            if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
                Alert();
            } else {
                Intent intent = new Intent(getActivity(), PaybillActivity.class);
                startActivity(intent);
            }
        });
        banking.setOnClickListener(v -> {
            if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
                Alert();
            } else {
                Intent intent = new Intent(getActivity(), BankTranfer.class);
                startActivity(intent);
            }
        });
        button.setOnClickListener(v -> {
            if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
                Alert();
            } else {
                Intent intent = new Intent(getActivity(), MobileBankingActivity.class);
                startActivity(intent);
            }
        });
        recharge.setOnClickListener(v -> {
            if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
                Alert();
            } else {
                Intent intent = new Intent(getActivity(), RechargeActivity.class);
                startActivity(intent);
            }
        });
        driveOffer.setOnClickListener(v -> {
            if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
                Alert();
            } else {
                Intent intent = new Intent(getActivity(), DriveOfferActiviity.class);
                startActivity(intent);
            }
        });
        helpLine.setOnClickListener(v -> {
            if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
                Alert();
            } else {
                Intent intent = new Intent(getActivity(), HelplineActivity.class);
                startActivity(intent);
            }
        });
        groupChat.setOnClickListener(v -> {
            if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
                Alert();
            } else {
                Intent intent = new Intent(getActivity(), GroupChatActivity.class);
                startActivity(intent);
            }
        });
        about.setOnClickListener(v -> {
            if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
                Alert();
            } else {
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
            }
        });
        liveChat.setOnClickListener(v -> {
            if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
                Alert();
            } else {
                Intent intent = new Intent(getActivity(), LiveChatActivity.class);
                startActivity(intent);
            }
        });
        newspaper.setOnClickListener(v -> {
            if (sharedPreferences.getString("userStatus", "").equals("Decline")) {
                Alert();
            } else {
                Intent intent = new Intent(getActivity(), ProvasiNewsActivity.class);
                startActivity(intent);
            }
        });
        loan.setOnClickListener(v -> {
            final View customLayout = getLayoutInflater().inflate(R.layout.loan_diolog, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
            alertDialogBuilder.setView(customLayout);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setCancelable(true);
            alertDialog.show();
        });
        image_slider.setImageList(slideModels, ScaleTypes.FIT);
        itemList = new ArrayList<>();
        adapter = new ViewPagerAdapter(getActivity(), itemList);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        handler = new Handler();
        runnable = () -> {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem < itemList.size() - 1) {
                viewPager.setCurrentItem(currentItem + 1);
            } else {
                viewPager.setCurrentItem(0);
            }
            handler.postDelayed(runnable, 3000);
        };
        handler.postDelayed(runnable, 3000);

        if (getActivity() != null) {
            getData();
            fetchImages();
            fetchSettings();
            fetchData();
            fetchNotice();
            getAccountStatus(sharedPreferences.getString("number", ""));
            transactionHandler.post(showNextTransaction);
        }
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardView.setClickable(false);
                getData(sharedPreferences.getString("number", ""));
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(runnable);
        transactionHandler.removeCallbacks(showNextTransaction);
    }

    private void getData(String inputMobile) {
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/accountlist/getUserDetails.php";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    if (getActivity() == null) return;
                    if (moneyTextView.getText().toString().equals(getString(R.string.tap_for_balnace))) {
                        moneyIconLeft.startAnimation(leftToRightAnim);
                        moneyTextView.startAnimation(fadeOutAnim);
                        new CountDownTimer(1000, 500) {
                            public void onFinish() {
                                if (getActivity() == null) return;
                                getData(sharedPreferences.getString("number", ""));
                                moneyTextView.setText("" + totall);
                                moneyIconLeft.setVisibility(View.INVISIBLE);
                                moneyIconRight.setVisibility(View.VISIBLE);
                                new CountDownTimer(500, 250) {
                                    public void onFinish() {
                                        moneyIconRight.startAnimation(rightToLeftAnim);
                                        moneyTextView.startAnimation(fadeOutAnim);
                                        new CountDownTimer(1000, 500) {
                                            public void onFinish() {
                                                if (getActivity() == null) return;
                                                moneyIconLeft.setVisibility(View.VISIBLE);
                                                moneyIconRight.setVisibility(View.INVISIBLE);
                                                moneyTextView.setText(getString(R.string.tap_for_balnace));
                                                cardView.setClickable(true);
                                            }

                                            public void onTick(long millisUntilFinished) {
                                            }
                                        }.start();
                                    }

                                    public void onTick(long millisUntilFinished) {
                                    }
                                }.start();
                            }

                            public void onTick(long millisUntilFinished) {
                            }
                        }.start();
                    }
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            String mobNum = jsonObject.getString("mobNum");
                            if (inputMobile.equals(mobNum)) {
                                String balance = jsonObject.getString("balance");
                                totall = Double.parseDouble(balance);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                error -> {
                });
        queue.add(jsonArrayRequest);
    }

    private void fetchImages() {
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/OtherSettings/getHomslieder.php";

        // Create request
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    try {
                        for (int i = 0; i < response.length(); i++) {
                            // Get the JSON object from the array
                            JSONObject jsonObject = response.getJSONObject(i);
                            // Extract the image URL (or relative path)
                            String imgUrl = jsonObject.getString("img");
                            // Create a new HashMap for each image
                            HashMap<String, String> url_maps = new HashMap<>();
                            // Ensure context is not null before using it
                            if (getContext() != null) {
                                url_maps.put("img", getResources().getString(R.string.MAIN_URL) + "TAkaPay/OtherSettings/" + imgUrl);
                                // Add the image model to the list
                                slideModels.add(new SlideModel(getResources().getString(R.string.MAIN_URL) + "TAkaPay/OtherSettings/" + imgUrl, ScaleTypes.FIT));
                            }
                        }
                        // Update the ImageSlider with the new image list
                        image_slider.setImageList(slideModels);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    error.printStackTrace();
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "Failed to fetch images", Toast.LENGTH_SHORT).show();
                }
        );

        // Add request to queue
        Volley.newRequestQueue(getActivity()).add(jsonArrayRequest);
    }

    private void getData() {
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/ExchangeRate/getExchange.php";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String img = jsonObject.getString("img");
                            String counName = jsonObject.getString("counName");
                            String exRate = jsonObject.getString("exRate");
                            String exhar = jsonObject.getString("exhar");

                            itemList.add(new ItemModel(counName, exRate, img, exhar));
                            Log.d("img",img);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    adapter.notifyDataSetChanged();
                },
                error -> {
                    error.printStackTrace();
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), error+"", Toast.LENGTH_SHORT).show();
                });
        queue.add(jsonArrayRequest);
    }

    void serveroff(String value) {
        new AlertDialog.Builder(getActivity())
                .setTitle("জরুরী")
                .setMessage(value)
                .setCancelable(true)
                .setPositiveButton("ওকে", (di, i) -> requireActivity().finishAffinity())
                .setOnCancelListener(dialogInterface -> {
                    requireActivity().finishAffinity();
                }).show();
    }

    void serveroff() {
        new AlertDialog.Builder(getActivity())
                .setTitle("জরুরী")
                .setMessage("\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0\u09c7\u09b0 \u0995\u09be\u099c \u099a\u09b2\u09ae\u09be\u09a8\u0964 \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8\u0964 \u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09c2\u09b2\u09cd\u09af\u09ac\u09be\u09a8 \u09b8\u09ae\u09df\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u0986\u09ae\u09b0\u09be \u0986\u09a8\u09cd\u09a4\u09b0\u09bf\u0995 \u09ad\u09be\u09ac\u09c7 \u09a6\u09c1\u0983\u0996\u09bf\u09a4")
                .setCancelable(true)
                .setPositiveButton("ওকে", (di, i) -> requireActivity().finishAffinity())
                .setOnCancelListener(dialogInterface -> {
                    requireActivity().finishAffinity();
                })
                .show();
    }

    public void fetchSettings() {
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/OtherSettings/getintensive.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (!jsonObject.has("error")) {
                        String serverNotice = jsonObject.getString("serverNotice");
                        if (serverNotice.equals("OFF")) {
                            HomeFragment.this.serveroff();
                        }
                        // The notice holds the download link and the version code, separated by "ver"
                        String appUpdateNotice = jsonObject.getString("appUpdateNotice");
                        appUpdateNotice = appUpdateNotice.trim();
                        String arr[] = appUpdateNotice.split("ver");
                        long versionCode = PackageInfoCompat.getLongVersionCode(getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0));
                        long ver = Long.parseLong(arr[1]);
                        if (versionCode < ver) {
                            UpdateApp(arr[0]);
                        }
                    } else {
                        String error = jsonObject.getString("error");
                        System.out.println("Error: " + error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });

        Volley.newRequestQueue(getActivity()).add(stringRequest);
    }

    void UpdateApp(String updateLink) {
        new AlertDialog.Builder(requireContext())
                .setTitle("নতুন আপডেট")
                .setMessage("\u0985\u09cd\u09af\u09be\u09aa\u09c7 \u09a8\u09a4\u09c1\u09a8 \u09ab\u09bf\u099a\u09be\u09b0 \u09af\u09cb\u0997 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964 \u09aa\u09c1\u09b0\u09cb\u09a8\u09cb \u09ac\u09be\u0997 \u09ab\u09bf\u0995\u09cd\u09b8 \u0995\u09b0\u09be \u09b9\u09df\u099b\u09c7\u0964 \u0989\u09aa\u09ad\u09cb\u0997 \u0995\u09b0\u09a4\u09c7 \u098f\u0996\u09a8\u09bf \u09a8\u09a4\u09c1\u09a8 \u09ab\u09be\u0987\u09b2 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09c1\u09a8\u0964 \u09a7\u09a8\u09cd\u09af\u09ac\u09be\u09a6\u0964")
                .setPositiveButton("ডাউনলোড", (dialog, which) -> startApkDownload(updateLink))
                .setNegativeButton("বাতিল", null)
                .show();
    }

    private void startApkDownload(String downloadUrl) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setTitle("APK ডাউনলোড");
        request.setDescription("নতুন ভার্সন ডাউনলোড হচ্ছে...");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "update.apk");
        // an earlier update.apk would make DownloadManager save this one under another name
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "update.apk").delete();

        DownloadManager manager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = manager.enqueue(request);

        // Register BroadcastReceiver to handle download completion
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId == id) {
                    context.unregisterReceiver(this);
                    File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "update.apk");
                    installApk(context, apkFile);
                }
            }
        };
        requireContext().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
    }

    private void installApk(Context context, File apkFile) {
        Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(intent);
    }

    public void fetchData() {
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/OtherSettings/getvideo.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (!jsonObject.has("error")) {
                        String addMoney = jsonObject.getString("addMoney");
                        String Mbanking = jsonObject.getString("Mbanking");
                        String paybill = jsonObject.getString("paybill");
                        String banktransfer = jsonObject.getString("banktransfer");
                        // Save data to SharedPreferences
                        editor.putString("addMoney", addMoney);
                        editor.putString("Mbanking", Mbanking);
                        editor.putString("paybill", paybill);
                        editor.putString("banktransfer", banktransfer);
                        editor.commit();

                    } else {
                        String error = jsonObject.getString("error");
                        System.out.println("Error: " + error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });

        Volley.newRequestQueue(getActivity()).add(stringRequest);
    }

    // Adapter for the ViewPager
    public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewHolder> {
        private Context context;
        private List<ItemModel> itemList;

        public ViewPagerAdapter(Context context, List<ItemModel> itemList) {
            this.context = context;
            this.itemList = itemList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_viewpager, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ItemModel item = itemList.get(position);
            holder.title.setText(item.getTitle() + " = "+"৳" + item.getDescription() + "টাকা");
            Picasso.get().load(getResources().getString(R.string.MAIN_URL) + "TAkaPay/ExchangeRate/" + item.getImageUrl()).into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView indicatorText;
            ImageView imageView;
            TextView title, description;

            public ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.textViewTitle);
                indicatorText = itemView.findViewById(R.id.indicatorText);
                description = itemView.findViewById(R.id.textViewDescription);
                imageView = itemView.findViewById(R.id.imageView);
            }
        }
    }

    private static final int NOTIFICATION_PERMISSION_CODE = 101;

    private void requestNotificationPermissionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        getActivity(),
                        new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                        NOTIFICATION_PERMISSION_CODE
                );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == NOTIFICATION_PERMISSION_CODE && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    private void showCustomDialog(String noticeMessage) {
        View view = getLayoutInflater().inflate(R.layout.notice_diolog, null);
        TextView notice = view.findViewById(R.id.notice);
        Button button = view.findViewById(R.id.button);
        notice.setText(noticeMessage);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setView(view);
        alertDialog.setTitle("নোটিশ");
        AlertDialog dialog = alertDialog.create();
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        button.setOnClickListener(v -> dialog.dismiss());
    }

    public void fetchNotice() {
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/OtherSettings/getNotice.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.has("error")) {
                        String notice = jsonObject.getString("notice");
                        if (notice.length() > 2) {
                            showCustomDialog(notice);
                        }
                    } else {
                        String error = jsonObject.getString("error");
                        System.out.println("Error: " + error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        Volley.newRequestQueue(getActivity()).add(stringRequest);
    }

    private void getAccountStatus(String inputMobile) {
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/accountlist/getUserDetails.php";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    progressDialog.dismiss();
                    if (getActivity() == null) return;
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            String mobNum = jsonObject.getString("mobNum");
                            String serverOff = jsonObject.getString("serverOff");
                            if (mobNum.equals(inputMobile)) {
                                String userStatus = jsonObject.getString("userStatus");
                                if (userStatus.equals("block")) {
                                    Toast.makeText(getActivity(), "\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u09ac\u09cd\u09b2\u0995 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964 \u09b9\u09c7\u09b2\u09cd\u09aa \u09b8\u09c7\u09a8\u09cd\u099f\u09be\u09b0\u09c7 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                                    serveroff("\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u09ac\u09cd\u09b2\u0995 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964 \u09b9\u09c7\u09b2\u09cd\u09aa \u09b8\u09c7\u09a8\u09cd\u099f\u09be\u09b0\u09c7 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8");
                                    return;
                                }
                                if (!serverOff.isEmpty() && !serverOff.equals("null")) {
                                    serveroff(serverOff);
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    error.printStackTrace();
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "Error: " + error, Toast.LENGTH_SHORT).show();

                });
        queue.add(jsonArrayRequest);

    }

    void Alert() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("একাউন্ট ভেরিফিকেশন");
        builder.setMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u098f\u0995\u09be\u0989\u09a8\u09cd\u099f \u09aa\u09c7\u09a8\u09cd\u09a1\u09bf\u0982 \u098f \u0986\u099b\u09c7\u0964 \u09a4\u09a5\u09cd\u09af \u09af\u09be\u099a\u09be\u0987 \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u0995\u09c7 \u0987\u09ae\u09c7\u0987\u09b2 \u098f\u09b0 \u09ae\u09be\u09a7\u09cd\u09af\u09ae\u09c7 \u099c\u09be\u09a8\u09be\u09a8\u09cb \u09b9\u09ac\u09c7\u0964 \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09b8\u09ae\u09df \u09a6\u09bf\u09df\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b9\u09be\u09af\u09cd\u09af \u0995\u09b0\u09ac\u09c7\u09a8\u0964 \u09a7\u09a8\u09cd\u09af\u09ac\u09be\u09a6\u0964 \u09a8\u09ae\u09c1\u09a8\u09be \u09aa\u09c7");
        builder.setPositiveButton("ওকে", (di, i) -> di.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
