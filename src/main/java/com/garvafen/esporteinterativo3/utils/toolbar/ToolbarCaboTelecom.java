/*
 * A toolbar holding a login button and four social-profile buttons; once `init()` is called after
 * its child views exist, it looks up each button by id, wires each social button to a fixed web
 * address, and starts with the login button hidden. A click goes from the button's handler to
 * `openExternalUrl`, which builds an `ACTION_VIEW` intent and asks `canHandleIntent` whether any
 * activity resolves it. The intent is started only when one does, so on a device with no app for
 * the link a click does nothing.
 */
package com.garvafen.esporteinterativo3.utils.toolbar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garvafen.esporteinterativo3.R;

import java.util.List;

public class ToolbarCaboTelecom extends Toolbar {

    private static final String FACEBOOK_URL   = "https://www.facebook.com/exampleprovider";
    private static final String TWITTER_URL    = "https://twitter.com/exampleprovider";
    private static final String INSTAGRAM_URL  = "https://www.instagram.com/exampleprovider";
    private static final String YOUTUBE_URL    = "https://www.youtube.com/mPreferenceHelper/exampleprovider1";

    private Button       mLoginButton;
    private ImageButton  mFacebookButton;
    private ImageButton  mTwitterButton;
    private ImageButton  mInstagramButton;
    private ImageButton  mYoutubeButton;

    public ToolbarCaboTelecom(Context context) {
        super(context);
    }

    public ToolbarCaboTelecom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolbarCaboTelecom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    //////////////////////////////////////////////////////////////////////////////////////
    // Initialization Methods

    public void init() {
        // Order matters: `findViews` must fill the fields before `setListeners` and
        // `hideLoginButton` dereference them. Calling `init` before the child views are inflated
        // leaves them null, and the first `setOnClickListener` throws a `NullPointerException`.
        findViews();
        setListeners();
        hideLoginButton();
    }

    private void findViews() {

        // `findViewById` on a view searches only this toolbar and its descendants, so each id must
        // belong to a view nested inside it; an id not found yields null.
        mLoginButton     = findViewById(R.id.toolbar_login);
        mFacebookButton  = findViewById(R.id.fb_btn);
        mTwitterButton   = findViewById(R.id.tw_btn);
        mInstagramButton = findViewById(R.id.insta_btn);
        mYoutubeButton   = findViewById(R.id.youtube_btn);
    }

    private void setListeners() {
        mFacebookButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookHandler(view);
            }
        });

        mTwitterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                twitterHandler(view);
            }
        });

        mInstagramButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                instagramHandler(view);
            }
        });

        mYoutubeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                youtubeHandler(view);
            }
        });
    }


    //////////////////////////////////////////////////////////////////////////////////////
    // Button Handler Methods

    public void facebookHandler(View view){
        openExternalUrl(FACEBOOK_URL);
    }

    public void twitterHandler(View view){
        openExternalUrl(TWITTER_URL);
    }

    public void instagramHandler(View view){
        openExternalUrl(INSTAGRAM_URL);
    }

    public void youtubeHandler(View view){
        openExternalUrl(YOUTUBE_URL);
    }

    /**
     * Builds the view intent from the fixed address and starts it only after `canHandleIntent`
     * confirms a match, which avoids the `ActivityNotFoundException` that `startActivity` throws
     * when nothing resolves the intent.
     */
    private void openExternalUrl(String url) {
        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
        Context context = getContext();
        if (canHandleIntent(context, intent)) {
            context.startActivity(intent);
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////
    // Main Auxiliary Methods



    public void hideLoginButton(){
        // `INVISIBLE` keeps the button's space in the layout, so `showLoginButton` brings it back
        // without shifting the other toolbar items.
        mLoginButton.setVisibility(View.INVISIBLE);
    }
    public void showLoginButton(){
        mLoginButton.setVisibility(View.VISIBLE);
    }


    //////////////////////////////////////////////////////////////////////////////////////
    // Utility Methods

    public static boolean canHandleIntent(Context context, Intent intent) {
        // With flags 0, `queryIntentActivities` applies no extra match filtering; a null or empty
        // list both count as unresolvable, and one or more matches returns true.
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> components  = packageManager.queryIntentActivities(intent, 0);
        return components != null && components.size() > 0;
    }
}
