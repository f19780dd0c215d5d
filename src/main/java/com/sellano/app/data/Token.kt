/*
 * Stores token strings and lifetimes in seconds, and turns each lifetime into an absolute expiry
 * date.
 */
package com.sellano.app.data

import com.sellano.app.util.currentTimeMillis
import java.util.Date

class Token(
    var accessToken: String,
    var refreshToken: String,
    var expiresIn: Long,
    var refreshExpiresIn: Long
) {
    /**
     * Computed once: an expiresIn of 3600 gives now plus 3,600,000 ms, and later edits to
     * expiresIn leave it unchanged.
     */
    val accessTokenExpiry = Date(currentTimeMillis() + 1000 * expiresIn)

    /**
     * Fixed when the object is built, like accessTokenExpiry.
     */
    val refreshTokenExpiry: Date =
        if (refreshExpiresIn > 0) Date(currentTimeMillis() + 1000 * refreshExpiresIn)
        else Date(currentTimeMillis() + DEFAULT_REFRESH_TOKEN_EXPIRY)

    companion object {
        // Twelve hours, used when refreshExpiresIn is zero or negative.
        private const val DEFAULT_REFRESH_TOKEN_EXPIRY = 1000L * 60 * 60 * 12
    }
}
