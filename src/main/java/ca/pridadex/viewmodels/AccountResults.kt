package ca.pridadex.viewmodels

/** What the account screens show of a refused or failed request: the server's status, or the failure's message. */
fun Result<*>.failureText(): String =
    (getOrNull() as? Enum<*>)?.name ?: exceptionOrNull()?.let { it.message ?: it.javaClass.simpleName }.orEmpty()
