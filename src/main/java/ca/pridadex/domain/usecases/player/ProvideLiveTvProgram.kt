package ca.pridadex.domain.usecases.player

import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * The program on air now on a channel (channel id, whether it is a vCloud channel).
 */
interface ProvideLiveTvProgram : UseCaseWithParams<Pair<Int, Boolean?>, ProgramItemUIModel>
