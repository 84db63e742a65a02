package app.config

/**
 * Pref keys and remote config names that the settings read and write. The keys match the ones
 * the rest of the app writes as literals ("access_token", "csrftoken", ...).
 */
const val LATEST_UPDATE_CONFIG_CACHE = "latest-update-config-cache"
const val PREF_KEY_CLUSTER_URL = "PREF_KEY_CLUSTER_URL"
const val PREF_CLUSTER_BASE_URL_PATH = "PREF_CLUSTER_BASE_URL_PATH"
const val CONFIG_KEY_PAGE_8 = "config-key-page-8"

object Constants {
    object Token {
        const val CSRF_TOKEN = "csrftoken"
    }

    object CacheKeys {
        const val LATEST_UPDATE_CONFIG_CACHE = app.config.LATEST_UPDATE_CONFIG_CACHE
    }

    object ConfigKeys {
        const val CONFIG_FORCE_REDIRECT_COURSE = "config-force-redirect-course"
        const val CONFIG_FORCE_REDIRECT_COURSE_VALUE = "config-force-redirect-course-value"
        const val CONFIG_LEARNING_MATERIAL_EXTERNAL_DOWNLOAD_IS_ENABLE =
            "config-learning-material-external-download-is-enable"
        const val ASSESS_CHOICE_GRADE_IS_ENABLE = "assess-choice-grade-is-enable"
    }

    /** The "type_display" of a config entry. */
    object Types {
        const val INTEGER = "Integer"
    }

    /** The fields of a config entry. */
    object Config {
        const val VALUE = "value"
    }
}
