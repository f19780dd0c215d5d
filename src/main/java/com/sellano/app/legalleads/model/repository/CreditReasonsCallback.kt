/*
 * Declares a module-internal suspending hook that receives a list of CreditReason values.
 */
package com.sellano.app.legalleads.model.repository

import com.sellano.app.legalleads.model.data.CreditReason

internal suspend fun saveCreditReasons(creditReasons: List<CreditReason>) {
}
