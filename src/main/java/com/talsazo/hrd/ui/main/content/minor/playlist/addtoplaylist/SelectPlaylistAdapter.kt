/*
 * Shows a list of playlists to pick from: a fixed "create new playlist" row always sits at
 * position 0, and each playlist appears one position further down. A null entry in the list is
 * shown as a progress row. setListener must be called before any rows are created, because
 * onCreateViewHolder hands the lateinit listener to each holder. setAdapter must be called before
 * any playlist row is bound, because bind reads the lateinit dataManager. Checked playlists are
 * gathered in one shared list, and every toggle reports that same list instance through
 * onUpdateSelectList.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.databinding.VhSelectPlaylistItemListBinding
import com.talsazo.hrd.databinding.ViewCreateNewPlaylistBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.extension.setColorStrokeDotAndBackgroundColorExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectPlaylistAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null element stands for a slot that is shown as a progress row rather than a playlist.
     */
    private var playlistList: ArrayList<Playlist?> = arrayListOf()
    private lateinit var selectPlaylistListener: SelectPlaylistListener

    /**
     * Shared by all item holders, so a recycled row can restore its check state from here.
     * contains and remove match entries by Playlist's equals.
     */
    private var playlistSelectedList: ArrayList<Playlist> = arrayListOf()

    private lateinit var dataManager: DataManager

    /**
     * For example, 3 playlists give 4 rows: position 0 is the header, and positions 1 to 3 map to
     * list indices 0 to 2.
     */
    override fun getItemCount(): Int {
        /*ditambah 1 untuk vh create new playlist*/
        return playlistList.count() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VH_NEW_PLAYLIST

            // getOrNull also turns an index that is out of range into a progress row instead of
            // throwing.
            playlistList.getOrNull(position - 1) != null -> VH_ITEM
            else -> VH_PROG
        }
    }

    /**
     * The create-new holder styles itself in init and progress rows need no data, so only playlist
     * rows are bound. The !! holds because VH_ITEM is chosen only for non-null entries.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is CreateNewPlaylistViewHolder -> {}
            is PlaylistItemViewHolder -> holder.bind(playlistList[position - 1]!!)
        }
    }

    /**
     * Any view type other than the two named ones, including VH_PROG, gets a progress holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            VH_NEW_PLAYLIST -> {
                val binding = ViewCreateNewPlaylistBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CreateNewPlaylistViewHolder(binding, selectPlaylistListener)
            }

            VH_ITEM -> {
                val binding = VhSelectPlaylistItemListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PlaylistItemViewHolder(binding, selectPlaylistListener)
            }
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    /**
     * Declared inner so it can read the adapter's dataManager and shared selection list.
     */
    inner class PlaylistItemViewHolder(
        val binding: VhSelectPlaylistItemListBinding,
        val listener: SelectPlaylistListener
    ) : RecyclerView.ViewHolder(binding.root), KoinComponent {

        private val pref: ConfigStore by inject()
        private val dict: Dictionary by inject()

        @SuppressLint("SetTextI18n")
        fun bind(playlist: Playlist) {

            binding.apply {
                imgItem.setImageCenterCrop(playlist.image)
                tvName.text = playlist.name
                icContent.setImageTintListExt(dataManager.getNotificationColor())

                tvContent.setTextColorExt(R.color.neutral_70)
                // Joins the dictionary word for a playlist with a pluralised content count. A null
                // totalContent is counted as 0.
                tvContent.text = String.format(
                    "%s \u2022 %s",
                    dict.getDict("playlist"),
                    MessageFormatHelper.messageChoice(dict.getDict("content_unit"), playlist.totalContent ?: 0)
                )

                // detach the listener of a previous binding before the check state changes
                checkBoxPlaylist.setOnCheckedChangeListener(null)

                // Rows that are already added are forced checked and made unclickable. They get no
                // checked-change listener, so they never enter the selection list.
                if (playlist.isAlreadyAdded) {
                    checkBoxPlaylist.isChecked = true
                    checkBoxPlaylist.isClickable = false
                    root.setOnClickListener(null)
                } else {
                    checkBoxPlaylist.isClickable = true
                    root.setOnClickListener {
                        // the checked-change listener updates the selection
                        checkBoxPlaylist.isChecked = !checkBoxPlaylist.isChecked
                    }


                    // The state is restored before the listener is attached, so restoring it does
                    // not fire add or remove.
                    if (playlistSelectedList.contains(playlist)) {
                        checkBoxPlaylist.isChecked = true
                    } else {
                        checkBoxPlaylist.isChecked = false
                    }


                    // Inside this callback the checkbox already holds its new state. chkColor is
                    // therefore the primary colour at shade 500 when the box is checked and
                    // neutral_99 when it is not.
                    checkBoxPlaylist.setOnCheckedChangeListener { _, isChecked ->
                        val chkColor =
                            if (binding.checkBoxPlaylist.isChecked)
                                Color.parseColor(
                                    ColorsUtils.getColorConfigHexString(
                                        pref.getGlobalColorPrimary(),
                                        ColorShade.SHADE_500
                                    )
                                )
                            else
                                ContextCompat.getColor(context(), R.color.neutral_99)

                        if (isChecked) {
                            playlistSelectedList.add(playlist)
                            // The listener receives the adapter's own list instance, so later
                            // toggles change what it holds.
                            listener.onUpdateSelectList(playlistSelectedList)
                            checkBoxPlaylist.buttonTintList =
                                ColorStateList.valueOf(chkColor)
                        } else {
                            playlistSelectedList.remove(playlist)
                            listener.onUpdateSelectList(playlistSelectedList)
                            checkBoxPlaylist.buttonTintList =
                                ColorStateList.valueOf(chkColor)
                        }
                    }
                }
            }
        }
    }


    /**
     * A nested class rather than an inner one: it needs no adapter state, and its content does not
     * depend on position, so it is styled once in init.
     */
    class CreateNewPlaylistViewHolder(
        val binding: ViewCreateNewPlaylistBinding,
        val listener: SelectPlaylistListener
    ) : RecyclerView.ViewHolder(binding.root), KoinComponent {

        private val pref: ConfigStore by inject()
        private val dict: Dictionary by inject()

        init {
            setView()
        }

        fun setView() {
            binding.apply {
                icBtnCreateNewPlaylist.setImageTintListExt(pref.getGlobalColorPrimary())
                tvBtnCreateNewPlaylist.setTextColorExt(pref.getGlobalColorPrimary())
                tvBtnCreateNewPlaylist.text = dict.getDict("create_new_playlist")
                // Draws a stroke of width 2 in the primary colour and fills it with the value
                // getFadeColor returns for the primary colour and 10.
                btnCreateNewPlaylist.setColorStrokeDotAndBackgroundColorExt(
                    2,
                    pref.getGlobalColorPrimary(),
                    null,
                    ColorsUtils.getFadeColor(pref.getGlobalColorPrimary(), 10)
                )

                root.setOnClickListener {
                    listener.onCreateNewPlaylistClicked()
                }
            }
        }
    }


    interface SelectPlaylistListener {
        fun onCreateNewPlaylistClicked()
        fun onUpdateSelectList(playlistSelectedList: ArrayList<Playlist>)
    }

    /**
     * Must run before the RecyclerView creates its first row.
     */
    fun setListener(selectPlaylistListener: SelectPlaylistListener) {
        this.selectPlaylistListener = selectPlaylistListener
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so it fits the setup done
     * before the adapter is attached.
     */
    fun setAdapter(dataManager: DataManager, playlistList: ArrayList<Playlist?>){
        this.dataManager = dataManager
        this.playlistList = playlistList
    }

    /**
     * Replaces the list rather than appending to it, then redraws every row including the header.
     * The selection list is kept as it is.
     */
    fun addAll(playlistList: ArrayList<Playlist?>) {
        this.playlistList = playlistList
        notifyDataSetChanged()
    }

    companion object {
        const val VH_NEW_PLAYLIST = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }


}
