package com.sellano.app.data

/**
 * An option of a radio or checkbox group: the id becomes the option's view id, the name its text.
 */
open class IdName(
    val id: Long,
    var name: String
) {
    /**
     * Widens an Int id, so both constructors store the same Long.
     */
    constructor(id: Int, name: String) : this(id.toLong(), name)
}
