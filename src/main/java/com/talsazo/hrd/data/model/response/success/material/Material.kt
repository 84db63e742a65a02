/*
 * Material models a content session with its slots, expiry data and identification state, and
 * flattens itself into an Android Parcel by hand. writeToParcel writes the fields in constructor
 * order, putting an int presence flag before each nullable primitive and a count before the slot
 * list. Creator.createFromParcel reads them back in that same order, so a field that is added,
 * removed or moved must be changed in both places. The companion CREATOR is how the platform finds
 * that reader.
 */
package com.talsazo.hrd.data.model.response.success.material

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus

data class Material(
  val id: Int,
  val session_order: String?,
  val name: String,
  val number: Int?,
  val sort: Int?,
  val desc: String?,
  val uuid: String?,
  val content_type: BaseContentType?,
  val duration: Number? = 0,
  val count_slot: Int,
  val sum_duration: Int,
  val identification: IdentifyStatus?,
  val is_identification: Boolean?,
  var slot_list: ArrayList<Slot> = arrayListOf(),
  var isShownSlotList: Boolean?,
  val datetime_start: String?,
  val datetime_end: String?,
  val duration_expire: Float? = 0f,
  val datetime_expire: String? = null,
  val day_left: Int?,
  val slot_resume_id: Int? = null,
  var isExpand: Boolean = false,
) : Parcelable {

  /**
   * The write order is the wire format and must match the argument order in
   * Creator.createFromParcel exactly.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeInt(id)
      writeString(session_order)
      writeString(name)
      // A nullable primitive gets a presence flag first. For example, number = 5 writes 1 and then
      // 5, while null writes only 0, and the reader checks the flag before reading a value.
      if (number == null) { writeInt(0) } else { writeInt(1); writeInt(number) }
      if (sort == null) { writeInt(0) } else { writeInt(1); writeInt(sort) }
      writeString(desc)
      writeString(uuid)
      // content_type is written as a nested Parcelable and is read back with Material's class
      // loader.
      writeParcelable(content_type, flags)
      writeSerializable(duration)
      writeInt(count_slot)
      writeInt(sum_duration)
      // After the flag, IdentifyStatus writes its own fields inline in this parcel, and
      // IdentifyStatus.CREATOR reads them back.
      if (identification == null) { writeInt(0) } else { writeInt(1); identification.writeToParcel(this, flags) }
      if (is_identification == null) { writeInt(0) } else { writeInt(1); writeInt(if (is_identification) 1 else 0) }
      // The size goes first so the reader knows how many Slot entries follow. An empty list writes
      // only 0.
      writeInt(slot_list.size)
      for (item in slot_list) {
        item.writeToParcel(this, flags)
      }
      // A nullable Boolean takes two ints: the flag, then 1 or 0.
      if (isShownSlotList == null) { writeInt(0) } else { writeInt(1); writeInt(if (isShownSlotList!!) 1 else 0) }
      writeString(datetime_start)
      writeString(datetime_end)
      if (duration_expire == null) { writeInt(0) } else { writeInt(1); writeFloat(duration_expire) }
      writeString(datetime_expire)
      if (day_left == null) { writeInt(0) } else { writeInt(1); writeInt(day_left) }
      if (slot_resume_id == null) { writeInt(0) } else { writeInt(1); writeInt(slot_resume_id) }
      // isExpand is not nullable, so it has no flag, only 1 or 0.
      writeInt(if (isExpand) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<Material> {
    override fun createFromParcel(parcel: Parcel): Material {
      // Arguments are read in the same order writeToParcel writes them
      return Material(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Material::class.java.classLoader),
        parcel.readSerializable() as Number?,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else IdentifyStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        arrayListOf<Slot>().apply {
          // Reads the count written before the slots, then builds that many Slot objects in order.
          val length = parcel.readInt()
          for (i in 0 until length) {
            add(parcelableCreator<Slot>().createFromParcel(parcel))
          }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
      )
    }

    /**
     * The framework calls this to allocate Material arrays, and every slot starts as null.
     */
    override fun newArray(size: Int): Array<Material?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField makes CREATOR a static field, which is where Android's Parcelable lookup expects to
     * find it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Material> = Creator()
  }
}
