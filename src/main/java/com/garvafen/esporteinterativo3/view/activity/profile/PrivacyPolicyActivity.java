package com.garvafen.esporteinterativo3.view.activity.profile;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsScreenName;
import com.garvafen.esporteinterativo3.view.BaseActivity;

import java.util.ArrayList;

public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        ArrayList<String> mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, AnalyticsScreenName.PRIVACY);

        customActionBar();

        addHomeButton();

        getToolbar().setTitle(getString(R.string.subscriber_center_privacy_policy));

        TextView privacyPolicy = (TextView) findViewById(R.id.privacyPolicyText);
        privacyPolicy.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.privacy_policy_text), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.privacy_policy_text)));
        privacyPolicy.setClickable(true);
        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
