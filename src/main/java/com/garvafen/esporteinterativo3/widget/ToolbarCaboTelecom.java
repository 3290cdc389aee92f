/*
 * Toolbar whose four social buttons each open a fixed web page in an external viewer and whose
 * login button can be shown or hidden. init must run once the child views exist, since it finds
 * the buttons by id, attaches click listeners and then hides the login button. Before init the
 * button fields are null, so showLoginButton or hideLoginButton would throw. Every social button
 * calls its public handler, which passes a constant address to openExternalUrl. That method starts
 * an ACTION_VIEW intent only when IntentUtils.canHandleIntent returns true.
 */
package com.garvafen.esporteinterativo3.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.IntentUtils;

public class ToolbarCaboTelecom extends Toolbar {

    private Button mLoginButton;
    private ImageButton mFacebookButton;
    private ImageButton mTwitterButton;
    private ImageButton mInstagramButton;
    private ImageButton mYoutubeButton;

    /**
     * Each of these fixed page addresses is opened by exactly one social button.
     */
    private static final String FACEBOOK_URL = "https://www.facebook.com/ExampleProvider";
    private static final String TWITTER_URL = "https://twitter.com/exampleprovider";
    private static final String INSTAGRAM_URL = "https://www.instagram.com/exampleprovider";
    private static final String YOUTUBE_URL = "https://www.youtube.com/user/exampleprovider";

    public ToolbarCaboTelecom(Context context) {
        super(context);
    }

    public ToolbarCaboTelecom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolbarCaboTelecom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * findViews has to come first, because setListeners and hideLoginButton use the fields it
     * fills.
     */
    public void init() {
        findViews();
        setListeners();
        hideLoginButton();
    }

    private void findViews() {
        // findViewById searches only this toolbar's own subtree, so the layout must put these ids
        // inside it. A missing id leaves a null field, and the next step that uses it throws.
        mLoginButton = (Button) findViewById(R.id.toolbar_login);
        mFacebookButton = (ImageButton) findViewById(R.id.fb_btn);
        mTwitterButton = (ImageButton) findViewById(R.id.tw_btn);
        mInstagramButton = (ImageButton) findViewById(R.id.insta_btn);
        mYoutubeButton = (ImageButton) findViewById(R.id.youtube_btn);
    }

    private void setListeners() {
        mFacebookButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookHandler(v);
            }
        });
        mTwitterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                twitterHandler(v);
            }
        });
        mInstagramButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                instagramHandler(v);
            }
        });
        mYoutubeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                youtubeHandler(v);
            }
        });
    }

    /**
     * The View argument is ignored, so these handlers can also be called directly or bound as
     * click targets.
     */
    public void facebookHandler(View view) {
        openExternalUrl(FACEBOOK_URL);
    }

    public void twitterHandler(View view) {
        openExternalUrl(TWITTER_URL);
    }

    public void instagramHandler(View view) {
        openExternalUrl(INSTAGRAM_URL);
    }

    public void youtubeHandler(View view) {
        openExternalUrl(YOUTUBE_URL);
    }

    private void openExternalUrl(String url) {
        Uri uri = Uri.parse(url);
        // A view intent with a web address lets the system choose a browser or an app that handles
        // that address.
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
        Context context = getContext();
        // When the check fails, the click does nothing and shows no feedback.
        if (IntentUtils.canHandleIntent(context, intent)) {
            context.startActivity(intent);
        }
    }

    public void hideLoginButton() {
        // INVISIBLE keeps the button's space in the layout, so the other toolbar items do not move
        // when it is toggled.
        mLoginButton.setVisibility(INVISIBLE);
    }
    public void showLoginButton() {
        mLoginButton.setVisibility(VISIBLE);
    }
}
