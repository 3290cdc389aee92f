/*
 * Builds the about screen from a view binding: it writes a version label, wires two rows that open
 * the usage-terms and privacy-policy screens, and sets up a toolbar whose up arrow closes the
 * screen. The toolbar home button and the system back button both end in onBackPressed, which
 * finishes this activity.
 */
package com.garvafen.esporteinterativo3.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.databinding.ActivityAboutBinding
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.garvafen.esporteinterativo3.view.activity.profile.PrivacyPolicyActivity
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity
import java.util.Locale

// Activity that shows the app version and links on the about page.
class AboutActivity : BaseActivity() {
    var binding: ActivityAboutBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(getLayoutInflater())
        setContentView(binding!!.getRoot())
        // The label is formatted from a literal, so it reads "Versão 7.12.1" whatever the build;
        // the step is skipped when the layout has no appVersion view.
        if (binding!!.appVersion != null) {
            binding!!.appVersion!!.setText(
                String.format(
                    Locale.getDefault(),
                    "Versão %s",
                    "7.12.1"
                )
            )
        }
        if (binding != null) {
            // The safe call means a layout without this row gets no listener; each tap starts a
            // UsageTermsActivity on top of this one.
            binding!!.termsLayout?.setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        UsageTermsActivity::class.java
                    )
                )
            }
        }
        if (binding != null) {
            binding!!.privacyPolicyLayout?.setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        PrivacyPolicyActivity::class.java
                    )
                )
            }
        }
        // When the binding or its included toolbar is absent, null is passed, so the action bar
        // setup below is guarded by a null check.
        setSupportActionBar(if (binding == null || binding!!.toolbar == null) null else binding!!.toolbar!!.toolbar)
        val actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
            // The title is stored even though title display was switched off above, so it does not
            // show on the toolbar.
            actionBar.setTitle(R.string.about_app)
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        // The up arrow is routed through onBackPressed, so both ways out share the same finishing
        // path.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }
}
