package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.ClientSettings

interface ClientSettingsRepository {
    suspend fun getClientSettings(): ClientSettings
}
