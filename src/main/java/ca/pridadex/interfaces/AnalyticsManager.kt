/*
 * Declares the screen-view reporting contract and the data that each report carries.
 */
package ca.pridadex.interfaces

import ca.pridadex.domain.enums.ContentType

/**
 * The analytics service the screens report to.
 */
interface AnalyticsManager {
    fun screenViewEvent(analyticsData: AnalyticsData)

    /**
     * Only screenName, contentType and viewType must be given; scheduleId and channelId default to
     * -1 when not passed.
     */
    data class AnalyticsData(
        val screenName: String,
        val contentType: ContentType,
        val viewType: Screen,
        val scheduleId: Int = -1,
        val channelId: Int = -1,
        val title: String = "",
    )

    enum class Screen { VCLOUD_PLAYER }
}
