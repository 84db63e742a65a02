/*
 * Drives the chat's socket helpers under Robolectric with no server, because the helpers point at
 * a URL where nothing listens. Each server event is played by reading the helper's private socket
 * through reflection and calling that socket's registered listeners directly. The order of steps
 * matters: listeners exist only once initSocket/joinMessageGroup, initSession or init/connect has
 * run, and an event with no listener is silently lost, so tests settle before they send. Checks
 * block on the helpers' socketStatus flow or on the view model's StateFlows under a timeout, so a
 * state that never arrives fails the test instead of hanging it.
 */
package com.talsazo.socket

import android.content.Context
import app.config.SharedPrefStore
import com.talsazo.commo.socket.SocketViewModelImpl
import com.talsazo.socket.model.SocketStatus
import com.talsazo.socket.model.message.JoinMessagePayload
import io.socket.client.Socket
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The chat's sockets: what a drop, a reconnect and a leave do to the connection state and to the
 * events that reach the screens, and the cache markers the server pushes. Server events are
 * delivered by calling the handlers the helpers put on their (unconnected) socket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SocketRulesTest {

    /**
     * A single preferences file backs every helper in a test, and the cache test reads its results
     * back from it.
     */
    private val prefs = SharedPrefStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("socket-test", Context.MODE_PRIVATE)
    )
    /**
     * Port 1 on localhost has no listener, so a socket never connects by itself and every status
     * change past CONNECTING comes from serverSends.
     */
    private val url = "http://localhost:1"

    /**
     * getDeclaredField looks only at the receiver's own class, so a helper without a field named
     * "socket" throws NoSuchFieldException, and a field of another type throws ClassCastException.
     */
    private fun Any.socket(): Socket =
        javaClass.getDeclaredField("socket").apply { isAccessible = true }.get(this) as Socket

    /** The server sends [event] to this helper's socket. */
    private fun Any.serverSends(event: String, vararg args: Any) =
        socket().listeners(event).forEach { it.call(*args) }

    /**
     * first suspends until a status equal to status is emitted; withTimeout turns a status that
     * never comes into a failure after 30 seconds.
     */
    private fun SocketStateHolder.awaitStatus(status: SocketStatus) = runBlocking {
        withTimeout(30_000) { socketStatus.first { it == status } }
    }

    /**
     * Waits for the first non-null value; a StateFlow hands over its current value first, so a
     * value already set returns at once.
     */
    private fun <T> StateFlow<T?>.await(): T = runBlocking { withTimeout(30_000) { filterNotNull().first() } }

    /**
     * A fixed pause for work the helpers do off the test thread; the assertNull checks rely on it,
     * since a dropped event can only be shown after it has had time to arrive.
     */
    private fun settle() = Thread.sleep(300)

    /**
     * The groupId chosen here decides whether the open room should accept or drop the message.
     */
    private fun message(groupId: Int, fid: String) =
        """{"fid":"$fid","message_group_id":$groupId,"type":1,"status":1,"datetime_create":"2026-01-01T10:00:00.000Z","value":"hi"}"""

    @Test
    fun aDropTheAppDidNotAskForIsReconnectingTheChatStaysJoinedAndOnlyDisconnectEndsIt() {
        val groups = MessageGroupSocketHelper(url, "/chat", prefs)
        val chat = SocketViewModelImpl(SessionSocketHelper(url, "/session", prefs), groups)
        // Room 5 is joined on an unreachable URL, so the helper stays in CONNECTING until the
        // simulated connect below.
        chat.initSocket(5, 1)
        chat.joinMessageGroup(JoinMessagePayload(5))
        groups.awaitStatus(SocketStatus.CONNECTING)
        settle()

        groups.serverSends(Socket.EVENT_CONNECT)
        groups.awaitStatus(SocketStatus.CONNECTED)
        // "transport close" is a drop the client did not ask for, so the helper must report
        // RECONNECTING, not DISCONNECTED, and keep the room.
        groups.serverSends(Socket.EVENT_DISCONNECT, "transport close")
        groups.awaitStatus(SocketStatus.RECONNECTING)
        groups.serverSends(Socket.EVENT_CONNECT)
        groups.awaitStatus(SocketStatus.CONNECTED)

        // Still in the room after the reconnect: its messages reach the chat.
        groups.serverSends("receive_message", JSONObject("""{"message_payloads":[${message(5, "a")}]}"""))
        // single() also checks that exactly one payload arrived in the batch.
        assertEquals("a", chat.messagePayloads.await().messagePayloads!!.single().fid)

        // A disconnect the app asks for goes through DISCONNECTING and ends only when the "io
        // client disconnect" reason comes back, unlike the drop above.
        groups.disconnect()
        groups.awaitStatus(SocketStatus.DISCONNECTING)
        groups.serverSends(Socket.EVENT_DISCONNECT, "io client disconnect")
        groups.awaitStatus(SocketStatus.DISCONNECTED)
    }

    @Test
    fun onlyTheOpenRoomsEventsReachTheChatAndAnotherRoomsDoNot() {
        val groups = MessageGroupSocketHelper(url, "/chat", prefs)
        val chat = SocketViewModelImpl(SessionSocketHelper(url, "/session", prefs), groups)
        chat.initSocket(5, 1)
        chat.joinMessageGroup(JoinMessagePayload(5))
        settle()

        // Three kinds of event for room 6 while room 5 is open; after settle all three StateFlows
        // must still be null.
        groups.serverSends("receive_message", JSONObject("""{"message_payloads":[${message(6, "other")}]}"""))
        groups.serverSends("receive_message_transaction", JSONObject("""{"id":"t6","message_group_id":6}"""))
        groups.serverSends("read_signal", JSONObject("""{"message_group_id":6,"latest_read_message_id":"m6"}"""))
        settle()
        assertNull(chat.messagePayloads.value)
        assertNull(chat.transaction.value)
        assertNull(chat.read.value)

        // The same kinds of event for room 5 do reach the view model.
        groups.serverSends("receive_message_transaction", JSONObject("""{"id":"t5","message_group_id":5}"""))
        groups.serverSends("read_signal", JSONObject("""{"message_group_id":5,"latest_read_message_id":"m5"}"""))
        assertEquals("t5", chat.transaction.await().id)
        assertEquals("m5", chat.read.await().latestReadMessageId)

        // Opening another room leaves this one: the new room hears only its own messages.
        chat.initSocket(6, 1)
        chat.joinMessageGroup(JoinMessagePayload(6))
        settle()
        // A message for the room just left must be dropped, so messagePayloads stays null.
        groups.serverSends("receive_message", JSONObject("""{"message_payloads":[${message(5, "old")}]}"""))
        settle()
        assertNull(chat.messagePayloads.value)
        groups.serverSends("read_signal", JSONObject("""{"message_group_id":6,"latest_read_message_id":"n6"}"""))
        // read still holds "m5" from room 5, so await() would return at once; this instead waits
        // for the new value "n6".
        runBlocking { withTimeout(5000) { chat.read.first { it?.latestReadMessageId == "n6" } } }
    }

    @Test
    fun theRoomListHearsTheSessionUntilItIsLeftAndAReopenKeepsTheJoinedSocket() {
        val session = SessionSocketHelper(url, "/session", prefs)
        val chat = SocketViewModelImpl(session, MessageGroupSocketHelper(url, "/chat", prefs))
        // Joins the session for account 9; the socket is captured after settle so that its
        // handlers are in place.
        chat.initSession(9)
        settle()
        val joined = session.socket()

        // Opening the room list again while joined keeps the socket that holds the session's handlers.
        chat.initSession(9)
        // If a second initSession replaced the Socket object, the handlers added by the first call
        // would be lost with it.
        assertSame(joined, session.socket())

        val room = """{"message_group_id":3,"target":{"om_id":2},"owner":{"om_id":9},"latest_message":${message(3, "r")}}"""
        session.serverSends("receive_message", JSONObject(room))
        assertEquals(3, chat.roomPayloads.await().messageGroupId)

        // Leaving must remove the handler from the same socket object that was captured before.
        session.leaveSession(9)
        assertFalse(joined.hasListeners("receive_message"))
    }

    @Test
    fun updateMarkersRefetchTheConfigOrDictionaryAndDropOnlyTheMatchingCache() {
        // A synchronized list, because the fetcher may be called off the test thread while the
        // loop below reads the list.
        val fetched = java.util.Collections.synchronizedList(mutableListOf<String>())
        val fetcher = object : ConfigDictFetcher {
            override fun fetchBaseConfig() { fetched += "config" }
            override fun fetchDict() { fetched += "dict" }
        }
        // The per-user channel the test sends to, "event/4", carries this id.
        prefs.putInt("userid", 4)
        // course-cache has a matching "course" marker below and must be emptied; news-cache has no
        // marker and must survive.
        prefs.putString("course-cache", "[stale]")
        prefs.putString("news-cache", "[kept]")
        val cache = CacheableSocketHelper(url, "/cache", prefs, fetcher)
        cache.init()
        cache.connect()

        // The shared channel carries the config marker and the course marker; the user channel
        // below carries the dictionary marker.
        cache.serverSends("event", JSONObject("""{"action_code":"update","data":{"latest-update-config":"c1","course":"t1"}}"""))
        cache.serverSends("event/4", JSONObject("""{"action_code":"update","data":{"latest-update-dict":"d1"}}"""))
        // Polls every 20 ms, for at most 5 seconds, until both fetches have run and course-cache
        // has been emptied.
        runBlocking { withTimeout(5000) { while (fetched.size < 2 || prefs.getString("course-cache", "") != "") delay(20) } }

        // Compared as a set because the two fetches can come in either order.
        assertEquals(setOf("config", "dict"), fetched.toSet())
        assertEquals("c1", prefs.getString("latest-update-config", ""))
        assertEquals("t1", prefs.getString("course", ""))
        assertEquals("[kept]", prefs.getString("news-cache", ""))
        cache.disconnect()
    }
}
