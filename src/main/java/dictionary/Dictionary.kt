package dictionary

import app.config.PrefStore
import com.google.gson.Gson

/**
 * The words the screens show, looked up by key in the dictionary that the app downloads
 * (base/dict/android/) and stores as JSON under "latest-update-dict-cache".
 */
class Dictionary(private val store: PrefStore) {

    private var parsedFrom: String? = null
    private var parsed: Map<*, *>? = null

    fun getDict(key: String): String {
        // Super admins always get the key back, so they see which key each text comes from.
        if (store.getBoolean("super_admin", false).not()) {
            // Parsed again whenever the stored text changes, so a newly stored dictionary is used at
            // once. With nothing stored Gson yields null and the key is returned.
            val stored = store.getString("latest-update-dict-cache", "")
            if (stored != parsedFrom) {
                parsed = Gson().fromJson(stored, Map::class.java)
                parsedFrom = stored
            }
            val dictionaries = parsed
            if (dictionaries != null) {
                // A missing key, or one mapped to JSON null, returns the key itself.
                return dictionaries[key]?.toString() ?: key
            }
        }
        return key
    }

    /**
     * The text of [key] with each "{name}" in it replaced by the value [params] gives that name.
     */
    fun getDict(key: String, params: Map<String, String>): String =
        params.entries.fold(getDict(key)) { text, (name, value) -> text.replace("{$name}", value) }

    /**
     * The text holds its forms separated by "|" ("member|members"); [choice] picks one (0 the
     * first). A choice past the last form takes the last, so a text with one form serves all.
     */
    fun getDictWithChoice(key: String, choice: Int): String {
        val forms = getDict(key).split("|")
        return (forms.getOrNull(choice) ?: forms.last()).trim()
    }
}
