/*
 * Loads the url extra in a WebView that is created in code, added to the container and given
 * JavaScript. The plain WebViewClient keeps link navigation inside this view, and the chrome
 * client copies each page title into the toolbar. Back steps through page history before leaving,
 * and the WebView is destroyed in onDestroy.
 */
package com.jalrara.app.spbfq.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrara.app.spbfq.R;

// 网页：打开 intent 里的 url，标题栏显示网页标题
public class WebviewActivity extends AppCompatActivity {

    /**
     * Protected, so subclasses can reach the same view.
     */
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.webview_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        // Routes the toolbar arrow through onBackPressed, so it also walks the page history first.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView tvTitle = findViewById(R.id.webview_toolbar_title);

        webView = new WebView(this);
        FrameLayout container = findViewById(R.id.webview_container);
        container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // back walks the page's history first
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
