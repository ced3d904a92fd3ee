package ca.pridadex.api.implementations.utils

import ca.pridadex.domain.dto.Location
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.ProgramProperties
import ca.pridadex.domain.enums.ServiceStatus
import ca.pridadex.generated.models.ClientSubscriptionService

/**
 * Converts between a generated enum and a domain enum by their Int `value`; null, or a value the
 * target lacks, gives null.
 */
inline fun <reified T : Any> convertEnum(value: Enum<*>?): T? =
    value?.let { from -> T::class.java.enumConstants?.firstOrNull { enumIntValue(it as Enum<*>) == enumIntValue(from) } }

/**
 * Both this and the function above take one Enum on the JVM, so without JvmName their signatures
 * would clash.
 */
@JvmName("convertEnumOf")
inline fun <reified T : Any> Enum<*>.convertEnum(): T? = convertEnum<T>(this)

/**
 * Use this where null is invalid. The message names the target type and the value that had no
 * match.
 */
inline fun <reified T : Any> convertEnumNotNull(value: Enum<*>): T =
    convertEnum<T>(value) ?: throw IllegalArgumentException("${T::class.java.simpleName} has no value of $value")

/**
 * Every enum passed must have a getValue() returning Int, such as a Kotlin `val value: Int`, or
 * this throws at runtime. It is PublishedApi because the public inline functions call it.
 */
@PublishedApi
internal fun enumIntValue(value: Enum<*>): Int = value.javaClass.getMethod("getValue").invoke(value) as Int

/**
 * Content types of the services that are active or in trial.
 */
fun clientServicesToSetOfContentTypes(clientServices: List<ClientSubscriptionService>?): Set<ContentType>? =
    clientServices?.filter {
        // A status the domain enum lacks becomes null and drops the service. Content types it
        // lacks are dropped too, and duplicate types merge into one entry.
        val status = convertEnum<ServiceStatus>(it.serviceStatus)
        status == ServiceStatus.ACTIVE || status == ServiceStatus.TRIAL
    }?.mapNotNull { convertEnum<ContentType>(it.serviceContentType) }?.toSet()

fun setOfContentTypesToClientServices(availableClientServices: Set<ContentType>?): List<ClientSubscriptionService>? =
    availableClientServices?.map {
        // Every type is sent as ACTIVE, so a round trip through the function above keeps all of
        // them.
        ClientSubscriptionService(serviceContentType = convertEnum(it), serviceStatus = convertEnum(ServiceStatus.ACTIVE))
    }

/** Item properties arrive keyed by the ProgramProperties value that was asked for. */
fun Map<String, String>.isFavorite(): Boolean = get(ProgramProperties.FAVORITE.value.toString()).toBoolean()

/**
 * A missing or non-numeric value gives 0.
 */
fun Map<String, String>.watchedPosition(): Int = get(ProgramProperties.WATCHED_POSITION.value.toString())?.toIntOrNull() ?: 0

/**
 * As with isFavorite, only "true" in any letter case counts, and a missing key gives false.
 */
fun Map<String, String>.isVcloud(): Boolean = get(ProgramProperties.VCLOUD.value.toString()).toBoolean()

/** The API version group of a location: its country and region codes, e.g. "CA-ON". */
fun Location.toApiString(): String = listOfNotNull(countryCode, regionCode).joinToString("-")
