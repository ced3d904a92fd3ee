package ca.pridadex.domain.usecases.ondemand

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * A list of on-demand items.
 */
interface OnDemandContentProvider : UseCaseWithoutParams<List<OnDemandItem>>
