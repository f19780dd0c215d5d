/*
 * Counts missed phone calls and SMS messages, and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must use the same field order.
 */
package com.sellano.app.legalleads.model.data

import android.os.Parcel
import android.os.Parcelable

class MissedCommunication() : Parcelable {
    var phone = 0
    var sms = 0

    /**
     * Computed on every read, so it follows later changes to phone or sms; for example, 2 calls
     * and 3 texts give 5.
     */
    val totalMissed: Int
        get() = phone + sms

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(phone)
        dest.writeInt(sms)
    }

    /**
     * Reads phone and then sms, the same order writeToParcel writes them; swapping either side
     * would mix up the two counts.
     */
    protected constructor(`in`: Parcel) : this() {
        phone = `in`.readInt()
        sms = `in`.readInt()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissedCommunication?> =
            object : Parcelable.Creator<MissedCommunication?> {
                override fun createFromParcel(source: Parcel): MissedCommunication? {
                    return MissedCommunication(source)
                }

                override fun newArray(size: Int): Array<MissedCommunication?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
