/*
 * Shows a web page in a WebView, with the URL passed through the fragment arguments under the key
 * webview_uri. newInstance stores the URL, onCreate reads it back, and onViewCreated binds the
 * views, configures the WebView and starts the load. The progress bar stays visible until a page
 * finishes loading.
 */
package com.obmenix.ma.android.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.util.StringUtils;

public class WebviewFrag extends Fragment {
    public static final String TAG = WebviewFrag.class.getSimpleName();

    @BindView(R.id.webview) WebView webView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;

    /**
     * Null when the fragment has no arguments or the key is absent.
     */
    private String url;

    public static WebviewFrag newInstance(String url) {
        WebviewFrag webviewFrag = new WebviewFrag();
        Bundle args = new Bundle();
        args.putString("webview_uri", url);
        webviewFrag.setArguments(args);
        return webviewFrag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("webview_uri");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_webview_layout, container, false);
    }

    @SuppressLint("setJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // Hides the progress bar whenever a page finishes; nothing here shows it again.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String urlStr) {
                progressBar.setVisibility(View.GONE);
            }
        };

        // JavaScript is enabled. A wide viewport with overview mode fits the page width to the
        // screen, and built-in zoom controls allow zooming.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(webViewClient);

        // When StringUtils.isEmpty reports the URL empty, nothing is loaded and the progress bar
        // stays visible, because onPageFinished is never called.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
    }
}
