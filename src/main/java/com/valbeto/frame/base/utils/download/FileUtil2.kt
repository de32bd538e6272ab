package com.valbeto.frame.base.utils.download

import java.net.URLConnection

object FileUtil2 {

    /**
     * MIME type from the file name at the end of the url (query and fragment dropped), e.g.
     * "image/png" for ".../a.png?x=1"; the wildcard type (any/any) when it is unknown.
     */
    fun getMIMEType(url: String): String =
            URLConnection.getFileNameMap().getContentTypeFor(fileName(url)) ?: "*/*"

    /**
     * Extension of the file name at the end of the url, with its dot (".png"); "" when it has
     * none.
     */
    fun getFielExt(url: String): String {
        val name = fileName(url)
        val dot = name.lastIndexOf('.')
        // Only the last dot counts: "a.tar.gz" gives ".gz", and "file" gives "".
        return if (dot < 0) "" else name.substring(dot)
    }

    private fun fileName(url: String): String {
        val path = url.substringBefore('#').substringBefore('?')
        // A url ending in '/' gives an empty name, so both callers fall back to their defaults.
        return path.substringAfterLast('/')
    }
}
