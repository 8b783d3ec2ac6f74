package biz.torrara.pgohost;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Main screen: shows the host web URL that the intro screen hands on.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is the whole content view; Launch.loadedUrl reads it back as the content
        // root's first child.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("pgo_host_url"));
    }
}
