/*
 * Holds the substring, color, underline flag and click handler that makeLinks applies to one link.
 */
package com.garvafen.esporteinterativo3.extensions

import android.view.View

class TextViewLink(
        val text: String,
        val color: Int,
        val underlineText: Boolean,
        val clickListener: View.OnClickListener
)
