package ca.pridadex.mapper

import ca.pridadex.generated.infrastructure.Serializer
import com.squareup.moshi.Moshi

/**
 * Reads JSON text into the app's types with the API's Moshi.
 */
class JsonMapper(private val moshi: Moshi = Serializer.moshi) {
    /**
     * Malformed or mismatched JSON throws rather than returning null.
     */
    fun <T> fromJson(json: String, type: Class<T>): T? = moshi.adapter(type).fromJson(json)
}
