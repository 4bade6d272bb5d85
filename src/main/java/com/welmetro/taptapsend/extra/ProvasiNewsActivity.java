/*
 * Opens the page at news_url in a WebView with JavaScript enabled, and shows a progress bar until
 * loading finishes. The bar is hidden in onPageFinished and never shown again.
 */
package com.welmetro.taptapsend.extra;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.welmetro.taptapsend.R;
import com.welmetro.taptapsend.databinding.ActivityProvasiNewsBinding;

public class ProvasiNewsActivity extends AppCompatActivity {
    ActivityProvasiNewsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProvasiNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            // This also fires for pages followed inside the WebView. Hiding an already hidden bar
            // has no effect, so later pages load without a progress bar.
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.webView.loadUrl(getString(R.string.news_url));
    }
}
