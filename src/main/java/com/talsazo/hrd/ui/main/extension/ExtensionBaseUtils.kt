/*
 * Supplies the profile screen's borrow-books and grading extension entries and a borrow-books
 * quick menu item, and opens extension pages in the in-app webview. navigateToWebView builds the
 * full address in getUrl from the base URL, the path, the stored access token and a webview flag.
 * navigateToWebViewWithoutBase takes an address that is already complete. The config store and
 * dictionary are injected lazily through Koin and shared by all members.
 */
package com.talsazo.hrd.ui.main.extension

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.HighlightMenu
import com.talsazo.hrd.data.model.response.home5.HomeHighlightMenu
import com.talsazo.hrd.data.model.ui.extension.MeExtensionModel
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.og.getBaseUrl
import org.koin.java.KoinJavaComponent

object ExtensionBaseUtils {

    const val BORROW_BOOK_LINK = "/ntl-application-web/borrow-books/"
    const val GRADING_LINK = "/ntl-application-web/my-grade/"
    /**
     * Passed as the webview type by both navigation methods.
     */
    const val TYPE_EXTENSION = 999

    private val pref: ConfigStore by KoinJavaComponent.inject(ConfigStore::class.java)
    private val dict: Dictionary by KoinJavaComponent.inject(Dictionary::class.java)

    /**
     * Builds the extension URL on the base URL without its trailing character,
     * with the access token and the webview flag appended.
     * */
    private fun getUrl(context: Context, link: String): String {
        // Both link constants start with a slash, so dropping the base's last character avoids a
        // doubled slash when the base ends in one.
        return "${getBaseUrl(context.getString(R.string.stage_langit_2_stable))
            .dropLast(1)}${link}?access_token=${pref.accessToken}&is_app_webview=true"
    }

    /**
     * This is a getter, so each read builds a new model with dictionary text looked up at that
     * moment.
     */
    val borrowBooksMeExtensionModel: MeExtensionModel
        get() = MeExtensionModel(
            title = dict.getDict("my_borrowing_book"),
            desc = dict.getDict("my_borrowing_returning_status"),
            icon = R.drawable.ic_extension_borrowbook_me_v3,
            path = BORROW_BOOK_LINK
        )

    val gradingMeExtensionModel: MeExtensionModel
        get() = MeExtensionModel(
            title = dict.getDict("my_grades"),
            desc = dict.getDict("view_learning_result_grade"),
            icon = R.drawable.ic_extension_grading_me_v3,
            path = GRADING_LINK
        )

    val quickMenuBorrowBook: HomeHighlightMenu
        get() = HomeHighlightMenu(
            icon = R.drawable.ic_highlight_book_borrow,
            name = "borrow_books",
            type = HighlightMenu.BorrowBook
        )

    fun navigateToWebView(path: String, context: Activity) {
        WebviewActivity.startActivity(
            context,
            url = getUrl(context, path),
            type = TYPE_EXTENSION
        )
    }

    /**
     * The token is joined with "&", so extension must already contain a query string.
     */
    fun navigateToWebViewWithoutBase(extension: String, activity: Activity) {
        WebviewActivity.startActivity(
            activity,
            url = "${extension}&access_token=${pref.accessToken}&is_app_webview=true",
            type = TYPE_EXTENSION
        )
    }
}
