/*
 * Renders a flat list of settings items of five kinds, each with its own row layout and view
 * holder. The caller assigns settingsItems. getItemViewType maps each item's subclass to an
 * integer view type, onCreateViewHolder uses that integer to build the matching holder with only
 * the callback it needs, and onBindViewHolder hands the item to that holder's bind. Every holder
 * stores its current item in SettingsViewHolder.item. Click listeners are attached once and read
 * that field at click time, so a recycled holder always reports the item it is showing now.
 */
package com.lanvora.toolbar.sdk.features.settings.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.color.MaterialColors
import com.lanvora.toolbar.sdk.features.settings.R
import com.lanvora.toolbar.sdk.features.settings.databinding.RibbonLayoutSettingsCollapsedNotificationBinding
import com.lanvora.toolbar.sdk.features.settings.databinding.RibbonLayoutSettingsHeaderBinding
import com.lanvora.toolbar.sdk.features.settings.databinding.RibbonLayoutSettingsInfoBinding
import com.lanvora.toolbar.sdk.features.settings.databinding.RibbonLayoutSettingsLinkBinding
import com.lanvora.toolbar.sdk.features.settings.databinding.RibbonLayoutSettingsSwitchBinding
import com.lanvora.toolbar.sdk.features.settings.model.repository.models.SettingsItemModel
import com.lanvora.toolbar.sdk.features.settings.util.setHtmlText
import com.squareup.picasso.Picasso

/**
 * Each callback goes to exactly one holder kind, and picasso is used only by
 * collapsed-notification rows to load their images.
 */
