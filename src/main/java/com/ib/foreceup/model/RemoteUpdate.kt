package com.ib.foreceup.model

/**
 * One update rule: apps older than version are asked to update, with no way past the dialog when
 * it is forced.
 */
data class RemoteUpdate(val version: String,
                        val is_forced: Boolean,
                        val remote_update_messaging: RemoteUpdateMessaging)

// Encodes "major.minor.patch" as major * 100000 + minor * 1000 + patch; missing parts count as 0
fun String.versionStringToNumber(): Int {
    if (this.isEmpty()){
        return 0
    }
    // Appending ".0.0" guarantees at least three parts, so "2" gives 200000 and "1.2" gives
    // 102000; parts after the third are ignored.
    val appVersionComponents = (this + ".0.0").split(".").dropLastWhile { it.isEmpty() }.toTypedArray()
    var versionCode : Int = 0
    try {
        // For example, "1.2.3" gives 102003.
        versionCode = appVersionComponents[0].toInt()*100000 + appVersionComponents[1].toInt()*1000 + appVersionComponents[2].toInt()
    } catch (e : Exception){
        // unparsable versions map to 0
    }
    return versionCode
}
