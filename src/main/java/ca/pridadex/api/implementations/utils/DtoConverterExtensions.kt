/*
 * Converts between the generated network models in ca.pridadex.generated.models (and one npas
 * generated model) and the app's domain DTOs through stateless extension functions: toAppDto
 * handles data coming in, while toJsonVersion and toJson handle data going out. A converter for a
 * nested object calls the matching extension on each child, so one top-level call walks the whole
 * tree. Optional children and lists use ?. and ?.map, so a null stays null and an empty list stays
 * empty. Enum fields pass through convertEnum or convertEnumNotNull, and non-null date fields
 * through toZonedDateTime. No state is shared, so the calls can run in any order.
 */
package ca.pridadex.api.implementations.utils

import ca.pridadex.domain.dto.ClientAppSettings
import ca.pridadex.domain.dto.ClientSettings
import ca.pridadex.domain.dto.ItemPaging
import ca.pridadex.domain.dto.PaymentProfile
import ca.pridadex.domain.dto.PurchaseResult
import ca.pridadex.domain.dto.RiverTVPackage
import ca.pridadex.domain.dto.SignInResult
import ca.pridadex.generated.models.ClientSubscriptionService
import ca.pridadex.generated.models.CreditCard
import ca.pridadex.generated.models.StreamSettings

/**
 * Fallback order number used by generated ContentGenre.toAppDto when the incoming orderNumber is
 * null.
 */
private const val DEFAULT_CHANNEL_ORDER_NUM = 99999
private const val INVALID_DATE_VALUE = 0


/**
 * Outgoing genre conversion copies orderNumber as it stands, so a genre that came in with a null
 * order and got 99999 from toAppDto goes back out with 99999, not null.
 */
fun ca.pridadex.domain.dto.ContentGenre.toJsonVersion() = ca.pridadex.generated.models.ContentGenre(
    id = id,
    name = name,
    childrenIDs = childrenIDs,
    parentID = parentID,
    orderNumber = orderNumber,
    genreType = convertEnum(genreType),
    images = images?.map { it.toJsonVersion() },
)

fun ca.pridadex.domain.dto.MediaImage.toJsonVersion() = ca.pridadex.generated.models.MediaImage(
    id = id,
    type = convertEnum(type),
)

/**
 * Mirror of the domain-to-generated MediaImage converter; every list of images in this file is
 * mapped through this function.
 */
fun ca.pridadex.generated.models.MediaImage.toAppDto() = ca.pridadex.domain.dto.MediaImage(
    id = id,
    type = convertEnum(type),
)

/**
 * Each nested part is delegated to its own toAppDto: items to OnDemandItem, filter to
 * ContentFilter, paging to ItemPaging, and a null part stays null.
 */
fun ca.pridadex.generated.models.OnDemandContent.toAppDto() = ca.pridadex.domain.dto.OnDemandContent(
    items = items?.map { it.toAppDto() },
    requestType = convertEnum(requestType),
    type = convertEnum(type),
    filter = filter?.toAppDto(),
    paging = paging?.toAppDto()
)

fun ca.pridadex.generated.models.ItemPaging.toAppDto() = ca.pridadex.domain.dto.ItemPaging(
    itemsOnPage = itemsOnPage,
    pageNumber = pageNumber,
    totalItems = totalItems,
    totalPages = totalPages,
)

/**
 * contentGenre goes through ContentGenre.toAppDto, so a filter's genre with no order number
 * arrives with order 99999.
 */
fun ca.pridadex.generated.models.ContentFilter.toAppDto() = ca.pridadex.domain.dto.ContentFilter(
    contentType = convertEnum(contentType),
    contentGenre = contentGenre?.toAppDto(),
    availableOnly = availableOnly,
    keyWord = keyWord,
    orderBy = orderBy,
    visibleOnly = visibleOnly,
    groupSeasons = groupSeasons,
    isContainerSearch = isContainerSearch,
    showType = convertEnum(showType)
)

