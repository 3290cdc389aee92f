/*
 * Displays a single web page, whose address comes from the launching intent, inside a WebView with
 * JavaScript enabled. It handles the screen history the same way as the other subscription
 * screens: it reports the history it received, then appends its own name. Callers build the intent
 * through getIntent, which sets both extras under the keys read in onCreate. Up and back simply
 * finish the activity.
 */
package com.garvafen.esporteinterativo3.view.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient

import com.garvafen.esporteinterativo3.databinding.ActivityWebviewBinding
import com.garvafen.esporteinterativo3.view.BaseActivity

class WebviewActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityWebviewBinding.inflate(layoutInflater)
    setContentView(binding!!.root)

    setSupportActionBar(binding!!.toolbar.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)


    screenHistory = intent?.getStringArrayListExtra("SCREENS_HISTORY")
    // If this extra is absent, no page is loaded and the WebView stays blank.
    webviewUrl = intent?.getStringExtra("webviewurl")
    setCurrentScreen(screenHistory, SCREEN_NAME)
    if (screenHistory == null) {
      screenHistory = ArrayList()
    }
    screenHistory!!.add(SCREEN_NAME)

    // A plain WebViewClient keeps link clicks loading inside this WebView instead of passing them
    // to an external browser.
    binding!!.webView.webViewClient = WebViewClient()
    binding!!.webView.settings.javaScriptEnabled = true
    if(webviewUrl != null) {
      binding!!.webView.loadUrl(webviewUrl!!)
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  override fun onBackPressed() {
      finish()
  }

  companion object {

    private const val SCREEN_NAME = "WEBVIEW"

    /**
     * The extra keys here must match the ones read in onCreate. Otherwise the history or the URL
     * arrives as null.
     */
    fun getIntent(context: Context, screenHistory: ArrayList<String>?, url: String): Intent {
      val intent = Intent(context, WebviewActivity::class.java)
      intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
      intent.putExtra("webviewurl", url)
      return intent
    }

  }

  private var screenHistory: ArrayList<String>? = null
  private var webviewUrl: String? = null
  private var binding: ActivityWebviewBinding? = null
}
