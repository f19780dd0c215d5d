package com.sellano.app.legalleads.model.data

/**
 * One question of a web lead's form and the answer given to it; index is its place in the form.
 */
class QuestionsAnswers {
    /**
     * All fields start unset. index starts at 0, the same as the first place.
     */
    var index: Int = 0
    var type: String? = null
    var question: String? = null
    var value: String? = null
    var answer: String? = null
}