class SettingsAdapter(
    private val picasso: Picasso,
    private val linkClicked: (SettingsItemModel.SettingsLink) -> Unit,
    private val switchClicked: (SettingsItemModel.SwitchInfo) -> Unit,
    private val copyToClipboard: (String) -> Unit,
    private val collapseNotificationClicked: (SettingsItemModel.CollapsedNotification) -> Unit
) : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder<SettingsItemModel>>() {

    var settingsItems: List<SettingsItemModel> = listOf()
        set(value) {
            // The list reference is stored as given, so changing a mutable list in place without
            // reassigning this property leaves the screen stale.
            field = value
            // Every row is rebound at once, with no diffing or per-item animation.
            notifyDataSetChanged()
        }

    override fun getItemCount() = settingsItems.size

    /**
     * Because this when has no else branch, the compiler requires it to cover every subtype of
     * SettingsItemModel. Adding a new item kind fails to compile here until it gets a view type,
     * and onCreateViewHolder must then get a matching branch too.
     */
    override fun getItemViewType(position: Int) = when (settingsItems[position]) {
        is SettingsItemModel.Header -> VIEW_TYPE_HEADER
        is SettingsItemModel.SettingsInfo -> VIEW_TYPE_INFO
        is SettingsItemModel.CollapsedNotification -> VIEW_TYPE_COLLAPSE_NOTIFICATION
        is SettingsItemModel.SettingsLink -> VIEW_TYPE_LINK
        is SettingsItemModel.SwitchInfo -> VIEW_TYPE_SWITCH_INFO
    }

    override fun onBindViewHolder(holder: SettingsViewHolder<SettingsItemModel>, position: Int) {
        holder.bind(settingsItems[position])
    }

    @Suppress("unchecked_cast")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SettingsViewHolder<SettingsItemModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The cast is unchecked because each holder is typed to one item subclass. It holds only
        // while the view type chosen in getItemViewType and the holder built here describe the
        // same subclass.
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder.create(layoutInflater, parent)
            VIEW_TYPE_INFO -> InfoViewHolder.create(layoutInflater, parent, copyToClipboard)
            VIEW_TYPE_COLLAPSE_NOTIFICATION -> CollapsedNotificationViewHolder.create(
                layoutInflater,
                parent,
                collapseNotificationClicked,
                picasso
            )
            VIEW_TYPE_LINK -> LinkViewHolder.create(layoutInflater, parent, linkClicked)
            VIEW_TYPE_SWITCH_INFO -> SwitchInfoViewHolder.create(
                layoutInflater,
                parent,
                switchClicked
            )
            else -> throw IllegalArgumentException("Unsupported viewType: $viewType. Forgot to update?")
        } as SettingsViewHolder<SettingsItemModel>
    }

    class HeaderViewHolder(
        private val binding: RibbonLayoutSettingsHeaderBinding
    ) : SettingsViewHolder<SettingsItemModel.Header>(binding) {

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = HeaderViewHolder(
                RibbonLayoutSettingsHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }

        override fun bind(itemModel: SettingsItemModel.Header) {
            super.bind(itemModel)
            // After super.bind, item is the same object as itemModel. It is a string resource id,
            // so the header text is resolved from resources.
            binding.textViewSettingsHeader.setText(item.nameRes)
        }
    }

    class InfoViewHolder(
        private val binding: RibbonLayoutSettingsInfoBinding,
        private val copyToClipboard: (String) -> Unit
    ) : SettingsViewHolder<SettingsItemModel.SettingsInfo>(binding) {

        /**
         * The listener is attached once for the holder's lifetime and reads item when tapped. It
         * relies on bind having run before the row can be tapped.
         */
        init {
            binding.root.setOnClickListener {
                handleClick(holder = this, view = it)
            }
        }

        companion object {
            private fun handleClick(holder: InfoViewHolder, view: View) {
                with(holder) {
                    // The raw value string is copied, which is the same text shown in the value
                    // view.
                    copyToClipboard(item.value)
                }
            }

            fun create(
                inflater: LayoutInflater,
                parent: ViewGroup,
                copyToClipboard: (String) -> Unit
            ) = InfoViewHolder(
                RibbonLayoutSettingsInfoBinding.inflate(inflater, parent, false),
                copyToClipboard
            )
        }

        override fun bind(itemModel: SettingsItemModel.SettingsInfo) {
            super.bind(itemModel)
            with(binding) {
                textViewSettingsInfoLabel.setText(item.labelRes)
                textViewSettingsInfoValue.text = item.value
            }
        }
    }

    class SwitchInfoViewHolder(
        private val binding: RibbonLayoutSettingsSwitchBinding,
        private val itemClick: (SettingsItemModel.SwitchInfo) -> Unit
    ) : SettingsViewHolder<SettingsItemModel.SwitchInfo>(binding) {

        companion object {
            private fun handleCheckedChange(
                holder: SwitchInfoViewHolder,
                item: SettingsItemModel.SwitchInfo,
                view: CompoundButton,
                checked: Boolean
            ) {
                with(holder) {
                    // The switch is disabled first so a quick second tap cannot fire another
                    // callback before the first has been handled.
                    disableTemporarily(view)
                    // The item passed on is the one captured when this listener was set, and the
                    // new checked state is not forwarded. For example, an item bound with
                    // isEnabled = false that the user turns on still reaches the callback carrying
                    // false.
                    itemClick(item)
                }
            }

            private fun reenableView(view: View) {
                view.isEnabled = true
            }

            fun create(
                inflater: LayoutInflater,
                parent: ViewGroup,
                itemClick: (SettingsItemModel.SwitchInfo) -> Unit
            ) = SwitchInfoViewHolder(
                RibbonLayoutSettingsSwitchBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                itemClick
            )
        }

        override fun bind(itemModel: SettingsItemModel.SwitchInfo) {
            super.bind(itemModel)
            with(binding) {
                textViewSettingsSwitch.setText(this@SwitchInfoViewHolder.item.labelRes)
                // The earlier bind's listener is dropped first, so setting the state sends no toggle.
                switchSettingsInfo.setOnCheckedChangeListener(null)
                // This sets the switch to the model's state on every bind, so a recycled switch
                // does not keep the previous row's position.
                switchSettingsInfo.isChecked = this@SwitchInfoViewHolder.item.isEnabled
                // A fresh listener is created per bind so that it captures this bind's itemModel.
                switchSettingsInfo.setOnCheckedChangeListener { view, checked ->
                    handleCheckedChange(
                        holder = this@SwitchInfoViewHolder,
                        item = itemModel,
                        view = view,
                        checked = checked
                    )
                }
            }
        }

        // Blocks repeated toggling until the change has had time to be handled
        private fun disableTemporarily(view: View) {
            view.isEnabled = false
            // The re-enable is posted to the view's message queue 500 ms later. If the holder is
            // rebound to another item within that window, that switch also stays disabled until
            // the posted runnable runs.
            view.postDelayed(
                { reenableView(view) }, SETTINGS_SWITCH_DISABLE_TEMP_DURATION_MS
            )
        }
    }

    class CollapsedNotificationViewHolder(
        private val binding: RibbonLayoutSettingsCollapsedNotificationBinding,
        private val itemClick: (SettingsItemModel.CollapsedNotification) -> Unit,
        private val picasso: Picasso
    ) :
        SettingsViewHolder<SettingsItemModel.CollapsedNotification>(binding) {

        init {
            binding.root.setOnClickListener {
                handleClick(holder = this, view = it)
            }
        }

        companion object {
            private fun handleClick(holder: CollapsedNotificationViewHolder, view: View) {
                with(holder) {
                    // This forwards the item currently bound, so a recycled row reports the item
                    // it shows now.
                    itemClick(item)
                }
            }

            fun create(
                inflater: LayoutInflater,
                parent: ViewGroup,
                itemClick: (SettingsItemModel.CollapsedNotification) -> Unit,
                picasso: Picasso
            ) = CollapsedNotificationViewHolder(
                RibbonLayoutSettingsCollapsedNotificationBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                itemClick,
                picasso
            )
        }

        override fun bind(itemModel: SettingsItemModel.CollapsedNotification) {
            super.bind(itemModel)
            with(binding) {
                textViewSettingsNotificationTitle.setText(this@CollapsedNotificationViewHolder.item.title)
                // The description goes through setHtmlText instead of plain text, so it is
                // rendered as HTML markup.
                textViewSettingsNotificationDescription.setHtmlText(this@CollapsedNotificationViewHolder.item.description)
                radioButtonSettingsCollapsedNotification.isChecked = this@CollapsedNotificationViewHolder.item.isChecked
            }
            loadImage()
            // Both branches set the colour and alpha because recycled holders keep whatever
            // styling the previous item left. A checked row's title gets ribbon_blue at full
            // opacity. An unchecked row gets the theme's colorOnSurface at 0.87 opacity.
            if (item.isChecked) {
                val activatedColor = ContextCompat.getColor(binding.root.context, R.color.ribbon_blue)
                binding.textViewSettingsNotificationTitle.setTextColor(activatedColor)
                binding.textViewSettingsNotificationTitle.alpha = 1.0f
            } else {
                val disabledColor = ContextCompat.getColor(binding.root.context, R.color.ribbon_black)
                // If the theme does not define colorOnSurface, MaterialColors falls back to the
                // ribbon_black colour passed as the default.
                val regularTextColor = MaterialColors.getColor(binding.root.context, R.attr.colorOnSurface, disabledColor)
                binding.textViewSettingsNotificationTitle.setTextColor(regularTextColor)
                binding.textViewSettingsNotificationTitle.alpha = 0.87f
            }
        }

        private fun loadImage() {
            // isNotBlank treats whitespace-only URLs, such as "  ", the same as empty ones.
            if (item.imageUrl.isNotBlank()) {
                picasso.load(item.imageUrl)
                    .into(binding.imageViewSettingsNotificationImage)
            } else {
                // A load still pending from an earlier item is cancelled so it cannot land in this
                // row afterwards. The drawable is then cleared so no earlier image stays visible.
                picasso.cancelRequest(binding.imageViewSettingsNotificationImage)
                binding.imageViewSettingsNotificationImage.setImageDrawable(null)
            }
        }
    }

    class LinkViewHolder(
        private val binding: RibbonLayoutSettingsLinkBinding,
        private val itemClick: (SettingsItemModel.SettingsLink) -> Unit
    ) : SettingsViewHolder<SettingsItemModel.SettingsLink>(binding) {

        init {
            binding.root.setOnClickListener { view ->
                handleClick(holder = this, view = view)
            }
        }

        companion object {
            private fun handleClick(holder: LinkViewHolder, view: View) {
                with(holder) {
                    // Like the other rows, this reads item at click time instead of capturing it
                    // when the listener is attached.
                    itemClick(item)
                }
            }

            fun create(
                inflater: LayoutInflater,
                parent: ViewGroup,
                itemClick: (SettingsItemModel.SettingsLink) -> Unit
            ) = LinkViewHolder(
                RibbonLayoutSettingsLinkBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                itemClick
            )
        }

        override fun bind(itemModel: SettingsItemModel.SettingsLink) {
            super.bind(itemModel)
            with(binding) {
                // The label is a string resource id, not literal text.
                textViewSettingsLinkLabel.setText(this@LinkViewHolder.item.label)
            }
        }
    }

    abstract class SettingsViewHolder<out T : SettingsItemModel>(view: ViewBinding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * Reading this before the first bind throws UninitializedPropertyAccessException. The
         * private setter leaves bind as the only writer.
         */
        lateinit var item: @UnsafeVariance T
            private set

        /**
         * Subclasses must call super.bind before anything else, because their bodies and click
         * handlers read item immediately afterwards.
         */
        @CallSuper
        open fun bind(itemModel: @UnsafeVariance T) {
            this.item = itemModel
        }
    }

    companion object {
        /**
         * These values only need to be distinct, since they are both produced and consumed inside
         * this adapter.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_INFO = 1
        private const val VIEW_TYPE_COLLAPSE_NOTIFICATION = 2
        private const val VIEW_TYPE_LINK = 3
        private const val VIEW_TYPE_SWITCH_INFO = 4
        /**
         * This is how long, in milliseconds, disableTemporarily keeps a switch disabled after a
         * toggle.
         */
        private const val SETTINGS_SWITCH_DISABLE_TEMP_DURATION_MS = 500L
    }
}
