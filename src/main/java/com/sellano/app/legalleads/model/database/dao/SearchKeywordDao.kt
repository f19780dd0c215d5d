/*
 * Declares the search-history DAO: insert replaces a row that clashes on its key, and queryAll
 * returns every saved keyword as LiveData, most recently updated first.
 */
package com.sellano.app.legalleads.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellano.app.legalleads.model.data.SearchKeyword

@Dao
interface SearchKeywordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(keyword: SearchKeyword)

    @Query("SELECT * FROM search_keywords ORDER BY updated DESC")
    fun queryAll(): LiveData<List<SearchKeyword>>
}
