/*
 * Contract for clearing stored data: only the volatile tables, or everything.
 */
package com.sellano.app.model.database

public interface AppDatabase {

  public fun clearVolatileTables()

  public fun clear()

}
