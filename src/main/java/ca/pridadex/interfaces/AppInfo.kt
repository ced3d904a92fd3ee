package ca.pridadex.interfaces

/**
 * Facts about the app and the device that the API sends with its requests.
 */
interface AppInfo {
    fun deviceId(): String

    fun androidUid(): String

    /**
     * appSiteId returns an Int, while the other facts here are strings.
     */
    fun appSiteId(): Int

    fun appVersion(): String

    fun buildVersion(): String

    fun appLanguage(): String

    fun osVersion(): String

    fun deviceModel(): String

    /** Base URL of the server's web sockets, ending with a slash. */
    fun websocketUrl(): String
}
