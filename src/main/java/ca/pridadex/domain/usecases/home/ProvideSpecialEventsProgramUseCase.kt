/*
 * Extends ProgramsProvider without new members, giving implementations another distinct type to
 * fulfil.
 */
package ca.pridadex.domain.usecases.home

interface ProvideSpecialEventsProgramUseCase : ProgramsProvider
