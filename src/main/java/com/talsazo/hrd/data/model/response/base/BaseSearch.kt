/*
 * Flattens a paged search response into an Android Parcel and rebuilds it, so it can travel in an
 * Intent or Bundle. writeToParcel writes the five fields in declaration order, each behind an int
 * presence flag, and lists also carry their size. Creator.createFromParcel reads that same
 * sequence back, and CREATOR exposes the Creator to the framework. Adding or reordering a field
 * means changing both methods together, or later reads land on the wrong ints.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.success.search.SearchSuggestion

data class BaseSearch(
    val count:Int?,
    val page_size: Int?,
    val results: ArrayList<SearchSuggestion>?,
    val content_type_results: ArrayList<BaseContentType>?,
    val provider_results: ArrayList<SearchSuggestion>?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For count null and page_size 20, the parcel starts with the ints 0, 1, 20, because no
        // value follows a 0 flag.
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
            // The size goes ahead of the elements because the reader uses it as the loop bound.
            parcel.writeInt(results.size)
            for (i in 0 until results.size){
                // Elements are written without a class name, so the reader must rebuild them with
                // SearchSuggestion.createFromParcel, not readParcelable.
                results[i].writeToParcel(parcel,flags)
            }
        }
        if(content_type_results == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(content_type_results.size)
            for (i in 0 until content_type_results.size){
                // writeParcelable also stores the class name, so this list is read back with
                // readParcelable and a class loader.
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

    class Creator : Parcelable.Creator<BaseSearch> {
        override fun createFromParcel(parcel: Parcel): BaseSearch {
            // Each nullable value is preceded by a presence flag (0 = null)
            return BaseSearch(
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
                    // The range end is evaluated once, so this readInt consumes exactly the size
                    // written before the elements.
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
                        // The class loader resolves the BaseContentType class name stored by
                        // writeParcelable.
                        lst.add(parcel.readParcelable(BaseSearch::class.java.classLoader))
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

        override fun newArray(size: Int): Array<BaseSearch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static field, which is where the Parcelable framework
         * looks for the Creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BaseSearch> = Creator()
    }
}
