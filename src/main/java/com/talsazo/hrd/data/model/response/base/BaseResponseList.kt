/*
 * A paged list response, mapped from JSON by Gson, that can be passed between Android components
 * as a Parcelable. writeToParcel writes every field into a Parcel in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order to rebuild the object. Most
 * nullable fields are preceded by an int presence flag: 0 means null and 1 means a value follows.
 * A field added, removed or reordered in one method must be changed the same way in the other, or
 * every later read is misaligned. Generic lists go through writeValue/readValue, nested models are
 * written inline through their own writeToParcel and CREATOR, and content types go through
 * writeParcelable/readParcelable.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.model.response.success.mylibrary.ProgressFilter
import com.talsazo.hrd.data.model.response.success.mylibrary.ProgressGroup
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.google.gson.annotations.SerializedName

data class BaseResponseList(val next: Int?,
                            val name: String? = "",
                            val next_url: String?,
                            val previous: Int?,
                            val previous_url: String?,
                            val count: Int?,
                            val total: Int?,
                            val total_count: Int?,
                            val page_size: Int?,
                            val pin_list: List<NewsUpdate>?,
                            val results: List<Any?>,
                            val choice: List<Any?>?,
                            val filter_list: List<Any?>?,
                            val progress_group: ProgressGroup?,
                            val progress_filter: ProgressFilter?,
                            val review: ReviewScore?,
                            val user_review: ReviewMessage?,
                            val content_type_results: ArrayList<BaseContentType>?,
                            val content_learning_type_result: ArrayList<BaseContentType>?,
                            val tag_relate_list: ArrayList<BaseTagType.TagContent>?,
                            val filter_content_type: ArrayList<BaseContentType>?,
                            val learning_type_results: ArrayList<BaseContentType>?,
                            val total_point: Int?,
                            val current_point: Int?,
                            val count_unread: Int?,
                            val datetime_update: String?,
                            @SerializedName("type_body_display") val typeBodyDisplay: String?,
                            @SerializedName("redirect_type") val redirectType: Int?,
                            @SerializedName("redirect_type_display") val redirectTypeDisplay: String?,
                            @SerializedName("redirect_url") val redirectUrl: String?
                            ) : Parcelable {

    // Android finds a Parcelable's creator through a public static field named CREATOR, and
    // @JvmField exposes this property as that static field instead of hiding it behind a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseResponseList> = Creator()
    }

    // Rebuilds a BaseResponseList by reading the Parcel in exactly the order writeToParcel wrote
    // it, so each read must line up with its matching write.
    class Creator : Parcelable.Creator<BaseResponseList> {
        /**
         * The suppression covers the casts at the end, which turn the ArrayList<BaseContentType?>
         * lists built here into the non-null element type the constructor expects.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): BaseResponseList {
            // This class loader is handed to readValue and readParcelable so they can resolve app
            // classes from the class names stored in the parcel.
            val cl = BaseResponseList::class.java.classLoader
            // Nullable ints use a flag followed by a value: next = 5 is written as 1 then 5 and
            // read back as 5, while null is written as a single 0 and no value int follows.
            val next: Int?
            if (source.readInt() == 0) {
                next = null
            } else {
                next = source.readInt()
            }
            // Strings carry no separate flag because Parcel.writeString and readString round-trip
            // null themselves, so name can come back null even though the constructor default is
            // "".
            val name = source.readString()
            val nextUrl = source.readString()
            val previous: Int?
            if (source.readInt() == 0) {
                previous = null
            } else {
                previous = source.readInt()
            }
            val previousUrl = source.readString()
            val count: Int?
            if (source.readInt() == 0) {
                count = null
            } else {
                count = source.readInt()
            }
            val total: Int?
            if (source.readInt() == 0) {
                total = null
            } else {
                total = source.readInt()
            }
            val totalCount: Int?
            if (source.readInt() == 0) {
                totalCount = null
            } else {
                totalCount = source.readInt()
            }
            val pageSize: Int?
            if (source.readInt() == 0) {
                pageSize = null
            } else {
                pageSize = source.readInt()
            }
            // Read as a flag, then a size, then that many NewsUpdate objects laid out inline with
            // no class name. Two items appear as 1, 2, item, item, and the items are rebuilt
            // directly through NewsUpdate.CREATOR.
            val pinList: ArrayList<NewsUpdate>?
            if (source.readInt() == 0) {
                pinList = null
            } else {
                val pinListSize = source.readInt()
                pinList = ArrayList(pinListSize)
                for (i in 0 until pinListSize) {
                    pinList.add(NewsUpdate.CREATOR.createFromParcel(source))
                }
            }
            // results has no presence flag, so the first int here is the size itself. An empty
            // list is written as a single 0 and comes back as an empty list, not null.
            val resultsSize = source.readInt()
            val results = ArrayList<Any?>(resultsSize)
            for (i in 0 until resultsSize) {
                // readValue first reads the type tag that writeValue stored, so each element comes
                // back as the same kind of value it was written as.
                results.add(source.readValue(cl))
            }
            // choice uses the same element encoding as results but adds a presence flag first,
            // keeping null distinct from an empty list.
            val choice: ArrayList<Any?>?
            if (source.readInt() == 0) {
                choice = null
            } else {
                val choiceSize = source.readInt()
                choice = ArrayList(choiceSize)
                for (i in 0 until choiceSize) {
                    choice.add(source.readValue(cl))
                }
            }
            val filterList: ArrayList<Any?>?
            if (source.readInt() == 0) {
                filterList = null
            } else {
                val filterListSize = source.readInt()
                filterList = ArrayList(filterListSize)
                for (i in 0 until filterListSize) {
                    filterList.add(source.readValue(cl))
                }
            }
            // Single nested objects use a flag followed by the object's fields inline, so the
            // matching CREATOR must consume exactly what that object's writeToParcel produced.
            val progressGroup: ProgressGroup?
            if (source.readInt() == 0) {
                progressGroup = null
            } else {
                progressGroup = ProgressGroup.CREATOR.createFromParcel(source)
            }
            val progressFilter: ProgressFilter?
            if (source.readInt() == 0) {
                progressFilter = null
            } else {
                progressFilter = ProgressFilter.CREATOR.createFromParcel(source)
            }
            val review: ReviewScore?
            if (source.readInt() == 0) {
                review = null
            } else {
                review = ReviewScore.CREATOR.createFromParcel(source)
            }
            val userReview: ReviewMessage?
            if (source.readInt() == 0) {
                userReview = null
            } else {
                userReview = ReviewMessage.CREATOR.createFromParcel(source)
            }
            // readParcelable reads a stored class name before the object's data and can return
            // null, which is why the element type here is nullable.
            val contentTypeResults: ArrayList<BaseContentType?>?
            if (source.readInt() == 0) {
                contentTypeResults = null
            } else {
                val contentTypeResultsSize = source.readInt()
                contentTypeResults = ArrayList(contentTypeResultsSize)
                for (i in 0 until contentTypeResultsSize) {
                    contentTypeResults.add(source.readParcelable<BaseContentType>(cl))
                }
            }
            val contentLearningTypeResult: ArrayList<BaseContentType?>?
            if (source.readInt() == 0) {
                contentLearningTypeResult = null
            } else {
                val contentLearningTypeResultSize = source.readInt()
                contentLearningTypeResult = ArrayList(contentLearningTypeResultSize)
                for (i in 0 until contentLearningTypeResultSize) {
                    contentLearningTypeResult.add(source.readParcelable<BaseContentType>(cl))
                }
            }
            // Tag items are written inline like pin_list, with no class name, so they are read
            // straight through TagContent.CREATOR rather than readParcelable.
            val tagRelateList: ArrayList<BaseTagType.TagContent>?
            if (source.readInt() == 0) {
                tagRelateList = null
            } else {
                val tagRelateListSize = source.readInt()
                tagRelateList = ArrayList(tagRelateListSize)
                for (i in 0 until tagRelateListSize) {
                    tagRelateList.add(BaseTagType.TagContent.CREATOR.createFromParcel(source))
                }
            }
            val filterContentType: ArrayList<BaseContentType?>?
            if (source.readInt() == 0) {
                filterContentType = null
            } else {
                val filterContentTypeSize = source.readInt()
                filterContentType = ArrayList(filterContentTypeSize)
                for (i in 0 until filterContentTypeSize) {
                    filterContentType.add(source.readParcelable<BaseContentType>(cl))
                }
            }
            val learningTypeResults: ArrayList<BaseContentType?>?
            if (source.readInt() == 0) {
                learningTypeResults = null
            } else {
                val learningTypeResultsSize = source.readInt()
                learningTypeResults = ArrayList(learningTypeResultsSize)
                for (i in 0 until learningTypeResultsSize) {
                    learningTypeResults.add(source.readParcelable<BaseContentType>(cl))
                }
            }
            val totalPoint: Int?
            if (source.readInt() == 0) {
                totalPoint = null
            } else {
                totalPoint = source.readInt()
            }
            val currentPoint: Int?
            if (source.readInt() == 0) {
                currentPoint = null
            } else {
                currentPoint = source.readInt()
            }
            val countUnread: Int?
            if (source.readInt() == 0) {
                countUnread = null
            } else {
                countUnread = source.readInt()
            }
            val datetimeUpdate = source.readString()
            // This string corresponds to the type_body_display JSON key and is read in the slot
            // where writeToParcel wrote typeBodyDisplay, right after datetime_update.
            val typeBodyDisplay = source.readString()
            val redirectType: Int?
            if (source.readInt() == 0) {
                redirectType = null
            } else {
                redirectType = source.readInt()
            }
            val redirectTypeDisplay = source.readString()
            val redirectUrl = source.readString()
            // Arguments follow the constructor's parameter order. The casts only change the static
            // type, because generics are erased and no element is checked at this point.
            return BaseResponseList(
                    next,
                    name,
                    nextUrl,
                    previous,
                    previousUrl,
                    count,
                    total,
                    totalCount,
                    pageSize,
                    pinList,
                    results,
                    choice,
                    filterList,
                    progressGroup,
                    progressFilter,
                    review,
                    userReview,
                    contentTypeResults as ArrayList<BaseContentType>?,
                    contentLearningTypeResult as ArrayList<BaseContentType>?,
                    tagRelateList,
                    filterContentType as ArrayList<BaseContentType>?,
                    learningTypeResults as ArrayList<BaseContentType>?,
                    totalPoint,
                    currentPoint,
                    countUnread,
                    datetimeUpdate,
                    typeBodyDisplay,
                    redirectType,
                    redirectTypeDisplay,
                    redirectUrl
            )
        }

        /**
         * The framework calls this to get a typed array of the requested size; every slot starts
         * out null.
         */
        override fun newArray(size: Int): Array<BaseResponseList?> {
            return arrayOfNulls(size)
        }

    }

    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the format contract that createFromParcel reads back. A value
    // appended at the end must also be read at the end of createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the presence flag first: 0 alone for null, or 1 followed by the value, which
        // smart-casts to Int inside the else branch.
        if (next == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(next)
        }
        dest.writeString(name)
        dest.writeString(next_url)
        if (previous == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(previous)
        }
        dest.writeString(previous_url)
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        if (total_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total_count)
        }
        if (page_size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(page_size)
        }
        // The flag, the size, then each NewsUpdate written inline through its own writeToParcel,
        // with no class name, matching the CREATOR-based read.
        if (pin_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pin_list.size)
            pin_list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // The size is written with no presence flag, which is why results cannot be null here.
        dest.writeInt(results.size)
        results.forEach {
            // writeValue stores a type tag before each value. Parcel throws a RuntimeException for
            // values of a type it cannot marshal, so the elements must be types Parcel supports.
            dest.writeValue(it)
        }
        if (choice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(choice.size)
            choice.forEach {
                dest.writeValue(it)
            }
        }
        if (filter_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(filter_list.size)
            filter_list.forEach {
                dest.writeValue(it)
            }
        }
        // A single nested object is written as a flag plus its own inline fields. The reader must
        // call the matching CREATOR for the same type in the same position.
        if (progress_group == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            progress_group.writeToParcel(dest, flags)
        }
        if (progress_filter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            progress_filter.writeToParcel(dest, flags)
        }
        if (review == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            review.writeToParcel(dest, flags)
        }
        if (user_review == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user_review.writeToParcel(dest, flags)
        }
        // writeParcelable stores each element's class name ahead of its data, which is why the
        // reader needs a class loader and uses readParcelable for these lists.
        if (content_type_results == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(content_type_results.size)
            content_type_results.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        if (content_learning_type_result == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(content_learning_type_result.size)
            content_learning_type_result.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        // Tag items are written inline without a class name, so the reader must know their type in
        // advance and use TagContent.CREATOR.
        if (tag_relate_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tag_relate_list.size)
            tag_relate_list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (filter_content_type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(filter_content_type.size)
            filter_content_type.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        if (learning_type_results == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(learning_type_results.size)
            learning_type_results.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        if (total_point == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total_point)
        }
        if (current_point == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(current_point)
        }
        if (count_unread == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_unread)
        }
        // These two strings are written without flags because writeString itself encodes null.
        dest.writeString(datetime_update)
        dest.writeString(typeBodyDisplay)
        // redirectType uses the same flag-then-value encoding as the other nullable ints, placed
        // between the two strings it is read between.
        if (redirectType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(redirectType)
        }
        dest.writeString(redirectTypeDisplay)
        // redirectUrl is the last value in the format, so createFromParcel reads it last before
        // calling the constructor.
        dest.writeString(redirectUrl)
    }

}
