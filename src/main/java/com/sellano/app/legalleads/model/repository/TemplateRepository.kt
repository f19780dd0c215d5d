/*
 * Templates are read and written through the sourceOfTruth of DbBackedRepository, with the
 * injected TemplateDao as the local store and TemplateDataSource as the remote call. Reads pass
 * loadLiveData a DAO query, the remote call and dao.insert for saving results. Writes pass
 * postLiveData the remote call and a step that applies its result to the DAO. Each request is
 * tagged with a key from requestKey.toQueryKey.
 */
package com.sellano.app.legalleads.model.repository

import androidx.lifecycle.LiveData
import com.sellano.app.extension.isNullOrZero
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.legalleads.model.database.dao.TemplateDao
import com.sellano.app.legalleads.model.datasource.TemplateDataSource
import com.sellano.app.model.ApiResult
import com.sellano.app.model.repository.DbBackedRepository
import org.koin.core.component.inject

class TemplateRepository : DbBackedRepository() {

    private val dao: TemplateDao by inject()
    private val dataSource: TemplateDataSource by inject()

    fun getTemplates(type: String): LiveData<ApiResult<List<Template>>> {
        val queryKey = requestKey.toQueryKey("getTemplates", type)

        // emitImmediately is true, so cached rows show while the network is called.
        return sourceOfTruth.loadLiveData(
            loadFromDb = { dao.queryByType(type) },
            saveCallResult = { dao.insert(it) },
            createCall = { dataSource.getTemplates(type) },
            key = queryKey,
            emitImmediately = true
        )
    }

    fun getTemplate(id: Long): LiveData<ApiResult<Template>> {
        val queryKey = requestKey.toQueryKey("getTemplate", id)

        return sourceOfTruth.loadLiveData(
            loadFromDb = { dao.queryById(id) },
            saveCallResult = { dao.insert(it) },
            createCall = { dataSource.getTemplate(id) },
            key = queryKey,
            emitImmediately = true
        )
    }

    fun saveTemplate(template: Template): LiveData<ApiResult<Template>> {
        return sourceOfTruth.postLiveData(
            createCall = {
                if (template.type == "sms") {
                    // For sms templates the title is copied into subject on the caller's object
                    // before the call, so the request carries the title as its subject.
                    template.subject = template.title
                }
                if (template.id.isNullOrZero()) {
                    dataSource.createTemplate(template)
                } else dataSource.updateTemplate(template)
            },
            saveCallResult = { savedTemplate ->
                if (template.id.isNullOrZero()) {
                    // The server's id is written back onto the caller's template, so a later save
                    // of the same object takes the update path.
                    template.id = savedTemplate.id
                    dao.insert(savedTemplate)
                } else {
                    // Only these five fields are copied onto the stored row; if no row exists for
                    // the id, nothing is written locally.
                    dao.findById(template.id!!)?.apply {
                        body = savedTemplate.body
                        subject = savedTemplate.subject
                        title = savedTemplate.title
                        uid = savedTemplate.uid
                        modifiedOn = savedTemplate.modifiedOn
                    }?.let {
                        dao.update(it)
                    }
                }
            },
            requestKey.toQueryKey("updateTemplate", template)
        )
    }

    /**
     * Unlike the other keys, this key is built without the id.
     */
    fun deleteTemplate(id: Long): LiveData<ApiResult<Any>> {

        return sourceOfTruth.postLiveData(
            createCall = { dataSource.deleteTemplate(id) },
            saveCallResult = { dao.deleteById(id) },
            key = requestKey.toQueryKey("deleteTemplate")
        )
    }
}
