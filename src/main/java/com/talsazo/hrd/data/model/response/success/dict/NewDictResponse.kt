package com.talsazo.hrd.data.model.response.success.dict

import com.google.gson.annotations.SerializedName

/** The dictionary in the current language and the languages on offer. */
data class NewDictResponse(
    @SerializedName("language") var currentLanguage: String? = null,
    @SerializedName("result") var dict: HashMap<String, String>? = null,
    @SerializedName("language_list") var languageList: HashMap<String, String>? = null
)
