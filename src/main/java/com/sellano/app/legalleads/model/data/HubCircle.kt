package com.sellano.app.legalleads.model.data

import androidx.annotation.ColorRes

/**
 * One coloured arc of the hub's ring: its value and, while the ring animates, how much of it is
 * drawn (0 to 1).
 */
class HubCircle(
    val value: Int,
    @ColorRes val color: Int
) {
    /**
     * Starts at 0, so the arc is drawn empty until the animation raises it toward 1.
     */
    var progress: Float = 0f
}
