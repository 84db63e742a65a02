/*
 * Carries a content's review total, average score, five count fields and whether the learner has
 * reviewed, all parcelled by hand in declaration order.
 */
package com.talsazo.hrd.data.model.response.success.course

import android.os.Parcel
import android.os.Parcelable

/** Average score and score counts of a content's reviews. */
data class ReviewScore(
    var count: Int? = null,
    var score: Float? = null,
    var count_1: Int? = null,
    var count_2: Int? = null,
    var count_3: Int? = null,
    var count_4: Int? = null,
    var count_5: Int? = null,
    var is_review: Boolean? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(count)
        // score is a Float, so writeValue tags it as a float and readValue returns a Float that
        // the cast in createFromParcel accepts; a null score stays null.
        dest.writeValue(score)
        dest.writeValue(count_1)
        dest.writeValue(count_2)
        dest.writeValue(count_3)
        dest.writeValue(count_4)
        dest.writeValue(count_5)
        dest.writeValue(is_review)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<ReviewScore> {
        private val loader = ReviewScore::class.java.classLoader
        /**
         * Eight reads follow the order written, so count_1 through count_5 are the third to
         * seventh values.
         */
        override fun createFromParcel(source: Parcel) = ReviewScore(
            source.readValue(loader) as Int?,
            source.readValue(loader) as Float?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Boolean?
        )
        override fun newArray(size: Int) = arrayOfNulls<ReviewScore>(size)
    }
}
