/*
 * Serves template listing, loading, saving, deleting and email-send logging through trigger
 * LiveData fields: each do method posts a value to a trigger, and launchLiveData runs the matching
 * use case with that value and exposes its result. templateType and templateId decide what is
 * loaded, so they must be set before onInitializedObservables reads them. The template being
 * edited sits in the observable template field, and doSaveTemplate sends it to the save use case
 * only when it is non-null.
 */
package com.sellano.app.legalleads.feature.template

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.legalleads.model.usecase.comm.LogSendEmailUseCase
import com.sellano.app.legalleads.model.usecase.template.DeleteTemplateUseCase
import com.sellano.app.legalleads.model.usecase.template.GetTemplateUseCase
import com.sellano.app.legalleads.model.usecase.template.GetTemplatesUseCase
import com.sellano.app.legalleads.model.usecase.template.SaveTemplateUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.util.launchLiveData
import com.sellano.app.util.logError
import com.sellano.app.viewmodel.BaseViewModel
import org.koin.core.component.inject

class TemplateViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Zero or less means a new template; see doGetTemplate.
     */
    var templateId : Long = 0

    var templateType: String = ""
        set(value) {
            field = value
            logError("templateType: $value")
        }

    // GetTemplates
    private val getTemplates: GetTemplatesUseCase by inject()
    private val getTemplatesTrigger = MutableLiveData<Boolean>()
    /**
     * The trigger Boolean is passed to getTemplates with the current templateType: doGetTemplates
     * posts false, doRefresh posts true.
     */
    val templatesLiveData = launchLiveData(getTemplatesTrigger) {
        getTemplates.execute(templateType, it)
    }
    fun doGetTemplates() { getTemplatesTrigger.value = false }
    fun doRefresh() { getTemplatesTrigger.value = true }

    // SaveTemplate
    private val saveTemplate: SaveTemplateUseCase by inject()
    private val saveTemplateTrigger = MutableLiveData<Template>()
    val saveTemplateResult = launchLiveData(saveTemplateTrigger) {
        saveTemplate.execute(it)
    }.toSingleEvent()
    fun doSaveTemplate() { template.get()?.let { saveTemplateTrigger.value = it } }

    // DeleteTemplate
    private val deleteTemplate: DeleteTemplateUseCase by inject()
    private val deleteTemplateTrigger = MutableLiveData<Long>()
    val deleteTemplateResult = launchLiveData(deleteTemplateTrigger) {
        deleteTemplate.execute(it)
    }.toSingleEvent()
    fun doDeleteTemplate(id: Long) { deleteTemplateTrigger.value = id }
    /**
     * A template without an id is sent for deletion with id 0.
     */
    fun onDeleteTemplate(template: Template) { doDeleteTemplate(template.id ?: 0) }

    // GetTemplate
    var template = ObservableField<Template>()

    private val getTemplate: GetTemplateUseCase by inject()
    private val getTemplateTrigger = MutableLiveData<Long>()
    val templateLiveData = launchLiveData(getTemplateTrigger) {
        getTemplate.execute(it)
    }

    override fun onInitializedObservables() {
        doGetTemplate()
        doGetTemplates()
    }

    fun onClickCreate() { screenNavigator.showCreateTemplateActivity(templateType) }

    fun doGetTemplate() {
        // With templateId 5 the template is fetched into templateLiveData; with 0 a blank Template
        // of templateType is set into template directly, with no use case call.
        if (templateId > 0) getTemplateTrigger.value = templateId else template.set(Template(type = templateType))
    }

    // LogSendEmail
    private val logSendEmail: LogSendEmailUseCase by inject()
    private val logSendEmailTrigger = MutableLiveData<Pair<Lead, Template>>()
    val logSendEmailResult = launchLiveData(logSendEmailTrigger) {
        logSendEmail.execute(it.first, it.second)
    }.toSingleEvent()
    fun doLogSendEmail(lead: Lead, template: Template) {
        logSendEmailTrigger.value = Pair(lead, template)
    }

    fun subjectVisible() : Boolean { return templateType == "email" }
    /**
     * Message length limit is 4000 for email and 160 otherwise, so a 200-character text passes
     * only for email.
     */
    fun getMaxMessageLength() : Int {  return if (templateType == "email") 4000 else 160 }

}
