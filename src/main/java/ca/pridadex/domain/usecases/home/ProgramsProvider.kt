/*
 * Declares the shared contract, typed by a list of ProgramItemUIModel, that five sibling
 * interfaces extend.
 */
package ca.pridadex.domain.usecases.home

import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

interface ProgramsProvider : UseCaseWithoutParams<List<ProgramItemUIModel>>
