/*
 * Lists four kinds of credit as string-valued constants; Moshi's built-in enum adapter reads and
 * writes each by its @Json name.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

enum class MediographyCategory(val value: kotlin.String) {

    @Json(name = "Actor")
    Actor("Actor"),

    @Json(name = "Director")
    Director("Director"),

    @Json(name = "Writer")
    Writer("Writer"),

    @Json(name = "Producer")
    Producer("Producer");

    override fun toString(): kotlin.String = value
}
