/*
 * Holds the related course data of a learning request, filled by Gson from the JSON keys named in
 * SerializedName, and passes it between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order,
 * so adding, removing or reordering a field means changing both together. Nullable non-string
 * fields other than contentType are preceded by an int flag, 0 for null and 1 for present, while
 * strings are written directly with writeString.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.google.gson.annotations.SerializedName

data class LearningRequestRelatedResponse(
    @SerializedName("category")
    val category: Provider?= null,
    @SerializedName("code")
    val code: String?= null,
    @SerializedName("content_period_date")
    val contentPeriodDate: String?= null,
    @SerializedName("content_period_enroll")
    val contentPeriodEnroll: BaseContentPeriod?= null,
    @SerializedName("content_type")
    val contentType: BaseContentType?= null,
    @SerializedName("datetime_create")
    val datetimeCreate: String?= null,
    @SerializedName("datetime_update")
    val datetimeUpdate: String?= null,
    @SerializedName("id")
    val id: Int?= null,
    @SerializedName("is_display")
    val isDisplay: Boolean?= null,
    @SerializedName("name")
    val name: String?= null,
    @SerializedName("provider")
    val provider: Provider?= null,
    @SerializedName("tuition_fee")
    val tuitionFee: Int = 0,
    @SerializedName("tuition_fee_currency")
    val tuitionFeeCurrency: String?= null,
    @SerializedName("tuition_fee_datetime_exchange_rate")
    val tuitionFeeDatetimeExchangeRate: String?= null,
    @SerializedName("tuition_fee_exchange_rate")
    val tuitionFeeExchangeRate: Double = 0.0,
    @SerializedName("tuition_fee_total")
    val tuitionFeeTotal: Double?= null,
    @SerializedName("tuition_fee_total_currency")
    val tuitionFeeTotalCurrency: String?= null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LearningRequestRelatedResponse> = object : Parcelable.Creator<LearningRequestRelatedResponse> {
            override fun createFromParcel(parcel: Parcel): LearningRequestRelatedResponse {
                // Each flag read decides whether the next value is consumed: if id was written as
                // 1 then 42, the flag 1 leads to reading 42; a flag of 0 gives null and reads
                // nothing more for that field.
                return LearningRequestRelatedResponse(
                        category = if(parcel.readInt()==0) null else parcelableCreator<Provider>().createFromParcel(parcel),
                        code = parcel.readString(),
                        contentPeriodDate = parcel.readString(),
                        contentPeriodEnroll = if(parcel.readInt()==0) null else BaseContentPeriod.CREATOR.createFromParcel(parcel),
                        contentType = parcel.readParcelable(LearningRequestRelatedResponse::class.java.classLoader),
                        datetimeCreate = parcel.readString(),
                        datetimeUpdate = parcel.readString(),
                        id = if(parcel.readInt()==0) null else parcel.readInt(),
                        isDisplay = if(parcel.readInt()==0) null else parcel.readInt()!=0,
                        name = parcel.readString(),
                        provider = if(parcel.readInt()==0) null else parcelableCreator<Provider>().createFromParcel(parcel),
                        tuitionFee = parcel.readInt(),
                        tuitionFeeCurrency = parcel.readString(),
                        tuitionFeeDatetimeExchangeRate = parcel.readString(),
                        tuitionFeeExchangeRate = parcel.readDouble(),
                        tuitionFeeTotal = if(parcel.readInt()!=0) parcel.readDouble() else null,
                        tuitionFeeTotalCurrency = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LearningRequestRelatedResponse?> {
                // Only sizes the array; every slot starts as null.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero declares that no file descriptors are carried in the parcel.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (category == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // Provider writes its own fields here, and the reader rebuilds them with
            // parcelableCreator<Provider>, so Provider's write and read layouts must stay in step.
            category.writeToParcel(dest, flags)
        }
        dest.writeString(code)
        dest.writeString(contentPeriodDate)
        if (contentPeriodEnroll == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            contentPeriodEnroll.writeToParcel(dest, flags)
        }
        // writeParcelable records the class name and handles null itself, so no flag is written;
        // the reader resolves the class through this class's class loader.
        dest.writeParcelable(contentType, flags)
        dest.writeString(datetimeCreate)
        dest.writeString(datetimeUpdate)
        if (id == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (isDisplay == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // A Boolean takes two ints: false becomes 1 then 0, true becomes 1 then 1, and null
            // becomes a single 0.
            dest.writeInt(if(isDisplay) 1 else 0)
        }
        dest.writeString(name)
        if (provider == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            provider.writeToParcel(dest, flags)
        }
        // tuitionFee and tuitionFeeExchangeRate are non-null, so they are written without a
        // presence flag.
        dest.writeInt(tuitionFee)
        dest.writeString(tuitionFeeCurrency)
        dest.writeString(tuitionFeeDatetimeExchangeRate)
        dest.writeDouble(tuitionFeeExchangeRate)
        // The reader checks this flag as nonzero rather than as zero, which has the same effect:
        // only a 1 leads to reading the double that follows.
        if (tuitionFeeTotal == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeDouble(tuitionFeeTotal)
        }
        dest.writeString(tuitionFeeTotalCurrency)
    }

}
