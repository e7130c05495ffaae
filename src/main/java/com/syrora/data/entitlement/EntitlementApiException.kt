/*
 * IOException carrying the HTTP status code, which defaults to 0 if omitted.
 */
package com.syrora.data.entitlement

import java.io.IOException

class EntitlementApiException(
    message: String,
    val status: Int = 0
) : IOException(message)