/**
 * orderNumber is narrowed with toInt(), and a null value falls back to DEFAULT_CHANNEL_ORDER_NUM.
 * For example, orderNumber 3 gives 3 and null gives 99999.
 */
fun ca.pridadex.generated.models.ContentGenre.toAppDto() =
    ca.pridadex.domain.dto.ContentGenre(
        id = id,
        name = name,
        childrenIDs = childrenIDs,
        parentID = parentID,
        genreType = convertEnum(genreType),
        orderNumber = orderNumber?.toInt() ?: DEFAULT_CHANNEL_ORDER_NUM,
        images = images?.map { it.toAppDto() },
    )

/**
 * The generated status field becomes availabilityStatus. contentType is the one field here that
 * goes through convertEnumNotNull rather than convertEnum. purchasedTillUTC and itemDate are
 * converted only when present, while releaseDate is copied unchanged.
 */
fun ca.pridadex.generated.models.OnDemandItem.toAppDto() = ca.pridadex.domain.dto.OnDemandItem(
    accessOptions = convertEnum(accessOptions),
    advisory = convertEnum(advisory),
    availabilityStatus = convertEnum(status),
    contentType = convertEnumNotNull(contentType),
    id = id,
    episodesCount = episodesCount,
    length = length,
    purchasedTillUTC = purchasedTillUTC?.toZonedDateTime(),
    seriesName = seriesName,
    seasonNumber = seasonNumber,
    showType = showType,
    vodType = convertEnum(vodType),
    topGenreId = topGenreId,
    seriesDescription = seriesDescription,
    seasonDescription = seasonDescription,
    shortName = shortName,
    shortDescription = shortDescription,
    name = name,
    episodeNum = episodeNum,
    containerID = containerID,
    isContainer = isContainer,
    description = description,
    bookmarked = bookmarked,
    releaseDate = releaseDate,
    itemDate = itemDate?.toZonedDateTime(),
    images = images?.map { it.toAppDto() },
    contentGenres = contentGenres,
    trailerVideoId = trailerVideoId,
)

/**
 * Builds an OnDemandItem from a mixed item, the same way as OnDemandItem.toAppDto, but without
 * bookmarked, releaseDate or contentGenres, which are left to the constructor's defaults. Only
 * recentAirTime.channelID is kept, so a null recentAirTime gives a null recentAirTimeChannelID.
 */
fun ca.pridadex.generated.models.MixedContentItem.toOnDemandItem() = ca.pridadex.domain.dto.OnDemandItem(
    accessOptions = convertEnum(accessOptions),
    advisory = convertEnum(advisory),
    availabilityStatus = convertEnum(status),
    contentType = convertEnumNotNull(contentType),
    id = id,
    episodesCount = episodesCount,
    length = length,
    purchasedTillUTC = purchasedTillUTC?.toZonedDateTime(),
    seriesName = seriesName,
    seasonNumber = seasonNumber,
    showType = showType,
    vodType = convertEnum(vodType),
    topGenreId = topGenreId,
    seriesDescription = seriesDescription,
    seasonDescription = seasonDescription,
    shortName = shortName,
    shortDescription = shortDescription,
    name = name,
    episodeNum = episodeNum,
    containerID = containerID,
    isContainer = isContainer,
    description = description,
    trailerVideoId = trailerVideoId,
    itemDate = itemDate?.toZonedDateTime(),
    images = images?.map { it.toAppDto() },
    recentAirTimeChannelID=recentAirTime?.channelID,
)

/**
 * KeyValue copies every field in both directions, so a settings list survives a round trip
 * unchanged.
 */
fun ca.pridadex.generated.models.KeyValue.toAppDto() = ca.pridadex.domain.dto.KeyValue(
    key = key,
    value = value,
    description = description,
)

fun ca.pridadex.domain.dto.KeyValue.toJsonVersion() =
    ca.pridadex.generated.models.KeyValue(
        key = key,
        value = value,
        description = description,
    )

