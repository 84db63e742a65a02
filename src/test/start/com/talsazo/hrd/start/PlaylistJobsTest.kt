package com.talsazo.hrd.start

import android.app.Activity
import android.content.Intent
import com.canhub.cropper.CropImage
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import android.widget.EditText
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import emojifont.EmojiFontStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talsazo.hrd.R
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.NavigationMenu
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.ArticleActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeActivity
import com.talsazo.hrd.ui.main.dashboard.DashboardActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The playlist and own-content jobs from the signed-in start, against the stand-in backend with
 * the records of start.json and playlist.json.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = StartPath.installHost()
    }

    private var server: BackendServer? = null

    private fun backend(change: (JsonObject) -> Unit = {}): BackendServer =
        StartPath.backend("/backend/start.json", "/backend/playlist.json", change = change).also { server = it }

    @After
    fun tearDown() {
        server?.stop()
        StartPath.tearDown()
    }

    private fun texts(activity: Activity) = StartPath.windows(activity).flatMap(StartPath::texts)

    /** Signs in as the account and starts the app to the main screen, once it shows its tabs (they come with the menu's answer). */
    private fun main(accountId: Int): MainActivity {
        StartPath.signedIn(server!!, accountId)
        val shown = { it: Activity -> it is MainActivity && it.findViewById<BottomNavigationView>(R.id.nav).menu.size() > 0 }
        return follow(StartPath.launch(until = shown), shown) as MainActivity
    }

    /** Follows the screens the app opens from [from] until [until] holds (a slow answer may leave the app quiet for a while), at most 30 s. */
    private fun follow(from: Activity, until: (Activity) -> Boolean): Activity {
        val deadline = System.currentTimeMillis() + 30_000
        var current = StartPath.follow(from, until, 30_000)
        while (!until(current) && System.currentTimeMillis() < deadline) current = StartPath.follow(current, until, deadline - System.currentTimeMillis())
        return current
    }

    /** The dictionary's word for [key] in English (every key the screens read has one). */
    private fun word(key: String): String =
        server!!.store().document("dict").getAsJsonObject("en").get(key)?.asString ?: throw AssertionError("no word for \"$key\"")

    @Test
    fun browseAndFollowAPlaylist() {
        backend()
        val main = main(3)
        val explore = explore(main)
        assertTrue(texts(explore).toString(), StartPath.scrollTo(explore, "Safety first"))
        // explore searches by no word: it shows no search field (its bar's Filter is its own)
        assertTrue("a search field on explore", !explore.findViewById<View>(R.id.editTextSearch).isShown)
        StartPath.tap(explore, "Safety first")
        val manage = follow(explore, until = { StartPath.shows(it, "Fire drill video") })
        StartPath.tap(manage, word("start_learning"))
        val learning = follow(manage, until = { it !== manage && it is LearningPlaylistActivity && StartPath.shows(it, "Safety first") })
        assertTrue(texts(learning).toString(), StartPath.scrollTo(learning, "Fire drill video"))
        tapExactly(learning, word("follow"))
        assertTrue(StartPath.await { StartPath.shows(learning, word("follow_learning_playlist")) })
        StartPath.tap(learning, word("follow"))
        val followed = follow(learning, until = { it !== learning && StartPath.shows(it, word("following")) })
        assertTrue(texts(followed).toString(), StartPath.shows(followed, word("following")))
        // the account's own list now holds it
        assertTrue(myPlaylists(main).let { StartPath.await { StartPath.shows(it, "Safety first") } })

        tapExactly(followed, word("following"))
        assertTrue(StartPath.await { StartPath.shows(followed, word("unfollow_playlist")) })
        StartPath.tap(followed, word("unfollow"))
        val unfollowed = follow(followed, until = { it !== followed && it is LearningPlaylistActivity })
        assertTrue(texts(unfollowed).toString(), StartPath.await { StartPath.shows(unfollowed, word("follow")) && !StartPath.shows(unfollowed, word("following")) })
        val mine = myPlaylists(main)
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, word("start_create_playlist")) })
        assertTrue(texts(mine).toString(), !StartPath.shows(mine, "Safety first"))
    }

    /** Her playlists' New playlist, then [choice] (create or duplicate): the create screen. */
    private fun newPlaylist(main: MainActivity, choice: String): Activity {
        val playlists = myPlaylists(main)
        val newPlaylist = word("new_playlist").uppercase()
        assertTrue(texts(playlists).toString(), StartPath.await { StartPath.shows(playlists, newPlaylist) })
        StartPath.tap(playlists, newPlaylist)
        assertTrue(StartPath.await { StartPath.shows(playlists, choice) })
        StartPath.tap(playlists, choice)
        return follow(playlists, until = { it is CreatePlaylistActivity })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun createAndManageAPlaylist() {
        backend()
        val main = main(3)
        val create = newPlaylist(main, word("create_new_playlist"))
        assertTrue(texts(create).toString(), StartPath.await { StartPath.shows(create, word("new_xx").format(word("personal_playlist"))) })
        // its title reads on the bar
        val title = StartPath.find(create, word("new_xx").format(word("personal_playlist")))!!
        assertTrue("the title on its bar", StartPath.contrast(title.currentTextColor, StartPath.behind(title)) >= 4.5)
        // a playlist without a name is refused: Next takes no tap until a name is typed
        val next = create.findViewById<View>(R.id.btnNext)
        assertTrue(!next.isClickable)
        create.findViewById<EditText>(R.id.edtName).setText("Night shift")
        create.findViewById<EditText>(R.id.edtDesc).setText("For the night team.")
        assertTrue(next.isClickable)
        // Next stands on the screen, its white word on the button the code tints
        assertTrue("Next in sight", inSight(next) && next.background != null && StartPath.contrast((next as android.widget.TextView).currentTextColor, next.backgroundTintList!!.defaultColor) >= 4.5)
        tapExactly(create, String.format(word("input_xx"), word("tag"))) // the empty tag field shows its hint
        val tags = follow(create, until = { StartPath.shows(it, "onboarding") })
        StartPath.tap(tags, "onboarding")
        StartPath.tap(tags, word("done"))
        back(tags, create)
        assertTrue(texts(create).toString(), StartPath.await { StartPath.shows(create, "onboarding") })
        StartPath.tap(create, word("next"))
        val manage = follow(create, until = { it is LearningPlaylistActivity && StartPath.shows(it, "Night shift") })
        // share it with Bob as a second admin
        shadowOf(manage).clickMenuItem(R.id.mnuShare)
        val share = follow(manage, until = { StartPath.shows(it, "Bob") })
        StartPath.tap(share, "Bob")
        tapExactly(share, word("add"))
        StartPath.tap(share, R.id.btn_bottom)
        back(share, manage)
        // add a material to it from the material's own screen
        StartPath.selectTab(main, NavigationMenu.HOME)
        assertTrue(texts(main).toString(), StartPath.await { !StartPath.shows(main, "Carol Cole") })
        assertTrue(texts(main).toString(), StartPath.scrollTo(main, "Night safety checklist"))
        StartPath.tap(main, "Night safety checklist")
        // the detail enrols her and opens again; the one that stays binds the material to its add-to-playlist button
        val article = follow(main, until = { it is LearningMaterialArticleDetailActivity && !it.isFinishing && it.findViewById<View>(R.id.btn_add_to_playlist).hasOnClickListeners() })
        StartPath.tap(article, R.id.btn_add_to_playlist)
        val select = follow(article, until = { it is SelectPlaylistActivity && StartPath.shows(it, "Night shift") })
        StartPath.tap(select, "Night shift")
        StartPath.tap(select, R.id.btnAddToPlaylist)
        assertTrue(StartPath.await { select.isFinishing })

        // her playlists list it with its content; Bob, its second admin, has it too
        val mine = myPlaylists(main)
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, "Night shift") && StartPath.shows(mine, MessageFormatHelper.messageChoice(word("content_unit"), 1)) })
        val playlist = server!!.store().first("playlist") { it.get("name").asString == "Night shift" }
        assertEquals("[\"onboarding\"]", playlist.get("tags").toString())
        assertTrue(playlist.toString(), playlist.getAsJsonArray("collaborators").any { it.asJsonObject.get("account_id").asInt == 2 })

        // make it public and publish it to everyone: it shows among the playlists to explore
        shadowOf(manage).clickMenuItem(R.id.mnuMore)
        assertTrue(StartPath.await { StartPath.shows(manage, word("change_to_public_type")) })
        StartPath.tap(manage, word("change_to_public_type"))
        assertTrue(StartPath.await { StartPath.shows(manage, word("confirm")) })
        StartPath.tap(manage, word("confirm"))
        val public = follow(manage, until = { it !== manage && it is LearningPlaylistActivity && StartPath.shows(it, "Night shift") })
        shadowOf(public).clickMenuItem(R.id.mnuShare)
        val publish = follow(public, until = { it !== public && StartPath.shows(it, word("unpublish")) })
        tapExactly(publish, word("unpublish"))
        assertTrue(StartPath.await { StartPath.windows(publish).size > 1 })
        tapExactly(publish, word("publish"))
        StartPath.tap(publish, R.id.btnNext)
        assertTrue(StartPath.await { StartPath.shows(publish, word("confirm")) })
        StartPath.tap(publish, word("confirm"))
        assertTrue(StartPath.await { publish.isFinishing })
        val explore = explore(main)
        assertTrue(texts(explore).toString(), StartPath.await { StartPath.shows(explore, "Night shift") })
    }

    @Test
    fun everyAccountIsOfferedToPublishAPlaylistToSelectedUsers() {
        backend()
        val mine = myPlaylists(main(1), "Alice")
        assertTrue(texts(mine).toString(), StartPath.scrollTo(mine, "First week"))
        StartPath.tap(mine, "First week")
        val manage = follow(mine, until = { it is LearningPlaylistActivity && StartPath.shows(it, "First week") })
        shadowOf(manage).clickMenuItem(R.id.mnuShare)
        // its publish state has come: published, to everyone
        val publish = follow(manage, until = { it !== manage && it.findViewById<TextView>(R.id.tvSelectPlaylistPublicType)?.text?.toString() == word("publish") })
        StartPath.tap(publish, word("add_viewer"))
        StartPath.tap(publish, R.id.btnNext)
        assertTrue(StartPath.await { publish.findViewById<View>(R.id.layoutAddViewer).isShown })
        publish.findViewById<View>(R.id.edtSelectAccountToShare).requestFocus()
        // the last account of the list is offered too
        val last = server!!.store().list("account").last().let { it.get("first_name").asString + " " + it.get("last_name").asString }
        assertTrue(texts(publish).toString(), StartPath.scrollTo(publish, last))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1400dp") // a tall phone: the playlist row's cards stand whole on the home
    fun aContentAddedToAPlaylistCountsOnItsHomeCard() {
        backend()
        val main = main(41)
        // her Night readers on the home's playlist row holds the forklift programme
        assertEquals(MessageFormatHelper.messageChoice(word("contents"), 1), homeCount(main, "Night readers"))
        // she adds the checklist to it from the checklist's own screen
        assertTrue(texts(main).toString(), StartPath.scrollTo(main, "Night safety checklist"))
        StartPath.tap(main, "Night safety checklist")
        val article = follow(main, until = { it is LearningMaterialArticleDetailActivity && !it.isFinishing && it.findViewById<View>(R.id.btn_add_to_playlist).hasOnClickListeners() })
        StartPath.tap(article, R.id.btn_add_to_playlist)
        val select = follow(article, until = { it is SelectPlaylistActivity && StartPath.shows(it, "Night readers") })
        StartPath.tap(select, "Night readers")
        StartPath.tap(select, R.id.btnAddToPlaylist)
        assertTrue(StartPath.await { select.isFinishing })
        // the home, opened again, counts two
        assertEquals(MessageFormatHelper.messageChoice(word("contents"), 2), homeCount(main(41), "Night readers"))
    }

    /** The count on the card of the home's playlist row that is named [name]. */
    private fun homeCount(main: MainActivity, name: String): String {
        assertTrue(texts(main).toString(), StartPath.await { StartPath.scrollTo(main, name) })
        var card: View = StartPath.find(main, name)!!
        while (card.findViewById<View>(R.id.tvCount) == null) card = card.parent as View
        return card.findViewById<TextView>(R.id.tvCount).text.toString()
    }

    @Test
    fun aPlaylistIsDuplicatedFromATemplate() {
        backend()
        // the templates to start from are the duplicable playlists she sees; Duplicate takes no tap until one is chosen
        val create = newPlaylist(main(3), word("duplicate_playlist"))
        val next = create.findViewById<View>(R.id.btnNext)
        assertTrue(!next.isClickable)
        StartPath.tap(create, R.id.backgroundSelectPlaylist)
        assertTrue(texts(create).toString(), StartPath.await { StartPath.shows(create, "First week") })
        StartPath.tap(create, "First week")
        val name = create.findViewById<EditText>(R.id.edtName)
        assertTrue(StartPath.await { name.text.toString() == "First week" && next.isClickable })
        name.setText("Our first week")
        tapExactly(create, word("duplicate")) // the title above reads "Duplicate ..." too
        // the copy opens with the template's contents
        val copy = follow(create, until = { it is LearningPlaylistActivity && StartPath.shows(it, "Our first week") })
        assertTrue(texts(copy).toString(), StartPath.scrollTo(copy, "Night safety checklist"))
        assertEquals("[\"safety\"]", server!!.store().first("playlist") { it.get("name").asString == "Our first week" }.get("tags").toString())
    }

    @Test
    fun aPickedTemplateLeavesEveryTemplateInItsList() {
        backend { it.getAsJsonArray("playlist").add(JsonParser.parseString("""{"id": 2760, "name": "Night drills", "owner": {"id": 1},
            "playlist_type": 1, "is_duplicable": true, "collaborators": [{"account_id": 1, "group": "admin"}]}""")) }
        val create = newPlaylist(main(3), word("duplicate_playlist"))
        StartPath.tap(create, R.id.backgroundSelectPlaylist)
        assertTrue(texts(create).toString(), StartPath.await { StartPath.shows(create, "First week") })
        StartPath.tap(create, "First week")
        StartPath.await(2_000) { false } // longer than the search's pause after typing
        // the list, opened again, still offers the other template
        StartPath.tap(create, R.id.backgroundSelectPlaylist)
        assertTrue(texts(create).toString(), StartPath.scrollTo(create, "Night drills"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // words wrap as they do on a phone
    fun aPlaylistIsDeletedByAFingerOnItsConfirm() {
        backend()
        val main = main(41)
        val mine = myPlaylists(main, "Erin")
        assertTrue(texts(mine).toString(), StartPath.scrollTo(mine, "Night readers"))
        StartPath.tap(mine, "Night readers")
        val playlist = follow(mine, until = { it is LearningPlaylistActivity && StartPath.shows(it, "Night readers") })
        shadowOf(playlist).clickMenuItem(R.id.mnuMore)
        val delete = word(word("delete_xx").format(word("playlist"))) // the menu shows its entry's word
        assertTrue(StartPath.await { StartPath.shows(playlist, delete) })
        StartPath.tap(playlist, delete)
        assertTrue(StartPath.await { StartPath.windows(playlist).last().findViewById<View>(R.id.btnConfirm)?.isShown == true })
        // a finger on the middle of Confirm, where the dialog shows it: a button with no size takes none
        val dialog = StartPath.windows(playlist).last()
        val confirm = dialog.findViewById<android.widget.TextView>(R.id.btnConfirm)
        assertTrue("Confirm is ${confirm.width}x${confirm.height} px on a ${dialog.width} px dialog", confirm.width > 0 && confirm.height > 0 && confirm.text.toString() == word("confirm"))
        assertTrue("Confirm reads on its button", StartPath.contrast(confirm.currentTextColor, StartPath.behind(confirm)) >= 4.5)
        StartPath.touch(dialog, confirm)
        // the playlist is gone: from the stand-in, and from her list
        back(playlist, mine)
        assertTrue(server!!.store().first("playlist") { it.get("name").asString == "Night readers" } == null)
        val again = myPlaylists(main, "Erin")
        assertTrue(texts(again).toString(), StartPath.await { StartPath.shows(again, word("start_create_playlist")) } && !StartPath.shows(again, "Night readers"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun aPlaylistTypePickedInFilterNarrowsHerList() {
        // her own list: her personal "Night readers" and a public playlist of hers
        backend { it.getAsJsonArray("playlist").add(JsonParser.parseString("""{"id": 2750, "name": "Open shelf", "owner": {"id": 41},
            "playlist_type": 1, "collaborators": [{"account_id": 41, "group": "admin"}]}""")) }
        val mine = myPlaylists(main(41), "Erin")
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, "Night readers") && StartPath.shows(mine, "Open shelf") })
        assertTrue("her page's title on its bar", StartPath.inSight(StartPath.find(mine, word("playlists"))))
        StartPath.tap(mine, word("filter"))
        pickInFilter(mine, word("playlist_type"), word("public"))
        // her list comes back with only the public playlist
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, "Open shelf") && !StartPath.shows(mine, "Night readers") })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun createdByAdminPickedInFilterNarrowsExplore() {
        // two public playlists of her own: one made by an admin (is_create_from 0), one by a user (1)
        backend { data -> listOf("Admin picks" to 0, "Learner picks" to 1).forEachIndexed { i, (name, from) -> data.getAsJsonArray("playlist").add(JsonParser.parseString(
            """{"id": ${3950 + i}, "name": "$name", "owner": {"id": 41}, "playlist_type": 1, "is_create_from": $from}""")) } }
        val explore = explore(main(3))
        assertTrue(texts(explore).toString(), StartPath.await { StartPath.shows(explore, "Admin picks") && StartPath.shows(explore, "Learner picks") })
        // a finger on the bar's Filter icon; explore reloads when the filter gives way
        StartPath.touch(explore.window.decorView, explore.findViewById(R.id.menuFilter))
        pickInFilter(explore, word("create_by"), word("by_admin"))
        assertTrue(texts(explore).toString(), StartPath.await { StartPath.shows(explore, "Admin picks") && !StartPath.shows(explore, "Learner picks") })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun aContentTypePickedInTheAddContentSearchsFilterNarrowsItsResults() {
        // two contents the word "bollard" finds: a course and a video
        backend { data -> listOf("Bollard course" to """{"id": 1, "code": "course.course", "external_code": "internal.course"}""",
            "Bollard video" to """{"id": 2, "code": "video.video", "external_code": "internal.learning_material.video"}""").forEachIndexed { i, (name, type) ->
            data.getAsJsonArray("content").add(JsonParser.parseString("""{"id": ${4100 + i}, "name": "$name", "content_type": $type}""")) } }
        val mine = myPlaylists(main(41), "Erin")
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, "Night readers") })
        StartPath.tap(mine, "Night readers")
        val playlist = follow(mine, until = { it is LearningPlaylistActivity && StartPath.shows(it, word("start_learning")) })
        StartPath.tap(playlist, R.id.ic_btn_add_new_playlist_section) // the curriculum's add
        assertTrue(StartPath.await { StartPath.windows(playlist).size > 1 })
        StartPath.tap(playlist, word("add_content"))
        val search = follow(playlist, until = { it is SearchSuggestionActivity })
        val field = search.findViewById<EditText>(R.id.edtSearch)
        field.setText("bollard")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(texts(search).toString(), StartPath.await { StartPath.shows(search, "Bollard course") })
        // the results' Filter (it threw with no content-type filter in the answer), Content type, Video
        StartPath.tap(search, word("filter"))
        pickInFilter(search, word("content_type"), word("video.video"))
        assertTrue(texts(search).toString(), StartPath.await { StartPath.shows(search, "Bollard video") && !StartPath.shows(search, "Bollard course") })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun anActivityTheAddContentSearchFindsHasItsAdd() {
        backend { data -> data.getAsJsonArray("content").add(JsonParser.parseString(
            """{"id": 4110, "name": "Bollard sweep", "duration_expire": 0, "content_type": {"id": 7, "code": "activity.activity", "external_code": "activity"}}""")) }
        val mine = myPlaylists(main(41), "Erin")
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, "Night readers") })
        StartPath.tap(mine, "Night readers")
        val playlist = follow(mine, until = { it is LearningPlaylistActivity && StartPath.shows(it, word("start_learning")) })
        StartPath.tap(playlist, R.id.ic_btn_add_new_playlist_section)
        assertTrue(StartPath.await { StartPath.windows(playlist).size > 1 })
        StartPath.tap(playlist, word("add_content"))
        val search = follow(playlist, until = { it is SearchSuggestionActivity })
        val field = search.findViewById<EditText>(R.id.edtSearch)
        field.setText("bollard")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // the activity's card carries its own Add, as a course's does
        fun add() = StartPath.find(search, "Bollard sweep")?.let { name ->
            generateSequence(name as View) { it.parent as? View }.firstNotNullOfOrNull { it.findViewById<View>(R.id.BtnAddNewPlaylist) } }
        assertTrue(texts(search).toString(), StartPath.await { add()?.isShown == true && StartPath.shows(search, word("add")) })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone: her three rows run past its screen
    fun aSearchThatFindsNothingLeavesNoneOfHerRows() {
        val rows = listOf("Night readers", "Cold chain picks", "Winch team reads")
        backend { data -> listOf(3900, 3901).forEachIndexed { i, id -> data.getAsJsonArray("playlist").add(JsonParser.parseString(
            """{"id": $id, "name": "${rows[i + 1]}", "owner": {"id": 41}, "playlist_type": 0, "collaborators": [{"account_id": 41, "group": "admin"}]}""")) } }
        val mine = myPlaylists(main(41), "Erin")
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, rows[0]) && StartPath.shows(mine, rows[1]) })
        val field = mine.findViewById<EditText>(R.id.editTextSearch)
        field.setText("zeppelin")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, "for \"zeppelin\"") })
        // a finger's swipe on the list (it threw "Inconsistency detected" while her old rows stood), and none of them shows
        val list = mine.findViewById<View>(R.id.rvItem_playlistList)
        val at = IntArray(2).also(list::getLocationInWindow)
        StartPath.drag(list.rootView, at[0] + list.width / 2f, at[1] + list.height * 0.8f, 400f)
        assertTrue(texts(mine).toString(), rows.none { StartPath.shows(mine, it) })
    }

    @Test
    fun aRecommendedContentIsAcceptedIntoThePlaylist() {
        backend()
        val main = main(41)
        // Bob, a recommender of Erin's playlist, recommended the checklist: her Recommend tab offers it
        val mine = myPlaylists(main, "Erin")
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, "Night readers") })
        StartPath.tap(mine, "Night readers")
        val playlist = follow(mine, until = { it is LearningPlaylistActivity && StartPath.shows(it, word("recommend")) })
        tapExactly(playlist, word("recommend"))
        // the curriculum tab lists it too, as a recommendation, so the tab's own list is awaited
        val recommended = playlist.findViewById<RecyclerView>(R.id.rv_item_recommend_item)
        assertTrue(texts(playlist).toString(), StartPath.await { recommended.adapter?.itemCount == 1 })
        tapExactly(playlist, word("accept"))
        // accepted, it leaves the recommendations and joins the playlist's curriculum, no longer as a recommendation
        assertTrue(StartPath.await { recommended.adapter?.itemCount == 0 })
        tapExactly(playlist, word("curriculum"))
        assertTrue(texts(playlist).toString(), StartPath.await {
            StartPath.shows(playlist, "Night safety checklist") && texts(playlist).count { it == word("recommend") } == 1
        })
        assertTrue(server!!.store().first("playlist-content") { it.get("playlist_id").asInt == 5 && it.get("content_id").asInt == 31 } != null)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1400dp") // a tall phone: the search's results below its suggestion headers
    fun theOwnerAsksToAddAContentAndItsContentManagerAcceptsIt() {
        backend()
        val main = main(1)
        // Erin made Alice's nights for Alice, who owns it and may only ask to add to it; Bob manages its contents
        val mine = myPlaylists(main, "Alice")
        assertTrue(texts(mine).toString(), StartPath.scrollTo(mine, "Alice's nights"))
        StartPath.tap(mine, "Alice's nights")
        val playlist = follow(mine, until = { it is LearningPlaylistActivity && StartPath.shows(it, word("ask_to_add")) && StartPath.shows(it, word("add_content")) })
        StartPath.tap(playlist, word("add_content"))
        assertTrue(StartPath.await { StartPath.windows(playlist).size > 1 })
        tapExactly(playlist, word("ask_to_add_content"))
        val search = follow(playlist, until = { it is SearchSuggestionActivity })
        val field = search.findViewById<EditText>(R.id.edtSearch)
        // a course found there is drawn with its own Add
        field.setText("basics")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(texts(search).toString(), StartPath.await { StartPath.shows(search, "Safety basics") && StartPath.shows(search, word("add")) })
        field.setText("checklist")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(texts(search).toString(), StartPath.await { StartPath.shows(search, "Night safety checklist") && StartPath.shows(search, word("add")) })
        tapExactly(search, word("add"))
        assertTrue(StartPath.await { StartPath.shows(search, word("added")) })
        search.onBackPressed()
        back(search, playlist)
        // her Ask to add tab shows the request, waiting
        tapExactly(playlist, word("ask_to_add"))
        assertTrue(texts(playlist).toString(), StartPath.await { StartPath.shows(playlist, "Night safety checklist") && StartPath.shows(playlist, word("pending")) })

        // Bob, its content manager, accepts it in his Request approval tab: it joins the playlist's curriculum
        val bobs = myPlaylists(main(2), "Bob")
        assertTrue(texts(bobs).toString(), StartPath.scrollTo(bobs, "Alice's nights"))
        StartPath.tap(bobs, "Alice's nights")
        val approval = follow(bobs, until = { it is LearningPlaylistActivity && StartPath.shows(it, word("request_approval")) })
        tapExactly(approval, word("request_approval"))
        assertTrue(texts(approval).toString(), StartPath.await { StartPath.shows(approval, "Night safety checklist") && StartPath.shows(approval, word("approve")) })
        tapExactly(approval, word("approve"))
        val requests = approval.findViewById<RecyclerView>(R.id.rv_item_recommend_item)
        assertTrue(StartPath.await { requests.adapter?.itemCount == 0 })
        // opened again, the playlist holds it
        approval.onBackPressed()
        assertTrue(texts(bobs).toString(), StartPath.scrollTo(bobs, "Alice's nights"))
        StartPath.tap(bobs, "Alice's nights")
        val again = follow(bobs, until = { it !== approval && it is LearningPlaylistActivity && StartPath.shows(it, "Night safety checklist") })
        assertTrue(texts(again).toString(), again !== approval && StartPath.shows(again, "Night safety checklist"))
        assertTrue(server!!.store().first("playlist-content") { it.get("playlist_id").asInt == 7 && it.get("content_id").asInt == 31 } != null)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun aRecommenderSeesHerWaitingRecommendationsAndStaysSignedIn() {
        // Lina recommends to Alice's Harbour kelp reads; her drying racks wait for an answer
        val article = """"type": 1, "content_type": {"id": 13, "code": "material.article", "external_code": "internal.learning_material.article", "type": 1}"""
        backend { data ->
            data.getAsJsonArray("account").add(JsonParser.parseString("""{"id": 4200, "username": "lina", "password": "lina-pass-4200", "first_name": "Lina", "last_name": "Lund", "is_active": true, "language": "en"}"""))
            data.getAsJsonArray("playlist").add(JsonParser.parseString("""{"id": 4200, "name": "Harbour kelp reads", "owner": {"id": 1, "name": "Alice Archer"}, "playlist_type": 0,
                "collaborators": [{"account_id": 41, "group": "admin"}, {"account_id": 4200, "group": "recommender"}], "followers": []}"""))
            data.getAsJsonArray("content").add(JsonParser.parseString("""{"id": 4201, "name": "Kelp drying racks", $article}"""))
            data.getAsJsonArray("content").add(JsonParser.parseString("""{"id": 4202, "name": "Kelp harvest log", $article}"""))
            data.getAsJsonArray("playlist-request").add(JsonParser.parseString("""{"id": 4200, "playlist_id": 4200, "content_id": 4201, "account_id": 4200, "request_type": 2, "status": 0}"""))
        }
        // her playlists (a playlist in Playlist for others opens its learning page, not this one)
        val mine = myPlaylists(main(4200), "Lina")
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, "Harbour kelp reads") })
        val before = ShadowDialog.getShownDialogs().toSet()
        StartPath.tap(mine, "Harbour kelp reads")
        // her page, as a recommender: the drying racks under Recommend, and no dialog (a 403's signs her out on OK)
        val playlist = follow(mine, until = { it is LearningPlaylistActivity && StartPath.shows(it, "Kelp drying racks") })
        val recommended = playlist.findViewById<View>(R.id.layout_session_expand_second_content_list)
        assertTrue(texts(playlist).toString(), StartPath.shows(playlist, word("recommender")) && recommended.isShown
            && recommended.findViewById<TextView>(R.id.tvSessionName).text.toString() == word("recommend") && "Kelp drying racks" in StartPath.texts(recommended))
        StartPath.await(2_000) { false } // what else the page asked comes back
        assertTrue("a dialog opened", ShadowDialog.getShownDialogs().none { it.isShowing && it !in before })
        // still signed in: Add content, Recommend, and the search for kelp answers
        StartPath.tap(playlist, R.id.ic_btn_add_new_playlist_section)
        assertTrue(StartPath.await { StartPath.windows(playlist).size > 1 })
        tapExactly(playlist, word("recommend"))
        val search = follow(playlist, until = { it is SearchSuggestionActivity })
        val field = search.findViewById<EditText>(R.id.edtSearch)
        field.setText("kelp")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(texts(search).toString(), StartPath.await { StartPath.shows(search, "Kelp drying racks") } && StartPath.scrollTo(search, "Kelp harvest log"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun aViewerInNoGroupOpensAPublicPlaylistFromExploreAndStaysSignedIn() {
        // Omar's published public Open kelp shelf: Pablo is in none of its groups
        backend { data ->
            data.getAsJsonArray("account").add(JsonParser.parseString("""{"id": 4300, "username": "pablo", "password": "pablo-pass-4300", "first_name": "Pablo", "last_name": "Paz", "is_active": true, "language": "en"}"""))
            data.getAsJsonArray("account").add(JsonParser.parseString("""{"id": 4301, "username": "omar", "password": "omar-pass-4301", "first_name": "Omar", "last_name": "Olsen", "is_active": true, "language": "en"}"""))
            data.getAsJsonArray("playlist").add(JsonParser.parseString("""{"id": 4300, "name": "Open kelp shelf", "owner": {"id": 4301, "name": "Omar Olsen"}, "playlist_type": 1, "is_publish": true, "followers": []}"""))
            data.getAsJsonArray("content").add(JsonParser.parseString("""{"id": 4300, "name": "Kelp shelf guide", "type": 1, "content_type": {"id": 13, "code": "material.article", "external_code": "internal.learning_material.article", "type": 1}}"""))
            data.getAsJsonArray("playlist-content").add(JsonParser.parseString("""{"id": 4300, "playlist_id": 4300, "content_id": 4300, "is_removable": true}"""))
        }
        val explore = explore(main(4300))
        assertTrue(texts(explore).toString(), StartPath.scrollTo(explore, "Open kelp shelf"))
        val before = ShadowDialog.getShownDialogs().toSet()
        StartPath.tap(explore, "Open kelp shelf")
        // its page shows its contents, and no dialog (a 403's signs him out on OK)
        val manage = follow(explore, until = { it is LearningPlaylistActivity && StartPath.shows(it, "Kelp shelf guide") })
        StartPath.await(2_000) { false } // what else the page asked comes back
        assertTrue("a dialog opened", ShadowDialog.getShownDialogs().none { it.isShowing && it !in before })
        // still signed in: Start learning opens its learning page, with the guide
        StartPath.tap(manage, word("start_learning"))
        val learning = follow(manage, until = { it !== manage && it is LearningPlaylistActivity && StartPath.shows(it, "Open kelp shelf") })
        assertTrue(texts(learning).toString(), StartPath.scrollTo(learning, "Kelp shelf guide"))
    }

    @Test
    fun aClassIsChosenForTheClassProgramOfAPlaylist() {
        backend()
        val main = main(41)
        val mine = myPlaylists(main, "Erin")
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, "Night readers") })
        StartPath.tap(mine, "Night readers")
        val manage = follow(mine, until = { it is LearningPlaylistActivity && StartPath.shows(it, word("start_learning")) })
        StartPath.tap(manage, word("start_learning"))
        val playlist = follow(manage, until = { it !== manage && it is LearningPlaylistActivity && StartPath.shows(it, "Night readers") })
        assertTrue(texts(playlist).toString(), StartPath.scrollTo(playlist, "Night forklift programme"))
        StartPath.tap(playlist, "Night forklift programme")
        // the programme's classes to choose from; Next, once one is chosen, asks to confirm
        val select = follow(playlist, until = { it is SelectClassInClassProgramPlaylistActivity && StartPath.shows(it, "Night forklift class") })
        StartPath.tap(select, "Night forklift class")
        StartPath.tap(select, word("next"))
        assertTrue(texts(select).toString(), StartPath.await { StartPath.shows(select, word("confirm")) })
        StartPath.tap(select, word("confirm"))
        back(select, playlist)
        // the class stands in the programme's place in the curriculum, under the programme's name
        assertTrue(texts(playlist).toString(), StartPath.scrollTo(playlist, "Night forklift class"))
        assertEquals(39, server!!.store().find("playlist-content", 4).get("content_id").asInt)
    }

    /** Erin's Night readers has a cover: on its manage page a finger on the cover's remove button takes the cover off. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun aPlaylistsCoverIsRemovedByAFingerOnItsButton() {
        backend { records ->
            records.getAsJsonArray("playlist").map { it.asJsonObject }.first { it["id"].asInt == 5 }
                .addProperty("image", "https://img.example/night-readers.png")
        }
        val main = main(41)
        val mine = myPlaylists(main, "Erin")
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, "Night readers") })
        StartPath.tap(mine, "Night readers")
        val manage = follow(mine, until = { it is LearningPlaylistActivity && StartPath.shows(it, word("start_learning")) })
        val remove = manage.findViewById<View>(R.id.btn_remove_picture)
        assertTrue("the remove button: ${texts(manage)}", remove != null && inSight(remove))
        StartPath.touch(manage.window.decorView, remove!!)
        assertTrue(StartPath.await { server!!.store().find("playlist", 5)["image"].asString.isEmpty() })
    }

    /**
     * Erin uploads a red picture as Night readers' cover: its manage page shows it; Random cover then shows the
     * picture of one of its contents (Exit map's blue cover, the one content with a picture).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the pictures are decoded to their pixels
    fun aPlaylistsUploadedCoverShowsAndARandomCoverTakesAContentsPicture() {
        fun png(color: Int) = java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(32, 18, android.graphics.Bitmap.Config.ARGB_8888)
            .apply { eraseColor(color) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        backend { records ->
            records.getAsJsonArray("playlist-content").add(JsonParser.parseString("""{"id": 9, "playlist_id": 5, "content_id": 36, "is_removable": true}"""))
            records.getAsJsonArray("content").map { it.asJsonObject }.first { it["id"].asInt == 36 }.addProperty("image", "learn/material/exit-map.png")
            records.add("storage", JsonParser.parseString("""[{"id": 1, "key": "learn/material/exit-map.png", "content_type": "image/png", "acl": "public-read", "account_id": 41}]"""))
        }
        server!!.store().putBlob("learn/material/exit-map.png", png(android.graphics.Color.BLUE))
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, android.provider.MediaStore.AUTHORITY)
        val photo = RuntimeEnvironment.getApplication().contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            android.content.ContentValues().apply { put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, "night-cover.png") })!!
        java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "night-cover.png").writeBytes(png(android.graphics.Color.RED))
        val main = main(41)
        val mine = myPlaylists(main, "Erin")
        assertTrue(texts(mine).toString(), StartPath.await { StartPath.shows(mine, "Night readers") })
        StartPath.tap(mine, "Night readers")
        val manage = follow(mine, until = { it is LearningPlaylistActivity && StartPath.shows(it, word("start_learning")) })
        val edit = manage.findViewById<View>(R.id.btn_edit_picture)
        val picture = (edit.parent as View).findViewById<android.widget.ImageView>(R.id.img_item)
        /** The colour in the middle of the picture the cover shows, once it shows one. */
        fun shown(color: Int) = StartPath.await { (picture.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == color }
        // Upload cover: the gallery (another app) hands back her picture
        assertTrue("the edit button: ${texts(manage)}", inSight(edit))
        StartPath.touch(manage.window.decorView, edit)
        assertTrue(StartPath.await { StartPath.shows(manage, word("upload_cover")) })
        StartPath.tap(manage, word("upload_cover"))
        val gallery = shadowOf(manage).peekNextStartedActivityForResult()
        shadowOf(manage).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertTrue(StartPath.await { server!!.store().find("playlist", 5)["image"].asString.startsWith("learn/playlist_playlist/") })
        assertTrue("the uploaded red picture", shown(android.graphics.Color.RED))
        // Random cover: the picture of one of its contents
        StartPath.touch(manage.window.decorView, edit)
        assertTrue(StartPath.await { StartPath.shows(manage, word("mixed")) })
        StartPath.tap(manage, word("mixed"))
        assertTrue("Exit map's blue picture", shown(android.graphics.Color.BLUE))
        assertEquals("learn/material/exit-map.png", server!!.store().find("playlist", 5)["image"].asString)
    }

    /** More tab, Playlists: the playlists to explore. */
    private fun explore(main: MainActivity): Activity {
        StartPath.selectTab(main, NavigationMenu.MORE)
        assertTrue(texts(main).toString(), StartPath.scrollTo(main, word("submenu_playlist")))
        StartPath.tap(main, word("submenu_playlist"))
        return follow(main, until = { it is LearningPlaylistListActivity })
    }

    /** More tab, Create: the material kinds the creator may make; taps [kind] and follows its editor. */
    private fun create(main: MainActivity, kind: String, until: (Activity) -> Boolean): Activity {
        StartPath.selectTab(main, NavigationMenu.MORE)
        // the More list's create entry comes with the create groups' answer, below the explore groups
        assertTrue(texts(main).toString(), StartPath.await { StartPath.scrollTo(main, word("create_your_content")) })
        StartPath.tap(main, word("create_your_content"))
        assertTrue(texts(main).toString(), StartPath.await { StartPath.windows(main).size > 1 } && StartPath.scrollTo(main, word("create_$kind")))
        tapExactly(main, word("create_$kind"))
        return follow(main, until = until)
    }

    /** Swipes the screen's scroll up, as a finger does, until [view] stands wholly on the screen; whether it came to. */
    private fun inSight(view: View): Boolean = StartPath.await(5_000) {
        StartPath.inSight(view) ||
            false.also { generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) }?.scrollBy(0, 200) }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun aFingerOnTheArticleToolsHeadingTwoStoresAHeading() {
        backend()
        val editor = create(main(41), "article") { it is ArticleActivity } as ArticleActivity
        assertTrue(StartPath.await { editor.materialId != null })
        // a finger in the page brings up the keyboard, which takes the screen's lower 260 dp: the tools show above it
        editor.findViewById<View>(android.R.id.content).setPadding(0, 0, 0, (260 * editor.resources.displayMetrics.density).toInt())
        val page = editor.findViewById<WebView>(R.id.edtRich)
        shadowOf(page).webViewClient.onPageFinished(page, "file:///android_asset/") // the editor's page has loaded
        assertTrue(StartPath.await { StartPath.inSight(StartPath.find(editor, "Size")) })
        // Size opens the headings; a finger on H2 tells the page to make the line a heading 2
        StartPath.touch(editor.window.decorView, StartPath.find(editor, "Size")!!)
        assertTrue(StartPath.await { StartPath.inSight(StartPath.find(editor, "H2")) })
        StartPath.touch(editor.window.decorView, StartPath.find(editor, "H2")!!)
        assertEquals("RE.exec(\"formatBlock\",\"<h2>\");", shadowOf(page).lastEvaluatedJavascript)
        // Color opens the palette; a finger on its second swatch (the server's D32F2F) colours the text
        StartPath.touch(editor.window.decorView, StartPath.find(editor, "Color")!!)
        val palette = editor.findViewById<RecyclerView>(R.id.rv_color)
        assertTrue(StartPath.await { StartPath.inSight(palette.findViewHolderForAdapterPosition(1)?.itemView) })
        StartPath.touch(editor.window.decorView, palette.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("RE.exec(\"foreColor\",\"rgba(211,47,47,1.0)\");", shadowOf(page).lastEvaluatedJavascript)
        // she types; the page reports its heading, and leaving the editor stores it
        val bridge = shadowOf(page).getJavascriptInterface("Bridge")
        bridge.javaClass.getMethod("onTextChange", String::class.java).invoke(bridge, "<h2>Night exits</h2>")
        StartPath.await(200) { false }
        editor.onBackPressed()
        assertTrue(StartPath.await { server!!.store().find("content", editor.materialId!!)["content"].asString == "<h2>Night exits</h2>" })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun writeAnArticleAndSendItForApproval() {
        backend()
        val main = main(41)
        EmojiFontStandIn.install()
        val editor = create(main, "article") { it is ArticleActivity }
        // the editor writes to the article once it has loaded it
        assertTrue(StartPath.await { (editor as ArticleActivity).materialId != null })
        // she writes in the editor's page, which reports its text through the editor's bridge
        val page = editor.findViewById<WebView>(R.id.edtRich)
        val bridge = shadowOf(page).getJavascriptInterface("Bridge")
        bridge.javaClass.getMethod("onTextChange", String::class.java).apply { isAccessible = true }.invoke(bridge, "<p>Check the exits before the shift.</p>")
        assertTrue(StartPath.await { StartPath.shows(editor, word("post")) })
        // she inserts a picture through the Image form: with the keyboard up (the screen's lower 260 dp) the tools show,
        // swiped along to Image; the gallery (another app) hands back her picture, its sizes fill in, and Insert uploads it
        editor.findViewById<View>(android.R.id.content).setPadding(0, 0, 0, (260 * editor.resources.displayMetrics.density).toInt())
        shadowOf(page).webViewClient.onPageFinished(page, "file:///android_asset/") // the editor's page has loaded
        assertTrue(StartPath.await { StartPath.inSight(StartPath.find(editor, "Image")) || false.also { editor.findViewById<View>(R.id.view_tool)?.scrollBy(100, 0) } })
        StartPath.touch(editor.window.decorView, StartPath.find(editor, "Image")!!)
        val form = follow(editor, until = { it is com.talsazo.hrd.ui.main.content.main.learningmaterial.media.InsertLinkMediaActivity })
        val gallery = shadowOf(form).nextStartedActivityForResult.also { shadowOf(form.application).nextStartedActivity }
        val picture = java.io.File(form.cacheDir, "exit-sign.png")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(1000, 800, java.awt.image.BufferedImage.TYPE_INT_RGB).apply { setRGB(500, 400, 0xD32F2F) }, "png", picture)
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picture)))
        val insert = form.findViewById<View>(R.id.btn_submit)
        assertTrue(StartPath.await { StartPath.inSight(insert) && insert.isEnabled })
        StartPath.touch(form.window.decorView, insert)
        back(form, editor)
        editor.findViewById<View>(android.R.id.content).setPadding(0, 0, 0, 0)
        // the page is told to insert the picture at an address that answers its bytes
        val told = shadowOf(page).lastEvaluatedJavascript
        assertTrue(told, told.startsWith("RE.insertImage("))
        val address = org.json.JSONArray("[" + told.removePrefix("RE.insertImage(").removeSuffix(");") + "]").getString(0)
        val read = java.net.URL(address).openConnection() as java.net.HttpURLConnection
        assertEquals(address, 200, read.responseCode)
        assertTrue(address, picture.readBytes().contentEquals(read.inputStream.use { it.readBytes() }))
        StartPath.tap(editor, word("post"))
        val approval = follow(editor, until = { it is RequestApprovalActivity })
        assertTrue(texts(approval).toString(), !StartPath.shows(approval, word("your_content_name_must_contains")))
        // "Submit for approval" is a button: its words read on the colour the screen gives it
        val submit = StartPath.find(approval, word("submit_to_approve"))!!
        assertTrue(inSight(submit) && submit.background != null && StartPath.contrast(submit.currentTextColor, submit.backgroundTintList!!.defaultColor) >= 4.5)
        // without a description the article is refused, and the screen says why
        approval.findViewById<EditText>(R.id.nameEditText).setText("Night exits")
        approval.findViewById<EditText>(R.id.descEditText).setText("")
        StartPath.tap(approval, word("submit_to_approve"))
        assertTrue(texts(approval).toString(), StartPath.await { StartPath.shows(approval, word("required")) })
        approval.findViewById<EditText>(R.id.descEditText).setText("Where the exits are.")
        // without a name the article is refused, and the screen says why below the name
        val name = approval.findViewById<EditText>(R.id.nameEditText)
        assertTrue("the name field in sight", inSight(name))
        name.setText("")
        StartPath.tap(approval, word("submit_to_approve"))
        val required = approval.findViewById<android.widget.TextView>(R.id.tvWarningEmpty)
        assertTrue(texts(approval).toString(), inSight(required) && required.text.toString() == word("required"))
        assertTrue(!StartPath.shows(approval, word("confirm_submit_material")))
        // a name with an emoji is refused, and the screen says why (the button takes one tap in 600 ms: she taps till it does)
        name.setText("Night \uD83D\uDEAA exits")
        assertTrue(texts(approval).toString(), StartPath.await {
            StartPath.shows(approval, word("your_content_name_must_contains")) || false.also { StartPath.tap(approval, word("submit_to_approve")) }
        })
        approval.findViewById<EditText>(R.id.nameEditText).setText("Night exits")
        StartPath.tap(approval, R.id.categorySelect)
        val categories = follow(approval, until = { StartPath.shows(it, "Safety") })
        check(categories, "Safety")
        StartPath.tap(categories, word("done"))
        back(categories, approval)
        StartPath.tap(approval, R.id.layoutTag)
        val tags = follow(approval, until = { it is SelectTagActivity && StartPath.shows(it, "onboarding") })
        StartPath.tap(tags, "onboarding")
        StartPath.tap(tags, word("done"))
        back(tags, approval)
        assertTrue(texts(approval).toString(), StartPath.await { StartPath.shows(approval, "Safety") && StartPath.shows(approval, "onboarding") })
        StartPath.tap(approval, R.id.imgUpload)
        val cover = follow(approval, until = { it is MaterialCoverActivity })
        uploadCover(cover)
        StartPath.tap(cover, word("done"))
        back(cover, approval)
        StartPath.tap(approval, word("submit_to_approve"))
        assertTrue(texts(approval).toString(), StartPath.await { StartPath.shows(approval, word("confirm_submit_material")) })
        tapExactly(approval, word("confirm"))
        assertTrue(texts(approval).toString(), StartPath.await { StartPath.shows(approval, word("waiting_approve")) })
        // it waits among her materials, with its cover stored
        StartPath.tap(approval, R.id.goToMaterialButton)
        val materials = follow(approval, until = { it is MyMaterialListActivity })
        assertTrue(texts(materials).toString(), StartPath.scrollTo(materials, "Night exits") && StartPath.shows(materials, word("waiting_approve")))
        val article = server!!.store().first("content") { it.get("name").asString == "Night exits" }
        assertEquals("<p>Check the exits before the shift.</p>", article.get("content").asString)
        assertEquals("Safety", article.getAsJsonObject("category").get("name").asString)
        assertTrue(article.toString(), server!!.store().blob(article.get("image").asString) != null)
    }

    /** A one-page PDF. */
    private val rota = "%PDF-1.4\n1 0 obj << /Type /Page /MediaBox [0 0 595 842] >> endobj\n% night shift rota\n%%EOF\n"

    @Test
    fun uploadADocument() {
        backend()
        val main = main(41)
        EmojiFontStandIn.install()
        val upload = create(main, "document") { it is MaterialDocumentUploadActivity }
        assertTrue(StartPath.await { StartPath.shows(upload, word("allow_for_download_this_document")) })
        // she picks a file in the file picker (another app), which the screen uploads to the storage
        StartPath.tap(upload, R.id.uploadDocumentLayout)
        val started = shadowOf(upload.application)
        val picker = shadowOf(upload).nextStartedActivityForResult.also { started.nextStartedActivity }
        val pdf = java.io.File(upload.cacheDir, "night-shift.pdf")
        pdf.writeText(rota)
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(pdf)))
        // Post, once the screen has saved the uploaded file (its progress dialog closes) and shows its page
        assertTrue(texts(upload).toString(), StartPath.await { StartPath.shows(upload, word("post")) && StartPath.shows(upload, "1/1") && ShadowDialog.getLatestDialog()?.isShowing != true })
        StartPath.tap(upload, word("post"))
        val approval = follow(upload, until = { it is RequestApprovalActivity })
        approval.findViewById<EditText>(R.id.nameEditText).setText("Night rota")
        approval.findViewById<EditText>(R.id.descEditText).setText("Who works which night.")
        StartPath.tap(approval, word("submit_to_approve"))
        assertTrue(texts(approval).toString(), StartPath.await { StartPath.shows(approval, word("confirm_submit_material")) })
        tapExactly(approval, word("confirm"))
        // the screen opens again with the document's new state
        val waiting = follow(approval, until = { it !== approval && it is RequestApprovalActivity && StartPath.shows(it, word("waiting_approve")) })
        assertTrue(texts(waiting).toString(), StartPath.shows(waiting, word("waiting_approve")))
        StartPath.tap(waiting, R.id.goToMaterialButton)
        val materials = follow(waiting, until = { it is MyMaterialListActivity })
        assertTrue(texts(materials).toString(), StartPath.scrollTo(materials, "Night rota") && StartPath.shows(materials, word("waiting_approve")))
        StartPath.tap(materials, R.id.previewImageView)
        val preview = follow(materials, until = { it is MaterialPreviewDocumentActivity && StartPath.shows(it, "Night rota") })
        assertTrue(texts(preview).toString(), preview is MaterialPreviewDocumentActivity && StartPath.shows(preview, "Night rota"))
        val document = server!!.store().first("content") { it.get("name").asString == "Night rota" }
        assertEquals(rota, String(server!!.store().blob(document.get("file").asString)))
    }

    @Test
    fun addAnExternalVideo() {
        backend()
        val main = main(41)
        EmojiFontStandIn.install()
        val editor = create(main, "external_video") { it is MaterialExternalVideoActivity }
        val link = editor.findViewById<EditText>(R.id.external_link_edit_text)
        // a link the screen can't read is refused: it is marked and nothing can be posted
        enterLink(link, "https://example.com/night-shift.mp4") { editor.findViewById<View>(R.id.errorExternalLinkTextView).isShown }
        assertTrue(!StartPath.shows(editor, word("post")))
        enterLink(link, "https://www.youtube.com/watch?v=nightShift1") { StartPath.shows(editor, word("post")) }
        // a save the server refuses is told, and the editor stays
        val made = server!!.store().list("content").last()["id"].asInt
        server!!.store().update("content", made, JsonParser.parseString("""{"request_status": 1}""").asJsonObject)
        val toasts = ShadowToast.shownToastCount()
        StartPath.tap(editor, word("post"))
        assertTrue(StartPath.await { ShadowToast.shownToastCount() > toasts } && !editor.isFinishing)
        server!!.store().update("content", made, JsonParser.parseString("""{"request_status": null}""").asJsonObject)
        StartPath.await(700) { false } // past the button's debounce
        StartPath.tap(editor, word("post"))
        val approval = follow(editor, until = { it is RequestApprovalActivity })
        approval.findViewById<EditText>(R.id.nameEditText).setText("Night walk")
        approval.findViewById<EditText>(R.id.descEditText).setText("A walk round the site at night.")
        StartPath.tap(approval, word("submit_to_approve"))
        assertTrue(texts(approval).toString(), StartPath.await { StartPath.shows(approval, word("confirm_submit_material")) })
        tapExactly(approval, word("confirm"))
        val waiting = follow(approval, until = { it !== approval && it is RequestApprovalActivity && StartPath.shows(it, word("waiting_approve")) })
        assertTrue(texts(waiting).toString(), StartPath.shows(waiting, word("waiting_approve")))
        // it waits among her materials and opens in the video preview
        StartPath.tap(waiting, R.id.goToMaterialButton)
        val materials = follow(waiting, until = { it is MyMaterialListActivity })
        assertTrue(texts(materials).toString(), StartPath.scrollTo(materials, "Night walk") && StartPath.shows(materials, word("waiting_approve")))
        StartPath.tap(materials, R.id.previewImageView)
        val preview = follow(materials, until = { it is MaterialExternalPreviewActivity })
        assertTrue(preview.javaClass.simpleName, preview is MaterialExternalPreviewActivity && StartPath.shows(preview, word("close")))
        assertEquals("nightShift1", server!!.store().first("content") { it.get("name").asString == "Night walk" }.get("uuid").asString)
    }

    @Test
    fun uploadAVideo() = uploadMedia("video", "night-patrol.mp4", "Night patrol", "The patrol round, filmed.")

    /** A video over 1 MB goes up in two chunks, and the server keeps the whole file. */
    @Test
    fun uploadAVideoOfTwoChunks() = uploadMedia("video", "night-patrol-long.mp4", "Night patrol long", "The whole patrol round, filmed.", 1_572_864)

    /** The audio takes its own calls (ugc/audio/: made, chunks, polled, patched and sent for approval) through the same screens. */
    @Test
    fun uploadAnAudio() = uploadMedia("audio", "night-briefing.mp3", "Night briefing", "The shift's briefing, recorded.")

    /** Erin's Create, the [kind], Upload: the file picker (another app) hands back [file]; she names it [name] and sends it for approval. */
    private fun uploadMedia(kind: String, file: String, name: String, desc: String, size: Int = 2048) {
        backend()
        val main = main(41)
        EmojiFontStandIn.install()
        val upload = create(main, kind) { it is UGCMaterialCreateActivity }
        // she picks the file in the file picker (another app); the screen sends it in chunks and waits until the server has it
        StartPath.tap(upload, "Upload")
        val started = shadowOf(upload.application)
        val picker = shadowOf(upload).nextStartedActivityForResult.also { started.nextStartedActivity }
        val clip = java.io.File(upload.cacheDir, file)
        clip.writeBytes(ByteArray(size) { it.toByte() })
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(clip)))
        val approval = follow(upload, until = { it is RequestApprovalActivity })
        approval.findViewById<EditText>(R.id.nameEditText).setText(name)
        approval.findViewById<EditText>(R.id.descEditText).setText(desc)
        StartPath.tap(approval, word("submit_to_approve"))
        assertTrue(texts(approval).toString(), StartPath.await { StartPath.shows(approval, word("confirm_submit_material")) })
        tapExactly(approval, word("confirm"))
        val waiting = follow(approval, until = { it !== approval && it is RequestApprovalActivity && StartPath.shows(it, word("waiting_approve")) })
        // it waits among her materials, its file stored
        StartPath.tap(waiting, R.id.goToMaterialButton)
        val materials = follow(waiting, until = { it is MyMaterialListActivity })
        assertTrue(texts(materials).toString(), StartPath.scrollTo(materials, name) && StartPath.shows(materials, word("waiting_approve")))
        val material = server!!.store().first("content") { it.get("name").asString == name }
        assertEquals("$kind.$kind", material.getAsJsonObject("content_type").get("code").asString)
        assertTrue(clip.readBytes().contentEquals(server!!.store().blob(material.get("file").asString)))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun makeAFlashCardWithTwoCardsAndSendItForApproval() {
        backend()
        val main = main(41)
        EmojiFontStandIn.install()
        // Create, Make a flash card: the new flash card opens on its first card
        val editor = create(main, "flash_card") { it is LearningMaterialFlashCardDetailActivity && StartPath.shows(it, "1/1") }
        // the add beside the card puts a second one after it, which the editor then shows
        StartPath.tap(editor, R.id.img_add_page_right)
        assertTrue(texts(editor).toString(), StartPath.await { StartPath.shows(editor, "2/2") })
        // closing the editor goes on to send it for approval
        StartPath.tap(editor, R.id.img_close)
        val approval = follow(editor, until = { it is RequestApprovalActivity })
        approval.findViewById<EditText>(R.id.nameEditText).setText("Night call signs")
        approval.findViewById<EditText>(R.id.descEditText).setText("Who answers which call.")
        StartPath.tap(approval, word("submit_to_approve"))
        assertTrue(texts(approval).toString(), StartPath.await { StartPath.shows(approval, word("confirm_submit_material")) })
        tapExactly(approval, word("confirm"))
        val waiting = follow(approval, until = { it !== approval && it is RequestApprovalActivity && StartPath.shows(it, word("waiting_approve")) })
        // it waits among her materials, with its two cards
        StartPath.tap(waiting, R.id.goToMaterialButton)
        val materials = follow(waiting, until = { it is MyMaterialListActivity })
        assertTrue(texts(materials).toString(), StartPath.scrollTo(materials, "Night call signs") && StartPath.shows(materials, word("waiting_approve")))
        val card = server!!.store().first("content") { it.get("name").asString == "Night call signs" }
        assertEquals(2, card.getAsJsonArray("cards").size())
        assertEquals(0, card.get("request_status").asInt)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the cell is drawn to its pixels
    fun editAFlashCardFromItsApprovalScreenAndDeleteACard() {
        backend()
        val main = main(41)
        EmojiFontStandIn.install()
        val editor = create(main, "flash_card") { it is LearningMaterialFlashCardDetailActivity && StartPath.shows(it, "1/1") }
        StartPath.tap(editor, R.id.img_add_page_right)
        assertTrue(texts(editor).toString(), StartPath.await { StartPath.shows(editor, "2/2") })
        StartPath.tap(editor, R.id.img_close)
        val approval = follow(editor, until = { it is RequestApprovalActivity })
        approval.findViewById<EditText>(R.id.nameEditText).setText("Night call signs")
        // the bar's Edit opens the flash card's cards in a grid
        assertTrue(StartPath.await { approval.findViewById<View>(R.id.action_send) != null })
        StartPath.touch(approval.window.decorView, approval.findViewById(R.id.action_send))
        val list = follow(approval, until = { it is FlashCardListActivity })
        val grid = list.findViewById<RecyclerView>(R.id.rvItem)
        fun card() = grid.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.layout_card)
        assertTrue(texts(list).toString(), StartPath.await { StartPath.shows(list, "Total 2 pages") && StartPath.inSight(card()) })
        // a finger on the first card selects it, and one on Delete takes it away
        StartPath.touch(list.window.decorView, card()!!)
        assertTrue(texts(list).toString(), StartPath.await { StartPath.shows(list, "Select (1)") })
        // the picked cell shows a colour other than its tile's around the tile, in sight
        val cell = grid.findViewHolderForAdapterPosition(0)!!.itemView
        val screen = StartPath.drawn(list)
        val at = IntArray(2).also(cell::getLocationInWindow)
        val tile = card()!!.let { android.graphics.Rect(it.left, it.top, it.right, it.bottom) }
        val (inTile, around) = (0 until cell.width * cell.height).partition { tile.contains(it % cell.width, it / cell.width) }
            .toList().map { part -> part.map { screen.getPixel(at[0] + it % cell.width, at[1] + it / cell.width) } }
        val fill = inTile.groupBy { it }.maxBy { it.value.size }.key
        assertTrue("around the tile ${Integer.toHexString(fill)}: ${around.distinct().map(Integer::toHexString)}", inSight(cell) && around.any { it != fill })
        val delete = list.findViewById<View>(R.id.layout_delete)
        assertTrue(inSight(delete))
        StartPath.touch(list.window.decorView, delete)
        fun stored() = server!!.store().first("content") { it.get("name").asString == "Night call signs" }.getAsJsonArray("cards").size()
        assertTrue(StartPath.await { stored() == 1 })
        assertTrue(texts(list).toString(), StartPath.await { StartPath.shows(list, "Total 1 ") })
        // the screen's Add card holds its mark and its word, readable and finger-tall; a finger on it stores a blank card and the list counts one more
        val add = list.findViewById<View>(R.id.layout_add_card)
        val addWord = list.findViewById<TextView>(R.id.tv_add_card)
        val addMark = list.findViewById<android.widget.ImageView>(R.id.img_add_card)
        val markColor = (addMark.drawable as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        assertTrue("${add.width}x${add.height} \"${addWord.text}\"", inSight(add) && add.height >= 48 * add.resources.displayMetrics.density
            && addWord.parent === add && addMark.parent === add && addWord.text.toString() == "Add card")
        assertTrue(StartPath.contrast(addWord.currentTextColor, StartPath.behind(addWord)) >= 4.5 && StartPath.contrast(markColor, StartPath.behind(addMark)) >= 3.0)
        StartPath.touch(list.window.decorView, add)
        assertTrue(StartPath.await { stored() == 2 })
        assertTrue(texts(list).toString(), StartPath.await { StartPath.shows(list, "Total 2 pages") })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun myMaterialsListTheirStatesAndEachOpens() {
        backend().store().insert("content", JsonParser.parseString("""{"name": "Night rounds", "name_content": "Night rounds", "image": "", "type": 1,
            "content_type": {"id": 16, "code": "video.video", "external_code": "internal.learning_material.video", "type": 1},
            "owner": {"id": 41, "name": "Erin Ellis"}, "request_status": 30, "file": "ugc/video/night-rounds.mp4", "duration": 60,
            "datetime_update": "2025-01-06T00:00:00Z"}""").asJsonObject)
        val main = main(41)
        EmojiFontStandIn.install()
        // Profile, My dashboard, My materials: her materials with their requests' states
        StartPath.selectTab(main, NavigationMenu.PROFILE)
        assertTrue(texts(main).toString(), StartPath.await { StartPath.scrollTo(main, word("my_dashboard")) })
        StartPath.tap(main, word("my_dashboard"))
        val dashboard = follow(main, until = { it is DashboardActivity })
        assertTrue(texts(dashboard).toString(), StartPath.await { StartPath.scrollTo(dashboard, word("my_materials")) })
        var row: View = StartPath.find(dashboard, word("my_materials"))!!
        while (row.findViewById<View>(R.id.imgArrowMyMaterial) == null) row = row.parent as View
        row.findViewById<View>(R.id.imgArrowMyMaterial).performClick()
        val materials = follow(dashboard, until = { it is MyMaterialListActivity })
        assertTrue(texts(materials).toString(), StartPath.scrollTo(materials, "Exit map") && StartPath.shows(materials, word("approved")))
        assertTrue(texts(materials).toString(), StartPath.scrollTo(materials, "Ladder safety") && StartPath.shows(materials, word("rejected")))
        // the rejected one opens on its approval screen, to be sent again
        StartPath.tap(materials, "Ladder safety")
        val approval = follow(materials, until = { it is RequestApprovalActivity })
        assertTrue(texts(approval).toString(), StartPath.await { approval.findViewById<EditText>(R.id.nameEditText).text.toString() == "Ladder safety" })
        // Create material: the kinds she may make; an article opens its editor
        assertTrue(texts(materials).toString(), StartPath.scrollTo(materials, word("create_material")))
        StartPath.tap(materials, word("create_material"))
        val kinds = follow(materials, until = { it is ChooseMaterialTypeActivity && StartPath.shows(it, word("external_video")) })
        assertTrue(texts(kinds).toString(), StartPath.shows(kinds, word("document")))
        // every kind is offered to her, so none says it is coming soon
        assertTrue(texts(kinds).toString(), !StartPath.shows(kinds, word("coming_soon")))
        StartPath.tap(kinds, word("article"))
        val editor = follow(kinds, until = { it is ArticleActivity })
        assertTrue(editor.javaClass.simpleName, editor is ArticleActivity)
        // a video's preview: its close mark and play mark (finger-sized) in sight over the cover; a finger on the play mark shows the player, one on the close mark closes
        assertTrue(texts(materials).toString(), StartPath.scrollTo(materials, "Night rounds"))
        var video: View = StartPath.find(materials, "Night rounds")!!
        while (video.findViewById<View>(R.id.previewImageView) == null) video = video.parent as View
        video.findViewById<View>(R.id.previewImageView).performClick()
        val preview = follow(materials, until = { it is com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity })
        val (close, play, player) = listOf(R.id.imgClose, R.id.imgCenterLayoutCenter, R.id.playerView).map { preview.findViewById<View>(it) }
        val finger = 48 * preview.resources.displayMetrics.density
        assertTrue(StartPath.await(5_000) { StartPath.inSight(close) && StartPath.inSight(play) })
        assertTrue(listOf(close, play).all { it.width >= finger && it.height >= finger } && !player.isShown)
        StartPath.touch(preview.window.decorView, play)
        assertTrue(StartPath.await(5_000) { StartPath.inSight(player) && !preview.findViewById<View>(R.id.layoutCover).isShown })
        StartPath.touch(preview.window.decorView, close)
        assertTrue(StartPath.await(5_000) { preview.isFinishing })
    }

    /** Types [text] in the link field and leaves it, which has the screen check the link, until [checked] shows its answer (a check may be missed while the screen still loads). */
    private fun enterLink(link: EditText, text: String, checked: () -> Boolean) {
        var left = 0L
        assertTrue(StartPath.await { checked() || run {
            if (System.currentTimeMillis() - left > 1_000) {
                link.requestFocus()
                link.setText(text)
                link.clearFocus()
                left = System.currentTimeMillis()
            }
            false
        } })
    }

    /**
     * On the cover screen, taps the upload tile; the gallery (another app) hands back a picture,
     * and the cropper (the image library's own screen) hands back its crop of it, as they answer
     * the screen.
     */
    private fun uploadCover(cover: Activity) {
        val tiles = cover.findViewById<RecyclerView>(R.id.rvCover)
        assertTrue(StartPath.await { (tiles.adapter?.itemCount ?: 0) > 0 && tiles.findViewHolderForAdapterPosition(0) != null })
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(cover.application)
        val gallery = shadowOf(cover).nextStartedActivityForResult.also { started.nextStartedActivity }
        val picture = java.io.File(cover.cacheDir, "cover.png")
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(32, 18, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val uri = android.net.Uri.fromFile(picture)
        shadowOf(cover).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(uri))
        StartPath.await(500) { false }
        val cropper = shadowOf(cover).nextStartedActivityForResult.also { started.nextStartedActivity }
        val crop = CropImage.ActivityResult(uri, uri, null, floatArrayOf(), android.graphics.Rect(0, 0, 32, 18), 0, android.graphics.Rect(0, 0, 32, 18), 1)
        shadowOf(cover).receiveResult(cropper.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, crop))
        StartPath.await(3000) { false }
    }

    /** Ticks the check box on the row that shows [text]. */
    private fun check(activity: Activity, text: String) {
        fun box(view: View): android.widget.CheckBox? = view as? android.widget.CheckBox
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { box(group.getChildAt(it)) } }
        var row: View = StartPath.find(activity, text) ?: throw AssertionError("\"$text\" is not on ${activity.javaClass.simpleName}")
        while (box(row) == null && row.parent is View) row = row.parent as View
        box(row)!!.performClick()
    }

    /** Taps the view whose text is [text] itself (not a longer text holding it), or an empty field showing [text] as its hint. */
    private fun tapExactly(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            view.visibility != View.VISIBLE -> null
            view is android.widget.TextView && (view.text.toString() == text || view.text.isEmpty() && view.hint?.toString() == text) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = StartPath.windows(activity).reversed().firstNotNullOfOrNull { find(it) } ?: throw AssertionError("\"$text\" is not on ${activity.javaClass.simpleName}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** Waits until [screen] finishes, as it does once its job is done, and hands its result back to [to], the screen that started it. */
    private fun back(screen: Activity, to: Activity) {
        assertTrue("${screen.javaClass.simpleName} stays open", StartPath.await { screen.isFinishing })
        shadowOf(to).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * The Filter [screen] opened covers it (it pauses and stops, as on a phone): a finger on its [row] lists the options,
     * one on [option] picks it (the row then shows it), then Apply, and [screen] comes back with the filter's result.
     */
    private fun pickInFilter(screen: Activity, row: String, option: String) {
        val filter = follow(screen, until = { it is NewFilterActivity && StartPath.shows(it, row) })
        StartPath.covered(screen)
        StartPath.pickInFilterRow(filter, row, option)
        StartPath.tap(filter, word("apply"))
        back(filter, screen)
        StartPath.uncovered(screen)
    }

    /** Profile tab, Playlists: the account's own playlists. */
    private fun myPlaylists(main: MainActivity, name: String = "Carol"): Activity {
        StartPath.selectTab(main, NavigationMenu.PROFILE)
        assertTrue(StartPath.await { StartPath.shows(main, name) })
        assertTrue(texts(main).toString(), StartPath.scrollTo(main, word("playlists")))
        StartPath.tap(main, word("playlists"))
        return follow(main, until = { it is LearningPlaylistListActivity })
    }
}
