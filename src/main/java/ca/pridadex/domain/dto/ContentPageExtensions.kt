package ca.pridadex.domain.dto

/**
 * The page's items, each carrying the total of the whole list (the page size when paging is absent).
 */
fun OnDemandContent.toOnDemandItems(): List<OnDemandItem> {
    val list = items.orEmpty()
    val total = paging?.totalItems ?: list.size
    // onEach returns the same list, so the page's own items get totalItems set.
    return list.onEach { it.totalItems = total }
}

fun ProgramGuide.toProgramGuideItems(): List<ProgramGuideItem> {
    val list = items.orEmpty()
    val total = paging?.totalItems ?: list.size
    return list.onEach { it.totalItems = total }
}
