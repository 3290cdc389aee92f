/*
 * Shows one news item's link page in a WebView under a white toolbar titled with the item's
 * channel name. onCreate reads the serialized ItemModel from the intent extra, styles the toolbar
 * and the progress spinner, then calls initView. initView sets a client that hides the spinner
 * once a page finishes, then loads the item's link. mNews is shared by both steps, so it must be
 * set before initView runs.
 */
package com.garvafen.esporteinterativo3.view.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.rss.ItemModel;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.view.BaseActivity;

import timber.log.Timber;

public class NewsWebviewActivity extends BaseActivity {

    private static final String TAG = "NewsWebviewActivity";

    public static final String NEWS_ITEM = "NEWS_ITEM";

    private ProgressBar progress;

    private ItemModel mNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajuda);

        // Callers must put an ItemModel under NEWS_ITEM; without it mNews stays null, yet the
        // toolbar title and initView still read it.
        if (getIntent().getSerializableExtra(NEWS_ITEM) != null) {
            mNews = (ItemModel) getIntent().getSerializableExtra(NEWS_ITEM);
        }

        toolbar = findViewById(R.id.toolbar_layout);
        progress = findViewById(R.id.progress);
        setSupportActionBar(toolbar);

        // The title is hidden from the action bar so only the toolbar's own title shows; a failure
        // here is logged and setup continues.
        try{
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }catch (Exception ex){
            Timber.e(ex);
            ex.printStackTrace();
        }
        
        toolbar.setTitle(mNews.getChannelName());
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        // SRC_IN tints the spinner's indeterminate drawable with the live red color, keeping the
        // drawable's shape.
        progress.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.red_live_home), PorterDuff.Mode.SRC_IN);

        initView();
    }

    private void initView() {
        WebView view = findViewById(R.id.wvChat);
        view.setWebViewClient(new SslHandlerWebView(this) {

            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url){
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinner is hidden on the first finished page and stays gone for any later
                // navigation inside the WebView.
                progress.setVisibility(View.GONE);
            }
        });
        view.loadUrl(mNews.link);
        WebSettings mWebSettings = view.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
    }
}
