package ca.pridadex.interfaces

/**
 * App settings kept on the device.
 */
interface AppPreferences {
    var isPreviewApiEnable: Boolean

    /** The API server's base URL, ending with a slash. */
    var apiBaseUrl: String

    /** This install's device id, made on first use. */
    val deviceId: String

    /**
     * The result is nullable, so callers must handle a missing channels filter id.
     */
    fun loadChannelsFilterId(): Int?

    fun saveChannelsFilterId(id: Int)

    fun removeChannelsFilterId()
}
