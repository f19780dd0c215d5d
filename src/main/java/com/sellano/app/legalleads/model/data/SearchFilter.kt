/*
 * Holds eight filter switches, all on by default, and turns them into type strings; getCount and
 * isAllSelected rebuild that list through toTypes on each call.
 */
package com.sellano.app.legalleads.model.data

import java.io.Serializable

data class SearchFilter(
    var includeNew: Boolean = true,
    var includeNotContacted: Boolean = true,
    var includeInProgress: Boolean = true,
    var includeHired: Boolean = true,
    var includeNotHired: Boolean = true,

    var includeCreditPending: Boolean = true,
    var includeCreditApproved: Boolean = true,
    var includeCreditDenied: Boolean = true
) : Serializable {

  /**
   * Status strings come before credit strings, and turning every flag off gives an empty list.
   */
  fun toTypes(): List<String> {
    val list = ArrayList<String>()
    if (includeNew) list.add("new")
    if (includeNotContacted) list.add("not contacted")
    if (includeInProgress) list.add("in progress")
    if (includeHired) list.add("hired")
    if (includeNotHired) list.add("not hired")

    if (includeCreditPending) list.add("pending")
    if (includeCreditApproved) list.add("credited")
    if (includeCreditDenied) list.add("denied")
    return list
  }

  fun getCount(): Int {
    return toTypes().size
  }

  fun isAllSelected(): Boolean {
    // Eight matches the number of add calls in toTypes, so this holds only when every flag is
    // true.
    return getCount() == 8
  }
}
