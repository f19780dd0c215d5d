/*
 * Checks that TemplateParser.parseTemplateList lists default templates before custom ones,
 * although "custom" comes first in the JSON, and sets `isCustom` accordingly while carrying ids,
 * subject and body over.
 */
package com.sellano.app.legalleads.model.api.parser

import org.junit.After
import com.sellano.app.testing.AppProcess
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateParserTest {

    @After
    fun stopApp() {
        // Clears Koin's global context so the next test can start it again.
        stopKoin()
        AppProcess.end()
    }

    @Test
    fun templateListPutsDefaultTemplatesBeforeCustomOnes() {
        val body = """{"data":{"items":{
            "custom":[{"id":7,"uid":"u1","type":"sms","title":"Mine","body":"Hi <lead-first-name>"}],
            "default":[{"id":1,"type":"email","title":"Welcome","subject":"Hello","body":"Dear client"}]}}}"""

        val templates = TemplateParser.parseTemplateList(body).data!!

        // Default id 1 comes before custom id 7.
        assertEquals(listOf(1L, 7L), templates.map { it.id })
        assertEquals(listOf(false, true), templates.map { it.isCustom })
        assertEquals("Hello", templates[0].subject)
        // The placeholder is kept as written; the parser does not fill it in.
        assertEquals("Hi <lead-first-name>", templates[1].body)
    }
}
