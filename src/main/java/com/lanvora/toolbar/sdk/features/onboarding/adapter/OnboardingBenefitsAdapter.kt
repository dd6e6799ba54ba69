/*
 * Shows a fixed list of onboarding benefits as RecyclerView rows, each showing an item's label and
 * loading its check image into a tick view with Picasso.
 */
package com.lanvora.toolbar.sdk.features.onboarding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvora.toolbar.sdk.features.onboarding.R
import com.lanvora.toolbar.sdk.features.onboarding.model.models.CheckItems
import com.squareup.picasso.Picasso

internal class OnboardingBenefitsAdapter(
    private val benefitsList: List<CheckItems>
) : RecyclerView.Adapter<OnboardingBenefitsAdapter.BenefitsViewHolder>() {

    override fun getItemCount(): Int {
        // There is one row for each entry of the list passed in at construction.
        return benefitsList.size
    }

    override fun onBindViewHolder(holder: BenefitsViewHolder, position: Int) {
        holder.bind(benefitsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitsViewHolder {
        // Passing the parent without attaching lets the row take layout params from the parent,
        // while RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ribbon_item_benefit, parent, false)
        return BenefitsViewHolder(view)
    }

    inner class BenefitsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder and reused on every bind; the !! throws if the inflated layout
         * lacks this id.
         */
        private val tickImage: ImageView = itemView.findViewById<ImageView>(R.id.imageView_benefit_tick)!!

        fun bind(item: CheckItems) {
            val title = itemView.findViewById<TextView>(R.id.textView_benefit_title)!!
            title.text = item.label
            val image = item.checkImage
            // The load runs asynchronously, and Picasso drops an earlier pending request on the
            // same view, so a recycled row does not end up showing a stale image.
            Picasso.get().load(image).into(tickImage)
        }
    }
}
