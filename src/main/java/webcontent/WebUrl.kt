package webcontent

import java.net.HttpURLConnection
import java.net.URL

/**
 * A page address whose HTML can be fetched, for documents shown as text.
 */
class WebUrl(val url: String) {
    /** Blocks while the page is read, so it runs off the main thread. */
    fun fetchHtml(): WebUrlResult {
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                WebUrlResult.Success(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
            } else {
                WebUrlResult.Failure(connection.responseCode)
            }
        } finally {
            connection.disconnect()
        }
    }
}

/** What fetching a page gave: its HTML, or the HTTP status it failed with. */
sealed class WebUrlResult {
    data class Success(val data: String) : WebUrlResult()
    data class Failure(val status: Int) : WebUrlResult()
}
