/*
 * Declares the content service's endpoints as a Retrofit interface. Every call is a suspending
 * POST to a path under api/Content with one JSON body. Each returns the raw Response, so the
 * caller must check the status code and body itself. A non-success status does not throw; the body
 * is then null. A network failure, though, throws out of the suspend call.
 */
package ca.pridadex.generated.apis

import ca.pridadex.generated.models.*
import retrofit2.Response
import retrofit2.http.*

interface ContentApi {

    // Sends playback progress. The Boolean in the body is the server's answer, not the HTTP
    // outcome.
    @POST("api/Content/streamprogress")
    suspend fun apiContentStreamprogressPost(@Body body: StreamProgressRequest): Response<kotlin.Boolean>

    @POST("api/Content/setwatchedrange")
    suspend fun apiContentSetwatchedrangePost(@Body body: WatchedRangeRequest): Response<kotlin.Boolean>

    // Reads back the watched ranges for one item, as stored through setwatchedrange.
    @POST("api/Content/getwatchedrange")
    suspend fun apiContentGetwatchedrangePost(@Body body: ProtoItemSessionIdRequest): Response<RangeListSimpleResponse>

    // Takes the same body as PopularMixedItems below, but the answer comes back as program guide
    // items instead of mixed content items.
    @POST("api/Content/PopularMixedItems/Client")
    suspend fun apiContentPopularMixedItemsClientPost(@Body body: MixedPopularItemRequestSessionIdRequest): Response<kotlin.collections.List<ProgramGuideItem>>

    @POST("api/Content/PopularMixedItems")
    suspend fun apiContentPopularMixedItemsPost(@Body body: MixedPopularItemRequestSessionIdRequest): Response<kotlin.collections.List<MixedContentItem>>

    @POST("api/Content/itemproperties")
    suspend fun apiContentItempropertiesPost(@Body body: ItemPropertiesRequest): Response<kotlin.collections.List<ItemProperties>>

    @POST("api/Content/channels")
    suspend fun apiContentChannelsPost(@Body body: ChannelsRequest): Response<Channels>

    @POST("api/Content/relatedchannels")
    suspend fun apiContentRelatedchannelsPost(@Body body: RelatedChannelsRequestSessionIdRequest): Response<Channels>

    @POST("api/Content/recentchannels")
    suspend fun apiContentRecentchannelsPost(@Body body: SessionIdRequest): Response<RecentChannel>

    // Returns only the ids of favourite channels. Full Channel objects come from channels or
    // relatedchannels.
    @POST("api/Content/favorites/channels")
    suspend fun apiContentFavoritesChannelsPost(@Body body: SessionIdRequest): Response<kotlin.collections.List<kotlin.Int>>

    @POST("api/Content/favorites/programs")
    suspend fun apiContentFavoritesProgramsPost(@Body body: ProgramGuideRequest): Response<ProgramGuide>

    @POST("api/Content/favorites/ondemand")
    suspend fun apiContentFavoritesOndemandPost(@Body body: OnDemandRequest): Response<OnDemandContent>

    // Add and delete take the same item-list body. Each answers with a Boolean.
    @POST("api/Content/favorites/add")
    suspend fun apiContentFavoritesAddPost(@Body body: ProtoItemListSessionIdRequest): Response<kotlin.Boolean>

    @POST("api/Content/favorites/delete")
    suspend fun apiContentFavoritesDeletePost(@Body body: ProtoItemListSessionIdRequest): Response<kotlin.Boolean>

    // ondemand, related and episodes share OnDemandRequest and OnDemandContent. Only the path
    // decides which list comes back.
    @POST("api/Content/ondemand")
    suspend fun apiContentOndemandPost(@Body body: OnDemandRequest): Response<OnDemandContent>

    @POST("api/Content/ondemand/related")
    suspend fun apiContentOndemandRelatedPost(@Body body: OnDemandRequest): Response<OnDemandContent>

    @POST("api/Content/ondemand/episodes")
    suspend fun apiContentOndemandEpisodesPost(@Body body: OnDemandRequest): Response<OnDemandContent>

    @POST("api/Content/guide")
    suspend fun apiContentGuidePost(@Body body: ProgramGuideRequest): Response<ProgramGuide>

    @POST("api/Content/genres")
    suspend fun apiContentGenresPost(@Body body: SessionIdRequest): Response<kotlin.collections.List<ContentGenre>>

    @POST("api/Content/credits")
    suspend fun apiContentCreditsPost(@Body body: CreditsRequest): Response<kotlin.collections.List<Credit>>

    // Takes the same body as credits, but the answer is grouped into sections instead of a flat
    // list.
    @POST("api/Content/mediography")
    suspend fun apiContentMediographyPost(@Body body: CreditsRequest): Response<kotlin.collections.List<MediographySection>>

    @POST("api/Content/popularwords")
    suspend fun apiContentPopularwordsPost(@Body body: PopularWordsRequest): Response<StringListSimpleResponse>

}
