/*
 * Turns JSON values into the model enums by matching a parsed integer against each constant's
 * value, for use as a Moshi adapter object whose @FromJson methods Moshi picks by return type.
 * Every method takes the same path: the incoming string is parsed with toInt, the enum's constants
 * are scanned in declaration order for the first whose value equals it, and that lookup runs
 * inside ConversionErrorHandler.tryConvert together with a fallback constant. The class holds no
 * state, so the methods share nothing and can run in any order. Only the enum type and the chosen
 * fallback constant differ between methods.
 */
package ca.pridadex.generated.infrastructure.converters

import ca.pridadex.generated.infrastructure.converters.utils.ConversionErrorHandler
import ca.pridadex.generated.models.AccessOptions
import ca.pridadex.generated.models.AdditionalPriceType
import ca.pridadex.generated.models.Advisory
import ca.pridadex.generated.models.ApiCode
import ca.pridadex.generated.models.AppleContentLevel
import ca.pridadex.generated.models.Brand
import ca.pridadex.generated.models.CheckoutType
import ca.pridadex.generated.models.ClientMessageType
import ca.pridadex.generated.models.ConditionType
import ca.pridadex.generated.models.ContentGenreType
import ca.pridadex.generated.models.ContentType
import ca.pridadex.generated.models.CreditsRequestType
import ca.pridadex.generated.models.DrmType
import ca.pridadex.generated.models.GuestTransactionStatus
import ca.pridadex.generated.models.HttpStatusCode
import ca.pridadex.generated.models.ItemType
import ca.pridadex.generated.models.LevelSubscription
import ca.pridadex.generated.models.MediaImageTypes
import ca.pridadex.generated.models.MediaRequestTypes
import ca.pridadex.generated.models.OnDemandRequestType
import ca.pridadex.generated.models.PaymentMethod
import ca.pridadex.generated.models.PaymentStatus
import ca.pridadex.generated.models.PaymentType
import ca.pridadex.generated.models.PlatformDeviceType
import ca.pridadex.generated.models.ProgramType
import ca.pridadex.generated.models.Provider
import ca.pridadex.generated.models.ReceiptVerificationResultStatus
import ca.pridadex.generated.models.RecordingStatus
import ca.pridadex.generated.models.RecordingType
import ca.pridadex.generated.models.RegistrationStatus
import ca.pridadex.generated.models.RelatedChannelType
import ca.pridadex.generated.models.RelatedType
import ca.pridadex.generated.models.RiverRegistrationType
import ca.pridadex.generated.models.RiverStatus
import ca.pridadex.generated.models.SendVerifyCodeStatus
import ca.pridadex.generated.models.ServiceProviderType
import ca.pridadex.generated.models.ShowTypes
import ca.pridadex.generated.models.Status
import ca.pridadex.generated.models.StreamQualityPreset
import ca.pridadex.generated.models.TokenProvider
import ca.pridadex.generated.models.TransactionValidationStatus
import ca.pridadex.generated.models.TrialStatus
import ca.pridadex.generated.models.TrickModeRestriction
import ca.pridadex.generated.models.TvQualifier
import ca.pridadex.generated.models.VerificationCodeStatus
import ca.pridadex.generated.models.VodType
import ca.pridadex.generated.models.WordGroupType
import com.squareup.moshi.FromJson

