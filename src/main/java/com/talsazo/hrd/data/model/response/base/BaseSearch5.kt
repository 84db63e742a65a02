/*
 * Converts a paged search result to and from an Android Parcel. Fields go out in declaration
 * order: count, page_size, results, content_type_results, provider_results. Each field is preceded
 * by an int flag, 0 for null and 1 for present, and each list also writes its element count. The
 * Creator must consume the ints in exactly that order, and CREATOR is how the framework finds it.
 * A mismatch between writer and reader shifts every field after it.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.success.search.SearchSuggestion

data class BaseSearch5
    (
    val count:Int?,
    val page_size: Int?,
    val results: ArrayList<SearchSuggestion>?,
    val content_type_results: ArrayList<BaseContentType>?,
    val provider_results: ArrayList<SearchSuggestion>?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null count writes only the 0 flag, while a present count of 3 writes 1 then 3.
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        if(page_size == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(page_size)
        }
        if(results == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // An empty list writes flag 1 and size 0, so it is rebuilt as an empty list rather
            // than null.
            parcel.writeInt(results.size)
            for (i in 0 until results.size){
                // Writing elements inline skips the class name, which pairs with
                // SearchSuggestion.createFromParcel on the read side.
                results[i].writeToParcel(parcel,flags)
            }
        }
        if(content_type_results == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(content_type_results.size)
            for (i in 0 until content_type_results.size){
                // Unlike the suggestion lists, these elements carry their class name, so the
                // reader uses readParcelable.
                parcel.writeParcelable(content_type_results[i],flags)
            }
        }
        if(provider_results == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(provider_results.size)
            for (i in 0 until provider_results.size){
                provider_results[i].writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BaseSearch5> {
        override fun createFromParcel(parcel: Parcel): BaseSearch5 {
            // Each nullable value is preceded by a presence flag (0 = null)
            return BaseSearch5(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val lst = arrayListOf<SearchSuggestion>()
                    // The size is read once when the range is built, then that many
                    // SearchSuggestion records are consumed.
                    for (i in 0 until parcel.readInt()){
                        lst.add(SearchSuggestion.createFromParcel(parcel))
                    }
                    lst
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val lst = arrayListOf<BaseContentType>()
                    for (i in 0 until parcel.readInt()){
                        // The class loader locates the BaseContentType implementation named in the
                        // parcel.
                        lst.add(parcel.readParcelable(BaseSearch5::class.java.classLoader))
                    }
                    lst
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val lst = arrayListOf<SearchSuggestion>()
                    for (i in 0 until parcel.readInt()){
                        lst.add(SearchSuggestion.createFromParcel(parcel))
                    }
                    lst
                }
            )
        }

        override fun newArray(size: Int): Array<BaseSearch5?> {
            // The framework uses this to allocate typed arrays, and every slot starts as null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseSearch5> = Creator()
    }
}
