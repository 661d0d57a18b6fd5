package unnamed;

import java.util.regex.Pattern;

public final class WebVttCssParser {
    public final StringBuilder textBuilder;
    public static final Pattern VOICE_PATTERN;
    public static final Pattern LENGTH_PATTERN;
    public final ByteReader buffer;

    static {
        VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
        LENGTH_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    }

    public WebVttCssParser() {
        this.buffer = new ByteReader();
        this.textBuilder = new StringBuilder();
    }

    public static String readIdentifier(final ByteReader byteReader, final StringBuilder sb) {
        boolean finished = false;
        sb.setLength(0);
        int position = byteReader.position;
        final int limit = byteReader.limit;
        while (position < limit && !finished) {
            final char c = (char)byteReader.data[position];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_') {
                ++position;
                sb.append(c);
                continue;
            }
            finished = true;
        }
        byteReader.skipBytes(position - byteReader.position);
        return sb.toString();
    }

    public static String readToken(final ByteReader byteReader, final StringBuilder sb) {
        skipWhitespaceAndComments(byteReader);
        if (byteReader.bytesLeft() == 0) {
            return null;
        }
        final String identifier = readIdentifier(byteReader, sb);
        if (!identifier.isEmpty()) {
            return identifier;
        }
        return "" + (char)byteReader.readByte();
    }

    public static void skipWhitespaceAndComments(final ByteReader byteReader) {
        boolean skipping = true;
        while (byteReader.bytesLeft() > 0 && skipping) {
            final int position = byteReader.position;
            final byte[] data = byteReader.data;
            final byte first = data[position];
            final char c = (char)first;
            if (c == '\t' || c == '\n' || c == '\u000c' || c == '\r' || c == ' ') {
                byteReader.skipBytes(1);
                continue;
            }
            skipping = false;
            int limit = byteReader.limit;
            int index = position + 2;
            if (index <= limit && first == '/' && data[position + 1] == '*') {
                // Skip to the end of the block comment, or to the end of the data if it is not closed.
                while (true) {
                    final int next = index + 1;
                    if (next >= limit) {
                        break;
                    }
                    if ((char)data[index] == '*' && (char)data[next] == '/') {
                        index += 2;
                        limit = index;
                        continue;
                    }
                    index = next;
                }
                byteReader.skipBytes(limit - byteReader.position);
                skipping = true;
            }
        }
    }
}
