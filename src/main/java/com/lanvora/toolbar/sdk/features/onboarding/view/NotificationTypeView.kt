/*
 * A layout row that shows one customization choice with a checkbox, image, title and HTML
 * description. The constructor inflates the layout into the row and looks up its child views.
 * updateView then binds a CustomizationChoiceModel, and setChecked changes the checkbox, title
 * colour and border together so they stay in step.
 */
package com.lanvora.toolbar.sdk.features.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors
import com.lanvora.toolbar.sdk.features.onboarding.R
import com.lanvora.toolbar.sdk.features.onboarding.model.models.CustomizationChoiceModel
import com.lanvora.toolbar.sdk.features.onboarding.util.setHtmlText

internal class NotificationTypeView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    private val checkBox: AppCompatCheckBox
    /**
     * This is the only public child view, and updateView never sets its image.
     */
    val imageView: ImageView
    private val titleView: AppCompatTextView
    private val descriptionView: AppCompatTextView

    /**
     * Inflating with this view as the root attaches the layout's children to it, which the
     * findViewById lookups below rely on. A missing id throws during construction.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.ribbon_view_notification_type, this)

        checkBox = findViewById<AppCompatCheckBox>(R.id.checkbox_notificationType_check)!!
        imageView = findViewById<ImageView>(R.id.imageView_notificationType_image)!!
        titleView = findViewById<AppCompatTextView>(R.id.textView_notificationType_title)!!
        descriptionView = findViewById<AppCompatTextView>(R.id.textView_notificationType_description)!!

        // Starts unchecked, so the row shows the default border and a muted title before any model
        // is bound.
        setChecked(false)
    }

    private fun setChecked(isChecked: Boolean) {
        checkBox.isChecked = isChecked

        // Checked uses the theme's colorPrimary (ribbon_blue when the theme lacks it) at full
        // opacity. Unchecked uses colorOnSurface (falling back to ribbon_black) at 0.67 alpha.
        if (isChecked) {
            val materialThemeColorPrimary: Int = MaterialColors.getColor(
                context,
                R.attr.colorPrimary,
                ContextCompat.getColor(context, R.color.ribbon_blue),
            )
            titleView.setTextColor(materialThemeColorPrimary)
            titleView.alpha = 1f
            setBackgroundResource(R.drawable.background_border_checked)
        } else {
            val materialThemeColorOnSurface: Int = MaterialColors.getColor(
                context,
                R.attr.colorOnSurface,
                ContextCompat.getColor(context, R.color.ribbon_black),
            )
            titleView.setTextColor(materialThemeColorOnSurface)
            titleView.alpha = 0.67f
            setBackgroundResource(R.drawable.background_border_default)
        }
    }

    fun updateView(model: CustomizationChoiceModel) {
        setChecked(model.isChecked)
        titleView.text = model.title
        // The description is rendered through setHtmlText, while the title is set as plain text.
        descriptionView.setHtmlText(model.description)
    }
}