fun ca.pridadex.generated.models.RecentChannel.toAppDto() = ca.pridadex.domain.dto.RecentChannel(
    channelIds = channelIds
)

/**
 * A null id becomes -1 and any other id is converted with toInt(). For example, a channel without
 * an id maps to id -1.
 */
fun ca.pridadex.generated.models.Channel.toAppDto() = ca.pridadex.domain.dto.Channel(
    id = id?.toInt() ?: -1,
    orderNum = orderNum,
    callSign = callSign,
    accessNum = accessNum,
    isVcloud = isVcloud,
    isRestartAvailable = isRestartAvailable,
    images = images?.map { it.toAppDto() },
    name = name,
    advisory = convertEnum(advisory),
    description = description,
    contentGenres = contentGenres,
    trickModeRestriction = convertEnum(trickModeRestriction),
    dvrWindow = dvrWindow,
    isDescriptiveAudio = isDescriptiveAudio,
    readyForDvr = readyForDvr,
    bookmarked = bookmarked
)

/**
 * Each channel goes through Channel.toAppDto, so channels without ids come out with id -1.
 */
fun ca.pridadex.generated.models.Channels.toAppDto() = ca.pridadex.domain.dto.Channels(
    items = items?.map {
        it.toAppDto()
    },
)

/**
 * drm is converted through Drm.toAppDto only when present. A stream without DRM keeps drm null.
 */
fun ca.pridadex.generated.models.MediaStream.toAppDto() = ca.pridadex.domain.dto.MediaStream(
    URL = URL,
    trickModeRestriction = convertEnum(trickModeRestriction),
    mediaFormatID = mediaFormatID,
    drm = drm?.toAppDto(),
    requestType = convertEnum(requestType),
    assetKey = assetKey
)

fun ca.pridadex.generated.models.Drm.toAppDto() = ca.pridadex.domain.dto.Drm(
    token = token,
    type = convertEnum(type),
    contentId = contentId
)

/**
 * contentType uses convertEnumNotNull and type uses convertEnum, the same split as
 * ProtoItem.toJsonVersion in the other direction.
 */
fun ca.pridadex.generated.models.ProtoItem.toAppDto() = ca.pridadex.domain.dto.ProtoItem(
    id = id,
    contentType = convertEnumNotNull(contentType),
    type = convertEnum(type),
)

/**
 * The optional isContainer is handed to every item's toAppDto as a fallback. For example, with
 * isContainer true, an item whose own flag is null becomes true, while one whose flag is false
 * stays false.
 */
fun ca.pridadex.generated.models.ProgramGuide.toAppDto(isContainer: Boolean? = null) =
    ca.pridadex.domain.dto.ProgramGuide(
        items = items?.map { it.toAppDto(isContainer) },
        filter = filter?.toAppDto(),
        paging = paging?.toAppDto()
    )

/**
 * Calls without the parameter pass null, so isContainer then comes only from the item itself.
 * recentAirTime, images and the enum fields are converted, and status keeps its name here.
 */
fun ca.pridadex.generated.models.ProgramGuideItem.toAppDto(isContainer: Boolean? = null) =
    ca.pridadex.domain.dto.ProgramGuideItem(
        recentAirTime = recentAirTime?.toAppDto(),
        isRestartAvailable = isRestartAvailable,
        isLookbackAvailable = isLookbackAvailable,
        programId = programId,
        name = name,
        description = description,
        length = length,
        advisory = convertEnum(advisory),
        episodeNum = episodeNum,
        containerID = containerID,
        // The item's own flag wins; the parameter is only a fallback
        isContainer = this.isContainer ?: isContainer,
        seriesName = seriesName,
        seasonNumber = seasonNumber,
        showType = showType,
        seasonDescription = seasonDescription,
        seriesDescription = seriesDescription,
        shortDescription = shortDescription,
        shortName = shortName,
        bookmarked = bookmarked,
        itemDate = itemDate?.toZonedDateTime(),
        images = images?.map { it.toAppDto() },
        type = convertEnum(type),
        accessOptions = convertEnum(accessOptions),
        status = convertEnum(status)
    )

