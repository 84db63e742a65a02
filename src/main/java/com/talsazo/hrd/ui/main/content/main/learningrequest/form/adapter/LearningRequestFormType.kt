/*
 * Models the question kinds a learning-request form can hold as a closed set of singleton objects,
 * each with a fixed integer id. getById maps an id back to its singleton, and any id it does not
 * list becomes TextField. Every object is also Parcelable in the same way: it writes one int, and
 * on reading it consumes that int and returns the same singleton. The parcelled bytes therefore
 * carry no id, and the CREATOR chosen by the reader decides which object comes back.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * The id is the only state each subtype has. Every subtype is an object, and all listed ids are
 * distinct, so checking the subtype with when or is gives the same answer as comparing ids.
 */
sealed class LearningRequestFormType(val id: Int) : Parcelable {

    companion object {
        /**
         * Compile-time copy of HeaderSection's id, 696, for places where a const is required. It
         * is not derived from HeaderSection, so changing one of the two values without the other
         * makes them disagree.
         */
        const val REQUEST_FORM_TYPE_HEADER_SECTION = 696

        // Unknown or null ids fall back to TextField
        fun getById(id: Int?): LearningRequestFormType {
            // Branches compare against each object's id in order, and the first match wins. All
            // ids here are distinct, so the order only matters if a duplicate is added. For
            // example, getById(33) returns LearningDate, while getById(7) reaches else and returns
            // TextField. A new subtype needs its own branch, otherwise its id also comes back as
            // TextField.
            return when {
                id == Attachment.id -> Attachment
                id == CheckBox.id -> CheckBox
                id == Date.id -> Date
                id == DateTime.id -> DateTime
                id == Dropdown.id -> Dropdown
                id == ExchangeRate.id -> ExchangeRate
                id == HeaderDescription.id -> HeaderDescription
                id == HeaderQuestion.id -> HeaderQuestion
                id == HeaderSection.id -> HeaderSection
                id == HeaderSummary.id -> HeaderSummary
                id == Learner.id -> Learner
                id == LearningDate.id -> LearningDate
                id == Location.id -> Location
                id == Number.id -> Number
                id == Overnight.id -> Overnight
                id == Price.id -> Price
                id == RadioButton.id -> RadioButton
                id == TextArea.id -> TextArea
                id == Time.id -> Time
                id == Vat.id -> Vat
                id == Const.id -> Const
                else -> TextField
            }
        }
    }

    /*
    Question Type
    2 = RadioButton
    3 = CheckBox
    4 = TextArea
    5 = TextField
    6 = Number
    8 = Dropdown
    9 = DateTime
    10 = Date
    11 = Time
    20 = Attachment
    30 = Learner
    31 = Location
    32 = Price
    33 = LearningDate
    34 = Vat
    35 = ExchangeRate
    36 = Overnight
    40 = Const
    69 = HeaderSummary
    696 = HeaderSection
    6969 = HeaderQuestion
    69696 = HeaderDescription
    */

    object HeaderSection : LearningRequestFormType(696) {
        @JvmField
        val CREATOR: Creator<HeaderSection> = object : Creator<HeaderSection> {
            // Reads and discards the int that writeToParcel wrote, so the parcel's read position
            // stays aligned for whatever follows. The value is ignored, and returning the
            // singleton keeps object identity after a round trip.
            override fun createFromParcel(source: Parcel): HeaderSection {
                source.readInt()
                return HeaderSection
            }

            // Returns an array of nulls of the requested size, which is what Creator.newArray
            // expects; a size of 0 gives an empty array.
            override fun newArray(size: Int): Array<HeaderSection?> = arrayOfNulls(size)
        }

