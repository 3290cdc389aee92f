/*
 * Fetches a list of login partners through PartnersViewModel and switches between a loading view,
 * an error view with a retry button, and the list itself. onCreate reads the launch extras, adds
 * this screen to the navigation history, sets up the toolbar and the observers, then starts the
 * first load. The view model's two streams drive onLoaded and onError. Adapter callbacks open the
 * partner login, terms, privacy or help screens, and most of them pass the accumulated screen
 * history along.
 */
package com.garvafen.esporteinterativo3.view.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.garvafen.esporteinterativo3.view.activity.profile.PrivacyPolicyActivity
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity
import com.garvafen.esporteinterativo3.view.adapter.PartnersAdapter
import com.gardelio.core.domain.estadio.auth.PartnerModel

import java.util.ArrayList

import timber.log.Timber

import zendesk.support.guide.HelpCenterActivity

class PartnersActivity : BaseActivity(), PartnersAdapter.Companion.Callback {
    /**
     * Holds the history received from the caller. onCreate appends SCREEN_NAME to it before any
     * child screen can receive it.
     */
    private var screenHistory: ArrayList<String>? = null
    private var adapter : PartnersAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewModel : PartnersViewModel
    private lateinit var loadingLayout: View
    private lateinit var errorLayout: View
    /**
     * Read from the extras, and false when absent. It is only forwarded to PartnerLoginActivity.
     */
    private var checkLocationPermission = false

    companion object {
        private const val SCREEN_NAME = "Login por Parcerias"

        /**
         * The extra keys must match the ones onCreate reads. A null screenHistory is allowed,
         * because onCreate replaces it with an empty list.
         */
        fun getIntent(context: Context, checkLocationPermission: Boolean, screenHistory: ArrayList<String>?): Intent {
            val intent = Intent(context, PartnersActivity::class.java)
            intent.putExtra("CHECK_LOCATION_PERMISSION", checkLocationPermission)
            intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_partners)
        checkLocationPermission = intent.getBooleanExtra("CHECK_LOCATION_PERMISSION", false)
        screenHistory = intent.getStringArrayListExtra("SCREENS_HISTORY")

        // The history is reported before this screen's name is appended and before a null history
        // is replaced.
        setCurrentScreen(screenHistory, SCREEN_NAME)
        if (screenHistory == null)
            screenHistory = arrayListOf()
        screenHistory?.add(SCREEN_NAME)

        setSupportActionBar(findViewById(R.id.toolbarLayout))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        recyclerView = findViewById(R.id.recyclerView)
        loadingLayout = findViewById(R.id.loadingLayout)
        errorLayout = findViewById(R.id.errorLayout)

        viewModel = ViewModelProviders.of(this).get(PartnersViewModel::class.java)
        // Success and failure arrive as separate streams, and each handler hides the loading
        // layout when it runs.
        viewModel.liveData.observe(this, { onLoaded(it) })
        viewModel.errorLiveData.observe(this, { onError(it) })

        // The retry button re-runs load, which shows the loading layout again.
        errorLayout.findViewById<View>(R.id.txt_error_tentar).setOnClickListener { load() }

        load()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Shows the loading layout and hides any earlier error before requesting. The view model
     * cancels any request that is still pending.
     */
    private fun load() {
        loadingLayout.visibility = View.VISIBLE
        errorLayout.visibility = View.GONE
        viewModel.load()
    }

    private fun onLoaded(partners: ArrayList<PartnerModel>) {
        // The adapter, decoration and layout manager are built only on the first result. Later
        // results, such as one after a retry, only swap the data, so the decoration is never added
        // twice.
        if(adapter == null) {
            adapter = PartnersAdapter(partners, this)
            recyclerView.addItemDecoration(PartnersAdapter.PartnersDecoration())
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
        } else {
            adapter!!.update(partners)
        }

        errorLayout.visibility = View.GONE
        loadingLayout.visibility = View.GONE
    }

    private fun onError(error: Throwable) {
       Timber.e(error)
        errorLayout.visibility = View.VISIBLE
        loadingLayout.visibility = View.GONE
    }

    override fun onAuthClick(auth: PartnerModel) {
        startActivity(PartnerLoginActivity.getIntent(this, checkLocationPermission, screenHistory, auth))
    }

    override fun onTermsClick() {
        val intent = Intent(this, UsageTermsActivity::class.java)
        intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
        startActivity(intent)
    }

    override fun onPrivacyClick() {
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
        startActivity(intent)
    }

    override fun onHelpClick() {
        // Reports "Ajuda" against the current history without adding it to the list that other
        // screens receive.
        setCurrentScreen(screenHistory, "Ajuda")
        HelpCenterActivity.builder().withContactUsButtonVisible(false).show(this)
    }
}