/**
 * startTime is turned into a ZonedDateTime only when present, and archived and channelID are
 * copied.
 */
fun ca.pridadex.generated.models.Schedule.toAppDto() = ca.pridadex.domain.dto.Schedule(
    id = id,
    startTime = startTime?.toZonedDateTime(),
    channelID = channelID,
    archived = archived
)

/**
 * Outbound mirror of ProtoItem.toAppDto, with the same use of convertEnumNotNull for contentType.
 */
fun ca.pridadex.domain.dto.ProtoItem.toJsonVersion() = ca.pridadex.generated.models.ProtoItem(
    id = id,
    contentType = convertEnumNotNull(contentType),
    type = convertEnum(type),
)

/**
 * Outbound mirror of ContentFilter.toAppDto, and the nested genre goes through
 * ContentGenre.toJsonVersion.
 */
fun ca.pridadex.domain.dto.ContentFilter.toJsonVersion() = ca.pridadex.generated.models.ContentFilter(
    contentType = convertEnum(contentType),
    contentGenre = contentGenre?.toJsonVersion(),
    availableOnly = availableOnly,
    keyWord = keyWord,
    orderBy = orderBy,
    visibleOnly = visibleOnly,
    groupSeasons = groupSeasons,
    isContainerSearch = isContainerSearch,
    showType = convertEnum(showType)
)

/**
 * person and role go through their own converters, and a null person or role stays null.
 */
fun ca.pridadex.generated.models.Credit.toAppDto() =
    ca.pridadex.domain.dto.Credit(
        person = person?.toAppDto(),
        role = role?.toAppDto(),
        characterName = characterName,
        images = images?.map { it.toAppDto() },
    )

/**
 * Both birthDate and deathDate are optional and converted only when present.
 */
fun ca.pridadex.generated.models.Person.toAppDto() =
    ca.pridadex.domain.dto.Person(
        id = id,
        name = name,
        about = about,
        birthDate = birthDate?.toZonedDateTime(),
        birthPlace = birthPlace,
        deathDate = deathDate?.toZonedDateTime(),
    )

fun ca.pridadex.generated.models.Role.toAppDto() =
    ca.pridadex.domain.dto.Role(
        id = id,
        name = name,
    )

/**
 * accessCredentials is converted without a safe call, so it is required on the generated model,
 * while appSettings may be null.
 */
fun ca.pridadex.generated.models.ClientAppSettings.toAppDto() = ClientAppSettings(
    accessCredentials = accessCredentials.toAppDto(),
    appSettings = appSettings?.toAppDto()
)

/**
 * Builds the same domain ClientAppSettings as the plain variant, but from clientCredentials.
 * userLogin is therefore present both inside accessCredentials and as oktaLogin.
 */
fun ca.pridadex.generated.models.OktaClientAppSettings.toAppDto() = ClientAppSettings(
    accessCredentials = clientCredentials.toAppDto(),
    appSettings = appSettings?.toAppDto(),
    oktaRefreshToken = refreshToken,
    oktaLogin = clientCredentials.userLogin,
    OktaId = oktaId
)

/**
 * Only settings needs conversion, each entry going through KeyValue.toAppDto, and the other fields
 * are copied.
 */
fun ca.pridadex.generated.models.AccessCredentials.toAppDto() =
    ca.pridadex.domain.dto.AccessCredentials(
        sessionID = sessionID,
        stbMacAddress = stbMacAddress,
        settings = settings?.map { it.toAppDto() },
        userLogin = userLogin,
        userPassword = userPassword,
        userSystemID = userSystemID
    )

fun ca.pridadex.generated.models.AppSettings.toAppDto() = ca.pridadex.domain.dto.AppSettings(
    appName = appName,
    settings = settings?.map { it.toAppDto() },
    siteID = siteID,
)

