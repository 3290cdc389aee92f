/*
 * Builds a RecyclerView list for the login partners screen: a header label, one row per partner,
 * then three fixed links for terms, privacy and help. createList flattens these into one mixed
 * list. Partners are stored as PartnerModel objects, and every other row is stored as its own
 * view-type Int, so getItemViewType can read the type straight from the entry. onCreateViewHolder
 * inflates a layout by that type, onBindViewHolder casts the entry for the matching holder, and
 * each row's click goes to the optional Callback. PartnersDecoration reads the same view types to
 * add vertical spacing.
 */
package com.garvafen.esporteinterativo3.view.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.utils.LayoutUtils
import com.garvafen.esporteinterativo3.utils.Utils
import com.gardelio.core.domain.estadio.auth.PartnerModel

class PartnersAdapter(
    var authList: ArrayList<PartnerModel>,
    val callback: Companion.Callback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds a mix of Int markers and PartnerModel entries; it is filled in init, which is why
     * later lookups use !!.
     */
    private var source: ArrayList<Any>? = null

    init {
        // Must run in init so source is filled before RecyclerView asks for the count or the view
        // types.
        createList()
    }

    private fun createList() {
        // The order here sets the screen order: with two partners the list is [LABEL, p1, p2,
        // TERMS, PRIVACY, HELP], six items, so partner i sits at position i + 1.
        val dataSource = arrayListOf<Any>().apply {
            add(TYPE_LABEL)
            addAll(authList)
            add(TYPE_TERMS)
            add(TYPE_PRIVACY)
            add(TYPE_HELP)
        }

        this.source = dataSource
    }

    /**
     * Rebuilds the whole source, and notifyDataSetChanged redraws every row because no finer
     * change is reported.
     */
    fun update(authList: ArrayList<PartnerModel>) {
        this.authList = authList
        createList()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * These values serve both as list entries and as view types; TYPE_AUTH is never stored and
         * is returned only for PartnerModel entries.
         */
        private const val TYPE_LABEL = 0
        private const val TYPE_AUTH = 1
        private const val TYPE_TERMS = 3
        private const val TYPE_PRIVACY = 4
        private const val TYPE_HELP = 5

        interface Callback {
            fun onAuthClick(auth: PartnerModel)
            fun onTermsClick()
            fun onPrivacyClick()
            fun onHelpClick()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any other type, meaning terms, privacy or help, shares the link layout.
        return when (viewType) {
            TYPE_LABEL -> {
                val view = inflater.inflate(
                    R.layout.vh_partners_label,
                    parent,
                    false
                )
                LabelHolder(view)
            }

            TYPE_AUTH -> {
                val view = inflater.inflate(
                    R.layout.vh_partner,
                    parent,
                    false
                )
                AuthHolder(view)
            }

            else -> {
                val view = inflater.inflate(
                    R.layout.vh_text_link,
                    parent,
                    false
                )
                LinkHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // LabelHolder has nothing to bind; the casts rely on getItemViewType having picked the
        // holder from the same entry.
        when (holder) {
            is AuthHolder -> {
                holder.setup(source!![position] as PartnerModel)
            }

            is LinkHolder -> {
                holder.setup(source!![position] as Int)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A non-partner entry is its own view type, so the last entry TYPE_HELP yields 5.
        return if (source!![position] !is PartnerModel) {
            source!![position] as Int
        } else {
            TYPE_AUTH
        }
    }

    override fun getItemCount(): Int {
        return source?.size ?: 0
    }

    inner class LabelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    inner class AuthHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtAuth: TextView = itemView.findViewById(R.id.txtAuth)

        fun setup(auth: PartnerModel) {
            txtAuth.text = auth.name ?: ""
            // The listener is reset on each bind because a recycled holder must not keep the
            // previous partner.
            itemView.setOnClickListener {
                callback?.onAuthClick(auth)
            }
        }
    }

    inner class LinkHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtLink: TextView = itemView.findViewById(R.id.txtLink)

        fun setup(type: Int) {
            when (type) {
                TYPE_TERMS -> {
                    txtLink.setText(R.string.login_partners_terms_of_use)
                    itemView.setOnClickListener {
                        callback?.onTermsClick()
                    }
                }

                TYPE_PRIVACY -> {
                    val txt =
                        Utils.getUpdatedPrivacyPolicyLabel(R.string.login_partners_privacy_policy)
                    txtLink.setText(txt)
                    itemView.setOnClickListener {
                        callback?.onPrivacyClick()
                    }
                }

                TYPE_HELP -> {
                    txtLink.setText(R.string.login_partners_support)
                    itemView.setOnClickListener {
                        callback?.onHelpClick()
                    }
                }

                else -> {
                    // Clearing the text and listener stops a recycled holder from showing or
                    // firing an earlier link's action.
                    txtLink.setText("")
                    itemView.setOnClickListener(null)
                }
            }
        }
    }

    class PartnersDecoration() : RecyclerView.ItemDecoration() {

        private val dp30 = LayoutUtils.convertDpToPixel(30)
        private val dp50 = LayoutUtils.convertDpToPixel(50)
        private val dp8 = LayoutUtils.convertDpToPixel(8)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            parent.adapter?.getItemViewType(pos)?.let { type ->
                var top = 0
                var bottom = 0
                // The label gets 30dp above; partners, privacy and help get 8dp; terms gets 50dp,
                // which leaves the widest gap before the links; help also gets 30dp below.
                when (type) {
                    TYPE_LABEL -> top = dp30
                    TYPE_AUTH -> top = dp8
                    TYPE_PRIVACY -> top = dp8
                    TYPE_TERMS -> top = dp50
                    TYPE_HELP -> {
                        top = dp8
                        bottom = dp30
                    }
                }
                outRect.top = top
                outRect.bottom = bottom
            }

        }
    }

}
