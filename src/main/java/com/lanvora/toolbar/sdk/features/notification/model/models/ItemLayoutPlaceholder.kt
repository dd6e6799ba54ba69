/*
 * Maps each of four action item slots, by zero-based index, to the layout ids of that slot's
 * group, icon and title views.
 */
package com.lanvora.toolbar.sdk.features.notification.model.models

import com.lanvora.toolbar.sdk.features.notification.R

/**
 * @param itemIndex starts at `0`.
 */
enum class ItemLayoutPlaceholder(
    val itemIndex: Int,
    val groupId: Int,
    val iconId: Int,
    val titleId: Int,
) {
    ITEM_1(
        0,
        R.id.linearLayout_actionItem_one,
        R.id.imageView_actionItem_one,
        R.id.textView_actionItem_one
    ),
    ITEM_2(
        1,
        R.id.linearLayout_actionItem_two,
        R.id.imageView_actionItem_two,
        R.id.textView_actionItem_two
    ),
    ITEM_3(
        2,
        R.id.linearLayout_actionItem_three,
        R.id.imageView_actionItem_three,
        R.id.textView_actionItem_three
    ),
    ITEM_4(
        3,
        R.id.linearLayout_actionItem_four,
        R.id.imageView_actionItem_four,
        R.id.textView_actionItem_four
    );

    companion object {
        /**
         * Scans every constant for a matching itemIndex, so it returns null for an index outside
         * 0..3. For example, forIndex(2) gives ITEM_3 and forIndex(4) gives null.
         */
        fun forIndex(index: Int): ItemLayoutPlaceholder? {
            return values().firstOrNull { it.itemIndex == index }
        }
    }
}