/**
 * The generated clientServices go through clientServicesToSetOfContentTypes to become
 * availableClientServices, levelSubscription becomes tierType, and paymentMethod is read.
 * ClientSettings.toJsonVersion writes no payment method back, so that value only flows inward.
 */
fun ca.pridadex.generated.models.ClientSettings.toAppDto() =
    ca.pridadex.domain.dto.ClientSettings(
        settings = settings?.map { it.toAppDto() },
        availableClientServices = clientServicesToSetOfContentTypes(clientServices),
        language = language,
        streamPreference = streamPreference?.toAppDto(),
        tierType = convertEnum(levelSubscription),
        paymentMethod = convertEnum(paymentMethod)
    )

/**
 * ipAddress is lifted out of the nested location, so a null location gives a null ipAddress.
 */
fun ca.pridadex.generated.models.DeviceSettings.toAppDto() =
    ca.pridadex.domain.dto.DeviceSettings(
        settings = settings?.map { it.toAppDto() },
        ipAddress = location?.ipAddress,
        languageCode = languageCode,
        hasTrial = hasTrial,
    )

/**
 * Reverse of the generated ClientSettings.toAppDto: availableClientServices goes back through
 * setOfContentTypesToClientServices, and tierType returns to levelSubscription.
 */
fun ClientSettings.toJsonVersion() =
    ca.pridadex.generated.models.ClientSettings(
        settings = settings?.map { it.toJsonVersion() },
        clientServices = setOfContentTypesToClientServices(availableClientServices),
        language = language,
        streamPreference = streamPreference?.toJsonVersion(),
        levelSubscription = convertEnum(tierType)
    )

/**
 * The receiver is the domain type, and the constructor is the imported generated StreamSettings.
 */
fun ca.pridadex.domain.dto.StreamSettings.toJsonVersion() = StreamSettings(
    shiftTimeZoneName = shiftTimeZoneName
)

fun ca.pridadex.generated.models.StreamSettings.toAppDto() =
    ca.pridadex.domain.dto.StreamSettings(
        shiftTimeZoneName = shiftTimeZoneName
    )

/**
 * Both enum fields go through convertEnum in this direction and in the one below.
 */
fun ca.pridadex.domain.dto.ClientSubscriptionService.toJsonVersion() =
    ClientSubscriptionService(
        serviceContentType = convertEnum(serviceContentType),
        serviceStatus = convertEnum(serviceStatus)
    )

fun ca.pridadex.generated.models.ClientSubscriptionService.toAppDto() =
    ca.pridadex.domain.dto.ClientSubscriptionService(
        serviceContentType = convertEnum(serviceContentType),
        serviceStatus = convertEnum(serviceStatus)
    )

/**
 * The receiver is the imported domain ItemPaging, so this is the outbound twin of the generated
 * ItemPaging.toAppDto.
 */
fun ItemPaging.toJsonVersion() = ca.pridadex.generated.models.ItemPaging(
    itemsOnPage = itemsOnPage,
    pageNumber = pageNumber,
    totalItems = totalItems,
    totalPages = totalPages
)

/**
 * Each package goes through RiverPackage.toAppDto, and result goes through convertEnum.
 */
fun ca.pridadex.generated.models.RiverPackagesResponse.toAppDto() =
    ca.pridadex.domain.dto.RiverPackageResponse(
        packages = packages?.map { it.toAppDto() },
        result = convertEnum(result),
        message = message
    )

/**
 * Each channel goes through Channel.toAppDto, so a package channel without an id gets id -1.
 */
fun ca.pridadex.generated.models.RiverPackage.toAppDto() = RiverTVPackage(
    packageStoreId = packageStoreId,
    description = description,
    trialDaysCount = trialDaysCount,
    id = id,
    name = name,
    price = price,
    channels = channels?.map { it.toAppDto() },
)

/**
 * A present session becomes clientAppSettings through its own toAppDto, a null session leaves it
 * null, and messageError is copied whether or not sign-in produced a session.
 */
