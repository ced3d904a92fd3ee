/*
 * Fills image links on credit and package data through the image URL repository.
 */
package ca.pridadex.domain.utils

import ca.pridadex.domain.dto.Credit
import ca.pridadex.domain.dto.RiverTVPackage
import ca.pridadex.domain.enums.ResultType
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.ui_models.PurchasePackageUIModel

/**
 * Mutates each credit in place and returns the same list, so the URLs also appear on the caller's
 * original objects.
 */
fun List<Credit>.setUrlImage(imageUrlRepository: ImageUrlRepository): List<Credit> = onEach {
    it.urlImage = imageUrlRepository.getPersonImage(it.images)
}

/**
 * A null result counts as SUCCESS. A null channel list gives no logos, and channels without an
 * image link are left out of channelLogos.
 */
fun RiverTVPackage.toPurchasePackageUIModel(
    imageUrlRepository: ImageUrlRepository,
    result: ResultType?,
): PurchasePackageUIModel = PurchasePackageUIModel(
    result = result ?: ResultType.SUCCESS,
    id = id,
    packageStoreId = packageStoreId,
    name = name,
    description = description,
    price = price,
    trialDaysCount = trialDaysCount,
    channelLogos = channels.orEmpty().mapNotNull { imageUrlRepository.getChannelImage(it.images) },
)
