/*
 * Carries a set of search filter choices and passes it between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so the two must change together whenever a field is added, removed or moved.
 * Int lists go out as a count plus elements, string lists through the Parcel string list calls,
 * and the nullable isOpenEnroll as a flag plus an optional value.
 */
package com.talsazo.hrd.data.model.response.success.search

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so QuerySearchFilter() gives empty lists and strings, a null
 * isOpenEnroll and a sortBy of "relevance".
 */
data class QuerySearchFilter(
    val category: List<Int> = listOf(),
    val competency: List<Int> = listOf(),
    val filterType: String = "",
    val instructor: List<Int> = listOf(),
    val provider: List<Int> = listOf(),
    val search: String = "",
    val contentType: List<String> = listOf(),
    val learningHour: List<String> = listOf(),
    val participant: List<String> = listOf(),
    val gamification: List<String> = listOf(),
    val contentSourcing: List<String> = listOf(),
    val others: List<String> = listOf(),
    val isOpenEnroll: Boolean? = null,
    val sortBy: String = "relevance",
    val surveyType: List<String> = listOf(),
    val pathwayDuration: List<String> = listOf(),
    val examDuration: List<String> = listOf(),
    val liveType: List<String> = listOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each Int list is written as a length prefix and then its elements; category [3, 7]
        // writes 2, 3, 7, and an empty list writes just 0.
        dest.writeInt(category.size)
        category.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(competency.size)
        competency.forEach {
            dest.writeInt(it)
        }
        dest.writeString(filterType)
        dest.writeInt(instructor.size)
        instructor.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(provider.size)
        provider.forEach {
            dest.writeInt(it)
        }
        dest.writeString(search)
        // String lists are read back with createStringArrayList at the same position in the
        // stream.
        dest.writeStringList(contentType)
        dest.writeStringList(learningHour)

        dest.writeStringList(participant)
        dest.writeStringList(gamification)
        dest.writeStringList(contentSourcing)
        dest.writeStringList(others)
        // presence flag, then the value itself when present
        if (isOpenEnroll == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // So null writes 0, false writes 1, 0 and true writes 1, 1.
            dest.writeInt(if (isOpenEnroll) 1 else 0)
        }
        dest.writeString(sortBy)
        dest.writeStringList(surveyType)
        dest.writeStringList(pathwayDuration)
        dest.writeStringList(examDuration)
        dest.writeStringList(liveType)
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch shifts every later
     * read onto the wrong bytes.
     */
    class Creator : Parcelable.Creator<QuerySearchFilter> {
        override fun createFromParcel(source: Parcel): QuerySearchFilter {
            return QuerySearchFilter(

                category = mutableListOf<Int>().apply {
                    // The first readInt is the count, so repeat runs once per stored element; a
                    // count of 0 leaves the list empty.
                    repeat(source.readInt()) {
                        this.add(source.readInt())
                    }
                },
                competency = mutableListOf<Int>().apply {
                    repeat(source.readInt()) {
                        this.add(source.readInt())
                    }
                },
                filterType = source.readString()!!,
                instructor = mutableListOf<Int>().apply {
                    repeat(source.readInt()) {
                        this.add(source.readInt())
                    }
                },
                provider = mutableListOf<Int>().apply {
                    repeat(source.readInt()) {
                        this.add(source.readInt())
                    }
                },
                search = source.readString()!!,
                contentType = source.createStringArrayList()!!,
                learningHour = source.createStringArrayList()!!,
                participant = source.createStringArrayList()!!,
                gamification = source.createStringArrayList()!!,
                contentSourcing = source.createStringArrayList()!!,
                others = source.createStringArrayList()!!,
                isOpenEnroll = if (source.readInt() == 0) null else source.readInt() != 0,

                sortBy = source.readString()!!,
                surveyType = source.createStringArrayList()!!,
                pathwayDuration = source.createStringArrayList()!!,
                examDuration = source.createStringArrayList()!!,
                liveType = source.createStringArrayList()!!

                )
        }

        override fun newArray(size: Int): Array<QuerySearchFilter?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuerySearchFilter> = Creator()
    }
}
