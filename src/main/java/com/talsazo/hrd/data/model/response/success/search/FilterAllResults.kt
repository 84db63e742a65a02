/*
 * Holds the search filter response that Gson maps from JSON and makes it Parcelable so it can be
 * passed between Android components. writeToParcel writes every property in one fixed order. The
 * secondary constructor reads them back in that same order, and the CREATOR companion is the entry
 * point Android calls to rebuild an instance. Each nullable nested object, Boolean or list is
 * preceded by an int presence flag, where 0 means null. Any change to one side of this layout must
 * be mirrored on the other.
 */
package com.talsazo.hrd.data.model.response.success.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property takes its value from the JSON key named in its SerializedName. Property order also
 * matters for parcelling, because the parcel constructor passes its reads by position. Reordering
 * or inserting a property shifts every later value unless writeToParcel and the constructor change
 * with it.
 */
data class FilterAllResults(
    @SerializedName("api")
    val api: String? = null,
    @SerializedName("config_datetime_update")
    val configDatetimeUpdate: String? = null,

    @SerializedName("dict_datetime_update")
    val dictDatetimeUpdate: String? = null,

    @SerializedName("filter_update")
    val filterUpdate: FilterUpdate? = null,

    @SerializedName("is_filter_open_enroll")
    val isFilterOpenEnroll: Boolean? = false,

    @SerializedName("content_type_results")
    val contentTypeResults: List<ContentTypeResults>? = null,

    @SerializedName("category_filter_results")
    val categoryFilterResults: List<FilterResults>? = null,

    @SerializedName("provider_filter_results")
    val providerFilterResults: List<FilterResults>? = null,

    @SerializedName("instructor_filter_results")
    val instructorFilterResults: List<FilterResults>? = null,

    @SerializedName("competency_filter_results")
    val competencyFilterResults: List<FilterResults>? = null,

    @SerializedName("duration_filter_results")
    val durationFilterResults: List<ContentTypeResults>? = null,

    @SerializedName("source_filter_results")
    val sourceFilterResults: List<ContentTypeResults>? = null,

    @SerializedName("survey_type_filter_results")
    val surveyTypeFilterResult: List<ContentTypeResults>? = null,

    @SerializedName("other_filter_results")
    val othersFilterResult: List<ContentTypeResults>? = null,

    @SerializedName("participant_filter_results")
    val participantFilterResults: List<ContentTypeResults>? = null,

    @SerializedName("gamification_filter_results")
    val gamificationFilterResults: List<ContentTypeResults>? = null,

    @SerializedName("exam_duration_filter_results")
    val examDurationFilterResults: List<ContentTypeResults>? = null,

    @SerializedName("pathway_duration_filter_results")
    val pathwayDurationFilterResults: List<ContentTypeResults>? = null,

    @SerializedName("live_type_filter_results")
    val liveTypeFilterResults: List<ContentTypeResults>? = null,

    ) : Parcelable {
    // Rebuilds an instance purely by position: each argument consumes the next values in the
    // parcel, in the order writeToParcel produced them. Lists come back as new ArrayLists filled
    // by each element type's CREATOR, so a read-back instance holds ArrayList regardless of the
    // list type it was written from.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else FilterUpdate.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ArrayList<ContentTypeResults>().apply {
            // After a flag of 1, the next int is the element count. Each element then reads itself
            // from the current parcel position, so it must consume exactly what its own
            // writeToParcel wrote or every later field is misread. A count of 0 yields an empty
            // list, not null.
            repeat(parcel.readInt()) {
                add(
                    ContentTypeResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },

        if (parcel.readInt() == 0) null else ArrayList<FilterResults>().apply {
            // The four lists read from here (category, provider, instructor, competency) use
            // FilterResults.CREATOR, matching their declared types and the order in which
            // writeToParcel emits them.
            repeat(parcel.readInt()) {
                add(
                    FilterResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },

        if (parcel.readInt() == 0) null else ArrayList<FilterResults>().apply {
            repeat(parcel.readInt()) {
                add(
                    FilterResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },

        if (parcel.readInt() == 0) null else ArrayList<FilterResults>().apply {
            repeat(parcel.readInt()) {
                add(
                    FilterResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },

        if (parcel.readInt() == 0) null else ArrayList<FilterResults>().apply {
            repeat(parcel.readInt()) {
                add(
                    FilterResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },


        if (parcel.readInt() == 0) null else ArrayList<ContentTypeResults>().apply {
            // The remaining nine lists, from duration through live type, are ContentTypeResults
            // again, read in declaration order.
            repeat(parcel.readInt()) {
                add(
                    ContentTypeResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },

        if (parcel.readInt() == 0) null else ArrayList<ContentTypeResults>().apply {
            repeat(parcel.readInt()) {
                add(
                    ContentTypeResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },

        if (parcel.readInt() == 0) null else ArrayList<ContentTypeResults>().apply {
            repeat(parcel.readInt()) {
                add(
                    ContentTypeResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },

        if (parcel.readInt() == 0) null else ArrayList<ContentTypeResults>().apply {
            repeat(parcel.readInt()) {
                add(
                    ContentTypeResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },

        if (parcel.readInt() == 0) null else ArrayList<ContentTypeResults>().apply {
            repeat(parcel.readInt()) {
                add(
                    ContentTypeResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },

        if (parcel.readInt() == 0) null else ArrayList<ContentTypeResults>().apply {
            repeat(parcel.readInt()) {
                add(
                    ContentTypeResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },

        if (parcel.readInt() == 0) null else ArrayList<ContentTypeResults>().apply {
            repeat(parcel.readInt()) {
                add(
                    ContentTypeResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },

        if (parcel.readInt() == 0) null else ArrayList<ContentTypeResults>().apply {
            repeat(parcel.readInt()) {
                add(
                    ContentTypeResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },

        if (parcel.readInt() == 0) null else ArrayList<ContentTypeResults>().apply {
            repeat(parcel.readInt()) {
                add(
                    ContentTypeResults.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },
) {

    }

    // Must emit fields in exactly the order the parcel constructor reads them. The layout per kind
    // of field is described on the first of each below.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written without a presence flag because writeString accepts null and
        // readString returns it, so a null string round-trips without an extra int.
        parcel.writeString(api)
        parcel.writeString(configDatetimeUpdate)
        parcel.writeString(dictDatetimeUpdate)
        // The flag tells the constructor whether to call FilterUpdate.CREATOR. Because
        // filterUpdate is a val, the null check smart-casts it, so writeToParcel is called without
        // a non-null assertion.
        if (filterUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filterUpdate.writeToParcel(parcel, flags)
        }
        // The Boolean takes up to two ints, so null, false and true stay distinct. null writes
        // [0], false writes [1, 0] and true writes [1, 1]. The constructor mirrors this by reading
        // the second int only when the first is non-zero.
        if (isFilterOpenEnroll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFilterOpenEnroll) 1 else 0)
        }
        // Every list uses flag, size, then elements. Two entries write 1, 2, then the first
        // entry's fields, then the second entry's fields. An empty list writes 1, 0, and null
        // writes a single 0.
        if (contentTypeResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentTypeResults.size)
            contentTypeResults.forEach { it.writeToParcel(parcel, flags) }
        }
        // This list and the next three hold FilterResults elements, so each element writes itself
        // through FilterResults' own writeToParcel.
        if (categoryFilterResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryFilterResults.size)
            categoryFilterResults.forEach { it.writeToParcel(parcel, flags) }
        }
        if (providerFilterResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(providerFilterResults.size)
            providerFilterResults.forEach { it.writeToParcel(parcel, flags) }
        }
        if (instructorFilterResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(instructorFilterResults.size)
            instructorFilterResults.forEach { it.writeToParcel(parcel, flags) }
        }
        if (competencyFilterResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(competencyFilterResults.size)
            competencyFilterResults.forEach { it.writeToParcel(parcel, flags) }
        }
        // From here on the lists hold ContentTypeResults again, in the same sequence the
        // constructor reads them.
        if (durationFilterResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(durationFilterResults.size)
            durationFilterResults.forEach { it.writeToParcel(parcel, flags) }
        }
        if (sourceFilterResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sourceFilterResults.size)
            sourceFilterResults.forEach { it.writeToParcel(parcel, flags) }
        }
        if (surveyTypeFilterResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(surveyTypeFilterResult.size)
            surveyTypeFilterResult.forEach { it.writeToParcel(parcel, flags) }
        }
        if (othersFilterResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(othersFilterResult.size)
            othersFilterResult.forEach { it.writeToParcel(parcel, flags) }
        }
        if (participantFilterResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(participantFilterResults.size)
            participantFilterResults.forEach { it.writeToParcel(parcel, flags) }
        }
        if (gamificationFilterResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gamificationFilterResults.size)
            gamificationFilterResults.forEach { it.writeToParcel(parcel, flags) }
        }
        if (examDurationFilterResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(examDurationFilterResults.size)
            examDurationFilterResults.forEach { it.writeToParcel(parcel, flags) }
        }
        if (pathwayDurationFilterResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pathwayDurationFilterResults.size)
            pathwayDurationFilterResults.forEach { it.writeToParcel(parcel, flags) }
        }
        // This is the last value in the parcel layout. A property added after it must be written
        // here and read last in the constructor, or earlier reads shift.
        if (liveTypeFilterResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveTypeFilterResults.size)
            liveTypeFilterResults.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    // Returning 0 declares that the parcel contents carry no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a static CREATOR field on a Parcelable class. Naming the companion object
    // CREATOR makes Kotlin expose it under that name, and createFromParcel simply delegates to the
    // parcel constructor.
    companion object CREATOR : Parcelable.Creator<FilterAllResults> {
        override fun createFromParcel(parcel: Parcel): FilterAllResults {
            return FilterAllResults(parcel)
        }

        /**
         * Used when a parcel holds an array of this type: it returns an array of the requested
         * size, filled with nulls, for the caller to populate.
         */
        override fun newArray(size: Int): Array<FilterAllResults?> {
            return arrayOfNulls(size)
        }
    }
}