fun ca.pridadex.generated.models.SignInResponse.toAppDto(): SignInResult {
    return SignInResult(
        registrationStatus = convertEnum(registrationStatus),
        clientAppSettings = session?.toAppDto(),
        messageError = messageError)
}

/**
 * Only result needs enum conversion, and the flags and message are copied.
 */
fun ca.pridadex.generated.models.ValidateRiverPayResult.toAppDto() =
    ca.pridadex.domain.dto.PaymentResult(
        isValidTransaction = isValidTransaction,
        isSuccessSetPackage = isSuccessSetPackage,
        message = message,
        result = convertEnum(result),
        isEmptyPurchase = isEmptyPurchase
    )

fun ca.pridadex.generated.models.PaymentProfile.toAppDto() = PaymentProfile(
    id = id,
    profile = profile
)

/**
 * status is the only field carried into PurchaseResult.
 */
fun ca.pridadex.generated.models.PurchaseResponse.toAppDto() = PurchaseResult(
    status = convertEnum(status)
)

/**
 * Every field gets a fallback, so CreditCard never receives null: missing text fields become empty
 * strings and missing expiry parts become 0. For example, a null expirationMonth sends 0.
 */
fun ca.pridadex.domain.ui_models.CreditCardUIModel.toJson() = CreditCard(
    fullName = fullName ?: "",
    number = number ?: "",
    expirationYear = expirationYear?.toInt() ?: 0,
    expirationMonth = expirationMonth?.toInt() ?: 0,
    cvv2 = cvv2 ?: ""
)

/**
 * card is converted through CreditCardUIModel.toJson only when present, and paymentType goes
 * through convertEnum.
 */
fun ca.pridadex.domain.dto.PaymentInfo.toJson() = ca.pridadex.generated.models.PurchaseRequest(
    packageId = packageId,
    paymentType = convertEnum(paymentType),
    verificationCode = verificationCode,
    paymentProfileId = paymentProfileId,
    card = card?.toJson(),
    postalCode = postalCode
)

/**
 * The domain request is sent as RelatedChannelsRequest, with type converted through convertEnum.
 */
fun ca.pridadex.domain.dto.RelatedChannelRequest.toJsonVersion() =
    ca.pridadex.generated.models.RelatedChannelsRequest(
        type = convertEnum(type),
        id = id,
        availableOnly = availableOnly
    )

/**
 * category is reduced to its name property, so the domain section holds that name, not the object,
 * and each item uses its own toAppDto.
 */
fun ca.pridadex.generated.models.MediographySection.toAppDto() =
    ca.pridadex.domain.dto.MediographySection(
        category = category?.name,
        items = items?.map { it.toAppDto() },
    )

/**
 * This model comes from the separate npas generated package, not ca.pridadex.generated.models, so it
 * follows that package's types. Its dates are converted with toZonedDateTime like the rest.
 */
fun ca.pridadex.npas_generated_api.models.UserAlert.toAppDto() = ca.pridadex.domain.dto.UserAlert(
    id = id,
    infoId = infoId,
    updated = updated?.toZonedDateTime(),
    expiration = expiration?.toZonedDateTime(),
    caption = caption,
    text = text,
    auxMessage = auxMessage,
    messageSoundUrl = messageSoundUrl,
    backgroundColor = backgroundColor,
    textColor = textColor,
    textSize = textSize,
    signalSoundUrl = signalSoundUrl,
    severity = convertEnum(severity)
)

/**
 * Shares its session handling with SignInResponse.toAppDto, but carries no error message.
 */
fun ca.pridadex.generated.models.RegisterTrialResponse.toAppDto() =
    ca.pridadex.domain.dto.RegisterTrialResponse(
        registrationStatus = convertEnum(registrationStatus),
        clientAppSettings = session?.toAppDto()
    )

fun ca.pridadex.generated.models.SendVerifyCodeStatusSimpleResponse.toAppDto() =
    ca.pridadex.domain.dto.SendVerifyCodeStatusSimpleResponse(
        result = convertEnum(result)
    )

