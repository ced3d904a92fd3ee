package ca.pridadex.dto

/** How much of an item the user has watched, from its saved progress: the details page's watch button says it. */
sealed class WatchedState {
    /**
     * No saved progress for the item.
     */
    object NotWatched : WatchedState()

    /** Started and not near the end: watching resumes at [positionInSeconds]. */
    data class InProgress(val positionInSeconds: Int) : WatchedState()

    /**
     * At or near the end; no resume position is kept.
     */
    object Watched : WatchedState()
}
