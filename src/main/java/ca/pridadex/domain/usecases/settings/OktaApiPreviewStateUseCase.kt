package ca.pridadex.domain.usecases.settings

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * UseCase to retrieve settings related to API Okta Preview.
 */
interface OktaApiPreviewStateUseCase : UseCaseWithoutParams<Boolean>