        /**
         * 0 means the flattened form contains no file descriptors.
         */
        override fun describeContents(): Int = 0
        /**
         * Writes the fixed value 1 rather than the id, and the flags argument is ignored. This
         * single writeInt and the single readInt in createFromParcel must stay paired. If either
         * is removed, every value parcelled after this object is read four bytes out of place.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

    }

    /**
     * Id 69696, returned by getById(69696). Its parcel form is the same single int as every other
     * subtype, so only the CREATOR used on read tells it apart.
     */
    object HeaderDescription : LearningRequestFormType(69696) {
        @JvmField
        val CREATOR: Creator<HeaderDescription> = object : Creator<HeaderDescription> {
            override fun createFromParcel(source: Parcel): HeaderDescription {
                source.readInt()
                return HeaderDescription
            }

            override fun newArray(size: Int): Array<HeaderDescription?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

    }

    /**
     * Id 69, the smallest of the four header ids. getById(69) returns this object.
     */
    object HeaderSummary : LearningRequestFormType(69) {
        @JvmField
        val CREATOR: Creator<HeaderSummary> = object : Creator<HeaderSummary> {
            override fun createFromParcel(source: Parcel): HeaderSummary {
                source.readInt()
                return HeaderSummary
            }

            override fun newArray(size: Int): Array<HeaderSummary?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

    }

    /**
     * Id 6969, returned by getById(6969).
     */
    object HeaderQuestion : LearningRequestFormType(6969) {
        @JvmField
        val CREATOR: Creator<HeaderQuestion> = object : Creator<HeaderQuestion> {
            override fun createFromParcel(source: Parcel): HeaderQuestion {
                source.readInt()
                return HeaderQuestion
            }

            override fun newArray(size: Int): Array<HeaderQuestion?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

    }

