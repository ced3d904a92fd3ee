/*
 * Parses one MixedContentItem with the generated Moshi serializer to check the enum converters. A
 * contentType string that is not a known value must fall back to ContentType._0, and a vodType of
 * 99 must come out as VodType._3. Status 2 maps to Status._2, and a JSON null advisory stays null
 * instead of taking a fallback.
 */
package ca.pridadex.api

import ca.pridadex.generated.infrastructure.Serializer
import ca.pridadex.generated.models.ContentType
import ca.pridadex.generated.models.MixedContentItem
import ca.pridadex.generated.models.Status
import ca.pridadex.generated.models.VodType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JsonToEnumConvertersTest {
    @Test
    fun unknownOrUnparsableValuesFallBackAndNullStaysNull() {
        val item = Serializer.moshi.adapter(MixedContentItem::class.java)
            .fromJson("""{"contentType": "abc", "id": 7, "vodType": 99, "status": 2, "advisory": null}""")!!
        assertEquals(ContentType._0, item.contentType)
        assertEquals(VodType._3, item.vodType)
        assertEquals(Status._2, item.status)
        assertNull(item.advisory)
    }
}
