/*
 * Declares the contract for a chat-creation view model: an Input interface receives fetch and
 * upload requests, and LiveData fields expose paged people, one account, a recent list, a
 * pre-signed URL response and an upload result. Subclasses supply these streams and the Input,
 * while the mutable fields below hold draft chat state that screens set and read directly.
 */
package com.talsazo.commo.ui.create.chat.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.model.ui.Roles
import java.io.File
import androidx.paging.PagingData
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.storage.model.response.GetPreSignedUrlResponse

abstract class CreateChatViewModel : BaseViewModel2() {

    interface Input {
        /**
         * Both parameters default to null, so fetchPeople() can be called with no arguments.
         */
        fun fetchPeople(search: String? = null, roles: List<Roles>? = null)
        fun fetchRecent()
        fun fetchAccount(id: Int)
        fun getPreSignedUrl(key: String?)
        fun uploadSingleFile(key: String?, file: File)
    }

    abstract val people: LiveData<PagingData<PeopleModel>>
    abstract val account: LiveData<AccountModel>
    abstract val recent: LiveData<List<PeopleModel>>
    abstract val url: LiveData<GetPreSignedUrlResponse>
    abstract val uploadStatus: LiveData<Boolean>
    abstract val input: Input

    var key: String? = null
    var position: String? = null
    var name: String? = null
    /**
     * Declared as a var holding a MutableList, so callers can either replace the list or change it
     * in place.
     */
    var users = mutableListOf<PeopleModel>()
    var imageUrl: String? = null
    var profile: Uri? = null


}
