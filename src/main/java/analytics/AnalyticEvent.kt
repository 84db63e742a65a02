/*
 * Defines the closed set of analytics events; each subclass holds only strings, which the mapper
 * functions turn into an event name and parameters.
 */
package analytics

sealed class AnalyticEvent {
    class ScreenViewEvent(val screenName: String) : AnalyticEvent()

    class SelectContentEvent(
        val idContent: String,
        val nameContent: String,
        val contentType: String,
        val screenName: String
    ) : AnalyticEvent()

    class SelectItemEvent(val idElement: String) : AnalyticEvent()
    class CustomEvent(val idElement: String ,val timeStamp:String , val idUser :String) : AnalyticEvent()

}
