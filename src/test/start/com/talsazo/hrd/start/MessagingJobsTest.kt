package com.talsazo.hrd.start

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import backend.BackendServer
import backend.ChatSocket
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talsazo.commo.ui.chat.ChatActivity
import com.talsazo.commo.ui.forward.ForwardActivity
import com.talsazo.commo.ui.enroll.EnrollActivity
import com.talsazo.commo.ui.shared.SharedActivity
import com.talsazo.commo.ui.preview.PreviewActivity
import com.talsazo.commo.model.ui.PreviewModel
import androidx.viewpager2.widget.ViewPager2
import androidx.test.platform.app.InstrumentationRegistry
import com.talsazo.commo.ui.reaction.custom.CustomReactionActivity
import com.talsazo.commo.ui.create.room.CreateRoomMemberActivity
import com.talsazo.commo.ui.create.chat.CreateChatActivity
import com.talsazo.commo.ui.directory.DirectoryActivity
import com.talsazo.commo.ui.organization.OrganizationActivity
import com.talsazo.commo.ui.create.team.TeamActivity
import com.talsazo.commo.ui.team.TeamDetailActivity
import com.talsazo.commo.ui.create.members.TeamMemberActivity
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.NavigationMenu
import emojifont.EmojiFontStandIn
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import android.os.Environment
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * The messaging jobs from where the app opens them, against the stand-in backend and the chat
 * socket stand-in in front of it (the app's chat URL, the stored cluster URL, points at the socket's
 * port, which passes the REST calls on to the backend).
 */
