package ca.pridadex.domain.utils

/**
 * One page of ids; pages start at 1 (a page below 1 reads as the first).
 */
fun List<Int>.channelIdsPaging(currentPage: Int, size: Int): List<Int> =
    drop((currentPage - 1).coerceAtLeast(0) * size).take(size)

/**
 * Minutes as "1 h 30 min", "2 h" or "45 min".
 */
fun lengthInMinutesToString(minutes: Int): String {
    // 90 gives "1 h 30 min", 120 gives "2 h", 45 gives "45 min" and 0 gives "0 min".
    val hours = minutes / 60
    val rest = minutes % 60
    return when {
        hours == 0 -> "$rest min"
        rest == 0 -> "$hours h"
        else -> "$hours h $rest min"
    }
}
