/*
 * Another member-free subtype of ProgramsProvider, inheriting the same program list type argument
 * unchanged.
 */
package ca.pridadex.domain.usecases.home

interface ProvideSportProgramsUseCase : ProgramsProvider