fun ca.pridadex.generated.models.StringListSimpleResponse.toAppDto() =
    ca.pridadex.domain.dto.StringListSimpleResponse(
        result = result
    )

/**
 * activeTillDate is converted only when present, and the other fields are copied.
 */
fun ca.pridadex.generated.models.GetVerificationCodeResponse.toAppDto() =
    ca.pridadex.domain.dto.GetVerificationCodeResponse(
        verificationCode = verificationCode,
        deviceId = deviceId,
        activeTillDate = activeTillDate?.toZonedDateTime(),
        activationUrl = activationUrl
    )
/**
 * The !! after convertEnum(contentType) throws NullPointerException whenever convertEnum yields
 * null, so this converter needs a content type that converts to a value. Unlike toOnDemandItem, it
 * keeps the whole recentAirTime object, plus imageIds, imageCount, startOffset and the program
 * identifiers.
 */
fun ca.pridadex.generated.models.MixedContentItem.toAppDto() = ca.pridadex.domain.dto.MixedContentItem(
    accessOptions = convertEnum(accessOptions),
    advisory = convertEnum(advisory),
    contentType = convertEnum(contentType)!!,
    id = id,
    episodesCount = episodesCount,
    length = length,
    purchasedTillUTC = purchasedTillUTC?.toZonedDateTime(),
    seriesName = seriesName,
    seasonNumber = seasonNumber,
    showType = showType,
    vodType = convertEnum(vodType),
    topGenreId = topGenreId,
    seriesDescription = seriesDescription,
    seasonDescription = seasonDescription,
    shortName = shortName,
    shortDescription = shortDescription,
    name = name,
    episodeNum = episodeNum,
    containerID = containerID,
    isContainer = isContainer,
    imageCount = imageCount,
    description = description,
    bookmarked = bookmarked,
    itemDate = itemDate?.toZonedDateTime(),
    images = images?.map { it.toAppDto() },
    contentGenres = contentGenres,
    trailerVideoId = trailerVideoId,
    type = convertEnum(type),
    availabilityStatus = convertEnum(status),
    providerProgramId = providerProgramId,
    startOffset = startOffset,
    isRestartAvailable = isRestartAvailable,
    programId = programId,
    recentAirTime = recentAirTime?.toAppDto(),
    imageIds = imageIds
)

/**
 * Builds a MixedContentItem from a guide item with the same !! requirement on contentType.
 * isContainer comes only from the item, with no fallback parameter as in
 * ProgramGuideItem.toAppDto, and status becomes availabilityStatus.
 */
fun ca.pridadex.generated.models.ProgramGuideItem.toMixedAppDto() =
    ca.pridadex.domain.dto.MixedContentItem(
        recentAirTime = recentAirTime?.toAppDto(),
        isRestartAvailable = isRestartAvailable,
        programId = programId,
        name = name,
        advisory = convertEnum(advisory),
        contentType = convertEnum(contentType)!!,
        type = convertEnum(type),
        description = description,
        length = length,
        episodeNum = episodeNum,
        containerID = containerID,
        isContainer = isContainer,
        seriesName = seriesName,
        seasonNumber = seasonNumber,
        showType = showType,
        seasonDescription = seasonDescription,
        seriesDescription = seriesDescription,
        shortDescription = shortDescription,
        shortName = shortName,
        bookmarked = bookmarked,
        itemDate = itemDate?.toZonedDateTime(),
        images = images?.map { it.toAppDto() },
        accessOptions = convertEnum(accessOptions),
        availabilityStatus = convertEnum(status),
        id = id,
        topGenreId = topGenreId,
        vodType = convertEnum(vodType),
        trailerVideoId = trailerVideoId,
        contentGenres = contentGenres,
        episodesCount = episodesCount,
        purchasedTillUTC = purchasedTillUTC?.toZonedDateTime(),
        imageCount = imageCount,
        imageIds = imageIds,
        providerProgramId = providerProgramId,
        startOffset = startOffset,
    )
