/*
 * Shows trending and suggested search terms in a RecyclerView, one TextView row per term. The
 * activity replaces the whole list at once through setTerms. A tap on a row passes its SearchTerm
 * to the callback given to the constructor.
 */
package com.lanvora.toolbar.sdk.features.search.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvora.toolbar.sdk.R
import com.lanvora.toolbar.sdk.features.search.model.models.SearchTerm

/**
 * One row per trending or suggested term; a tap hands the term back.
 */
internal class SearchTermsAdapter(
    private val termClicked: (SearchTerm) -> Unit,
) : RecyclerView.Adapter<SearchTermsAdapter.TermViewHolder>() {

    private var terms: List<SearchTerm> = listOf()

    /**
     * The whole list is replaced and every row rebound, since no per-item change is computed.
     */
    fun setTerms(terms: List<SearchTerm>) {
        this.terms = terms
        notifyDataSetChanged()
    }

    override fun getItemCount() = terms.size

    /**
     * The row layout's root must be a TextView, or this cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TermViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.ribbon_item_search_term, parent, false) as TextView,
    )

    override fun onBindViewHolder(holder: TermViewHolder, position: Int) {
        val term = terms[position]
        holder.textView.text = when (term) {
            is SearchTerm.Trending -> term.term
            is SearchTerm.Suggested -> term.term
            // The Empty term gets a row with no text.
            SearchTerm.Empty -> ""
        }
        // The listener is set again at each bind, so a recycled row always reports its current
        // term.
        holder.textView.setOnClickListener { termClicked(term) }
    }

    class TermViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
