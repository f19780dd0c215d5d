/*
 * Declares the Room access to the users table: a LIKE match on businessUnits, returned sorted by
 * name as LiveData, and a bulk insert that replaces rows on conflict.
 */
package com.sellano.app.legalleads.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellano.app.legalleads.model.data.User

@Dao
interface UserDao {

    /**
     * The argument is used as-is as the LIKE pattern, so the caller must add any % wildcards.
     */
    @Query("SELECT * FROM users WHERE businessUnits LIKE :businessUnit ORDER BY name")
    fun queryByBusinessUnit(businessUnit: String): LiveData<List<User>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: List<User>)
}
