package com.garvafen.esporteinterativo3.helpers

import android.content.Intent
import android.net.Uri

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garvafen.esporteinterativo3.utils.enums.DeepLinkType

import timber.log.Timber

class DeepLinkHelper {

    companion object {

        fun validateIntent(intent: Intent): DeepLinkType? {
            // An intent without data yields null.
            val uri = intent.data ?: return null
            
            return validateUri(uri)
        }

        private fun validateUri(uri: Uri): DeepLinkType? {
            val scheme = uri.scheme ?: return null

            // The string match is case-sensitive, so a scheme such as HTTPS falls to the else
            // branch.
            return when (scheme) {
                "ei", "eiplus" -> getType(uri)
                "http", "https" -> {
                    val parsedUri = getUri(uri.toString())
                    getType(parsedUri)
                }
                else -> null
            }
        }

        private fun getType(uri: Uri?): DeepLinkType? {
            return try {
                uri?.let {
                    val host = it.host ?: return null
                    val id = it.getQueryParameter("id")
                    
                    when (host) {
                        "sucesso" -> DeepLinkType.Success
                        "plano", "plan", "assinatura", "pagamento" -> DeepLinkType.Plans
                        "login" -> DeepLinkType.Login
                        "ajuda" -> DeepLinkType.Help
                        "canais" -> id?.takeIf { it.isNotEmpty() }?.let { DeepLinkType.Channel(it) }
                        "channel" -> splitURINotification(it.toString())?.let { DeepLinkType.Channel(it) }
                        "playout" -> splitURINotification(it.toString())?.let { DeepLinkType.Playout(it) }
                        "vod" -> splitURINotification(it.toString())?.let { DeepLinkType.Vod(it) }
                        "videos" -> id?.takeIf { it.isNotEmpty() }?.let { DeepLinkType.Vod(it) }
                        "exhibition" -> splitURINotification(it.toString())?.let { DeepLinkType.Exhibition(it) }
                        else -> null
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }

        private fun getUri(link: String?): Uri? {
            return try {
                link?.let {
                    val segments = it.split("/")
                    when (segments[3]) {
                        "sucesso" -> Uri.parse("ei://sucesso")
                        "plan" -> Uri.parse("ei://plan")
                        "ajuda" -> Uri.parse("ei://ajuda")
                        "canal" -> Uri.parse("ei://canais?id=${segments[4]}")
                        "plano" -> Uri.parse("ei://plano")
                        "video" -> Uri.parse("ei://videos?id=${segments[4]}")
                        "pagamento" -> Uri.parse("ei://pagamento")
                        "assinatura" -> Uri.parse("ei://assinatura")
                        else -> null
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }

        /**
         * Returns the text after the last slash. split always yields at least one element, so
         * lastIndex is never negative, and a trailing slash gives an empty string.
         */
        private fun splitURINotification(link: String?): String? {
            if (link == null) return null
            val segments = link.split("/")
            val lastSegment = segments.lastIndex
            return segments[lastSegment]
        }
    }
}