@RunWith(RobolectricTestRunner::class)
class MessagingJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = StartPath.installHost()
    }

    private var server: BackendServer? = null
    private var chat: ChatSocket? = null
    private val clients = mutableListOf<Socket>()

    /** The backend with start.json and chat.json ([change]d first), the chat socket in front of it, and the app pointed at that. */
    private fun backend(change: (JsonObject) -> Unit = {}): BackendServer {
        val server = StartPath.backend("/backend/start.json", "/backend/chat.json", change = change).also { server = it }
        chat = ChatSocket.start(server)
        GlobalContext.get().get<ConfigStore>().setClusterBaseUrlPath(chat!!.apiUrl())
        return server
    }

    /** Another account's socket in a room, as its app would join it; what it hears of [event] comes in the queue. */
    private fun otherClient(server: BackendServer, account: Int, group: Int, event: String): LinkedBlockingQueue<JSONObject> {
        val heard = LinkedBlockingQueue<JSONObject>()
        val socket = IO.socket(chat!!.apiUrl().removeSuffix("api/"), IO.Options().apply {
            transports = arrayOf("websocket")
            path = "/socket.io/"
            query = "message_group_id=$group&Authorization=${server.signIn(account)}"
            auth = mapOf("om_id" to "$account", "message_group_id" to "$group")
        })
        // The room's messages (an account's own room list hears each room's news on the same event).
        socket.on(event) { JSONObject(it[0].toString()).takeIf { m -> event != "receive_message" || m.has("message_payloads") }?.let(heard::add) }
        clients += socket
        socket.connect()
        return heard
    }

    /** The screen shows [text], its lists scrolled to it (from their ends up) as a user swipes through them. */
    private fun scrolledDownShows(screen: Activity, text: String): Boolean {
        fun lists(view: View): List<RecyclerView> = when (view) {
            is RecyclerView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            else -> emptyList()
        }
        if (StartPath.shows(screen, text)) return true
        val shown = lists(screen.window.decorView).filter { it.isShown }
        shown.forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
        if (StartPath.await(200) { StartPath.shows(screen, text) }) return true
        return shown.any { list ->
            (list.adapter?.itemCount ?: 0).downTo(0).any { position ->
                list.scrollToPosition(position)
                StartPath.await(200) { StartPath.shows(screen, text) }
            }
        }
    }

    /** Bob's app sends a text message to the room, as MessageGroupSocketHelper.sendMessage does. */
    private fun bobSends(group: Int, text: String) {
        val payload = JSONObject().put("owner_id", 2).put("message_payloads", org.json.JSONArray().put(
            JSONObject().put("fid", "bob-$text").put("message_group_id", group).put("type", 1).put("status", 1)
                .put("value", text).put("datetime_create", "2026-12-31T00:00:00.000Z")))
        check(StartPath.await { clients.last().connected() })
        clients.last().emit("send_message", payload)
    }

    @After
    fun tearDown() {
        clients.forEach { it.disconnect() }
        chat?.stop()
        server?.stop()
        StartPath.tearDown()
    }

    /** Opens the app as a tapped chat notification does: the launcher screen with the push's extras. */
    private fun openFromPush(group: Int, type: Int, until: (Activity) -> Boolean): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)
            .putExtra("code", "commo.message")
            .putExtra("message_group_id", "$group")
            .putExtra("message_group_type", "$type")
        return StartPath.follow(Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get(), until)
    }

    // ---- chat in a room

    @Test
    fun aMessageSentInTheRoomReachesTheOtherMemberAndTheirAnswerShowsInTheRoom() {
        val server = backend()
        StartPath.signedIn(server, 1)
        val bob = otherClient(server, 2, 5, "receive_message")
        val room = openFromPush(5, 1) { it is ChatActivity && StartPath.shows(it, "Yes, until Friday.") }
        assertTrue("reached ${room.javaClass.simpleName}: ${StartPath.windows(room).flatMap(StartPath::texts)}", StartPath.shows(room, "Yes, until Friday."))
        // Bob's words read on his grey bubble.
        val bobs = StartPath.find(room, "Morning Alice")!!
        assertTrue(StartPath.contrast(bobs.currentTextColor, bobs.backgroundTintList!!.defaultColor) >= 4.5)
        EmojiFontStandIn.install()

        room.findViewById<EditText>(R.id.edtMessage).setText("See you at the quiz")
        StartPath.tap(room, R.id.btnSend)
        val heard = bob.poll(10, TimeUnit.SECONDS)
        assertTrue("bob heard $heard", heard.toString().contains("See you at the quiz"))
        assertEquals("", room.findViewById<EditText>(R.id.edtMessage).text.toString())

        // Bob answers from his own app; Alice's room shows it under hers.
        bobSends(5, "Great, thanks!")
        assertTrue(StartPath.await { scrolledDownShows(room, "Great, thanks!") })
        assertTrue(scrolledDownShows(room, "See you at the quiz"))
    }

    /** Alice's room with Bob, opened from the chat push (its data, text as the tray hands it on), with the emoji font the send counts with. */
    private fun aliceInRoom(server: BackendServer): Activity {
        StartPath.signedIn(server, 1)
        val room = openFromPush(5, 1) { it is ChatActivity && StartPath.shows(it, "Yes, until Friday.") }
        assertTrue("reached ${room.javaClass.simpleName}", StartPath.shows(room, "Yes, until Friday."))
        EmojiFontStandIn.install()
        return room
    }

    /** Alice's room with Bob, opened from its row on the chat tab. */
    private fun aliceInRoomFromTheChatTab(server: BackendServer): Activity {
        val main = chatTab(server, "Bob Baker")
        StartPath.tap(main, "Bob Baker")
        val room = StartPath.follow(main, until = { it is ChatActivity && StartPath.shows(it, "Yes, until Friday.") })
        assertTrue("reached ${room.javaClass.simpleName}", room is ChatActivity)
        EmojiFontStandIn.install()
        return room
    }

    /** Long-presses the message showing [text] (again while it is still being sent) and picks [action] from its menu. */
    private fun act(room: Activity, text: String, action: String) {
        assertTrue(StartPath.await { StartPath.find(room, text)?.performLongClick(); StartPath.shows(room, action) })
        StartPath.tap(room, action)
    }

    /** The first picture of the keyboard's shown grid (its stickers or GIFs), once it has one. */
    private fun keyboardCell(room: Activity, id: Int): View? =
        keyboardLists(room, R.id.rvSpacialKeyboard).firstNotNullOfOrNull { it.getChildAt(0)?.findViewById<View>(id) }

    /** The keyboard's lists [id] that are shown (each keyboard page has its own). */
    private fun keyboardLists(room: Activity, id: Int): List<RecyclerView> {
        fun lists(view: View): List<RecyclerView> = when {
            view is RecyclerView && view.id == id -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            else -> emptyList()
        }
        return lists(room.findViewById(R.id.viewSpacialKeyboard)).filter { it.isShown }
    }

    @Test
    fun aStickerAndAGifPickedFromTheKeyboardReachTheRoom() {
        val server = backend()
        val bob = otherClient(server, 2, 5, "receive_message")
        val room = aliceInRoom(server)
        // The keyboard's Stickers tab opens on the first collection; a tap on its first sticker sends it.
        StartPath.tap(room, R.id.btnSticker)
        assertTrue(StartPath.await { StartPath.shows(room, "Stickers") })
        StartPath.tap(room, "Stickers")
        assertTrue(StartPath.await { keyboardCell(room, R.id.imgSticker) != null })
        keyboardCell(room, R.id.imgSticker)!!.performClick()
        val sticker = bob.poll(10, TimeUnit.SECONDS)!!.getJSONArray("message_payloads").getJSONObject(0)
        assertEquals(8, sticker.getInt("type"))
        assertEquals("Helmet on", sticker.getJSONObject("payload").getString("name"))

        // The GIF tab's categories; "Well done" finds its GIFs, and the first is sent.
        StartPath.tap(room, "GIF")
        assertTrue(StartPath.await { StartPath.shows(room, "Well done") })
        StartPath.tap(room, "Well done")
        assertTrue(StartPath.await { keyboardCell(room, R.id.imgGif) != null })
        keyboardCell(room, R.id.imgGif)!!.performClick()
        val gif = bob.poll(10, TimeUnit.SECONDS)!!.getJSONArray("message_payloads").getJSONObject(0)
        assertEquals(18, gif.getInt("type"))
        assertEquals("commo/gif/high-five.gif", gif.getJSONObject("payload").getJSONObject("media").getJSONObject("original").getString("key"))
    }

    /** The keyboard's shown list [id] that stands on the screen (its grid, or its row of collections). */
    private fun keyboardList(room: Activity, id: Int): RecyclerView? =
        keyboardLists(room, id).firstOrNull { it.getGlobalVisibleRect(Rect()) }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone
    fun aStickerOfTheSecondCollectionReachesTheRoom() {
        val server = backend()
        val bob = otherClient(server, 2, 5, "receive_message")
        val room = aliceInRoom(server)
        StartPath.tap(room, R.id.btnSticker)
        assertTrue(StartPath.await { StartPath.shows(room, "Stickers") })
        StartPath.tap(room, "Stickers")
        // The row above the grid: Recent, the two collections, the settings; the second collection's picture in sight.
        assertTrue(StartPath.await { keyboardList(room, R.id.rvAnchor)?.childCount == 4 })
        val greetings = keyboardList(room, R.id.rvAnchor)!!.getChildAt(2)
        assertTrue(StartPath.inSight(greetings))
        StartPath.touch(room.window.decorView, greetings)
        // Its one sticker, whole on the screen, is sent.
        assertTrue(StartPath.await { keyboardList(room, R.id.rvSpacialKeyboard)?.adapter?.itemCount == 1 && StartPath.inSight(keyboardCell(room, R.id.imgSticker)) })
        StartPath.touch(room.window.decorView, keyboardCell(room, R.id.imgSticker)!!)
        val sticker = bob.poll(10, TimeUnit.SECONDS)!!.getJSONArray("message_payloads").getJSONObject(0)
        assertEquals(8, sticker.getInt("type"))
        assertEquals("Good morning", sticker.getJSONObject("payload").getString("name"))
    }

    /** A sticker sent from the Recent row, then the Greetings collection picked at once: its grid stays, not the Recent one refreshed after the send. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone
    fun aCollectionPickedRightAfterASendFromRecentKeepsItsStickers() {
        val server = backend()
        val bob = otherClient(server, 2, 5, "receive_message")
        val room = aliceInRoom(server)
        StartPath.tap(room, R.id.btnSticker)
        assertTrue(StartPath.await { StartPath.shows(room, "Stickers") })
        StartPath.tap(room, "Stickers")
        // Both stickers of the first collection are sent, so Recent holds two.
        for (i in 0..1) {
            assertTrue(StartPath.await { keyboardList(room, R.id.rvSpacialKeyboard)?.adapter?.itemCount == 2 && StartPath.inSight(keyboardList(room, R.id.rvSpacialKeyboard)!!.getChildAt(i)) })
            StartPath.touch(room.window.decorView, keyboardList(room, R.id.rvSpacialKeyboard)!!.getChildAt(i).findViewById(R.id.imgSticker))
            assertEquals(8, bob.poll(10, TimeUnit.SECONDS)!!.getJSONArray("message_payloads").getJSONObject(0).getInt("type"))
        }
        assertTrue(StartPath.await { keyboardList(room, R.id.rvAnchor)?.childCount == 4 })
        StartPath.touch(room.window.decorView, keyboardList(room, R.id.rvAnchor)!!.getChildAt(0))
        assertTrue(StartPath.await { keyboardList(room, R.id.rvSpacialKeyboard)?.adapter?.itemCount == 2 && StartPath.inSight(keyboardCell(room, R.id.imgSticker)) })
        StartPath.touch(room.window.decorView, keyboardCell(room, R.id.imgSticker)!!)
        assertEquals(8, bob.poll(10, TimeUnit.SECONDS)!!.getJSONArray("message_payloads").getJSONObject(0).getInt("type"))
        StartPath.await(1_000) { false }
        StartPath.touch(room.window.decorView, keyboardList(room, R.id.rvAnchor)!!.getChildAt(2))
        assertTrue(StartPath.await { keyboardList(room, R.id.rvSpacialKeyboard)?.adapter?.itemCount == 1 })
        // Past the 2.5 seconds after which the send refreshes Recent, the grid is still Greetings'.
        StartPath.await(4_000) { false }
        assertEquals(1, keyboardList(room, R.id.rvSpacialKeyboard)?.adapter?.itemCount)
    }

    /** Back from the room's details, after the keyboard was opened and closed, comes the room, whose keyboard still sends a sticker. */
    @Test
    fun backFromTheDetailsAfterTheKeyboardReturnsToTheRoomWhereAStickerIsSent() {
        val server = backend()
        val bob = otherClient(server, 2, 5, "receive_message")
        val room = aliceInRoomFromTheChatTab(server)
        val screen = room.window.decorView
        StartPath.touch(screen, room.findViewById(R.id.btnSticker))
        assertTrue(StartPath.await { StartPath.shows(room, "Stickers") })
        StartPath.touch(screen, room.findViewById(R.id.btnSticker))
        assertTrue(StartPath.await { !StartPath.shows(room, "Stickers") })
        StartPath.touch(screen, room.findViewById(R.id.btnDetail))
        assertTrue(StartPath.await { room.findViewById<View>(R.id.ivIconLeft)?.isShown == true })
        StartPath.touch(screen, room.findViewById(R.id.ivIconLeft))
        assertTrue(StartPath.await { !room.isFinishing && room.findViewById<View>(R.id.ivIconLeft) == null && StartPath.shows(room, "Yes, until Friday.") })
        // The keyboard opens again; its first sticker reaches Bob and shows in the room.
        StartPath.touch(screen, room.findViewById(R.id.btnSticker))
        assertTrue(StartPath.await { StartPath.shows(room, "Stickers") })
        StartPath.tap(room, "Stickers")
        assertTrue(StartPath.await { keyboardCell(room, R.id.imgSticker) != null })
        keyboardCell(room, R.id.imgSticker)!!.performClick()
        assertEquals("Helmet on", bob.poll(10, TimeUnit.SECONDS)!!.getJSONArray("message_payloads").getJSONObject(0).getJSONObject("payload").getString("name"))
        assertTrue(StartPath.await { room.findViewById<RecyclerView>(R.id.rvChat).let { list -> (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.imgSelf)?.isShown == true } } })
    }

    /** After "Delete chat" the room is empty and its footer shows its icons; a message typed there brings Send back, and it goes. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone
    fun aMessageTypedAfterDeleteChatIsSent() {
        val server = backend()
        val bob = otherClient(server, 2, 5, "receive_message")
        val room = aliceInRoomFromTheChatTab(server)
        StartPath.tap(room, R.id.btnDetail)
        assertTrue(StartPath.await { StartPath.scrollTo(room, "Delete chat") })
        StartPath.tap(room, "Delete chat")
        assertTrue(StartPath.await { StartPath.shows(room, "Delete this chat?") })
        StartPath.tap(room, "Delete")
        assertTrue(StartPath.await { room.findViewById<View>(R.id.edtMessage)?.isShown == true && !StartPath.shows(room, "Yes, until Friday.") })
        // The sticker keyboard opened and closed: the footer's icons come back, and Send goes while the field is empty.
        StartPath.tap(room, R.id.btnSticker)
        assertTrue(StartPath.await { StartPath.shows(room, "Stickers") })
        StartPath.tap(room, R.id.btnSticker)
        assertTrue(StartPath.await { !StartPath.shows(room, "Stickers") && !room.findViewById<View>(R.id.btnSend).isShown })

        room.findViewById<EditText>(R.id.edtMessage).setText("Back to the drill")
        assertTrue(StartPath.await { room.findViewById<View>(R.id.btnSend).isShown })
        StartPath.tap(room, R.id.btnSend)
        val sent = bob.poll(10, TimeUnit.SECONDS)!!.getJSONArray("message_payloads").getJSONObject(0)
        assertEquals("Back to the drill", sent.getString("value"))
        assertTrue(StartPath.await { StartPath.shows(room, "Back to the drill") })
    }

    @Test
    fun aReplyCarriesTheMessageItAnswersAndAPinShowsInThePinTab() {
        val server = backend()
        val bob = otherClient(server, 2, 5, "receive_message")
        val room = aliceInRoom(server)

        act(room, "Morning Alice", "Reply")
        room.findViewById<EditText>(R.id.edtMessage).setText("It opens at nine")
        StartPath.tap(room, R.id.btnSend)
        val reply = bob.poll(10, TimeUnit.SECONDS)!!.getJSONArray("message_payloads").getJSONObject(0)
        assertEquals("It opens at nine", reply.getString("value"))
        assertEquals("Morning Alice, is the safety quiz open?", reply.getJSONObject("ref").getJSONObject("message_payload").getString("value"))

        act(room, "It opens at nine", "Pin")
        assertTrue(StartPath.await { StartPath.shows(room, "Pin for everyone") })
        StartPath.tap(room, "Pin for everyone")
        // The room hears a Pin message (19) holding the pinned message; the pinner's pin tab shows it while the room is open.
        val pin = bob.poll(10, TimeUnit.SECONDS)!!.getJSONArray("message_payloads").getJSONObject(0)
        assertEquals(19, pin.getInt("type"))
        val pinned = pin.getJSONObject("payload").getJSONObject("message_payload")
        assertEquals("It opens at nine", pinned.getString("value"))
        assertTrue(pinned.getBoolean("is_pinned"))
        assertTrue(StartPath.await { room.findViewById<View>(R.id.layoutPinTab).isShown && room.findViewById<TextView>(R.id.tvPinLatest).text.toString() == "It opens at nine" })
    }

    @Test
    fun aQuickReactionFromTheMessagesMenuReachesTheRoomAndShowsOnTheMessage() {
        val server = backend()
        val bob = otherClient(server, 2, 5, "receive_message_transaction")
        val room = aliceInRoom(server)
        act(room, "Morning Alice", "❤️")
        val heard = bob.poll(10, TimeUnit.SECONDS)!!
        assertEquals("1", heard.getString("ref_id"))
        assertEquals("❤️", heard.getJSONObject("payload").getString("emoji"))
        assertTrue(StartPath.await { StartPath.find(room, "❤️") != null })
    }

    /** Nineteen people reacted to Alice's "Drill on Monday": her reaction sheet, swiped down, takes page after page (seven a page) until it lists them all. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone
    fun theReactionSheetLoadsEveryPageAsItsListIsSwipedDown() {
        val server = backend { data ->
            for (i in 1..18) {
                data.getAsJsonArray("account").add(JsonParser.parseString("""{"id": ${100 + i}, "first_name": "Reader", "last_name": "No$i", "is_active": true}"""))
                data.getAsJsonArray("commo-react").add(JsonParser.parseString(
                    """{"id": ${1100 + i}, "message_id": 3, "message_group_id": 6, "om_id": ${100 + i}, "emoji": "😮", "datetime_create": "2026-01-04T09:${"%02d".format(i)}:00.000Z"}"""))
            }
        }
        StartPath.signedIn(server, 1)
        val room = openFromPush(6, 2) { it is ChatActivity && StartPath.shows(it, "Drill on Monday") }
        EmojiFontStandIn.install()
        assertTrue(StartPath.await { room.findViewById<TextView>(R.id.tvReactionCount)?.text?.toString() == "19" })
        generateSequence(room.findViewById<View>(R.id.tvReaction)) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue(StartPath.await { StartPath.windows(room).last().findViewById<View>(R.id.rvReaction) != null })
        val list = StartPath.windows(room).last().findViewById<RecyclerView>(R.id.rvReaction)
        assertTrue(StartPath.await { list.adapter?.itemCount == 7 })
        // Each swipe to the list's end asks for the next page once the last one has come.
        assertTrue(StartPath.await { list.scrollBy(0, 5_000); list.adapter?.itemCount == 19 })
    }

    @Test
    fun theQuickReactionsResetInTheirSettingsAreTheOnesTheMenuOffers() {
        val server = backend { it.add("commo-setting", JsonParser.parseString("""[{"id": 1, "account_id": 1, "setting_emoji": ["👍"]}]""")) }
        val room = aliceInRoom(server)
        StartPath.find(room, "Morning Alice")!!.performLongClick()
        assertTrue(StartPath.await { StartPath.shows(room, "👍") && !StartPath.shows(room, "🤣") })
        // The menu's "more" reaction, then the emoji sheet's settings.
        var more: View = room.findViewById(R.id.imgMore) ?: StartPath.windows(room).firstNotNullOf { it.findViewById(R.id.imgMore) }
        while (!more.isClickable) more = more.parent as View
        more.performClick()
        assertTrue(StartPath.await { StartPath.windows(room).any { it.findViewById<View>(R.id.imgSetting)?.isShown == true } })
        var gear: View = StartPath.windows(room).mapNotNull { it.findViewById<View>(R.id.imgSetting) }.first { it.isShown }
        while (!gear.isClickable) gear = gear.parent as View
        gear.performClick()

        val settings = StartPath.follow(room, until = { it is CustomReactionActivity && StartPath.shows(it, "Reset") })
        assertTrue("reached ${settings.javaClass.simpleName}", settings is CustomReactionActivity)
        StartPath.tap(settings, "Reset")
        StartPath.tap(settings, "Apply")
        assertTrue(StartPath.await { settings.isFinishing })
        assertEquals(listOf("❤️", "👍", "👎", "🤣", "😭", "🥺", "😮"),
            server.store().first("commo-setting") { it["account_id"].asInt == 1 }["setting_emoji"].asJsonArray.map { it.asString })
    }

    /** A finger on the room's sheets: the menu's background closes it; the reactions sheet's bar grows and shrinks it, a tap above it closes it; the keyboard's handle does as that bar. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone
    fun theRoomsMenuAndSheetsAnswerAFingerOnTheirBarsAndAroundThem() {
        val room = aliceInRoom(backend())
        // The message's menu: a finger on its background, below the message and its actions, closes it.
        StartPath.find(room, "Morning Alice")!!.performLongClick()
        assertTrue(StartPath.await { StartPath.windows(room).size > 1 })
        val menu = StartPath.windows(room).last()
        // It shows the message it acts on, and its quick reactions side by side on one line.
        fun inMenu(text: String) = StartPath.find(room, text)?.takeIf { it.rootView === menu && StartPath.inSight(it) }
        assertTrue(StartPath.await { inMenu("Morning Alice") != null && inMenu("👍") != null && inMenu("❤️") != null })
        val (like, love) = listOf("👍", "❤️").map { IntArray(2).apply(inMenu(it)!!::getLocationOnScreen) }
        assertTrue("👍 at ${like.toList()}, ❤️ at ${love.toList()}", like[1] == love[1] && like[0] < love[0])
        StartPath.touch(menu, menu, y = menu.height - 20f)
        assertTrue(StartPath.await { StartPath.windows(room).size == 1 })
        // More reactions: the sheet's bar takes it to full size and back; a tap above the sheet closes it.
        StartPath.find(room, "Morning Alice")!!.performLongClick()
        assertTrue(StartPath.await { StartPath.windows(room).any { it.findViewById<View>(R.id.imgMore) != null } })
        var more: View = StartPath.windows(room).firstNotNullOf { it.findViewById(R.id.imgMore) }
        while (!more.isClickable) more = more.parent as View
        more.performClick()
        assertTrue(StartPath.await { StartPath.windows(room).last().findViewById<View>(R.id.viewTopBar)?.isShown == true })
        val sheet = StartPath.windows(room).last()
        val above = sheet.findViewById<View>(R.id.layoutInvisible)
        StartPath.touch(sheet, sheet.findViewById(R.id.viewTopBar))
        assertTrue(StartPath.await { !above.isShown })
        StartPath.touch(sheet, sheet.findViewById(R.id.viewTopBar))
        assertTrue(StartPath.await { above.isShown })
        StartPath.touch(sheet, above)
        assertTrue(StartPath.await { StartPath.windows(room).size == 1 })
        // The sticker keyboard's handle takes it to full size, over the message field, and back.
        val screen = room.window.decorView
        StartPath.touch(screen, room.findViewById(R.id.btnSticker))
        assertTrue(StartPath.await { StartPath.shows(room, "Stickers") })
        StartPath.tap(room, "Stickers")
        val handle = room.findViewById<View>(R.id.layoutTabSwipe)
        assertTrue(StartPath.await { StartPath.inSight(handle) })
        StartPath.touch(screen, handle)
        assertTrue(StartPath.await { !room.findViewById<View>(R.id.layoutMessage).isShown })
        StartPath.touch(screen, handle)
        assertTrue(StartPath.await { room.findViewById<View>(R.id.layoutMessage).isShown })
    }

    @Test
    fun aCourseSharedFromMyActivityReachesTheRoom() {
        val server = backend()
        val bob = otherClient(server, 2, 5, "receive_message")
        val room = aliceInRoom(server)
        StartPath.tap(room, R.id.btnPlus)
        assertTrue(StartPath.await { StartPath.shows(room, "My activity") })
        StartPath.tap(room, "My activity")
        val enroll = StartPath.follow(room, until = { it is EnrollActivity && StartPath.shows(it, "Safety basics") })
        assertTrue("reached ${enroll.javaClass.simpleName}", enroll is EnrollActivity && StartPath.shows(enroll, "Safety basics"))
        StartPath.tap(enroll, "Safety basics")
        StartPath.tap(enroll, "Share")
        assertTrue(StartPath.await { enroll.isFinishing })
        shadowOf(room).receiveResult(shadowOf(room).nextStartedActivityForResult.intent, shadowOf(enroll).resultCode, shadowOf(enroll).resultIntent)
        val shared = bob.poll(10, TimeUnit.SECONDS)!!.getJSONArray("message_payloads").getJSONObject(0)
        assertEquals(13, shared.getInt("type"))
        assertEquals("Safety basics", shared.getJSONObject("payload").getString("name"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // tab words wrap as they do on a phone
    fun aForwardedMessageGoesToTheRoomPicked() {
        val server = backend()
        val room = aliceInRoom(server)
        act(room, "Morning Alice", "Forward")
        val forward = StartPath.follow(room, until = { it is ForwardActivity && StartPath.shows(it, "Safety team") })
        assertTrue("reached ${forward.javaClass.simpleName}: ${StartPath.windows(forward).flatMap(StartPath::texts)}", forward is ForwardActivity && StartPath.shows(forward, "Safety team"))
        // The Send button on the Safety team's row.
        var row: View = StartPath.find(forward, "Safety team")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.btnSend).performClick()
        assertTrue(StartPath.await { server.store().first("commo-message") { it["message_group_id"].asInt == 6 && it["value"]?.asString?.startsWith("Morning Alice") == true } != null })
        // To Bob from the People tab (its words whole), it lands in their 1:1 room, and the chat tab lists him once.
        StartPath.tap(forward, "People")
        assertTrue(StartPath.await { !StartPath.shows(forward, "Safety team") && StartPath.shows(forward, "Dan Drake") && StartPath.shows(forward, "Bob Baker") })
        assertEquals(1, StartPath.find(forward, "People")!!.lineCount)
        row = StartPath.find(forward, "Bob Baker")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.btnSend).performClick()
        assertTrue(StartPath.await { server.store().where("commo-message") { it["message_group_id"].asInt == 5 && it["value"]?.asString?.startsWith("Morning Alice") == true }.size == 2 })
        assertEquals(1, allRoomNames(chatTab(server, "Bob Baker")).count { it == "Bob Baker" })
    }

    @Test
    fun aMentionPickedWhileTypingReachesTheRoomAsTheMembersToken() {
        val server = backend()
        val bob = otherClient(server, 2, 6, "receive_message")
        StartPath.signedIn(server, 1)
        val room = openFromPush(6, 2) { it is ChatActivity && StartPath.shows(it, "Drill on Monday") }
        assertTrue("reached ${room.javaClass.simpleName}", StartPath.shows(room, "Drill on Monday"))
        EmojiFontStandIn.install()

        val field = room.findViewById<EditText>(R.id.edtMessage)
        field.setText("@")
        assertTrue(StartPath.await { StartPath.shows(room, "Bob Baker") && room.findViewById<View>(R.id.rvMentions).isShown })
        StartPath.tap(room, "Bob Baker")
        field.text!!.append("bring your helmet")
        StartPath.tap(room, R.id.btnSend)
        val sent = bob.poll(10, TimeUnit.SECONDS)!!.getJSONArray("message_payloads").getJSONObject(0)
        assertEquals("<:2:> bring your helmet", sent.getString("value"))
        // Her message shows the member's name in place of the token.
        assertTrue(StartPath.await { scrolledDownShows(room, "@Bob Baker bring your helmet") })
    }

    /** A member picked in front of one already picked: both go out as their own tokens. */
    @Test
    fun aMentionPickedInFrontOfAnotherReachesTheRoomWithBothTokens() {
        val server = backend { data ->
            data.getAsJsonArray("commo-member").add(JsonParser.parseString("""{"id": 1150, "message_group_id": 6, "account_id": 3, "role": 2, "datetime_read": "2026-01-04T09:00:00.000Z"}"""))
        }
        val bob = otherClient(server, 2, 6, "receive_message")
        StartPath.signedIn(server, 1)
        val room = openFromPush(6, 2) { it is ChatActivity && StartPath.shows(it, "Drill on Monday") }
        assertTrue("reached ${room.javaClass.simpleName}", StartPath.shows(room, "Drill on Monday"))
        EmojiFontStandIn.install()

        val field = room.findViewById<EditText>(R.id.edtMessage)
        field.setText("@")
        assertTrue(StartPath.await { StartPath.shows(room, "Bob Baker") && room.findViewById<View>(R.id.rvMentions).isShown })
        StartPath.tap(room, "Bob Baker")
        // Then an "@" at the start of the field, and Carol.
        field.text!!.insert(0, "@")
        assertTrue(StartPath.await { StartPath.shows(room, "Carol Cole") && room.findViewById<View>(R.id.rvMentions).isShown })
        StartPath.tap(room, "Carol Cole")
        field.text!!.append("bring your helmets")
        StartPath.tap(room, R.id.btnSend)
        val sent = bob.poll(10, TimeUnit.SECONDS)!!.getJSONArray("message_payloads").getJSONObject(0)
        assertEquals("<:3:> <:2:> bring your helmets", sent.getString("value"))
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val server = backend()
        val bob = otherClient(server, 2, 5, "receive_message")
        val room = aliceInRoom(server)
        val list = room.findViewById<RecyclerView>(R.id.rvChat)
        val rows = list.adapter!!.itemCount
        StartPath.tap(room, R.id.btnSend)
        StartPath.await(2_000) { false }
        // No row is queued in the room and nothing reaches Bob.
        assertEquals(rows, list.adapter!!.itemCount)
        assertEquals(null, bob.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun aMemberAddedFromTheRoomsMemberListJoinsTheGroup() {
        val server = backend()
        StartPath.signedIn(server, 1)
        val room = openFromPush(6, 2) { it is ChatActivity && StartPath.shows(it, "Drill on Monday") }
        // The room's detail, once the room's info has set up its button; then its members.
        assertTrue(StartPath.await { StartPath.shows(room, "Safety team") })
        StartPath.tap(room, R.id.btnDetail)
        assertTrue(StartPath.await { scrolledDownShows(room, "Members") })
        StartPath.tap(room, "Members")
        assertTrue(StartPath.await { StartPath.shows(room, "Bob Baker") })

        StartPath.tap(room, R.id.ivIconRight)
        val picker = StartPath.follow(room, until = { it is CreateRoomMemberActivity && StartPath.shows(it, "Dan Drake") })
        assertTrue("reached ${picker.javaClass.simpleName}", picker is CreateRoomMemberActivity && StartPath.shows(picker, "Dan Drake"))
        StartPath.tap(picker, "Dan Drake")
        StartPath.tap(picker, R.id.btnAddMember)
        // The picker's answer goes back to the room, as Android hands an activity's result to its caller.
        assertTrue(picker.isFinishing)
        shadowOf(room).receiveResult(shadowOf(room).nextStartedActivityForResult.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(StartPath.await { StartPath.shows(room, "Dan Drake") })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a long text wraps as on a phone
    fun theRoomsSharedMediaOpenInTheirListAndPreview() {
        // Bob's photo in the room is a stored 96x64 picture, and Carol has seen it.
        val server = backend { data ->
            data.getAsJsonArray("commo-member").add(JsonParser.parseString("""{"id": 1150, "message_group_id": 6, "account_id": 3, "role": 2, "datetime_read": "2026-01-04T09:00:00.000Z"}"""))
            data.add("storage", JsonParser.parseString("""[{"id": 1, "key": "chat/drill-map.png", "content_type": "image/png", "acl": "public-read", "account_id": 2}]"""))
        }
        server.store().putBlob("chat/drill-map.png", java.io.ByteArrayOutputStream().also { ImageIO.write(BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray())
        val photoMessage = server.store().find("commo-message", 4)
        photoMessage["payload"].asJsonObject["media"].asJsonObject["thumbnail"].asJsonObject.addProperty("url", server.url() + "bucket/chat/drill-map.png")
        server.store().update("commo-message", 4, photoMessage)
        // Alice's own copy of it, sent to Bob.
        server.store().insert("commo-message", photoMessage.deepCopy().apply { remove("id"); addProperty("fid", "f-own"); addProperty("message_group_id", 5); addProperty("owner_id", 1); addProperty("datetime_create", "2026-01-05T08:50:00.000Z") })
        // And a text of three lines from each of them, the room's first.
        val long = "Please bring your badge, your helmet and the signed form to the east stairs on Monday."
        for ((fid, owner) in listOf("f-long-bob" to 2, "f-long-own" to 1)) server.store().insert("commo-message", server.store().find("commo-message", 2).deepCopy().apply { remove("id"); addProperty("fid", fid); addProperty("owner_id", owner); addProperty("value", long); addProperty("datetime_create", "2026-01-05T08:2$owner:00.000Z") })
        StartPath.signedIn(server, 1)
        val room = openFromPush(6, 2) { it is ChatActivity && StartPath.shows(it, "Drill on Monday") }
        // The photo's picture in sight in the room; a finger's long press at its middle (over no read marks) opens the message's menu with the photo's copy.
        val list = room.findViewById<RecyclerView>(R.id.rvChat)
        fun photo() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<ImageView>(R.id.imgOther) }.firstOrNull { it.isShown }
        assertTrue(StartPath.await { photo()?.let { StartPath.inSight(it) && it.drawable is android.graphics.drawable.BitmapDrawable } == true })
        val photo = photo()!!
        val at = IntArray(2).also(photo::getLocationInWindow).map(Int::toFloat)
        for ((time, action) in listOf(0L to android.view.MotionEvent.ACTION_DOWN, 1_000L to android.view.MotionEvent.ACTION_UP)) {
            android.view.MotionEvent.obtain(0, time, action, at[0] + photo.width / 2f, at[1] + photo.height / 2f, 0).also { room.window.decorView.dispatchTouchEvent(it); it.recycle() }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100L))
        }
        assertTrue(StartPath.await { StartPath.windows(room).size > 1 && StartPath.windows(room).last().findViewById<ImageView>(R.id.imgOther)?.let { StartPath.inSight(it) && it.drawable != null } == true })
        val menu = StartPath.windows(room).last()
        StartPath.touch(menu, menu, y = menu.height - 20f)
        assertTrue(StartPath.await { StartPath.windows(room).size == 1 })
        // At a chat photo's size: 200 dp wide, as high as the picture's shape makes it.
        val dp = room.resources.displayMetrics.density
        assertEquals(listOf(200, 133), listOf(photo.width, photo.height).map { Math.round(it / dp) })
        assertTrue(StartPath.await { StartPath.shows(room, "Safety team") })
        StartPath.tap(room, R.id.btnDetail)
        assertTrue(StartPath.await { StartPath.shows(room, "Media") && StartPath.shows(room, "See all") })
        StartPath.tap(room, "See all")
        val shared = StartPath.follow(room, until = { it is SharedActivity && it.findViewById<View>(R.id.imgMedia) != null })
        assertTrue("reached ${shared.javaClass.simpleName}", shared is SharedActivity)
        // The room's picture, opened in the preview.
        StartPath.tap(shared, R.id.imgMedia)
        val preview = StartPath.follow(shared, until = { it is PreviewActivity })
        assertTrue("reached ${preview.javaClass.simpleName}", preview is PreviewActivity)
        val shown = preview.intent.getParcelableExtra<PreviewModel>(PreviewActivity.VALUE)!!
        assertEquals(listOf("drill-map.png"), shown.content.map { it.fileName })
        assertTrue(StartPath.await { preview.findViewById<ViewPager2>(R.id.vpPreview).adapter?.itemCount == 1 })

        // In her room with Bob, each three-line text's time stands wholly below its bubble, Bob's and hers.
        val mine = openFromPush(5, 1) { it is ChatActivity && StartPath.shows(it, "Yes, until Friday.") }
        val chat = mine.findViewById<RecyclerView>(R.id.rvChat)
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        fun time(photo: View) = generateSequence<View>(photo) { it.parent as? View }.first { it.parent === chat }.findViewById<TextView>(R.id.tvDateTime)
        for (id in listOf(R.id.tvOther, R.id.tvSelf)) {
            fun bubble() = (0 until chat.childCount).mapNotNull { chat.getChildAt(it).findViewById<TextView>(id) }.firstOrNull { it.isShown && it.text.toString() == long }
            assertTrue(StartPath.await { bubble()?.let { it.lineCount == 3 && top(time(it)) >= top(it) + it.height } == true })
        }
        // Her own photo's time stands wholly below the photo, in sight at the list's end.
        fun own() = (0 until chat.childCount).mapNotNull { chat.getChildAt(it).findViewById<ImageView>(R.id.imgSelf) }.firstOrNull { it.isShown && it.drawable is android.graphics.drawable.BitmapDrawable }
        chat.scrollBy(0, chat.height)
        assertTrue(StartPath.await { own() != null })
        assertTrue(StartPath.await { own()?.let { StartPath.inSight(time(it)) && top(time(it)) >= top(it) + it.height } == true })
    }

    /** Bob's photo, long-pressed and its menu closed, opens in the preview at the next tap. */
    @Test
    fun aPhotoTappedAfterItsMenuWasClosedOpensInThePreview() {
        val server = backend()
        StartPath.signedIn(server, 1)
        val room = openFromPush(6, 2) { it is ChatActivity && StartPath.shows(it, "Drill on Monday") }
        val list = room.findViewById<RecyclerView>(R.id.rvChat)
        fun photo() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<ImageView>(R.id.imgOther) }.firstOrNull { it.isShown }
        assertTrue(StartPath.await { photo() != null })
        photo()!!.performLongClick()
        assertTrue(StartPath.await { StartPath.windows(room).size > 1 })
        val menu = StartPath.windows(room).last()
        StartPath.touch(menu, menu, y = menu.height - 20f)
        assertTrue(StartPath.await { StartPath.windows(room).size == 1 })
        photo()!!.performClick()
        val preview = StartPath.follow(room, until = { it is PreviewActivity }, timeoutMs = 10_000)
        assertTrue("reached ${preview.javaClass.simpleName}", preview is PreviewActivity)
    }

    /** Whether a word on the screen is [text] itself (not a longer line that holds it). */
    private fun showsWord(screen: Activity, text: String): Boolean {
        fun words(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { words(view.getChildAt(it)) }
            else -> emptyList()
        }
        return StartPath.windows(screen).flatMap(::words).contains(text)
    }

    /** A file Alice sends in the room keeps its name: her bubble shows it, and so does the room's Files list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone
    fun aFileSentInTheRoomShowsItsNameInTheBubbleAndInFiles() {
        val server = backend()
        StartPath.signedIn(server, 1)
        val room = openFromPush(6, 2) { it is ChatActivity && StartPath.shows(it, "Drill on Monday") }
        assertTrue("reached ${room.javaClass.simpleName}", StartPath.shows(room, "Drill on Monday"))
        EmojiFontStandIn.install()
        // A phone with room to keep the file (the sandbox reports a data partition with none free).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        val plan = File(RuntimeEnvironment.getApplication().cacheDir, "drill-plan.txt").apply { writeText("Monday 10:00: meet at the east stairs with your badge.\n") }
        StartPath.tap(room, R.id.btnPlus)
        assertTrue(StartPath.await { StartPath.shows(room, "File") })
        StartPath.tap(room, "File")
        // The file picker, another app, hands the room back the file picked; she confirms the share.
        val picker = shadowOf(room).nextStartedActivityForResult
        shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(plan)))
        assertTrue(StartPath.await { StartPath.shows(room, "Yes") })
        StartPath.tap(room, "Yes")
        assertTrue(StartPath.await { server.store().first("commo-message") { it.toString().contains("drill-plan.txt") } != null })
        assertTrue("the bubble: ${StartPath.windows(room).flatMap(StartPath::texts)}", StartPath.await { scrolledDownShows(room, "Bytes") && showsWord(room, "drill-plan.txt") })
        StartPath.tap(room, R.id.btnDetail)
        assertTrue(StartPath.await { StartPath.shows(room, "Files") })
        assertTrue("the room's files: ${StartPath.windows(room).flatMap(StartPath::texts)}", StartPath.await { showsWord(room, "drill-plan.txt") })
    }

    /** Two photos Alice picks together go out as one message that holds both. */
    @Test
    fun twoPhotosPickedTogetherReachTheRoomAsOneMessageOfBoth() {
        val server = backend()
        StartPath.signedIn(server, 1)
        val room = openFromPush(6, 2) { it is ChatActivity && StartPath.shows(it, "Drill on Monday") }
        assertTrue("reached ${room.javaClass.simpleName}", StartPath.shows(room, "Drill on Monday"))
        EmojiFontStandIn.install()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        val photos = listOf("stairs.png", "exit.png").map { name ->
            File(RuntimeEnvironment.getApplication().cacheDir, name).apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
        }
        StartPath.tap(room, R.id.btnPlus)
        assertTrue(StartPath.await { StartPath.shows(room, "File") })
        StartPath.tap(room, "File")
        val picker = shadowOf(room).nextStartedActivityForResult
        val picked = android.content.ClipData.newRawUri("", Uri.fromFile(photos[0])).apply { addItem(android.content.ClipData.Item(Uri.fromFile(photos[1]))) }
        shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        assertTrue(StartPath.await { StartPath.shows(room, "Yes") })
        StartPath.tap(room, "Yes")
        assertTrue(StartPath.await { server.store().first("commo-message") { it.toString().contains("stairs.png") } != null })
        val sent = server.store().first("commo-message") { it.toString().contains("stairs.png") }!!
        assertEquals(12, sent["type"].asInt)
        assertTrue("sent $sent", sent.toString().contains("exit.png"))
    }

    // ---- room list, directory

    /** Alice's chat tab on the main screen, once its list shows [until]. */
    private fun chatTab(server: BackendServer, vararg until: String): Activity {
        StartPath.signedIn(server, 1)
        val main = StartPath.launch(until = { it is MainActivity })
        StartPath.selectTab(main, NavigationMenu.CHAT)
        assertTrue(StartPath.await { until.all { text -> StartPath.shows(main, text) } })
        return main
    }

    /** The room rows of the chat tab, top first. */
    private fun roomRows(main: Activity): List<View> {
        val list = main.findViewById<RecyclerView>(R.id.rvRoom)
        return (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<View>(R.id.tvName) != null }
    }

    private fun roomNames(main: Activity) = roomRows(main).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    /** The names of all the chat tab's rooms, top first, its list swiped through row by row. */
    private fun allRoomNames(main: Activity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.rvRoom)
        return (0 until list.adapter!!.itemCount).mapNotNull { position ->
            list.scrollToPosition(position)
            StartPath.await(100) { false }
            list.layoutManager!!.findViewByPosition(position)?.findViewById<TextView>(R.id.tvName)?.text?.toString()
        }.also { list.scrollToPosition(0) }
    }

    @Test
    fun aNewMessageMovesItsRoomToTheTopOfTheChatTabMarkedUnread() {
        val server = backend()
        val main = chatTab(server, "Bob Baker", "Safety team")
        assertEquals("Bob Baker", roomNames(main).first())
        assertTrue(roomRows(main).none { it.findViewById<View>(R.id.imgUnRead).isShown })

        otherClient(server, 2, 6, "receive_message")
        bobSends(6, "Helmets on Monday")
        assertTrue(StartPath.await { roomNames(main).firstOrNull() == "Safety team" && StartPath.shows(main, "Bob: Helmets on Monday") })
        assertTrue(roomRows(main)[0].findViewById<View>(R.id.imgUnRead).isShown)
    }

    @Test
    fun aPinnedRoomGoesUnderPinnedAndASearchFindsRoomsByName() {
        val server = backend()
        val main = chatTab(server, "Bob Baker", "Safety team")
        // A long press on the Safety team's name, then Pin in its menu.
        var row: View = StartPath.find(main, "Safety team")!!
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        assertTrue(StartPath.await { StartPath.shows(main, "Pin") })
        StartPath.tap(main, "Pin")
        assertTrue(StartPath.await { StartPath.shows(main, "Pinned") && roomNames(main).firstOrNull() == "Safety team" && "Bob Baker" in roomNames(main) })
        // Each room once: the Safety team under Pinned, not again among the others; so too when the chat tab opens again.
        assertEquals(listOf("Safety team", "Bob Baker"), allRoomNames(main))
        assertTrue(server.store().first("commo-member") { it["message_group_id"].asInt == 6 && it["account_id"].asInt == 1 }!!["is_pinned"].asBoolean)
        val again = chatTab(server, "Pinned", "Bob Baker")
        assertEquals(listOf("Safety team", "Bob Baker"), allRoomNames(again))

        again.findViewById<EditText>(R.id.etSearch).setText("bak")
        assertTrue(StartPath.await { roomNames(again) == listOf("Bob Baker") })
        // A tap on the found room's name opens it.
        StartPath.tap(again, "Bob Baker")
        val room = StartPath.follow(again, until = { it is ChatActivity && StartPath.shows(it, "Yes, until Friday.") })
        assertTrue("reached ${room.javaClass.simpleName}", room is ChatActivity && StartPath.shows(room, "Yes, until Friday."))
    }

    @Test
    fun theChatTabAfterAnotherTabShowsItsWholeListAndSearches() {
        // The Safety team is pinned.
        val server = backend { it.getAsJsonArray("commo-member")[2].asJsonObject.addProperty("is_pinned", true) }
        val main = chatTab(server, "Pinned", "Safety team", "Bob Baker")
        StartPath.selectTab(main, NavigationMenu.HOME)
        // Off its tab, the chat tab shows its picture.
        val icon = main.findViewById<View>(NavigationMenu.CHAT.id).findViewById<ImageView>(com.google.android.material.R.id.navigation_bar_item_icon_view)
        assertTrue(StartPath.await { icon.isShown && (icon.drawable?.current?.intrinsicWidth ?: 0) > 0 })
        val unselected = icon.drawable.current
        StartPath.selectTab(main, NavigationMenu.CHAT)
        assertTrue(StartPath.await { StartPath.shows(main, "Pinned") && "Bob Baker" in roomNames(main) && icon.drawable.current !== unselected })
        assertEquals(listOf("Safety team", "Bob Baker"), allRoomNames(main))
        main.findViewById<EditText>(R.id.etSearch).setText("safety")
        assertTrue(StartPath.await { roomNames(main) == listOf("Safety team") })
        // Bob writes while Alice is on Home: the chat tab shows its badge until she opens it.
        StartPath.selectTab(main, NavigationMenu.HOME)
        otherClient(server, 2, 6, "receive_message")
        bobSends(6, "Helmets on Monday")
        val nav = main.findViewById<BottomNavigationView>(R.id.nav)
        assertTrue(StartPath.await { nav.getBadge(NavigationMenu.CHAT.id)?.isVisible == true })
        StartPath.selectTab(main, NavigationMenu.CHAT)
        assertTrue(StartPath.await { nav.getBadge(NavigationMenu.CHAT.id)?.isVisible != true })
    }

    @Test
    fun theDirectoryFromTheChatTabOpensAPersonsPlaceInTheOrganisation() {
        val server = backend()
        val main = chatTab(server, "Bob Baker")
        StartPath.tap(main, R.id.btnDirectory)
        val directory = StartPath.follow(main, until = { it is DirectoryActivity && StartPath.shows(it, "Alice Archer") })
        assertTrue("reached ${directory.javaClass.simpleName}", directory is DirectoryActivity && StartPath.shows(directory, "Alice Archer"))
        StartPath.tap(directory, "Alice Archer")
        // Alice's place in the organisation, with Bob, whom she supervises, under her.
        val chart = StartPath.follow(directory, until = { it is OrganizationActivity && StartPath.shows(it, "Alice Archer") })
        assertTrue("reached ${chart.javaClass.simpleName}", chart is OrganizationActivity)
        // Her own card stands whole on the screen below the page's bar, down to its "Me" button.
        assertTrue(StartPath.await { StartPath.inSight(StartPath.find(chart, "Me")) })
        assertTrue(StartPath.await { scrolledDownShows(chart, "Bob Baker") })
    }

    @Test
    fun aTeamCreatedFromTheDirectoryOpensWithItsMakerAndTakesAMember() {
        val server = backend()
        val main = chatTab(server, "Bob Baker")
        StartPath.tap(main, R.id.btnDirectory)
        val directory = StartPath.follow(main, until = { it is DirectoryActivity && StartPath.shows(it, "Teams") })
        // The teams' tab offers to create one.
        StartPath.tap(directory, "Teams")
        assertTrue(StartPath.await { StartPath.shows(directory, "Create team") })
        StartPath.tap(directory, "Create team")
        val form = StartPath.follow(directory, until = { it is TeamActivity })
        assertTrue("reached ${form.javaClass.simpleName}", form is TeamActivity)
        form.findViewById<EditText>(R.id.edtPosition).setText("Fire wardens")
        StartPath.tap(form, R.id.btnConfirm)
        val team = StartPath.follow(form, until = { it is TeamDetailActivity && StartPath.shows(it, "Fire wardens") })
        assertTrue("reached ${team.javaClass.simpleName}", team is TeamDetailActivity && StartPath.shows(team, "Fire wardens"))
        // Its one member, Alice, who made it, is its contact person.
        assertTrue(StartPath.await { StartPath.shows(team, "1 member") && listShows(team, R.id.rvMembers, "Alice Archer") && listShows(team, R.id.rvContact, "Alice Archer") })
        // "Add members" reads on its button (a see-through button shows the white page).
        val add = StartPath.find(team, "Add members") as MaterialButton
        val fill = add.backgroundTintList!!.getColorForState(add.drawableState, 0).takeIf { Color.alpha(it) == 255 } ?: Color.WHITE
        assertTrue(StartPath.contrast(add.currentTextColor, fill) >= 3.0)

        // Bob, added from the people the team can take, is among its members when it shows again.
        StartPath.tap(team, R.id.btnAddMemBers)
        val people = StartPath.follow(team, until = { it is TeamMemberActivity && StartPath.shows(it, "Bob Baker") })
        assertTrue("reached ${people.javaClass.simpleName}", people is TeamMemberActivity && StartPath.shows(people, "Bob Baker"))
        // The team's screen goes under the people's and comes back when they close, as Android does.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(team)
        instrumentation.callActivityOnStop(team)
        StartPath.tap(people, "Bob Baker")
        StartPath.tap(people, R.id.btnConfirm)
        assertTrue(StartPath.await { people.isFinishing })
        instrumentation.callActivityOnRestart(team)
        instrumentation.callActivityOnStart(team)
        instrumentation.callActivityOnResume(team)
        assertTrue(StartPath.await { StartPath.shows(team, "2 members") && listShows(team, R.id.rvMembers, "Alice Archer") && listShows(team, R.id.rvMembers, "Bob Baker") })
    }

    @Test
    fun aTeamWithNoColoursShowsOnTheDirectorysTeamsTab() {
        // The wardens' team has no colours of its own; Alice is in it.
        val server = backend { data ->
            data.add("om-team", JsonParser.parseString("""[{"id": 1, "name": "Fire wardens", "desc": ""}]"""))
            data.add("om-team-member", JsonParser.parseString("""[{"id": 1, "team_id": 1, "account_id": 1, "is_contact_person": true}]"""))
        }
        val main = chatTab(server, "Bob Baker")
        StartPath.tap(main, R.id.btnDirectory)
        val directory = StartPath.follow(main, until = { it is DirectoryActivity && StartPath.shows(it, "Teams") })
        StartPath.tap(directory, "Teams")
        assertTrue(StartPath.await { StartPath.shows(directory, "Fire wardens") && StartPath.shows(directory, "1 member") })
    }

    /** The list [id] on [screen] shows a row holding [text]. */
    private fun listShows(screen: Activity, id: Int, text: String): Boolean =
        screen.findViewById<RecyclerView>(id).let { it.isShown && StartPath.texts(it).any { shown -> shown.contains(text) } }

    // ---- create a chat

    /** The chat tab's new chat button, the kind picked in its sheet: the create screen once it shows [until]. */
    private fun createChat(server: BackendServer, kind: String, until: String): Activity {
        val main = chatTab(server, "Bob Baker")
        StartPath.tap(main, R.id.btnCreate)
        // The sheet's list, swiped to its end (it shows one kind at a time).
        assertTrue(StartPath.await { StartPath.windows(main).any { it.findViewById<RecyclerView>(R.id.rvSelector)?.isShown == true } })
        val kinds = StartPath.windows(main).firstNotNullOf { it.findViewById<RecyclerView>(R.id.rvSelector) }
        if (!StartPath.shows(main, kind)) kinds.scrollToPosition(kinds.adapter!!.itemCount - 1)
        assertTrue(StartPath.await { StartPath.shows(main, kind) })
        StartPath.tap(main, kind)
        val create = StartPath.follow(main, until = { it is CreateChatActivity && StartPath.shows(it, until) })
        assertTrue("reached ${create.javaClass.simpleName}: ${StartPath.windows(create).flatMap(StartPath::texts)}", create is CreateChatActivity && StartPath.shows(create, until))
        return create
    }

    @Test
    fun aOneToOneChatWithSomeoneNewOpensAndItsFirstMessageMakesTheRoom() {
        val server = backend()
        val create = createChat(server, "New chat", "Dan Drake")
        StartPath.tap(create, "Dan Drake")
        StartPath.tap(create, R.id.btnCreate)
        val room = StartPath.follow(create, until = { it is ChatActivity && StartPath.shows(it, "Dan Drake") })
        assertTrue("reached ${room.javaClass.simpleName}", room is ChatActivity)
        EmojiFontStandIn.install()
        room.findViewById<EditText>(R.id.edtMessage).setText("Welcome aboard, Dan")
        StartPath.tap(room, R.id.btnSend)
        // The first message makes the room of the two of them, which holds it.
        assertTrue(StartPath.await {
            server.store().first("commo-message") { it["value"]?.asString == "Welcome aboard, Dan" }?.let { message ->
                val group = message["message_group_id"].asInt
                server.store().find("commo-room", group)!!["message_group_type"].asInt == 1 &&
                    server.store().where("commo-member") { it["message_group_id"].asInt == group }.map { it["account_id"].asInt }.toSet() == setOf(1, 4)
            } == true
        })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture is decoded to show it
    fun aGroupWithoutANameGoesNoFurtherAndWithOneIsMadeWithItsPicture() {
        val server = backend()
        val create = createChat(server, "New group", "Add people")
        // A finger on the name's clear empties it.
        StartPath.touch(create.window.decorView, create.findViewById(R.id.btnClear))
        val next = create.findViewById<View>(R.id.btnAddUser)
        assertTrue(StartPath.await { !next.isEnabled })
        next.performClick()
        StartPath.await(500) { false }
        assertTrue(create.findViewById<View>(R.id.edtGroupName).isShown)

        create.findViewById<EditText>(R.id.edtGroupName).setText("Fire wardens")
        assertTrue(StartPath.await { next.isEnabled })
        StartPath.tap(create, R.id.btnAddUser)
        // On to its members, under the group's initials.
        assertTrue(StartPath.await { create.findViewById<View>(R.id.edtGroupName) == null && StartPath.shows(create, "FW") && StartPath.shows(create, "Bob Baker") })
        // Its picture from the photo library, another app, which hands the screen back the file picked.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "wardens.png")
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 0xCC2222) }, "png", picture)
        StartPath.tap(create, R.id.btnUploadImage)
        assertTrue(StartPath.await { StartPath.shows(create, "Photo library") })
        StartPath.tap(create, "Photo library")
        val gallery = shadowOf(create).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        shadowOf(create).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val chosen = create.findViewById<View>(R.id.viewImageProfile)
        assertTrue(StartPath.await { chosen.findViewById<ImageView>(R.id.imgGroupProfile).drawable != null && !chosen.findViewById<View>(R.id.tvProfileText).isShown })

        // Bob and Dan picked; a finger on Dan's close in the strip of chosen members takes him out of it.
        StartPath.tap(create, "Bob Baker")
        assertTrue(StartPath.scrollTo(create, "Dan Drake"))
        StartPath.tap(create, "Dan Drake")
        val strip = create.findViewById<RecyclerView>(R.id.rvMember)
        fun tiles() = (0 until strip.childCount).map(strip::getChildAt)
        fun chosen() = tiles().map { it.findViewById<TextView>(R.id.tvName).text.toString() }.toSet()
        assertTrue(StartPath.await { chosen() == setOf("Dan Drake", "Bob Baker") })
        StartPath.touch(create.window.decorView, tiles().first { it.findViewById<TextView>(R.id.tvName).text.toString() == "Dan Drake" }.findViewById(R.id.btnClose))
        assertTrue(StartPath.await { chosen() == setOf("Bob Baker") })

        // With Bob in it, the group opens; "Got it" on its welcome sheet makes it, named, with its picture, and what is written after lands in it.
        StartPath.tap(create, R.id.btnCreate)
        val room = StartPath.follow(create, until = { it is ChatActivity && StartPath.shows(it, "Fire wardens") })
        assertTrue("reached ${room.javaClass.simpleName}: ${StartPath.windows(room).flatMap(StartPath::texts)}", room is ChatActivity && StartPath.shows(room, "Fire wardens"))
        assertTrue(!StartPath.shows(room, "Go back to the reply"))
        StartPath.tap(room, "Got it")
        assertTrue(StartPath.await { server.store().first("commo-room") { it["name"]?.asString == "Fire wardens" } != null })
        StartPath.await(1_000) { false } // the app hears of the room as the user starts to write
        EmojiFontStandIn.install()
        room.findViewById<EditText>(R.id.edtMessage).setText("Drill at ten")
        StartPath.tap(room, R.id.btnSend)
        val group = server.store().first("commo-room") { it["name"]?.asString == "Fire wardens" }!!
        assertEquals(2, group["message_group_type"].asInt)
        assertTrue(group.toString(), group["image_key"]?.asString?.startsWith("commo/groupProfile/") == true)
        assertTrue(StartPath.await { server.store().blob(group["image_key"].asString)?.contentEquals(picture.readBytes()) == true })
        assertEquals(setOf(1, 2), server.store().where("commo-member") { it["message_group_id"].asInt == group["id"].asInt }.map { it["account_id"].asInt }.toSet())
        assertTrue(StartPath.await { server.store().first("commo-message") { it["value"]?.asString == "Drill at ten" }?.get("message_group_id")?.asInt == group["id"].asInt })
        // Its picture, not its initials, on its row of the chat tab and in the bar of the room opened from there.
        val main = chatTab(server, "Fire wardens")
        fun pictured(screen: View) = screen.findViewById<ImageView>(R.id.imgProfile).let { it.isShown && it.drawable is android.graphics.drawable.BitmapDrawable } && !screen.findViewById<View>(R.id.tvDefaultPic).isShown
        assertTrue(StartPath.await { roomRows(main).any { it.findViewById<TextView>(R.id.tvName).text.toString() == "Fire wardens" && pictured(it) } })
        StartPath.tap(main, "Fire wardens")
        val opened = StartPath.follow(main, until = { it is ChatActivity && StartPath.shows(it, "Drill at ten") })
        assertTrue("reached ${opened.javaClass.simpleName}", opened is ChatActivity)
        assertTrue(StartPath.await { pictured(opened.window.decorView) })
    }

    // ---- web chat

    @Test
    fun chatWithSupportOnTheMoreTabOpensTheSupportRoomsWebPage() {
        // The More tab's menu holds the support chat entry.
        val server = backend { data ->
            data.getAsJsonArray("home-menu").map { it.asJsonObject }.first { it["code"].asString == "more" }
                .getAsJsonArray("section").add(JsonParser.parseString(
                    """{"code": "more", "sub_section": [{"code": "support", "type": "list", "sub_section": [], "list": [
                      {"id": 30, "link": null, "title": "chat_with_support", "content_type": {"id": 99, "code": "chat_with_support", "type": "chat_with_support"}}]}]}"""))
        }
        StartPath.signedIn(server, 1)
        val main = StartPath.launch(until = { it is MainActivity })
        StartPath.selectTab(main, NavigationMenu.MORE)
        assertTrue(StartPath.await { scrolledDownShows(main, "Chat with support") })
        StartPath.tap(main, "Chat with support")

        val web = StartPath.follow(main, until = { it is WebviewActivity })
        assertTrue("reached ${web.javaClass.simpleName}", web is WebviewActivity)
        // Alice's support room, made for her with the support team, at the chat's address on this machine.
        val room = server.store().first("commo-room") { it["message_group_type"].asInt == 5 }["id"].asInt
        val page = (web as WebviewActivity).url
        assertTrue(page, page.startsWith(chat!!.apiUrl() + "room/$room/?access_token="))
        assertTrue(StartPath.await { shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl == page })
        assertTrue(URL(page).readText().contains("<h1>Learning support</h1>"))
    }

    // ---- the reaction sheet

    /** Alice adds her 👍 to Bob's 👍 and Carol's 😮: the sheet has "All" and one tab per kind, each listing who reacted so, she too. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone
    fun theReactionSheetListsEachKindWithItsPeople() {
        // Carol in the Safety team, with her 😮 on Alice's "Drill on Monday" (Bob's 👍 is there already).
        val server = backend { data ->
            data.getAsJsonArray("commo-member").add(JsonParser.parseString("""{"id": 1150, "message_group_id": 6, "account_id": 3, "role": 2, "datetime_read": "2026-01-04T09:00:00.000Z"}"""))
            data.getAsJsonArray("commo-react").add(JsonParser.parseString("""{"id": 1150, "message_id": 3, "message_group_id": 6, "om_id": 3, "emoji": "😮", "datetime_create": "2026-01-04T08:40:00.000Z"}"""))
        }
        StartPath.signedIn(server, 1)
        val room = openFromPush(6, 2) { it is ChatActivity && StartPath.shows(it, "Drill on Monday") }
        EmojiFontStandIn.install()
        fun press(start: View) = generateSequence(start) { it.parent as? View }.first { it.isClickable }.performClick()
        // Her 👍 from the message's menu, then the message's reactions open the sheet.
        StartPath.find(room, "Drill on Monday")!!.performLongClick()
        assertTrue(StartPath.await { StartPath.windows(room).size > 1 && StartPath.words(StartPath.windows(room).last()).any { it.text.toString() == "👍" } })
        press(StartPath.words(StartPath.windows(room).last()).first { it.text.toString() == "👍" })
        assertTrue(StartPath.await { room.findViewById<TextView>(R.id.tvReactionCount)?.text?.toString() == "3" })
        press(room.findViewById(R.id.tvReaction))
        assertTrue(StartPath.await { StartPath.windows(room).last().findViewById<View>(R.id.tlReaction) != null })
        val sheet = StartPath.windows(room).last()
        val tabs = sheet.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tlReaction)
        val list = sheet.findViewById<RecyclerView>(R.id.rvReaction)
        // The people a tab lists, its rows swiped through one by one.
        fun people() = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { row ->
            list.scrollToPosition(row)
            StartPath.await(100) { false }
            list.layoutManager!!.findViewByPosition(row)?.findViewById<TextView>(R.id.tvName)?.text?.toString()
        }
        for ((i, shown) in listOf("3 All" to listOf("Alice Archer", "Carol Cole", "Bob Baker"), "2 👍" to listOf("Alice Archer", "Bob Baker"), "1 😮" to listOf("Carol Cole")).withIndex()) {
            // The tabs come with the sheet's answer, after the sheet itself.
            assertTrue("tab $i", StartPath.await { tabs.getTabAt(i)?.customView != null })
            tabs.getTabAt(i)!!.view.performClick()
            assertTrue("tab $i", StartPath.await { tabs.getTabAt(i)?.customView?.let { StartPath.texts(it).joinToString(" ") } == shown.first && people() == shown.second })
        }
        assertEquals(3, tabs.tabCount)
    }
}
