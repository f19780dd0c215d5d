/*
 * Carries one conversation's transcript between Android components as a Parcel: lead name, source
 * phone, status, duration, start and end times, and an ordered list of chat messages. Both classes
 * write their fields in writeToParcel and read them back in their Parcel constructors in the same
 * order, which their CREATOR objects rely on.
 */
package com.sellano.app.legalleads.model.data

import android.os.Parcel
import android.os.Parcelable

class CommTranscript : Parcelable {
    var leadName: String? = null

    var sourcePhone: String? = null

    var status: String? = null

    var duration = 0

    var startTime: Long = 0

    var endTime: Long = 0

    /**
     * The live list, so changes through it alter this transcript.
     */
    var messages: MutableList<ChatMessage> = ArrayList()
        private set

    /**
     * Returns null instead of throwing for a position below 0 or at or past size().
     */
    fun getMessage(position: Int): ChatMessage? {
        return if (position in 0 until size()) messages[position] else null
    }

    fun size(): Int {
        return messages.size
    }

    fun addMessage(chatMessage: ChatMessage) {
        messages.add(chatMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leadName)
        parcel.writeString(sourcePhone)
        parcel.writeString(status)
        parcel.writeInt(duration)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        // The field order here must match the Parcel constructor. Moving or adding a field on only
        // one side shifts every later read.
        parcel.writeTypedList(messages)
    }

    class ChatMessage : Parcelable {
        var name: String? = null

        var message: String? = null

        var isOutbound = false

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(message)
            // Stored as an int, 1 for outbound and 0 otherwise, because the reader compares the
            // value with 1.
            parcel.writeInt(if (isOutbound) 1 else 0)
        }

        constructor()
        protected constructor(`in`: Parcel) {
            name = `in`.readString()
            message = `in`.readString()
            isOutbound = `in`.readInt() == 1
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ChatMessage> =
                object : Parcelable.Creator<ChatMessage> {
                    override fun createFromParcel(`in`: Parcel): ChatMessage {
                        return ChatMessage(`in`)
                    }

                    override fun newArray(size: Int): Array<ChatMessage?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    constructor()
    protected constructor(`in`: Parcel) {
        leadName = `in`.readString()
        sourcePhone = `in`.readString()
        status = `in`.readString()
        duration = `in`.readInt()
        startTime = `in`.readLong()
        endTime = `in`.readLong()
        // A fresh list is needed because readTypedList fills the list passed to it. Each message
        // is rebuilt through ChatMessage.CREATOR.
        messages = ArrayList()
        `in`.readTypedList<ChatMessage>(messages, ChatMessage.CREATOR)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CommTranscript> =
            object : Parcelable.Creator<CommTranscript> {
                override fun createFromParcel(`in`: Parcel): CommTranscript {
                    return CommTranscript(`in`)
                }

                override fun newArray(size: Int): Array<CommTranscript?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
