/*
 * Shares one Moshi instance. The date and enum adapters are added before the reflective Kotlin
 * factory, so they take precedence for their types.
 */
package ca.pridadex.generated.infrastructure

import ca.pridadex.generated.infrastructure.converters.JsonToEnumConverters
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object Serializer {
    @JvmStatic
    val moshiBuilder: Moshi.Builder = Moshi.Builder()
        .add(OffsetDateTimeAdapter())
        .add(JsonToEnumConverters())
        .add(KotlinJsonAdapterFactory())

    /**
     * Built once, on first access. Adapters added to moshiBuilder after that are not seen by this
     * instance.
     */
    @JvmStatic
    val moshi: Moshi by lazy {
        moshiBuilder.build()
    }
}
