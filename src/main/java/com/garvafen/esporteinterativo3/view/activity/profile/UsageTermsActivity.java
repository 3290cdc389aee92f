/*
 * Shows the terms of use: it records the screen with the caller's history, sets up the toolbar
 * with a home button, and renders an HTML string resource into a TextView whose links can be
 * tapped.
 */
package com.garvafen.esporteinterativo3.view.activity.profile;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.BaseActivity;

import java.util.ArrayList;

public class UsageTermsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage_terms);

        ArrayList<String> mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, "Termos de Uso");

        customActionBar();

        addHomeButton();

        getToolbar().setTitle(getString(R.string.terms_of_usage));

        TextView termsOfUse = (TextView) findViewById(R.id.termsOfUse);
        // API 24 and above use the overload that takes flags; older versions fall back to the
        // single-argument fromHtml.
        termsOfUse.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.terms_of_usage_text), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.terms_of_usage_text)));
        termsOfUse.setClickable(true);
        // LinkMovementMethod is what makes links in the rendered text respond to taps;
        // setClickable alone does not.
        termsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
