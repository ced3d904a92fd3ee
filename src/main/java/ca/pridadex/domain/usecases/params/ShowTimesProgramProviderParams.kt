package ca.pridadex.domain.usecases.params

/**
 * Airing whose other airings are wanted.
 */
data class ShowTimesProgramProviderParams(
    val scheduleId: Int,
    val channelId: Int,
)
