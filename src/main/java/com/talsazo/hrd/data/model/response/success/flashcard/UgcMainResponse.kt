/*
 * Holds one user-made learning material as the server returns it, plus the bodies and card types
 * that the flash card editors exchange. The outer class uses @Parcelize, which writes its
 * constructor properties, so the nested types held there (ContentRequest, CreateBy and
 * ImageVideoList) are Parcelable: the first two by hand with writeValue in field order, the third
 * through @Parcelize. The flash card types form a chain: FlashCardComponentResponse wraps
 * FlashCardComponentData, which holds a ColorCode and a list of FlashCardComponent items, and each
 * component carries a QuizChoice of QuizAnswer entries.
 */
package com.talsazo.hrd.data.model.response.success.flashcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import kotlinx.parcelize.Parcelize

/** A learning material the user made (flash card, video, audio, document, article or external video) with the bodies and parts the editors send and read. */
@Parcelize
data class UgcMainResponse(
    var id: Int? = null,
    var code: String? = null,
    var name: String? = null,
    var name_content: String? = null,
    var desc: String? = null,
    var image: String? = null,
    var default_image: String? = null,
    var url: String? = null,
    var uuid: String? = null,
    @SerializedName("youtube_id") var youtubeId: String? = null,
    var type: Int? = null,
    var duration: Int? = null,
    var content: String? = null,
    var content_type: BaseContentType? = null,
    var content_request: ContentRequest? = null,
    var created_by: CreateBy? = null,
    var created_from: Int? = null,
    var datetime_create: String? = null,
    var datetime_publish: String? = null,
    var datetime_update: String? = null,
    @SerializedName("is_allow_download") var isAllowDownload: Boolean = false,
    var is_display: Boolean? = null,
    @SerializedName("upload_status") var uploadStatus: Int? = null,
    var category: Category? = null,
    var provider: ContentProvider? = null,
    var instructor_list: ArrayList<Instructor>? = null,
    var tag_list: ArrayList<BaseTagType.TagContent>? = null,
    var count_view: Int? = null,
    var image_video_list: ArrayList<ImageVideoList?>? = null,
    @SerializedName("image_list") var imageList: ArrayList<ImageVideoList>? = null
) : Parcelable {

    /**
     * Parcelled by hand: writeToParcel and createFromParcel both go id, status, status_label, so a
     * new field must be added to both at the same position.
     */
    data class ContentRequest(
        var id: Int? = null,
        var status: Int? = null,
        var status_label: String? = null
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(id)
            dest.writeValue(status)
            dest.writeValue(status_label)
        }
        override fun describeContents() = 0
        companion object CREATOR : Parcelable.Creator<ContentRequest> {
            private val loader = ContentRequest::class.java.classLoader
            /**
             * readValue returns null for a written null, so each cast is to a nullable type.
             */
            override fun createFromParcel(source: Parcel) = ContentRequest(
                source.readValue(loader) as Int?,
                source.readValue(loader) as Int?,
                source.readValue(loader) as String?
            )
            override fun newArray(size: Int) = arrayOfNulls<ContentRequest>(size)
        }
    }

    /**
     * Parcelled by hand like ContentRequest, in the order id, name, image; a null in any field
     * survives the round trip because writeValue tags it.
     */
    data class CreateBy(
        var id: Int? = null,
        var name: String? = null,
        var image: String? = null
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(id)
            dest.writeValue(name)
            dest.writeValue(image)
        }
        override fun describeContents() = 0
        companion object CREATOR : Parcelable.Creator<CreateBy> {
            private val loader = CreateBy::class.java.classLoader
            override fun createFromParcel(source: Parcel) = CreateBy(
                source.readValue(loader) as Int?,
                source.readValue(loader) as String?,
                source.readValue(loader) as String?
            )
            override fun newArray(size: Int) = arrayOfNulls<CreateBy>(size)
        }
    }

    @Parcelize
    data class ImageVideoList(
        var id: Int? = null,
        var image: String? = null,
        var default: String? = null,
        @SerializedName("is_cover") var isCover: Boolean? = null,
        var name: String? = null
    ) : Parcelable

    data class LearningContentCover(
        var id: Int? = null,
        var name: String? = null,
        var image: String? = null,
        var code: String? = null,
        var type: Int? = null,
        var is_available: Boolean? = null
    )

    data class FlashResponseBody(
        var text: String? = null,
        var upload: Int? = null,
        @SerializedName("user_id") var userId: Int? = null,
        var type: String? = null
    )

    /**
     * The JSON key data fills flashCardData; content and sort travel beside it.
     */
    data class FlashResponseCardIdBody(
        var content: String? = null,
        @SerializedName("data") var flashCardData: FlashCardData? = null,
        var sort: Int? = null
    )

    /**
     * components is ArrayList<Any>, so a Gson reader fills it with generic maps and lists rather
     * than typed objects, and callers must convert each entry.
     */
    data class FlashCardData(
        var components: ArrayList<Any>? = null,
        var props: BackgroundColor? = null
    )

    data class BackgroundColor(
        @SerializedName("background_color") var backgroundColor: String? = null,
        @SerializedName("border_color") var borderColor: String? = null
    )

    @Parcelize
    data class FlashResponseCardIdResponse(
        var id: Int? = null,
        var image: String? = null,
        var sort: Int? = null
    ) : Parcelable

    /**
     * results is ArrayList<Any> as in FlashCardData, so its entries arrive untyped; count and
     * total are separate numbers.
     */
    data class FlashCardList(
        var count: Int? = null,
        var next: String? = null,
        var previous: String? = null,
        var total: Int? = null,
        var results: ArrayList<Any>? = null
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor; a reader that uses
     * it leaves data as an empty FlashCardComponentData when the key is absent.
     */
    data class FlashCardComponentResponse(
        var id: Int = 0,
        var sort: Int? = null,
        var data: FlashCardComponentData = FlashCardComponentData()
    )

    /** A card as it is shown: its background colour and the components placed on it. */
    data class FlashCardComponentData(
        val bg_color: ColorCode? = null,
        val component: ArrayList<FlashCardComponent> = arrayListOf()
    )

    data class ColorCode(
        val cl_code: String? = null
    )

    /**
     * One component of a card: text, sticker, image, video or questionnaire. Size and centre
     * position are percentages of the card.
     */
    data class FlashCardComponent(
        val type: String? = null,
        val width: Float = 0f,
        val height: Float = 0f,
        val position_x: Float = 0f,
        val position_y: Float = 0f,
        val rotation: Float = 0f,
        val scale: Float = 1f,
        val text: String? = null,
        val text_color: String = "",
        val text_style: String? = null,
        val text_alignment: String? = null,
        val src: String? = null,
        val detail: QuizChoice = QuizChoice()
    )

    /**
     * The JSON key card_id_list fills cardIdSelect.
     */
    data class DuplicateResponse(
        @SerializedName("card_id_list") var cardIdSelect: ArrayList<Int>? = null
    )

    /**
     * All five fields are nullable; a body sets only the ones it needs.
     */
    data class QuizAnswerBody(
        var user_id: Int? = null,
        var choice_id: String? = null,
        var file: String? = null,
        var text: String? = null,
        var answer: String? = null
    )

    /**
     * is_answer is non-null and starts false; percent stays null unless it is set.
     */
    data class QuizAnswer(
        var id: Int? = null,
        var value: String? = null,
        var is_answer: Boolean = false,
        var percent: Float? = null
    )

    /**
     * FlashCardComponent.detail defaults to an empty QuizChoice, so a component that is not a quiz
     * still has a non-null detail whose value, choice and answer are null.
     */
    data class QuizChoice(
        var value: String? = null,
        var choice: ArrayList<QuizAnswer>? = null,
        var answer: QuizAnswer? = null
    )

    /**
     * Pairs the learner's answer with is_correct; both may be null.
     */
    data class UserAnswerQuiz(
        var answer: String? = null,
        var is_correct: Boolean? = null
    )
}
