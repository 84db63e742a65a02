/*
 * Holds one transaction record and makes it Parcelable so it can be passed through an Android
 * Parcel. writeToParcel turns each field into a fixed sequence of ints, strings and nested
 * objects, and createFromParcel reads that sequence back in the same positional order to rebuild
 * the constructor arguments. Nullable numbers, booleans and nested objects carry a leading 1/0
 * presence flag. Progress, form and progress snapshot are written inline through their own
 * writeToParcel and read through their CREATORs.
 */
package com.talsazo.hrd.data.model.response.success.transaction

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseProgressSnap
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.google.gson.annotations.SerializedName

data class Transaction(
    val id: Int = 0,
    val method : Int? = 0,
    val method_label : String? = "",
    val status_label : String? = "",
    val status : Int? = 0,
    val code : String? = "",
    val content_type : BaseContentType?,
    val datetime_start : String? = "",
    val datetime_end : String? = "",
    val content : Any?,
    val progress : BaseProgress?,
    val count_material : Int?,
    val count_material_complete : Int?,
    val type_learning_path : Int? = 0,
    val is_allow_start : Boolean = true,
    val form : FormList.Content.Form?,
    val progress_snap : BaseProgressSnap?,
    val content_request : Int?,
    val identification_is_verify : Boolean = true,
    @SerializedName("is_congrats") val is_congrats: Boolean? = true
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is non-null, so it is written with no presence flag and read back with a single
        // readInt.
        parcel.writeInt(id)
        // Presence-flag pattern used for every nullable Int. A method of 3 writes 1 then 3, and
        // null writes only 0.
        if(method != null) {
            parcel.writeInt(1)
            parcel.writeInt(method)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(method_label)
        parcel.writeString(status_label)
        if(status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(code)
        parcel.writeParcelable(content_type, flags)
        parcel.writeString(datetime_start)
        parcel.writeString(datetime_end)
        // writeValue stores a type tag with the value, so content must be a type Parcel.writeValue
        // accepts, or the write throws at runtime.
        parcel.writeValue(content)
        // Writing inline rather than with writeParcelable stores no class name. The reader must
        // therefore call BaseProgress.CREATOR directly, and that nested object's fields sit in the
        // middle of this stream.
        if(progress != null) {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if(count_material != null) {
            parcel.writeInt(1)
            parcel.writeInt(count_material)
        } else {
            parcel.writeInt(0)
        }
        if(count_material_complete != null) {
            parcel.writeInt(1)
            parcel.writeInt(count_material_complete)
        } else {
            parcel.writeInt(0)
        }
        if(type_learning_path != null) {
            parcel.writeInt(1)
            parcel.writeInt(type_learning_path)
        } else {
            parcel.writeInt(0)
        }
        // A non-null Boolean becomes 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (is_allow_start) 1 else 0)
        if(form != null) {
            parcel.writeInt(1)
            form.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if(progress_snap != null) {
            parcel.writeInt(1)
            progress_snap.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if(content_request != null) {
            parcel.writeInt(1)
            parcel.writeInt(content_request)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (identification_is_verify) 1 else 0)
        // A nullable Boolean takes up to two ints. null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        if(is_congrats != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (is_congrats) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transaction> {
        /**
         * Arguments are positional and must follow writeToParcel's order read for read. Adding,
         * removing or reordering a field on only one side shifts every later read and corrupts the
         * rest of the object.
         */
        override fun createFromParcel(parcel: Parcel): Transaction {
            return Transaction(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(Transaction::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Transaction::class.java.classLoader),
                if (parcel.readInt() == 0) null else BaseProgress.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else FormList.Content.Form.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BaseProgressSnap.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an empty array of the requested size, as Parcelable.Creator requires for reading
         * typed arrays.
         */
        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }
}
