/*
 * Holds the details of one external training item as parsed from JSON by Gson, with each
 * snake_case key bound to a camelCase property through @SerializedName. Nested objects such as the
 * category, enrollment period, instructors, tags, provider and transaction are parsed into their
 * own response types. Every property except challengeDetail is nullable and defaults to null, so a
 * key missing from the JSON leaves that property null.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.talsazo.hrd.data.model.response.home5.ContentType
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeDetail
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.google.gson.annotations.SerializedName

data class ExternalTrainingInformationResponse(

	@SerializedName("capacity")
	val capacity: Int? = null,

	@SerializedName("category")
	val category: ExternalTrainingCategoryResponse? = null,

	@SerializedName("code")
	val code: String? = null,

	@SerializedName("count_transaction")
	val countTransaction: Int? = null,

	@SerializedName("count_view")
	val countView: Int? = null,

	@SerializedName("content_period_date")
	val contentPeriodDate: String? = null,

	@SerializedName("content_period_date_end")
	val contentPeriodDateEnd: String? = null,

	@SerializedName("content_period_date_start")
	val contentPeriodDateStart: String? = null,

	@SerializedName("content_period_enroll")
	val contentPeriodEnroll: ExternalTrainingContentPeriodEnrollResponse? = null,

	@SerializedName("desc")
	val desc: String? = null,

	@SerializedName("duration")
	val duration: Int? = null,

	@SerializedName("enroll_condition")
	val enrollCondition: ExternalTrainingEnrollConditionResponse? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("image")
	val image: String? = null,

	@SerializedName("instructor_list")
	val instructorList: List<ExternalTrainingInstructorResponse>? = null,

	@SerializedName("is_access_content")
	val isAccessContent: Boolean? = null,

	@SerializedName("is_mandatory")
	val isMandatory: Boolean? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("progress_request_form")
	val progressRequestForm: ExternalTrainingProgressRequestFormResponse? = null,

	@SerializedName("provider")
	val provider: ExternalTrainingProviderResponse? = null,

	@SerializedName("tag_list")
	val tagList: List<ExternalTrainingTagResponse>? = null,

	@SerializedName("transaction")
	val transaction: ExternalTrainingTransactionResponse? = null,

	@SerializedName("tuition_fee_total")
	val tuitionFeeTotal: Double? = null,

	@SerializedName("tuition_fee_total_currency")
	val tuitionFeeTotalCurrency: String? = null,

	@SerializedName("content_type")
	val contentType: ContentType? = null,

	var criteria: Criteria? = null,
	var challengeDetail: ChallengeDetail
)
