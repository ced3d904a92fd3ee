package ca.pridadex.generated.apis

/** Only handed to MediaApiAbstract; no endpoint of it is called. */
interface Media2Api
