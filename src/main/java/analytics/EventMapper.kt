/*
 * Translates each AnalyticEvent into a Firebase event name and a flat map of String values, which
 * AnalyticsTracker.logEvent reads to build its Bundle.
 */
package analytics

/**
 * The when covers every subclass of the sealed class, so adding a subclass fails to compile until
 * it gets a name here; SelectContentEvent and SelectItemEvent both log as "select_content".
 */
fun name(analyticEvent: AnalyticEvent) : String {
    return when (analyticEvent) {
        is AnalyticEvent.ScreenViewEvent -> "screen_view"
        is AnalyticEvent.SelectContentEvent -> "select_content"
        is AnalyticEvent.SelectItemEvent -> "select_content"
        is AnalyticEvent.CustomEvent -> analyticEvent.idElement
    }
}

/**
 * Returns a new map on each call; a CustomEvent's idElement becomes the event name and is not
 * repeated as a parameter.
 */
fun parameter(analyticEvent: AnalyticEvent): MutableMap<String, Any> {
    val parameter = mutableMapOf<String, Any>()
    when (analyticEvent) {
        is AnalyticEvent.SelectContentEvent -> {
            parameter["screen_name"] = analyticEvent.screenName
            parameter["item_id"] = analyticEvent.idContent
            parameter["item_name"] = analyticEvent.nameContent
            parameter["content_type"] = analyticEvent.contentType
        }

        is AnalyticEvent.SelectItemEvent -> {
            parameter["item_name"] = analyticEvent.idElement
        }

        is AnalyticEvent.ScreenViewEvent -> {
            parameter["screen_name"] = analyticEvent.screenName
        }

        is AnalyticEvent.CustomEvent -> {
            parameter["time_stamp"] = analyticEvent.timeStamp
            parameter["user_id"] = analyticEvent.idUser
        }
    }

    return parameter
}