class JsonToEnumConverters {
    /**
     * Moshi reads the JSON token with its String adapter before calling this method, and
     * nextString also accepts a bare JSON number, so both 3 and "3" arrive here as the text 3.
     */
    @FromJson fun fromJsonAdditionalPriceType(statusEn: String): AdditionalPriceType {
        // Trace for "2": toInt gives 2, values() returns the constants in declaration order, and
        // first returns the earliest one whose value is 2. For "abc", toInt throws
        // NumberFormatException before any comparison. For an integer that no constant carries,
        // first throws NoSuchElementException. Both are raised inside the lambda handed to
        // tryConvert, alongside the fallback AdditionalPriceType._0.
        val status = ConversionErrorHandler.tryConvert({ AdditionalPriceType.values().first({ it.value == statusEn.toInt()}) }, AdditionalPriceType._0)
        // The local only holds tryConvert's result, which is returned unchanged; the non-null
        // return type therefore relies on tryConvert yielding an AdditionalPriceType.
        return status
    }
    @FromJson fun fromJsonAdvisory(statusEn: String): Advisory {
        // toInt accepts only whole decimal integers, so a JSON number written as 1.0 arrives as
        // the text 1.0 and throws instead of matching a constant whose value is 1.
        val status = ConversionErrorHandler.tryConvert({ Advisory.values().first({ it.value == statusEn.toInt()}) }, Advisory._0)
        return status
    }
    @FromJson fun fromJsonApiCode(statusEn: String): ApiCode {
        // Numbers outside the Int range, such as 3000000000, also make toInt throw rather than
        // wrap around, so they can never match an ApiCode constant.
        val status = ConversionErrorHandler.tryConvert({ ApiCode.values().first({ it.value == statusEn.toInt()}) }, ApiCode._0)
        return status
    }
    @FromJson fun fromJsonAppleContentLevel(statusEn: String): AppleContentLevel {
        // The fallback here is _1 rather than _0. Each method names its own fallback constant, so
        // changing one leaves every other converter as it was.
        val status = ConversionErrorHandler.tryConvert({ AppleContentLevel.values().first({ it.value == statusEn.toInt()}) }, AppleContentLevel._1)
        return status
    }
    @FromJson fun fromJsonBrand(statusEn: String): Brand {
        // If two Brand constants shared a value, first would always return the one declared
        // earlier, and the later one could never come out of this converter.
        val status = ConversionErrorHandler.tryConvert({ Brand.values().first({ it.value == statusEn.toInt()}) }, Brand.minus1)
        return status
    }
    @FromJson fun fromJsonCheckoutType(statusEn: String): CheckoutType {
        val status = ConversionErrorHandler.tryConvert({ CheckoutType.values().first({ it.value == statusEn.toInt()}) }, CheckoutType._1)
        return status
    }
    @FromJson fun fromJsonClientMessageType(statusEn: String): ClientMessageType {
        val status = ConversionErrorHandler.tryConvert({ ClientMessageType.values().first({ it.value == statusEn.toInt()}) }, ClientMessageType._0)
        return status
    }
    @FromJson fun fromJsonConditionType(statusEn: String): ConditionType {
        // The fallback ConditionType._102 is passed as a fixed constant and is not derived from
        // the input in any way.
        val status = ConversionErrorHandler.tryConvert({ ConditionType.values().first({ it.value == statusEn.toInt()}) }, ConditionType._102)
        return status
    }
    @FromJson fun fromJsonContentGenreType(statusEn: String): ContentGenreType {
        val status = ConversionErrorHandler.tryConvert({ ContentGenreType.values().first({ it.value == statusEn.toInt()}) }, ContentGenreType._0)
        return status
    }
    @FromJson fun fromJsonContentType(statusEn: String): ContentType {
        val status = ConversionErrorHandler.tryConvert({ ContentType.values().first({ it.value == statusEn.toInt()}) }, ContentType._0)
        return status
    }
    @FromJson fun fromJsonCreditsRequestType(statusEn: String): CreditsRequestType {
        val status = ConversionErrorHandler.tryConvert({ CreditsRequestType.values().first({ it.value == statusEn.toInt()}) }, CreditsRequestType._1)
        return status
    }
    @FromJson fun fromJsonDrmType(statusEn: String): DrmType {
        val status = ConversionErrorHandler.tryConvert({ DrmType.values().first({ it.value == statusEn.toInt()}) }, DrmType._0)
        return status
    }
    @FromJson fun fromJsonGuestTransactionStatus(statusEn: String): GuestTransactionStatus {
        val status = ConversionErrorHandler.tryConvert({ GuestTransactionStatus.values().first({ it.value == statusEn.toInt()}) }, GuestTransactionStatus.minus1)
        return status
    }
    @FromJson fun fromJsonHttpStatusCode(statusEn: String): HttpStatusCode {
        // Trace for "404": toInt gives 404, and the scan returns the first HttpStatusCode constant
        // with value 404 if one is declared. The input is never compared against constant names,
        // only against their value property.
        val status = ConversionErrorHandler.tryConvert({ HttpStatusCode.values().first({ it.value == statusEn.toInt()}) }, HttpStatusCode._100)
        return status
    }
    @FromJson fun fromJsonItemType(statusEn: String): ItemType {
        val status = ConversionErrorHandler.tryConvert({ ItemType.values().first({ it.value == statusEn.toInt()}) }, ItemType._0)
        return status
    }
    @FromJson fun fromJsonMediaImageTypes(statusEn: String): MediaImageTypes {
        val status = ConversionErrorHandler.tryConvert({ MediaImageTypes.values().first({ it.value == statusEn.toInt()}) }, MediaImageTypes._1)
        return status
    }
    @FromJson fun fromJsonMediaRequestTypes(statusEn: String): MediaRequestTypes {
        val status = ConversionErrorHandler.tryConvert({ MediaRequestTypes.values().first({ it.value == statusEn.toInt()}) }, MediaRequestTypes._0)
        return status
    }
    @FromJson fun fromJsonOnDemandRequestType(statusEn: String): OnDemandRequestType {
        // A negative input such as "-1" parses normally with toInt, so negative codes take the
        // same path as positive ones. Whether one matches depends only on the values declared in
        // OnDemandRequestType.
        val status = ConversionErrorHandler.tryConvert({ OnDemandRequestType.values().first({ it.value == statusEn.toInt()}) }, OnDemandRequestType.minus1)
        return status
    }
    @FromJson fun fromJsonPaymentMethod(statusEn: String): PaymentMethod {
        val status = ConversionErrorHandler.tryConvert({ PaymentMethod.values().first({ it.value == statusEn.toInt()}) }, PaymentMethod._1)
        return status
    }
    @FromJson fun fromJsonPaymentStatus(statusEn: String): PaymentStatus {
        // values() builds a new array on every call, so each conversion costs one array allocation
        // plus a linear scan over PaymentStatus's constants.
        val status = ConversionErrorHandler.tryConvert({ PaymentStatus.values().first({ it.value == statusEn.toInt()}) }, PaymentStatus._13)
        return status
    }
    @FromJson fun fromJsonPaymentType(statusEn: String): PaymentType {
        val status = ConversionErrorHandler.tryConvert({ PaymentType.values().first({ it.value == statusEn.toInt()}) }, PaymentType._0)
        return status
    }
    @FromJson fun fromJsonPlatformDeviceType(statusEn: String): PlatformDeviceType {
        val status = ConversionErrorHandler.tryConvert({ PlatformDeviceType.values().first({ it.value == statusEn.toInt()}) }, PlatformDeviceType._5)
        return status
    }
    @FromJson fun fromJsonProvider(statusEn: String): Provider {
        val status = ConversionErrorHandler.tryConvert({ Provider.values().first({ it.value == statusEn.toInt()}) }, Provider._1)
        return status
    }
    @FromJson fun fromJsonReceiptVerificationResultStatus(statusEn: String): ReceiptVerificationResultStatus {
        val status = ConversionErrorHandler.tryConvert({ ReceiptVerificationResultStatus.values().first({ it.value == statusEn.toInt()}) }, ReceiptVerificationResultStatus._1)
        return status
    }
    @FromJson fun fromJsonRecordingStatus(statusEn: String): RecordingStatus {
        val status = ConversionErrorHandler.tryConvert({ RecordingStatus.values().first({ it.value == statusEn.toInt()}) }, RecordingStatus._3)
        return status
    }
    @FromJson fun fromJsonRecordingType(statusEn: String): RecordingType {
        val status = ConversionErrorHandler.tryConvert({ RecordingType.values().first({ it.value == statusEn.toInt()}) }, RecordingType._3)
        return status
    }
    @FromJson fun fromJsonRegistrationStatus(statusEn: String): RegistrationStatus {
        val status = ConversionErrorHandler.tryConvert({ RegistrationStatus.values().first({ it.value == statusEn.toInt()}) }, RegistrationStatus.minus100)
        return status
    }
    @FromJson fun fromJsonRelatedChannelType(statusEn: String): RelatedChannelType {
        val status = ConversionErrorHandler.tryConvert({ RelatedChannelType.values().first({ it.value == statusEn.toInt()}) }, RelatedChannelType._0)
        return status
    }
    @FromJson fun fromJsonRelatedType(statusEn: String): RelatedType {
        val status = ConversionErrorHandler.tryConvert({ RelatedType.values().first({ it.value == statusEn.toInt()}) }, RelatedType._1)
        return status
    }
    @FromJson fun fromJsonRiverRegistrationType(statusEn: String): RiverRegistrationType {
        val status = ConversionErrorHandler.tryConvert({ RiverRegistrationType.values().first({ it.value == statusEn.toInt()}) }, RiverRegistrationType._0)
        return status
    }
    @FromJson fun fromJsonRiverStatus(statusEn: String): RiverStatus {
        val status = ConversionErrorHandler.tryConvert({ RiverStatus.values().first({ it.value == statusEn.toInt()}) }, RiverStatus._0)
        return status
    }
    @FromJson fun fromJsonSendVerifyCodeStatus(statusEn: String): SendVerifyCodeStatus {
        val status = ConversionErrorHandler.tryConvert({ SendVerifyCodeStatus.values().first({ it.value == statusEn.toInt()}) }, SendVerifyCodeStatus._3)
        return status
    }
    @FromJson fun fromJsonServiceProviderType(statusEn: String): ServiceProviderType {
        val status = ConversionErrorHandler.tryConvert({ ServiceProviderType.values().first({ it.value == statusEn.toInt()}) }, ServiceProviderType._0)
        return status
    }
    @FromJson fun fromJsonShowTypes(statusEn: String): ShowTypes {
        val status = ConversionErrorHandler.tryConvert({ ShowTypes.values().first({ it.value == statusEn.toInt()}) }, ShowTypes._0)
        return status
    }
    @FromJson fun fromJsonStatus(statusEn: String): Status {
        // Status is the model enum imported from ca.pridadex.generated.models. Moshi binds this
        // method only to properties declared with that exact type.
        val status = ConversionErrorHandler.tryConvert({ Status.values().first({ it.value == statusEn.toInt()}) }, Status._3)
        return status
    }
    @FromJson fun fromJsonStreamQualityPreset(statusEn: String): StreamQualityPreset {
        val status = ConversionErrorHandler.tryConvert({ StreamQualityPreset.values().first({ it.value == statusEn.toInt()}) }, StreamQualityPreset._0)
        return status
    }
    @FromJson fun fromJsonTokenProvider(statusEn: String): TokenProvider {
        val status = ConversionErrorHandler.tryConvert({ TokenProvider.values().first({ it.value == statusEn.toInt()}) }, TokenProvider._1)
        return status
    }
    @FromJson fun fromJsonTransactionValidationStatus(statusEn: String): TransactionValidationStatus {
        val status = ConversionErrorHandler.tryConvert({ TransactionValidationStatus.values().first({ it.value == statusEn.toInt()}) }, TransactionValidationStatus._3)
        return status
    }
    @FromJson fun fromJsonTrialStatus(statusEn: String): TrialStatus {
        val status = ConversionErrorHandler.tryConvert({ TrialStatus.values().first({ it.value == statusEn.toInt()}) }, TrialStatus._0)
        return status
    }
    @FromJson fun fromJsonTrickModeRestriction(statusEn: String): TrickModeRestriction {
        val status = ConversionErrorHandler.tryConvert({ TrickModeRestriction.values().first({ it.value == statusEn.toInt()}) }, TrickModeRestriction._0)
        return status
    }
    @FromJson fun fromJsonTvQualifier(statusEn: String): TvQualifier {
        val status = ConversionErrorHandler.tryConvert({ TvQualifier.values().first({ it.value == statusEn.toInt()}) }, TvQualifier._6)
        return status
    }
    @FromJson fun fromJsonVerificationCodeStatus(statusEn: String): VerificationCodeStatus {
        // VerificationCodeStatus, TransactionValidationStatus, SendVerifyCodeStatus and
        // RecordingStatus each fall back to a constant named _3. The names match, but each
        // constant belongs to its own enum, so they are unrelated values.
        val status = ConversionErrorHandler.tryConvert({ VerificationCodeStatus.values().first({ it.value == statusEn.toInt()}) }, VerificationCodeStatus._3)
        return status
    }
    @FromJson fun fromJsonVodType(statusEn: String): VodType {
        val status = ConversionErrorHandler.tryConvert({ VodType.values().first({ it.value == statusEn.toInt()}) }, VodType._3)
        return status
    }
    @FromJson fun fromJsonWordGroupType(statusEn: String): WordGroupType {
        val status = ConversionErrorHandler.tryConvert({ WordGroupType.values().first({ it.value == statusEn.toInt()}) }, WordGroupType._1)
        return status
    }
    @FromJson fun fromJsonProgramType(statusEn: String): ProgramType {
        // ProgramType, LevelSubscription and AccessOptions sit after WordGroupType rather than in
        // alphabetical order. Moshi finds converters by return type, so a method's position in the
        // class has no effect.
        val status = ConversionErrorHandler.tryConvert({ ProgramType.values().first({ it.value == statusEn.toInt()}) }, ProgramType._0)
        return status
    }
    @FromJson fun fromJsonLevelSubscription(statusEn: String): LevelSubscription {
        val status = ConversionErrorHandler.tryConvert({ LevelSubscription.values().first({ it.value == statusEn.toInt()}) }, LevelSubscription.minus1)
        return status
    }
    @FromJson fun fromJsonAccessOptions(statusEn: String): AccessOptions {
        // A new converter needs the enum imported and the same enum used in all three places: the
        // return type, the values() call and the fallback constant. The fallback must be a
        // constant that enum actually declares.
        val status = ConversionErrorHandler.tryConvert({ AccessOptions.values().first({ it.value == statusEn.toInt()}) }, AccessOptions._1)
        return status
    }
}
