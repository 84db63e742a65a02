/*
 * Exercises ChatViewModelImpl's message-list building and mention conversion, and the
 * messagePreview function. The preview strings come from a Dictionary over a Robolectric
 * preferences file, and each preview test saves its templates there first. The divider test
 * switches the default time zone to UTC so that day boundaries are fixed, and restoreZone puts the
 * original zone back after every test. Storage is a reflection proxy that throws on any call.
 */
package com.talsazo.commo

import android.content.Context
import app.config.AppSettings
import app.config.SharedPrefStore
import com.talsazo.commo.model.ui.MentionForSendMessageModel
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.ui.chat.messagePreview
import com.talsazo.commo.ui.chat.viewmodel.ChatViewModelImpl
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ReceiverPayload
import com.talsazo.storage.domain.MultipartUploadUseCase
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.talsazo.storage.domain.UploadUrlUseCase2
import dictionary.Dictionary
import java.lang.reflect.Proxy
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.StorageApi

/** What the chat shows for its messages: day and unread dividers, mentions, and the room list's one-line preview. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatMessageRulesTest {

    /**
     * Captured when the test instance is created, so restoreZone puts back the zone the JVM had
     * before the test changed it.
     */
    private val zone = TimeZone.getDefault()
    private val store = SharedPrefStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("chat-test", Context.MODE_PRIVATE)
    )
    /**
     * Shares store with the AppSettings instances that save the dictionary strings in the preview
     * tests.
     */
    private val dict = Dictionary(store)

    /** The chat's view model; uploads are not part of these rules, so its storage is never reached. */
    private val chat = ChatViewModelImpl(
        (Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StorageApi::class.java)) { _, _, _ -> error("no upload") } as StorageApi)
            .let { UploadFileRouterUseCase(UploadUrlUseCase2(it), MultipartUploadUseCase(it)) }
    )

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Builds a text message whose id and creation time are both the given timestamp. owner is the
     * sender's omId, which prepareDateMessage compares with the viewer id it is given.
     */
    private fun text(at: String, owner: Int, value: String = "hi") = MessageModel(
        payload = MessagePayload(fid = at, type = 1, value = value, datetimeCreate = at, owner = ReceiverPayload(omId = owner)),
        type = MessageType.Text
    )

    @Test
    fun eachDayGetsOneDividerAndTheFirstMessageAfterTheLastReadOneGetsTheUnreadLine() {
        // In UTC the 18:00 message and the next day's 08:00 message fall on different dates, and
        // the two day dividers depend on that.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // The last read time is 10:00. The 09:00 message counts as read, so the unread line goes
        // before the 18:00 one.
        chat.readDateTime = "2026-03-01T10:00:00.000Z"
        val mine = text("2026-03-01T09:00:00.000Z", owner = 1)
        val theirs = text("2026-03-01T18:00:00.000Z", owner = 2)
        val nextDay = text("2026-03-02T08:00:00.000Z", owner = 2)
        val later = text("2026-03-02T09:00:00.000Z", owner = 2)

        // Viewer id 1 matches only mine's owner. The expected list is: March 1 divider, mine,
        // unread line, theirs, March 2 divider, nextDay, later, which is seven entries.
        val shown = chat.prepareDateMessage(1, listOf(mine, theirs, nextDay, later), showUnreadLine = true)

        assertEquals(
            listOf(MessageType.Datetime, MessageType.Text, MessageType.Unread, MessageType.Text, MessageType.Datetime, MessageType.Text, MessageType.Text),
            shown.map { it.type }
        )
        // A day divider takes the creation time of the first message of its day.
        assertEquals("2026-03-01T09:00:00.000Z", shown[0].payload?.datetimeCreate)
        assertEquals("2026-03-02T08:00:00.000Z", shown[4].payload?.datetimeCreate)
        // isSelf is set on the very models passed in: true only for the one owned by viewer 1.
        assertEquals(listOf(true, false, false, false), listOf(mine, theirs, nextDay, later).map { it.isSelf })

        // Without the unread line only the day dividers are added.
        assertEquals(6, chat.prepareDateMessage(1, listOf(mine, theirs, nextDay, later), showUnreadLine = false).size)
    }

    @Test
    fun mentionsPickedWhileTypingAreSentAsTokensAndShownBackAsTheRightNames() {
        val typed = "hi @Bob @Ann and @All"
        // Gives the start and the exclusive end of word's first occurrence. "@Bob" starts at index
        // 3, so the result is 3 to 7.
        fun at(word: String) = typed.indexOf(word).let { it to it + word.length }
        val picked = listOf(
            MentionModel.Profile(12, "Bob", null, null) to at("@Bob"),
            MentionModel.Profile(1, "Ann", null, null) to at("@Ann"),
            MentionModel.All to at("@All")
        ).map { (who, range) -> MentionForSendMessageModel(who, range.first, range.second) }

        // Each picked range is replaced by a <:id:> token, and the group mention becomes <:-1:>.
        // Text outside the ranges is kept as typed.
        val sent = chat.createMentionValue(typed, picked)
        assertEquals("hi <:12:> <:1:> and <:-1:>", sent)

        // The message carries the mentioned accounts; each token shows its own account's name,
        // and the group mention its word, whatever digits the ids share.
        val accounts = listOf(ExternalPayload.Account(accountId = 1, name = "Ann"), ExternalPayload.Account(accountId = 12, name = "Bob"))
        // The ids 1 and 12 share a digit. The expected text shows that <:1:> resolves to Ann, and
        // that <:12:> is matched whole as Bob rather than partly as Ann's token.
        assertEquals("hi @Bob @Ann and @All", chat.createMentionMessage(dict, sent, accounts))
    }

    @Test
    fun theRoomListPreviewNamesTheSenderOrYouAndWhatWasSentOrPinned() {
        // In the sender template, %s is the sender's short name and {1} is the message value. In
        // the self template, %s is the value. In the pin templates, %s is the pinner's full name
        // and {1} is the pinned item's wording.
        AppSettings(store).saveDict(
            """{"chat_roomlist_msg_self_text": "You: %s", "chat_roomlist_msg_sender_text": "%s: {1}",
                "chat_roomlist_msg_sender_image": "%s sent a photo", "chat_room_msg_pin_image": "a photo",
                "chat_room_msg_xx_pin_xx": "%s pinned {1}", "chat_room_msg_you_pin_xx": "You pinned %s"}"""
        )
        val ann = ReceiverPayload(omId = 2, name = "Ann Lee")
        fun preview(type: MessageType, value: String? = null, owner: ReceiverPayload? = ann, payload: ExternalPayload? = null) =
            messagePreview(dict, 1, MessagePayload(type = type.value, value = value, owner = owner, payload = payload))

        // The % inside the value comes through unchanged, so the value is never used as a format
        // pattern.
        assertEquals("Ann: 50% off today", preview(MessageType.Text, "50% off today"))
        // Owner omId 1 equals the viewer id, which picks the self template and leaves out the
        // sender's name.
        assertEquals("You: see you", preview(MessageType.Text, "see you", ReceiverPayload(omId = 1, name = "Me")))
        // Sender previews show "Ann" from the name "Ann Lee".
        assertEquals("Ann sent a photo", preview(MessageType.Image))

        val pinnedPhoto = ExternalPayload(type = 0, messagePayload = MessagePayload(type = MessageType.Image.value))
        // Pin previews use the full name "Ann Lee". {1} comes from chat_room_msg_pin_image because
        // the pinned message's type is Image.
        assertEquals("Ann Lee pinned a photo", preview(MessageType.Pin, payload = pinnedPhoto))
        // When the viewer is the pinner, the you-template is used, with the same wording for the
        // pinned photo.
        assertEquals("You pinned a photo", preview(MessageType.Pin, owner = ReceiverPayload(omId = 1), payload = pinnedPhoto))
    }

    @Test
    fun aMemberAddedByAnotherMemberIsNamedInTheRoomListPreview() {
        AppSettings(store).saveDict("""{"chat_roomlist_msg_sender_add": "{1} added %s to the group", "chat_roomlist_msg_add_xx": "%s added a member"}""")
        val joined = MessagePayload(
            type = MessageType.RoomJoin.value, owner = ReceiverPayload(omId = 2, name = "Ann Lee"),
            payload = ExternalPayload(type = 0, target = ReceiverPayload(omId = 3, name = "Carol Cruz"))
        )
        // {1} takes the adder's full name and %s the added member's full name.
        // chat_roomlist_msg_add_xx is saved as well, but this preview comes from the sender_add
        // template.
        assertEquals("Ann Lee added Carol Cruz to the group", messagePreview(dict, 1, joined))
    }
}
