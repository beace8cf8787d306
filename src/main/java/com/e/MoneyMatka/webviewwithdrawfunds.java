/*
 * Activity that shows a single WebView loading the URL passed in the charturl extra, with a back
 * image that triggers normal back handling. Its WebViewClient loads link navigations inside the
 * same WebView and shows a toast for load errors.
 */
package com.e.MoneyMatka;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public final class webviewwithdrawfunds extends AppCompatActivity {
    public ImageView imgback;
    public WebView webView;
    public String chartURL = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewwithdrawfunds);
        // String.valueOf turns a missing extra into the literal text "null", which is then passed
        // to loadUrl.
        chartURL = String.valueOf(getIntent().getStringExtra("charturl"));

        imgback = (ImageView) findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Going through the dispatcher lets any registered back callbacks take the press
                // before the default handling, which finishes the activity.
                webviewwithdrawfunds.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new WithdrawWebViewClient(this));
        webView.loadUrl(chartURL);
    }

    public static final class WithdrawWebViewClient extends WebViewClient {
        public final Activity activity;

        public WithdrawWebViewClient(Activity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload reports failures for any resource the page requests, not only the main
            // document, so one page can raise several toasts.
            Toast.makeText(activity, "Got Error! " + error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            String view = String.valueOf(request != null ? request.getUrl() : null);
            if (webView != null) {
                webView.loadUrl(view);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
