/*
 * A parcelable group that holds one key and the key/value entries filed under it.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalTrainingOtherModel(val key: String, val list: List<ExternalTrainingOtherListModel>) : Parcelable
