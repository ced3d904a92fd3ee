// Stand-in for the analytics service (not a real one): there is no analytics backend here, so screen views are
// written to the log and kept in memory.
package stubs.analytics

import android.util.Log
import ca.pridadex.interfaces.AnalyticsManager

class AnalyticsManagerStandIn : AnalyticsManager {
    val events = mutableListOf<AnalyticsManager.AnalyticsData>()

    override fun screenViewEvent(analyticsData: AnalyticsManager.AnalyticsData) {
        events += analyticsData
        Log.i("Analytics", analyticsData.toString())
    }
}
