/*
 * Declares the Room database over seven entities, hands out one DAO accessor for each, and keeps a
 * single process-wide instance built from the application context. clearVolatileTables empties the
 * tables named in VOLATILE_TABLES in one transaction, while clear empties every table.
 */
package com.sellano.app.legalleads.model.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.sellano.app.legalleads.model.data.Communication
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.legalleads.model.data.SearchKeyword
import com.sellano.app.legalleads.model.data.SmsMessage
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.legalleads.model.data.User
import com.sellano.app.legalleads.model.database.dao.CommunicationDao
import com.sellano.app.legalleads.model.database.dao.LeadDao
import com.sellano.app.legalleads.model.database.dao.NoteDao
import com.sellano.app.legalleads.model.database.dao.SearchKeywordDao
import com.sellano.app.legalleads.model.database.dao.SmsMessageDao
import com.sellano.app.legalleads.model.database.dao.TemplateDao
import com.sellano.app.legalleads.model.database.dao.UserDao
import com.sellano.app.model.database.AppDatabase

/**
 * The app's Room database. Room's builder loads AppRoomDatabase_Impl, which holds the schema.
 */
@Database(
    entities = [Lead::class, User::class, Note::class, Template::class, SmsMessage::class,
        SearchKeyword::class, Communication::class],
    version = 1,
    exportSchema = false
)
/**
 * Converters applies to every DAO and entity of this database.
 */
@TypeConverters(Converters::class)
abstract class AppRoomDatabase : RoomDatabase(), AppDatabase {

    abstract fun userDao(): UserDao
    abstract fun leadDao(): LeadDao
    abstract fun noteDao(): NoteDao
    abstract fun templateDao(): TemplateDao
    abstract fun smsMessageDao(): SmsMessageDao
    abstract fun searchKeywordDao(): SearchKeywordDao
    abstract fun communicationDao(): CommunicationDao

    /**
     * Forgets what belongs to the signed-in account: its leads with their communications, notes
     * and text messages, and its firm's users. Templates and the search history stay.
     */
    override fun clearVolatileTables() {
        // Deleting rows in one transaction means a failure on any table keeps all five as they
        // were; the tables themselves remain.
        runInTransaction {
            VOLATILE_TABLES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") }
        }
    }

    /**
     * Uses this database's clearAllTables, which also empties templates and search_keywords and
     * then vacuums.
     */
    override fun clear() {
        clearAllTables()
    }

    companion object {
        private const val DATABASE_NAME = "legal_leads.db"

        /**
         * Must match table names in the schema; an unknown name makes its DELETE throw and the
         * whole clear roll back.
         */
        val VOLATILE_TABLES = listOf("leads", "communications", "notes", "sms_messages", "users")

        @Volatile
        private var instance: AppRoomDatabase? = null

        /**
         * The volatile read skips the lock once the instance is built, and the second check inside
         * synchronized keeps two first callers from building two databases. The application
         * context is passed so the instance holds no activity.
         */
        fun getInstance(context: Context): AppRoomDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppRoomDatabase::class.java,
                    DATABASE_NAME
                ).build().also { instance = it }
            }
    }
}
