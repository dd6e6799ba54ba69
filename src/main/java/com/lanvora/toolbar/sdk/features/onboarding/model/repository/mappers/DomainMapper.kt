/*
 * Extension mappers turn the cached Room entities for the onboarding screens into the feature's
 * domain models, copying fields one to one. The screen-level mappers call the item-level mappers
 * for their nested values.
 */
package com.lanvora.toolbar.sdk.features.onboarding.model.repository.mappers

import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCheckItemEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCustomizeScreenInfoEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingScreenConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.ViewChoiceEntity
import com.lanvora.toolbar.sdk.features.onboarding.model.models.CheckItems
import com.lanvora.toolbar.sdk.features.onboarding.model.models.CustomizationChoiceModel
import com.lanvora.toolbar.sdk.features.onboarding.model.models.OnboardingBenefitsScreenModel
import com.lanvora.toolbar.sdk.features.onboarding.model.models.OnboardingCustomizationScreenModel

/**
 * Renames rotatingImageUrls to imageList and maps each check item in order, so an empty entity
 * list gives an empty checkItems list.
 */
internal fun OnboardingScreenConfigurationEntity.asDomain() =
    OnboardingBenefitsScreenModel(
        imageList = rotatingImageUrls,
        headerLabel = headerLabel,
        checkItems = checkItems.map { it.asDomain() },
        rightActionLabel = rightActionLabel,
        leftActionLabel = leftActionLabel,
    )

internal fun OnboardingCheckItemEntity.asDomain() =
    CheckItems(label = displayLabel, checkImage = checkImageUrl)

/**
 * The standard and focused choices are each mapped through ViewChoiceEntity.asDomain, which keeps
 * their isChecked flags.
 */
internal fun OnboardingCustomizeScreenInfoEntity.asDomain() =
    OnboardingCustomizationScreenModel(
        headerLabel = headerLabel,
        standard = standard.asDomain(),
        focused = focused.asDomain(),
        rightActionLabel = rightActionLabel,
        leftActionLabel = leftActionLabel,
    )

/**
 * isChecked is copied as stored, and updateView in NotificationTypeView uses it as the row's check
 * state.
 */
internal fun ViewChoiceEntity.asDomain() =
    CustomizationChoiceModel(
        imageUrl = imageUrl,
        title = title,
        description = description,
        isChecked = isChecked,
    )
