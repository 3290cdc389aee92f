/*
 * Shows a refund screen whose only button opens a fixed external help page in WebviewActivity. In
 * onCreate it inflates the view binding, sets up the toolbar with an up arrow, reads the incoming
 * screen-history list, reports the current screen to the base class, and then appends its own
 * name. The extended list is what the button hands on to the next screen. Up and back both just
 * finish the activity.
 */
package com.garvafen.esporteinterativo3.view.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.garvafen.esporteinterativo3.databinding.ActivityRefundBinding
import com.garvafen.esporteinterativo3.view.BaseActivity

class RefundActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityRefundBinding.inflate(layoutInflater)
    setContentView(binding!!.root)

    setSupportActionBar(binding!!.toolbar.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)

    // The base class receives the history before this screen's name is added. A missing extra
    // becomes an empty list, so the add below cannot fail. For example, ["HOME"] becomes ["HOME",
    // "REEMBOLSO"].
    screenHistory = intent?.getStringArrayListExtra("SCREENS_HISTORY")
    setCurrentScreen(screenHistory, SCREEN_NAME)
    if (screenHistory == null) {
      screenHistory = ArrayList()
    }
    screenHistory!!.add(SCREEN_NAME)

    binding!!.btnRefund.setOnClickListener {
      startActivity(WebviewActivity.getIntent(this, screenHistory, "https://reportaproblem.apple.com/?s=6"))
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    // Up is routed through onBackPressed, which only finishes, so both paths close the screen the
    // same way.
    onBackPressed()
    return true
  }

  override fun onBackPressed() {
      finish()
  }

  companion object {

    private const val SCREEN_NAME = "REEMBOLSO"

    /**
     * Writes the history under the same key that onCreate reads. A null list arrives as null and
     * is then treated as empty.
     */
    fun getIntent(context: Context, screenHistory: ArrayList<String>?): Intent {
      val intent = Intent(context, RefundActivity::class.java)
      intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
      return intent
    }

  }

  private var screenHistory: ArrayList<String>? = null
  private var binding: ActivityRefundBinding? = null
}
