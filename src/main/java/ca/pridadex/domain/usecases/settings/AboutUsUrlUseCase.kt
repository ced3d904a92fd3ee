package ca.pridadex.domain.usecases.settings

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * UseCase to get the "About Us" URL link.
 */
interface AboutUsUrlUseCase : UseCaseWithoutParams<String>
