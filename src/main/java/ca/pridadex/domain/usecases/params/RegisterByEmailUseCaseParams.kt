package ca.pridadex.domain.usecases.params

/**
 * E-mail and the code sent to it.
 */
data class RegisterByEmailUseCaseParams(
    val email: String,
    val verificationCode: Int,
)
