/*
 * Adds no members to ProgramsProvider; it only marks a separate type from its siblings.
 */
package ca.pridadex.domain.usecases.home

interface ProvideMovieProgramsUseCase : ProgramsProvider
