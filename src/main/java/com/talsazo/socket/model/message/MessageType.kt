/*
 * Integer codes for message kinds, including client-only rows for date headers and the unread bar.
 */
package com.talsazo.socket.model.message

enum class MessageType(val value: Int) {
	Unsend(-2),
	Unavailable(-1),
	Text(1),
	Image(2),
	Video(3),
	Audio(4),
	Files(5),
	Link(6),
	Emoji(7),
	Sticker(8),
	Mention(9),
	Event(10),
	Poll(11),
	ImageList(12),
	MyActivity(13),
	RoomJoin(14),
	RoomLeave(15),
	RoomJoinMultiple(16),
	RoomLeaveMultiple(17),
	GIF(18),
	Pin(19),
	Unpin(20),
	RemovePin(21),

	InitialActivity(22),

	Datetime(99),//for keep date header

	Unread(98);//for show unread bar

	companion object {
		/**
		 * Unmatched or null values fall back to Text, so getByValue(50) and getByValue(null) both
		 * return Text.
		 */
		fun getByValue(value: Int?): MessageType = (values().find { it.value == value } ?: Text)
	}
}
