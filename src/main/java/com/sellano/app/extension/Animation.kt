/*
 * Six named transition choices, the first being None.
 */
package com.sellano.app.extension

enum class Animation {
    None,
    SlideUp,
    SlideLeft,
    SlideRight,
    Flip,
    FadeId
}
