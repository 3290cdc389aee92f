/*
 * Runs the Apple sign-in page inside a dialog: onCreateView sets up a JavaScript-enabled WebView
 * with its own client, onStart loads the authorization URL into it, and onResume sizes the dialog
 * and turns on cookies. AppleWebViewClient checks every finished page. On the redirect page it
 * reads the body text, cleans it, parses it into an AuthModel and passes the result to the
 * callback. On any other page it hides the loading spinner.
 */
package com.garvafen.esporteinterativo3.view.dialog

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.gson.Gson
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.api.model.AuthModel
import com.garvafen.esporteinterativo3.utils.AppleConstants
import timber.log.Timber

/**
 * Hosts the Apple sign-in web flow. The callback receives either the parsed AuthModel or the
 * exception thrown while parsing it. A dialog that the system rebuilds has no callback, so it
 * closes and the user starts the sign-in again.
 */
class AppleLoginDialog() : AppCompatDialogFragment() {

    /**
     * Null when the system rebuilds the dialog through the no-argument constructor, which is the
     * case onCreate checks.
     */
    private var callback: ((authModel: AuthModel?, error: Exception?) -> Unit)? = null

    constructor(callback: (authModel: AuthModel?, error: Exception?) -> Unit) : this() {
        this.callback = callback
    }

    /**
     * Sent as the state query parameter of the authorization URL.
     */
    val state  = "android"
    var mWebview : WebView?= null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        var  view = inflater.inflate(R.layout.dialog_apple_login ,container, false)
        mWebview = view.findViewById(R.id.webview)
        mWebview?.apply {
            webViewClient = AppleWebViewClient()
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.javaScriptEnabled = true
        }

        return  view
    }

    override fun onStart() {
        super.onStart()
        // With response_mode=form_post the provider posts its answer to REDIRECT_URI, and
        // onPageFinished reads that page; since this runs on every onStart, coming back to the
        // dialog restarts the flow.
        var url = AppleConstants.AUTHURL + "?response_type=code&v=1.1.6&response_mode=form_post&client_id=" + AppleConstants.CLIENT_ID + "&scope="+ AppleConstants.SCOPE +"&state="+state+"&redirect_uri="+ AppleConstants.REDIRECT_URI;
        mWebview?.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        val rectangle = Rect()
        val window: Window?= activity?.window
        val decorView = window?.decorView
        if (decorView != null) {
            decorView.getWindowVisibleDisplayFrame(rectangle)
        }
        // If the activity or decor view is missing the rectangle stays empty, so the dialog gets
        // size 0; a 1080x2000 visible frame gives 972x1800.
        var height = rectangle.height()
        var width = rectangle.width()
        dialog?.window?.attributes?.run {
            this.height = (height * 0.9f).toInt()
            this.width = (width * 0.9f).toInt()
            // Assigning the attributes back is what makes the window apply the new size.
            dialog?.window?.attributes = this
        }

        val cookieManager: CookieManager = CookieManager.getInstance()

        // From API 21 third-party cookies are allowed per WebView; older versions only have the
        // global cookie switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebview, true);
        } else {
            cookieManager.setAcceptCookie(true)
        }

    }

    inner class AppleWebViewClient:WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Every finished page resets the WebView height to 90% of the activity's visible frame
            // height.
            val rectangle = Rect()
            val decorView = activity?.window?.decorView
            decorView?.getWindowVisibleDisplayFrame(rectangle)
            val layParam = view?.layoutParams
            if (layParam != null) {
                layParam.height = (rectangle.height() * 0.9f).toInt()
            }
            if (view != null) {
                view.layoutParams = layParam
            }
            // Exact, case-sensitive match, so a redirect URL with any extra query or fragment is
            // treated as an ordinary page.
            if(url.equals(AppleConstants.REDIRECT_URI, ignoreCase = false)){
                // evaluateJavascript returns the text as a JSON string literal, so trimming the
                // quotes and removing backslashes turns "{\"code\":\"x\"}" into {"code":"x"};
                // backslashes inside values are removed as well.
                view?.evaluateJavascript("(function() { return document.body.textContent })()") {
                    Timber.d(it)
                    var jsonString = it.trim('"').replace("\\", "");
                    var gson = Gson();
                    try {
                        // Malformed JSON throws and is passed to the callback as the error; Gson
                        // can also return null, which arrives as a null model with no error.
                        var authModel: AuthModel? = gson.fromJson(jsonString, AuthModel::class.java)
                        callback?.invoke(authModel, null)
                    } catch (e: Exception) {
                        callback?.invoke(null, e)
                    }
                }
                // Returning here skips hiding the spinner, so it stays visible on the redirect
                // page.
                return
            }

            this@AppleLoginDialog.view?.findViewById<ProgressBar>(R.id.loading)?.visibility = View.GONE
        }

    }

}
