package ca.pridadex.domain.utils

import android.os.Parcel
import java.io.Serializable

object ParcelHelper {
    /**
     * Reads a Serializable and returns it only when it is of the given class (a placeholder written
     * for a missing value reads back as null).
     */
    @Suppress("DEPRECATION")
    fun <T : Serializable> readClassSerializable(parcel: Parcel, clazz: Class<T>): T? {
        val value = parcel.readSerializable()
        // A value of another class, or null, reads as null instead of throwing ClassCastException.
        return if (clazz.isInstance(value)) clazz.cast(value) else null
    }
}
