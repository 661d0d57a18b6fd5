/*
 * Keeps a history of text values as a chain that runs from the newest entry in head back through
 * first links, and tracks the total number of characters stored. Appending skips exact repeats,
 * replaces an entry whose text is unchanged, and trims the oldest entry past a size limit.
 */
package unnamed

internal class TextBuffer {
  var head: PairHolder? = null
  var tail: PairHolder? = null

  var length = 0
  var timestamp: Long? = null
  var dirty = false

  fun append(value: TextValue) {
    val a = value.annotatedString
    dirty = false
    if (value == head?.second as TextValue?) return
    // Same text with different annotations replaces the newest value in place and leaves length
    // unchanged.
    if (a.text == head?.let { (it.second as TextValue).annotatedString.text }) {
      head?.second = value
      return
    }
    head = PairHolder(head, value, 18)
    tail = null
    length += a.text.length
    // Drops the oldest entry once more than 100000 characters are stored.
    if (length > 100000) {
      var entry = head
      // At most one oldest entry is dropped per append, so the total can stay above the limit, and
      // nothing is dropped while head has no older entry.
      if (entry?.first != null) {
        while ((entry?.first as PairHolder?)?.first != null) entry = entry?.first as PairHolder?
        length -= ((entry?.first as PairHolder).second as TextValue).annotatedString.text.length
        entry?.first = null
      }
    }
  }
}
