package ca.pridadex.domain.usecases.crew_cast

import ca.pridadex.domain.dto.MediographySection
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Filmography of a person, by person id.
 */
interface ProvideRelatedFilmographyUseCase : UseCaseWithParams<Int, List<MediographySection>>
