/*
 * Turns filled-in request form answers into pairs of question label and readable answer text for a
 * summary screen. Each of the three public mappers takes a different input model, walks its
 * questions in order and picks a formatting branch by form type. Any answer whose runtime shape
 * does not match the branch's casts falls back to "-" or a dictionary text. Localised words come
 * from the injected Dictionary, and two-decimal amounts share one lazily built formatter. Each
 * mapper puts one empty pair in front of its rows.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import android.annotation.SuppressLint
import dictionary.Dictionary
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestQuestionResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePath
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormType
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.QuestionResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType
import com.talsazo.hrd.util.DateTimeUtils
import com.google.gson.Gson
import logging2.Logger
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds no state besides the dictionary and the shared formatter, so one instance can map any
 * number of lists.
 */
class ExternalTrainingRequestFormSummaryMapper(private val dict: Dictionary) {

    /**
     * Always prints exactly two fraction digits, so 35.5 becomes "35.50" and a null rate passed as
     * 0.0 becomes "0.00". Grouping and decimal signs follow the default locale, because
     * getInstance() is called without a locale.
     */
    private val numberFormat by lazy {
        NumberFormat.getInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }
    }

    // Keeps non-blank string keys with non-null values; null when any of the given keys is missing.
    private fun Map<*, *>.takeIfContainsKey(key: List<String>): Map<String, Any?>? {
        // Non-String keys become "" and the blank filter then drops them. A key whose value is
        // null is also dropped, so {"location_name": "A", "location_type": null} fails the
        // containsKey check and the whole call returns null, which the callers show as "-".
        return this.mapKeys { it.key as? String ?: "" }
            .filterKeys { name -> name.isNotBlank() }
            .filterValues { value -> value != null }
            .takeIf { map -> key.all { map.containsKey(it) } }
    }

    /**
     * Questions from every section are flattened into one list, in section order and then question
     * order, so the summary rows follow the form layout.
     */
    @SuppressLint("SimpleDateFormat")
    fun map(item: List<LearningRequestSectionModel>?): List<Pair<String, String>> {
        // A null section list gives no questions, and the result is then only the leading empty
        // pair.
        val sectionOrganization = item?.map { it.question }?.flatten() ?: listOf()

        val result = sectionOrganization.map {
            val question = it.name
            val formType = it.type
            val answer = when {
                // Only an uploaded-file response object yields its file name. Any other answer
                // shape, or a null name, shows "-".
                formType == LearningRequestFormType.Attachment -> {
                    (it.answer as? LearningRequestUploadFilePathResponse)?.file_name ?: "-"
                }
                // The answer is a list of Int choice ids. Ids with no matching choice are dropped,
                // so [2, 5] with only choice 2 present gives that one name. Names are joined with
                // ", ". An empty list gives an empty string, not "-".
                formType == LearningRequestFormType.CheckBox -> {
                    (it.answer as? List<*>)?.let { listId ->
                        listId.filterIsInstance<Int>().map { id -> it.choice.find { item -> item.id == id } }
                            .filterNotNull().joinToString { it.name }
                    } ?: "-"
                }
                // The ISO string is parsed by DateTimeUtils. If it cannot be parsed, the row shows
                // "-" instead of failing.
                formType == LearningRequestFormType.Date -> {
                    (it.answer as? String)?.let { dateStr ->
                        DateTimeUtils.isoDateTimeFormatCalendar(dateStr)?.let { date ->
                            SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date.time)
                        } ?: "-"
                    } ?: "-"
                }
                // Same parsing as Date, but the time is moved back seven hours before it is shown.
                formType == LearningRequestFormType.DateTime -> {
                    (it.answer as? String)?.let { dateStr ->
                        DateTimeUtils.isoDateTimeFormatCalendar(dateStr)?.let { date ->
                            date.add(Calendar.HOUR_OF_DAY, -7)
                            // add() changes the parsed Calendar in place and rolls the day when
                            // needed, so a parsed 14:30 shows 07:30 and 03:00 shows 20:00 on the
                            // previous day.
                            SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(date.time)
                        } ?: "-"
                    } ?: "-"
                }
                // The answer must be an Int that equals a choice id. The matched name gets its
                // first letter uppercased. A null name or no match shows "-".
                formType == LearningRequestFormType.Dropdown || formType == LearningRequestFormType.RadioButton -> {
                    it.choice.find { item -> item.id == it.answer as? Int }?.let { choice ->
                        choice.name?.replaceFirstChar { first -> first.uppercase() }
                    } ?: "-"
                }
                // Elements that are not exchange-rate responses are filtered out. If nothing is
                // left, the row shows the notice that all amounts are in baht instead of "-". Each
                // rate becomes one line.
                formType == LearningRequestFormType.ExchangeRate -> {
                    (it.answer as? List<*>)?.filterIsInstance<LearningRequestExchangeRateResponse>()?.takeIf { list -> list.isNotEmpty() }?.let { exchangeRateList ->
                        exchangeRateList.joinToString("\n") { rate ->
                            val exchangeDate = rate.exchangeDate?.let { date -> DateTimeUtils.isoDateTimeFormatCalendar(date)?.let { calendar -> SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.time) } ?: "" } ?: ""
                            // A missing rate prints as "0.00", and a missing currency or date
                            // leaves an empty gap in the sentence.
                            val rateText = numberFormat.format((rate.exchangeRate ?: 0.0))
                            val bahtPerText = dict.getDict("baht_per_1")
                            val currency = rate.currency ?: ""
                            val asOfText = dict.getDict("as_of")
                            "$rateText $bahtPerText $currency $asOfText $exchangeDate"
                        }
                    } ?: dict.getDict("all_input_expense_are_thai_baht")
                }
                // Each element is used as a profile directly, or converted through a Gson JSON
                // tree, as with a map of fields. A conversion that throws is logged and the
                // element is skipped. Names are joined with ", ".
                formType == LearningRequestFormType.Learner -> {
                    (it.answer as? List<*>)?.let { list ->
                        list.mapNotNull { profile ->
                            profile as? OmProfile ?: runCatching { Gson().fromJson(Gson().toJsonTree(profile).asJsonObject, OmProfile::class.java) }.onFailure { e -> Logger.e(e) }.getOrNull()
                        }.joinToString { "${it.firstName} ${it.lastName}" }
                    } ?: "-"
                }
                // The answer holds comma-separated ISO timestamps. Pieces that do not parse are
                // skipped, and DateTimeUtils turns the remaining calendars into text.
                formType == LearningRequestFormType.LearningDate -> {
                    (it.answer as? String)?.let { stringCal ->
                        stringCal.split(",")
                            .mapNotNull { DateTimeUtils.isoDateTimeFormatCalendar(it) }.let { calendars -> DateTimeUtils.calendarListToString(calendars) }
                    } ?: "-"
                }
                // Both keys must be present with non-null values. Only an Int equal to 1 selects
                // the domestic label, and any other type value selects overseas. The result reads
                // "<label>, <name>".
                formType == LearningRequestFormType.Location -> {
                    (it.answer as? Map<*, *>)?.let { map ->
                        map.takeIfContainsKey(listOf("location_name", "location_type"))?.let { mapper ->
                            val locationType = if (mapper["location_type"] == 1) dict.getDict("domestic") else dict.getDict("overseas")
                            val locationName = mapper["location_name"] ?: ""
                            "$locationType, $locationName"
                        }
                    } ?: "-"
                }
                // The amount must arrive as a BigDecimal. It is converted to Double for formatting
                // and for the plural check below.
                formType == LearningRequestFormType.Number -> {
                    val value = (it.answer as? BigDecimal)?.toDouble()
                    // This is a fresh default formatter, not the shared two-digit one, so 2.5
                    // prints as "2.5" and 3.0 as "3".
                    val building = NumberFormat.getInstance()

                    // The dictionary text holds singular and plural forms split by "|". Index 1 is
                    // used only when the value is above 1.0, so 1.0 takes the first form and 1.5
                    // the second. A missing form gives "". Other keys get no unit.
                    val type = when (it.key) {
                        "LEARNING_HOUR" -> (this.dict.getDict("hours").split("|").getOrNull(if ((value ?: 0.0) > 1.0) 1 else 0) ?: "").trim()
                        "NUMBER_OF_ALLOWANCE_DAY", "NUMBER_OF_ACCOMMODATION_DAY" -> (this.dict.getDict("days").split("|").getOrNull(if ((value ?: 0.0) > 1.0) 1 else 0) ?: "").trim()
                        else -> ""
                    }

                    // Without a numeric answer the row shows "-" and the unit is ignored.
                    value?.let { building.format(value) + " $type" } ?: "-"
                }
                // Only the first character is uppercased, and the rest of the string keeps its
                // case.
                formType == LearningRequestFormType.Overnight -> {
                    (it.answer as? String)?.replaceFirstChar { firstChar -> firstChar.uppercase() } ?: "-"
                }
                // The answer map must hold non-null "choice_id" and "price". The id must be an Int
                // to match a choice, and only a Double price is formatted, so any other price type
                // prints "0.00".
                formType == LearningRequestFormType.Price -> {
                    (it.answer as? MutableMap<*, *>)?.let { answerMap ->
                        answerMap.takeIfContainsKey(listOf("choice_id", "price"))?.let { priceFields ->
                            val choice = it.choice.find { option -> option.id == priceFields["choice_id"] as? Int }
                            val price = priceFields["price"] as? Double

                            "${numberFormat.format(price ?: 0)} ${choice?.name}"
                        }
                    } ?: "-"
                }
                // Only an Int answer is read as a rate. 0 gives the no-VAT text, and any other
                // type does too.
                formType == LearningRequestFormType.Vat -> {
                    when (it.answer) {
                        is Int -> {
                            if (it.answer as? Int == 0) {
                                dict.getDict("no_vat")
                            } else {
                                // If the included-VAT text contains "7", every "7" in it is
                                // replaced by the rate, so a rate of 10 becomes "10" inside the
                                // sentence. Otherwise the rate is appended as " 10%".
                                if (dict.getDict("vat_included").contains("7")) {
                                    dict.getDict("vat_included").replace("7", (it.answer as? Int ?: 7).toString())
                                } else
                                    "${dict.getDict("vat_included")} ${it.answer as? Int ?: 7}%"
                            }
                        }
                        else -> {
                            dict.getDict("no_vat")
                        }
                    }
                }
                // Free text and time answers are shown exactly as stored, and any non-String
                // answer shows "-".
                formType == LearningRequestFormType.TextArea || formType == LearningRequestFormType.TextField || formType == LearningRequestFormType.Time -> {
                    (it.answer as? String) ?: "-"
                }
                // Const rows show their fixed answerValue, and a null value shows as an empty
                // string instead of "-".
                formType == LearningRequestFormType.Const -> {
                    it.answerValue ?: ""
                }
                else -> "-"
            }
            // Each question keeps its place, so row i+1 of the result always matches question i.
            question to answer
        }

        // The empty pair comes first, so the returned list is always one longer than the question
        // count.
        return listOf("" to "") + result
    }

    /**
     * Takes question responses directly, with no sections. Here the type arrives as an id, and
     * numeric answers are read as Double or Number, unlike in map.
     */
    @SuppressLint("SimpleDateFormat")
    fun mapQuestionModel(item: List<LearningRequestQuestionResponse>?): List<Pair<String, String>> {
        // A null list yields only the leading empty pair.
        val sectionOrganization = item ?: listOf()

        val result = sectionOrganization.map {
            // A null question name becomes an empty label.
            val question = it.name ?: ""
            // The type id is resolved through getById. The when has no Const branch, so Const rows
            // and unmatched types show "-".
            val formType = LearningRequestFormType.getById(it.type)
            val answer = when {
                formType == LearningRequestFormType.Attachment -> {
                    // The answer map must hold non-null id, file and file_name. It is then rebuilt
                    // as an upload-path object and shown as a JSON string, not as a file name. The
                    // id is kept only if it is an Int.
                    val json = (it.answer as? MutableMap<*, *>)?.takeIfContainsKey(listOf("id", "file", "file_name"))?.let { item ->
                        Gson().toJson(
                            LearningRequestUploadFilePath(
                                file = item["file"] as? String,
                                file_name = item["file_name"] as? String,
                                id = item["id"] as? Int,
                            )
                        )
                    }
                    json ?: "-"
                }
                // Ids may be any Number and are truncated with toInt, so 3.0 matches choice 3.
                // Null entries in the choice list are skipped by the safe id comparison.
                formType == LearningRequestFormType.CheckBox -> {
                    (it.answer as? List<*>)?.let { listId ->
                        listId.filterIsInstance<Number>().map { id -> it.choiceList?.find { item -> item?.id == id.toInt() } }
                            .filterNotNull().joinToString { it.name.toString() }
                    } ?: "-"
                }
                formType == LearningRequestFormType.Date -> {
                    (it.answer as? String)?.let { dateStr ->
                        DateTimeUtils.isoDateTimeFormatCalendar(dateStr)?.let { date ->
                            SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date.time)
                        } ?: "-"
                    } ?: "-"
                }
                // This uses the same seven-hour shift as map, changing the parsed calendar in
                // place.
                formType == LearningRequestFormType.DateTime -> {
                    (it.answer as? String)?.let { dateStr ->
                        DateTimeUtils.isoDateTimeFormatCalendar(dateStr)?.let { date ->
                            date.add(Calendar.HOUR_OF_DAY, -7)
                            SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(date.time)
                        } ?: "-"
                    } ?: "-"
                }
                // Only a Double answer matches here. It is truncated, so 4.0 selects choice 4, and
                // an Int answer shows "-".
                formType == LearningRequestFormType.Dropdown || formType == LearningRequestFormType.RadioButton -> {
                    it.choiceList?.find { item -> item?.id == (it.answer as? Double)?.toInt() }?.let { choice ->
                        choice.name?.replaceFirstChar { first -> first.uppercase() }
                    } ?: "-"
                }
                formType == LearningRequestFormType.ExchangeRate -> {
                    (it.answer as? List<*>)?.filterIsInstance<LearningRequestExchangeRateResponse>()?.takeIf { list -> list.isNotEmpty() }?.let { exchangeRateList ->
                        exchangeRateList.joinToString("\n") { rate ->
                            val exchangeDate = rate.exchangeDate?.let { date -> DateTimeUtils.isoDateTimeFormatCalendar(date)?.let { calendar -> SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.time) } ?: "" } ?: ""
                            val rateText = numberFormat.format((rate.exchangeRate ?: 0.0))
                            val bahtPerText = dict.getDict("baht_per_1")
                            val currency = rate.currency ?: ""
                            val asOfText = dict.getDict("as_of")
                            "$rateText $bahtPerText $currency $asOfText $exchangeDate"
                        }
                    } ?: dict.getDict("all_input_expense_are_thai_baht")
                }
                formType == LearningRequestFormType.Learner -> {
                    (it.answer as? List<*>)?.let { list ->
                        list.mapNotNull { profile ->
                            profile as? OmProfile ?: runCatching { Gson().fromJson(Gson().toJsonTree(profile).asJsonObject, OmProfile::class.java) }.onFailure { e -> Logger.e(e) }.getOrNull()
                        }.joinToString { "${it.firstName} ${it.lastName}" }
                    } ?: "-"
                }
                formType == LearningRequestFormType.LearningDate -> {
                    (it.answer as? String)?.let { stringCal ->
                        stringCal.split(",")
                            .mapNotNull { DateTimeUtils.isoDateTimeFormatCalendar(it) }.let { calendars -> DateTimeUtils.calendarListToString(calendars) }
                    } ?: "-"
                }
                // Unlike map, a type value of 1 or 1.0 selects the domestic label. Every other
                // value, for example 2.0, selects overseas.
                formType == LearningRequestFormType.Location -> {
                    (it.answer as? Map<*, *>)?.let { map ->
                        map.takeIfContainsKey(listOf("location_name", "location_type"))?.let { mapper ->
                            val locationType = if (mapper["location_type"] == 1 || mapper["location_type"] == 1.0) dict.getDict("domestic") else dict.getDict("overseas")
                            val locationName = mapper["location_name"] ?: ""
                            "$locationType, $locationName"
                        }
                    } ?: "-"
                }
                formType == LearningRequestFormType.Number -> {
                    // The amount must be a Double here, not a BigDecimal. Its unit and plural rule
                    // are the same as in map.
                    val value = (it.answer as? Double)
                    val building = NumberFormat.getInstance()

                    val type = when (it.key) {
                        "LEARNING_HOUR" -> (this.dict.getDict("hours").split("|").getOrNull(if ((value ?: 0.0) > 1.0) 1 else 0) ?: "").trim()
                        "NUMBER_OF_ALLOWANCE_DAY", "NUMBER_OF_ACCOMMODATION_DAY" -> (this.dict.getDict("days").split("|").getOrNull(if ((value ?: 0.0) > 1.0) 1 else 0) ?: "").trim()
                        else -> ""
                    }

                    value?.let { building.format(value) + " $type" } ?: "-"
                }
                formType == LearningRequestFormType.Overnight -> {
                    (it.answer as? String)?.replaceFirstChar { firstChar -> firstChar.uppercase() } ?: "-"
                }
                // The choice id is read as a Double and truncated before matching. The price must
                // still be a Double, or it prints as "0.00".
                formType == LearningRequestFormType.Price -> {
                    (it.answer as? MutableMap<*, *>)?.let { answerMap ->
                        answerMap.takeIfContainsKey(listOf("choice_id", "price"))?.let { priceFields ->
                            val choice = it.choiceList?.find { option -> option?.id == (priceFields["choice_id"] as? Double)?.toInt() }
                            val price = priceFields["price"] as? Double

                            "${numberFormat.format(price ?: 0)} ${choice?.name}"
                        }
                    } ?: "-"
                }
                // Rates arrive as an Int or a Double and are truncated, so 7.5 is treated as 7. A
                // truncated 0 gives the no-VAT text, as does any other answer type.
                formType == LearningRequestFormType.Vat -> {
                    when (it.answer) {
                        is Int, is Double -> {
                            if ((it.answer as? Number)?.toInt() == 0) {
                                dict.getDict("no_vat")
                            } else {
                                // This uses the same "7" substitution as map, applied to the
                                // truncated rate.
                                if (dict.getDict("vat_included").contains("7")) {
                                    dict.getDict("vat_included").replace("7", ((it.answer as? Number)?.toInt() ?: 7).toString())
                                } else
                                    "${dict.getDict("vat_included")} ${(it.answer as? Number)?.toInt() ?: 7}%"
                            }
                        }
                        else -> {
                            dict.getDict("no_vat")
                        }
                    }
                }
                formType == LearningRequestFormType.TextArea || formType == LearningRequestFormType.TextField || formType == LearningRequestFormType.Time -> {
                    (it.answer as? String) ?: "-"
                }
                else -> "-"
            }
            question to answer
        }

        return listOf("" to "") + result
    }

    /**
     * Maps assessment questions, and handles only attachment, checkbox, dropdown, radio and text
     * types. Every other AssessAnswerType shows "-".
     */
    @SuppressLint("SimpleDateFormat")
    fun mapQuestionResponseModel(item: List<QuestionResponse>?): List<Pair<String, String>> {
        val sectionOrganization = item ?: listOf()

        val result = sectionOrganization.map {
            val question = it.name ?: ""
            // The type is resolved by value through AssessAnswerType instead of the
            // learning-request type enum.
            val formType = AssessAnswerType.getByValue(it.type)
            val answer = when {
                formType == AssessAnswerType.Attachment -> {
                    (it.answer as? LearningRequestUploadFilePathResponse)?.file_name ?: "-"
                }
                // Ids must be Int values. Choices with a null name contribute an empty string, and
                // an empty id list gives "".
                formType == AssessAnswerType.CheckBox -> {
                    (it.answer as? List<*>)?.let { listId ->
                        listId.filterIsInstance<Int>().map { id -> it.choice?.find { item -> item.id == id } }
                            .filterNotNull().joinToString { it.name ?: "" }
                    } ?: "-"
                }
                formType == AssessAnswerType.Dropdown || formType == AssessAnswerType.RadioButton -> {
                    // The answer must be an Int matching a choice id. The matched name is
                    // capitalised, and a missing choice list or no match shows "-".
                    it.choice?.find { item -> item.id == it.answer as? Int }?.let { choice ->
                        choice.name?.replaceFirstChar { first -> first.uppercase() }
                    } ?: "-"
                }
                formType == AssessAnswerType.TextArea || formType == AssessAnswerType.TextField -> {
                    (it.answer as? String) ?: "-"
                }
                else -> "-"
            }
            // Row order follows the input list, and the empty pair is again put first.
            question to answer
        }

        return listOf("" to "") + result
    }

}