    /**
     * getById has no branch for 5, so TextField arrives through the else case, along with null and
     * every unlisted id.
     */
    object TextField : LearningRequestFormType(5) {
        @JvmField
        val CREATOR: Creator<TextField> = object : Creator<TextField> {
            override fun createFromParcel(source: Parcel): TextField {
                source.readInt()
                return TextField
            }

            override fun newArray(size: Int): Array<TextField?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 2, the smallest id in the set. getById(2) returns this object.
     */
    object RadioButton : LearningRequestFormType(2) {
        @JvmField
        val CREATOR: Creator<RadioButton> = object : Creator<RadioButton> {
            override fun createFromParcel(source: Parcel): RadioButton {
                source.readInt()
                return RadioButton
            }

            override fun newArray(size: Int): Array<RadioButton?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 3, returned by getById(3).
     */
    object CheckBox : LearningRequestFormType(3) {
        @JvmField
        val CREATOR: Creator<CheckBox> = object : Creator<CheckBox> {
            override fun createFromParcel(source: Parcel): CheckBox {
                source.readInt()
                return CheckBox
            }

            override fun newArray(size: Int): Array<CheckBox?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 9. It is separate from Date (10) and LearningDate (33), so none of the three ids can be
     * confused in getById.
     */
    object DateTime : LearningRequestFormType(9) {
        @JvmField
        val CREATOR: Creator<DateTime> = object : Creator<DateTime> {
            override fun createFromParcel(source: Parcel): DateTime {
                source.readInt()
                return DateTime
            }

            override fun newArray(size: Int): Array<DateTime?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 10. Inside this sealed class an unqualified Date means this object, so code here needing
     * a library date type must qualify it.
     */
    object Date : LearningRequestFormType(10) {
        @JvmField
        val CREATOR: Creator<Date> = object : Creator<Date> {
            override fun createFromParcel(source: Parcel): Date {
                source.readInt()
                return Date
            }

            override fun newArray(size: Int): Array<Date?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 11, returned by getById(11). Like Date, an unqualified Time inside this class refers to
     * this object.
     */
    object Time : LearningRequestFormType(11) {
        @JvmField
        val CREATOR: Creator<Time> = object : Creator<Time> {
            override fun createFromParcel(source: Parcel): Time {
                source.readInt()
                return Time
            }

            override fun newArray(size: Int): Array<Time?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 8, returned by getById(8).
     */
    object Dropdown : LearningRequestFormType(8) {
        @JvmField
        val CREATOR: Creator<Dropdown> = object : Creator<Dropdown> {
            override fun createFromParcel(source: Parcel): Dropdown {
                source.readInt()
                return Dropdown
            }

            override fun newArray(size: Int): Array<Dropdown?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Inside this sealed class and its subtypes, an unqualified Number resolves to this object
     * rather than kotlin.Number, because nested names take precedence over default imports. Its id
     * is 6.
     */
    object Number : LearningRequestFormType(6) {
        @JvmField
        val CREATOR: Creator<Number> = object : Creator<Number> {
            override fun createFromParcel(source: Parcel): Number {
                source.readInt()
                return Number
            }

            override fun newArray(size: Int): Array<Number?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 4, returned by getById(4).
     */
    object TextArea : LearningRequestFormType(4) {
        @JvmField
        val CREATOR: Creator<TextArea> = object : Creator<TextArea> {
            override fun createFromParcel(source: Parcel): TextArea {
                source.readInt()
                return TextArea
            }

            override fun newArray(size: Int): Array<TextArea?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 20, returned by getById(20).
     */
    object Attachment : LearningRequestFormType(20) {
        @JvmField
        val CREATOR: Creator<Attachment> = object : Creator<Attachment> {
            override fun createFromParcel(source: Parcel): Attachment {
                source.readInt()
                return Attachment
            }

            override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 30, returned by getById(30).
     */
    object Learner : LearningRequestFormType(30) {
        @JvmField
        val CREATOR: Creator<Learner> = object : Creator<Learner> {
            override fun createFromParcel(source: Parcel): Learner {
                source.readInt()
                return Learner
            }

            override fun newArray(size: Int): Array<Learner?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 31, returned by getById(31).
     */
    object Location : LearningRequestFormType(31) {
        @JvmField
        val CREATOR: Creator<Location> = object : Creator<Location> {
            override fun createFromParcel(source: Parcel): Location {
                source.readInt()
                return Location
            }

            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 32, returned by getById(32).
     */
    object Price : LearningRequestFormType(32) {
        @JvmField
        val CREATOR: Creator<Price> = object : Creator<Price> {
            override fun createFromParcel(source: Parcel): Price {
                source.readInt()
                return Price
            }

            override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 33. getById(33) reaches this object after the branches before it fail to match.
     */
    object LearningDate : LearningRequestFormType(33) {
        @JvmField
        val CREATOR: Creator<LearningDate> = object : Creator<LearningDate> {
            override fun createFromParcel(source: Parcel): LearningDate {
                source.readInt()
                return LearningDate
            }

            override fun newArray(size: Int): Array<LearningDate?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 34, returned by getById(34).
     */
    object Vat : LearningRequestFormType(34) {
        @JvmField
        val CREATOR: Creator<Vat> = object : Creator<Vat> {
            override fun createFromParcel(source: Parcel): Vat {
                source.readInt()
                return Vat
            }

            override fun newArray(size: Int): Array<Vat?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 35, returned by getById(35).
     */
    object ExchangeRate : LearningRequestFormType(35) {
        @JvmField
        val CREATOR: Creator<ExchangeRate> = object : Creator<ExchangeRate> {
            override fun createFromParcel(source: Parcel): ExchangeRate {
                source.readInt()
                return ExchangeRate
            }

            override fun newArray(size: Int): Array<ExchangeRate?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 36, returned by getById(36).
     */
    object Overnight : LearningRequestFormType(36) {
        @JvmField
        val CREATOR: Creator<Overnight> = object : Creator<Overnight> {
            override fun createFromParcel(source: Parcel): Overnight {
                source.readInt()
                return Overnight
            }

            override fun newArray(size: Int): Array<Overnight?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Id 40, the highest id below the header range. It is the last explicit branch in getById
     * before the TextField fallback.
     */
    object Const : LearningRequestFormType(40) {
        @JvmField
        val CREATOR: Creator<Const> = object : Creator<Const> {
            // As with every subtype, this consumes exactly one int and returns the singleton, so
            // parcels holding several of these objects in sequence stay aligned.
            override fun createFromParcel(source: Parcel): Const {
                source.readInt()
                return Const
            }

            override fun newArray(size: Int): Array<Const?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        /**
         * Writes the same fixed int as every other subtype. Changing what one subtype writes
         * requires the matching change in its own createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

}
