/*
 * Gives Gson a runtime Type for ArrayList<PlaylistContentSetting>, so a JSON array can be read
 * back with its element type kept.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management

import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class PlaylistContentSettingListTypeToken : TypeToken<ArrayList<PlaylistContentSetting>>()
