package ca.pridadex.domain.usecases.player

import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithParams
import ca.pridadex.domain.usecases.params.ProvideVCloudNextProgramParams

/**
 * The program that follows on a channel.
 */
interface ProvideVCloudNextProgram : UseCaseWithParams<ProvideVCloudNextProgramParams, ProgramItemUIModel>
