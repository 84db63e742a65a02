/*
 * Holds the values of one enrollment condition and moves them between Android components through a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * so any field added, removed or reordered must change both together. The CREATOR companion sends
 * all unparcelling through that constructor. Booleans travel as ints, where any nonzero value
 * reads back as true.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable

data class BaseEnrollCondition(
	val case: Int = 0,
	val code: String = "",
	val color: String = "",
	val is_dependency: Boolean = false,
	val is_clickable: Boolean = true,
	val is_show_button: Boolean = true,
	val is_schedule: Boolean = false,
	val schedule: BaseContentPeriod?,
	val slot_id: Int? = 0,
	val section_id: Int? = 0,
	val checklist_id: Int? = 0,
	val count_success_transaction: Int = 0,
	val content_request_id: Int? = 0,
	val count_waiting_approve_transaction: Int? = 0,
	val waiting_no: Int = -1,
	val section_period: Boolean? = false
): Parcelable {
	/**
	 * Any change in the written order shifts every later read. For example, a null schedule writes
	 * only the flag 0, so the next readInt is already slot_id's presence flag.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt()!=0,
		parcel.readInt()!=0,
		parcel.readInt()!=0,
		parcel.readInt()!=0,
		if (parcel.readInt()!=0) BaseContentPeriod.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt()!=0) parcel.readInt() else null,
		if (parcel.readInt()!=0) parcel.readInt() else null,
		if (parcel.readInt()!=0) parcel.readInt() else null,
		parcel.readInt(),
		if (parcel.readInt()!=0) parcel.readInt() else null,
		if (parcel.readInt()!=0) parcel.readInt() else null,
		parcel.readInt(),
		if (parcel.readInt()!=0) parcel.readInt()!=0 else null) {
	}
	
	// Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(case)
		parcel.writeString(code)
		parcel.writeString(color)
		parcel.writeInt(if (is_dependency) 1 else 0)
		parcel.writeInt(if (is_clickable) 1 else 0)
		parcel.writeInt(if (is_show_button) 1 else 0)
		parcel.writeInt(if (is_schedule) 1 else 0)
		// The schedule is written by BaseContentPeriod's own writeToParcel at this spot, which is
		// why the constructor reads it back with BaseContentPeriod.CREATOR at the same position.
		if (schedule==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			schedule.writeToParcel(parcel, flags)
		}
		if (slot_id==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(slot_id)
		}
		if (section_id==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(section_id)
		}
		if (checklist_id==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(checklist_id)
		}
		parcel.writeInt(count_success_transaction)
		if (content_request_id==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(content_request_id)
		}
		if (count_waiting_approve_transaction==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(count_waiting_approve_transaction)
		}
		parcel.writeInt(waiting_no)
		// section_period can take two ints: false writes 1 then 0, while null writes only 0.
		if (section_period==null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(if (section_period) 1 else 0)
		}
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	/**
	 * Naming the companion CREATOR makes it appear as the static CREATOR field that Android looks
	 * up when it unparcels.
	 */
	companion object CREATOR : Parcelable.Creator<BaseEnrollCondition> {
		override fun createFromParcel(parcel: Parcel): BaseEnrollCondition {
			return BaseEnrollCondition(parcel)
		}
		
		override fun newArray(size: Int): Array<BaseEnrollCondition?>  = arrayOfNulls(size)
	}
}
