/*
 * Gives ProgramsProvider a distinct subtype that adds no members beyond the shared contract.
 */
package ca.pridadex.domain.usecases.home

interface ProvideKidsProgramsUseCase : ProgramsProvider
