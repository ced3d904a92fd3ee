/*
 * A member-free ProgramsProvider subtype, kept as its own type apart from the other providers.
 */
package ca.pridadex.domain.usecases.home

interface ProvideNewsProgramsUseCase : ProgramsProvider
