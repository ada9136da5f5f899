package webcontent

import java.net.HttpURLConnection
import java.net.URL

/**
 * A page address whose HTML can be fetched, for documents shown as text. The setting "legal.url" (a system
 * property), when set, is the site the pages are fetched from instead: the page's file name under it.
 */
class WebUrl(val url: String) {
    /** Blocks while the page is read, so it runs off the main thread. */
    fun fetchHtml(): WebUrlResult {
        val site = System.getProperty("legal.url")
        // With legal.url "A/" and a page path "/docs/terms.html", the address is "A/terms.html":
        // one slash, only the last path segment, no query.
        val address = if (site == null) url else site.trimEnd('/') + "/" + URL(url).path.substringAfterLast('/')
        val connection = URL(address).openConnection() as HttpURLConnection
        return try {
            // Any status but 200 gives a Failure; I/O errors reach the caller after disconnect.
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
