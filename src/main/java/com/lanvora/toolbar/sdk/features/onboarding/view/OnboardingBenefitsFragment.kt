/*
 * Shows the first onboarding page: a header, a list of check items, and an image that cycles
 * through the configured URLs every three seconds. It reads everything from the activity's shared
 * OnboardingViewModel. The main-thread handler drives the rotation. onDestroyView stops the
 * rotation and clears the URL list, so a new view restarts it.
 */
package com.lanvora.toolbar.sdk.features.onboarding.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvora.toolbar.sdk.core.di.DaggerLibraryFragment
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory
import com.lanvora.toolbar.sdk.features.onboarding.R
import com.lanvora.toolbar.sdk.features.onboarding.adapter.OnboardingBenefitsAdapter
import com.lanvora.toolbar.sdk.features.onboarding.viewmodel.OnboardingViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * First page: rotating images, the header and the check items.
 */
class OnboardingBenefitsFragment : DaggerLibraryFragment() {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Bound to the main looper, so each rotation step runs on the UI thread where the ImageView
     * may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Empty means rotation is idle; the runnable stops when it finds this list empty.
     */
    private var imageUrls: List<String> = emptyList()
    private var imageIndex = 0
    private lateinit var imageView: ImageView

    /**
     * Shows the next URL and schedules itself again. The index wraps with modulo, so with three
     * URLs the images go 0, 1, 2, 0, 1. The index is never reset, so a new list continues from the
     * current count.
     */
    private val rotateImage = object : Runnable {
        override fun run() {
            if (imageUrls.isEmpty()) return
            picasso.load(imageUrls[imageIndex % imageUrls.size]).into(imageView)
            imageIndex++
            handler.postDelayed(this, IMAGE_ROTATION_INTERVAL_MS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ribbon_fragment_onboarding_benefits, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        imageView = view.findViewById<ImageView>(R.id.imageView_onboarding_benefits)!!
        val header = view.findViewById<TextView>(R.id.textView_onboarding_benefits_header)!!
        val checkItems = view.findViewById<RecyclerView>(R.id.recyclerView_onboarding_benefits)!!
        checkItems.layoutManager = LinearLayoutManager(requireContext())

        // Activity-scoped, so this is the same instance the activity and the other page use.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[OnboardingViewModel::class.java]
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val model = state.benefitsScreenModel ?: return@observe
            header.text = model.headerLabel
            // A new adapter is set on every state change, so the list always matches the latest
            // model.
            checkItems.adapter = OnboardingBenefitsAdapter(model.checkItems)
            // Rotation restarts only when the URL list really changes; other state updates, such
            // as new button labels, leave the running cycle alone.
            if (imageUrls != model.imageList) {
                imageUrls = model.imageList
                handler.removeCallbacks(rotateImage)
                // Called directly so the first image appears at once rather than after one
                // interval.
                rotateImage.run()
            }
        }
    }

    /**
     * Removing the pending callback stops it from loading into a view that is gone. Emptying the
     * list makes the next view's first state count as a change, which restarts rotation.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(rotateImage)
        imageUrls = emptyList()
        super.onDestroyView()
    }

    private companion object {
        const val IMAGE_ROTATION_INTERVAL_MS = 3000L
    }
}
