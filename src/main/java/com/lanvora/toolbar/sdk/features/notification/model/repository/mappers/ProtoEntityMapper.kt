/*
 * Converts toolbar service protobuf responses for notification and onboarding configuration into
 * Room cache entities through top-level extension functions that hold no state. The notification
 * response's asEntity builds its entity by handing the search info, each shortcut and both
 * collapsed views to the smaller mappers below, which in turn map the enum values. The onboarding
 * mappers are separate entry points for the expanded notification, the screen info and the
 * customize screen, the last one reusing toViewChoiceEntity. Because the shortcut type mapper
 * throws on values it does not list, one unsupported shortcut makes the whole notification mapping
 * fail.
 */
package com.lanvora.toolbar.sdk.features.notification.model.repository.mappers

import com.lanvora.toolbar.sdk.core.ActionItemTarget
import com.lanvora.toolbar.sdk.data.cache.room.entities.ActionItemEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType
import com.lanvora.toolbar.sdk.data.cache.room.entities.NotificationConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCheckItemEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCustomizeScreenInfoEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingNotificationConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingScreenConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SearchBarEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.ViewChoiceEntity

import toolbarservice.ToolbarServiceApi

/**
 * The response's standardView and focusedView feed the same-named entity fields. Both go through
 * the same CollapsedViewEntity mapper, so each one carries its own type value rather than one
 * implied by the slot.
 */
internal fun ToolbarServiceApi.GetNotificationConfigurationResponse.asEntity(): NotificationConfigurationEntity {
    return NotificationConfigurationEntity(
        disabled = disabled,
        searchBar = nativeSearchInfo.toSearchBarEntity(),
        actionItemList = shortcutsList.map {
            // Shortcuts are mapped in list order; if any shortcut has an unsupported type, the
            // exception leaves map, so the caller gets no entity at all rather than a shorter
            // list.
            it.toActionItemEntity()
        },
        showSettings = showSettings,
        backgroundColor = backgroundColor,
        standardView = standardView.toCollapsedViewEntity(),
        focusedView = focusedView.toCollapsedViewEntity(),
        appIconUrl = appIconUrl,
        headerText = headerText
    )
}

/**
 * The proto displayLabel becomes the entity label, and showOnLockscreen becomes showOnLockScreen.
 */
internal fun ToolbarServiceApi.GetNotificationConfigurationResponse.Shortcut.toActionItemEntity(): ActionItemEntity {
    return ActionItemEntity(
        id = id,
        iconUrl = iconUrl,
        label = displayLabel,
        param = param,
        showOnLockScreen = showOnLockscreen,
        actionTarget = shortcutType.toActionTarget()
    )
}

internal fun ToolbarServiceApi.GetNotificationConfigurationResponse.Shortcut.ShortcutType.toActionTarget(): ActionItemTarget {
    // Only three shortcut types are accepted, and INTERNAL_VIEW is stored as WEB_VIEW; every other
    // value falls to the else branch and throws IllegalArgumentException.
    return when (this) {
        ToolbarServiceApi.GetNotificationConfigurationResponse.Shortcut.ShortcutType.INTERNAL_VIEW -> ActionItemTarget.WEB_VIEW
        ToolbarServiceApi.GetNotificationConfigurationResponse.Shortcut.ShortcutType.EXTERNAL_VIEW -> ActionItemTarget.EXTERNAL_VIEW
        ToolbarServiceApi.GetNotificationConfigurationResponse.Shortcut.ShortcutType.CAMERA -> ActionItemTarget.CAMERA
        else -> throw IllegalArgumentException("Unsupported action target type")
    }
}

internal fun ToolbarServiceApi.GetNotificationConfigurationResponse.CollapsedView.toCollapsedViewEntity(): CollapsedViewEntity {
    return CollapsedViewEntity(
        type = type.toCollapsedViewType(),
        searchIconUrl = searchIconUrl,
        searchText = searchText,
        onboardingIconUrl = onboardingIconUrl,
        searchEngineIconUrl = searchEngineIconUrl
    )
}

internal fun ToolbarServiceApi.GetNotificationConfigurationResponse.CollapsedViewType.toCollapsedViewType(): CollapsedViewType {
    // Unlike the shortcut mapping, an unknown collapsed view type never throws and is stored as
    // STANDARD, so a focusedView slot can still end up with type STANDARD.
    return when (this) {
        ToolbarServiceApi.GetNotificationConfigurationResponse.CollapsedViewType.STANDARD -> CollapsedViewType.STANDARD
        ToolbarServiceApi.GetNotificationConfigurationResponse.CollapsedViewType.FOCUSED -> CollapsedViewType.FOCUSED
        else -> CollapsedViewType.STANDARD
    }
}

/**
 * displayText is stored as textDescription and searchProviderUrl as deepLink, so code that reads
 * the search bar entity sees the provider URL under that name.
 */
internal fun ToolbarServiceApi.GetNotificationConfigurationResponse.NativeSearchInfo.toSearchBarEntity(): SearchBarEntity {
    return SearchBarEntity(
        id = id,
        iconUrl = iconUrl,
        textDescription = displayText,
        deepLink = searchProviderUrl,
        showOnLockScreen = showOnLockscreen
    )
}

/**
 * Used for both the standard and focused choices of the customize screen, so each stored choice
 * keeps its own isChecked flag.
 */
internal fun ToolbarServiceApi.ViewChoice.toViewChoiceEntity(): ViewChoiceEntity {
    return ViewChoiceEntity(
        id = id,
        imageUrl = imageUrl,
        title = title,
        description = description,
        isChecked = isChecked
    )
}

/**
 * The proto id is stored as onboardingId, while the other fields keep their names.
 */
internal fun ToolbarServiceApi.GetOnboardingConfigurationResponse.ExpandedNotificationInfo.asEntity(): OnboardingNotificationConfigurationEntity {
    return OnboardingNotificationConfigurationEntity(
        onboardingId = id,
        iconUrl = iconUrl,
        displayLabel = displayLabel,
        showOnLockscreen = showOnLockscreen,
        dismissLabel = dismissLabel,
        exploreLabel = exploreLabel,
        backgroundColor = backgroundColor
    )
}

/**
 * The rotating image URL list is handed over without mapping, and each check item is rebuilt from
 * only its displayLabel and checkImageUrl, keeping the original order.
 */
internal fun ToolbarServiceApi.GetOnboardingConfigurationResponse.ScreenInfo.asEntity(): OnboardingScreenConfigurationEntity {
    return OnboardingScreenConfigurationEntity(
        id = id,
        rotatingImageUrls = rotatingImageUrlsList,
        headerLabel = headerLabel,
        checkItems = checkItemsList.map {
            OnboardingCheckItemEntity(
                displayLabel = it.displayLabel, checkImageUrl = it.checkImageUrl
            )
        },
        rightActionLabel = rightActionLabel,
        leftActionLabel = leftActionLabel,
    )
}

/**
 * The header and both action labels are copied by name, while the standard and focused choices
 * each go through toViewChoiceEntity.
 */
internal fun ToolbarServiceApi.GetOnboardingConfigurationResponse.CustomizeScreenInfo.asEntity(): OnboardingCustomizeScreenInfoEntity {
    return OnboardingCustomizeScreenInfoEntity(
        id = id,
        headerLabel = headerLabel,
        standard = standard.toViewChoiceEntity(),
        focused = focused.toViewChoiceEntity(),
        rightActionLabel = rightActionLabel,
        leftActionLabel = leftActionLabel
    )
}
