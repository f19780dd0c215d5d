/*
 * Builds the string identifiers that RepositoryCache stores results under, joining an entity name
 * and a query description with an underscore. Derived keys keep the entity name, so clearing by
 * prefix reaches them. Date-range keys carry mutable from and to dates. These are outside the data
 * class's equals and toString, and they expand into one key per day, formatted as yyyy-MM-dd.
 */
package com.sellano.app.model.repository

import com.sellano.app.util.toCalendar
import com.sellano.app.util.toDate
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class RequestKey(
    val dataEntity: String,
    val queryKeys: String
) {
    var from: Date? = null
    var to: Date? = null

    companion object {
        /**
         * SimpleDateFormat is not thread-safe, so toDateParam locks on this shared instance while
         * it formats.
         */
        val yyyy_MM_dd = SimpleDateFormat("yyyy-MM-dd")
        fun create(clazz: Any) = RequestKey(clazz.javaClass.simpleName, "parent").apply {
            Timber.d("RequestKey: $dataEntity")
        }
    }

    fun toKeyId(): String = "${dataEntity}_${queryKeys}"

    fun isAssociatedKey(key: String): Boolean = key.startsWith(dataEntity)

    fun toDateRangeKey(
        method: String,
        from: Date?,
        to: Date?,
        vararg params: Any
    ): RequestKey {
        val queryTriple = StringBuilder()
        // For method fetch with params 42 and x, this gives method:fetch->42:x:
        queryTriple.append("method:$method->")
        params.forEach {
            queryTriple.append("$it:")
        }
        return RequestKey(dataEntity, queryTriple.toString()).apply {
            this.from = from
            this.to = to
        }
    }

    fun toQueryKey(
        method: String,
        vararg params: Any?
    ): RequestKey {
        val queryTriple = StringBuilder()
        queryTriple.append("method:$method->")
        params.forEach {
            queryTriple.append("$it:")
        }
        return RequestKey(dataEntity, queryTriple.toString())
    }

    fun toDateKey(date: Date): RequestKey {
        return RequestKey(dataEntity, toQueryString(date))
    }

    fun makeDateRangeKeys(): List<RequestKey> {
        // Always adds the from day first, then steps one day at a time while still before to. For
        // example, from 1 March 00:00 to 3 March 00:00 gives keys for 1 and 2 March.
        if (from == null || to == null) return emptyList()
        val dateKeys = mutableListOf<RequestKey>()
        var cal = from!!.toCalendar()
        do {
            dateKeys.add(toDateKey(cal.toDate()))
            cal.add(Calendar.DATE, 1)
        } while (cal.timeInMillis < to!!.time)
        return dateKeys
    }

    fun toQueryString(date: Date): String = date.toDateParam()

    private fun Date.toDateParam() = synchronized(yyyy_MM_dd) { yyyy_MM_dd.format(this) }
}
