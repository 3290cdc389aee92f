/*
 * Turns chosen substrings of a TextView's current text into colored, clickable links. The links
 * are searched in the order given, each search starting just past where the previous match began.
 * A span is attached at each match, and then the view gets the spanned copy and link movement so
 * taps reach the spans.
 */
package com.garvafen.esporteinterativo3.extensions

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

fun TextView.makeLinks(vararg links: TextViewLink) {

    val spannableString = SpannableString(this.text)
    // Carried across links so repeated words map to successive matches; for example, with text "a
    // b a" and links "a", "a", the first search from 0 finds index 0 and the second, from 1, finds
    // index 4.
    var startIndexOfLink = -1
    for (link in links) {

        //Span for the clickable part
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = link.color
                textPaint.isUnderlineText = link.underlineText
            }

            // Moves the selection to index 0 so the tapped span is not left selected, then redraws
            // before running the link's listener.
            override fun onClick(view: View) {
                //Reset the selection
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.clickListener.onClick(view)
            }
        }

        //Here we set the specific word that is clickable
        startIndexOfLink = this.text.toString().indexOf(link.text, startIndexOfLink + 1)
        // A missing link leaves the index at -1, so the next link is searched from the start
        // again, and no span is set for the missing one.
        if (startIndexOfLink == -1) continue
        spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + link.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without LinkMovementMethod, taps never reach ClickableSpan.onClick.
    this.movementMethod = LinkMovementMethod.getInstance()
    // BufferType.SPANNABLE keeps the view's text a Spannable, which the cast in onClick relies on.
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}
