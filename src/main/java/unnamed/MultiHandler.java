/*
 * Groups static helpers that each build a message by concatenation and throw, plus a handler whose
 * kind byte picks the behaviour of accept and createExtractors. accept releases a held resource or
 * shuts down an executor, and createExtractors returns new extractor arrays. getScore, evaluate,
 * transform and invoke ignore kind.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;

public final class MultiHandler
    implements ObjectConsumer, CodecScorer, Id3FramePredicate, ExtractorFactory, DoubleOperator, ListenerEvent
{

    /**
     * Each helper is declared void but always throws; the prefix and values are joined with no
     * separator, e.g. prefix "bad: " and 5 give "bad: 5".
     */
    public static final void throwIllegalStateEmpty()
    {
        throw new IllegalStateException();
    }

    public static final void throwIllegalArgumentMessage( Object element, String prefix )
    {
        throw new IllegalArgumentException( (new StringBuilder(prefix)).append(element)
            .toString() );
    }

    public static final void throwIllegalArgumentValue( Object element )
    {
        throw new IllegalArgumentException( element.toString() );
    }

    public static final void throwClassCast()
    {
        throw new ClassCastException();
    }

    public static final void throwNoSuchElementEmpty()
    {
        throw new NoSuchElementException();
    }

    /**
     * The three values are joined in order, and the throwable becomes the cause.
     */
    public static final void throwIllegalStateWithCause( Object first, Object second, Object third, Throwable throwable )
    {
        String msg = (new StringBuilder()).append(first)
            .append(second).append(third).toString();
        throw new IllegalStateException( msg, throwable );
    }

    public static final void throwIllegalArgumentWithValues( String prefix, Object first, Object second )
    {
        String msg = (new StringBuilder(prefix)).append(first)
            .append(second).toString();
        throw new IllegalArgumentException( msg.toString() );
    }

    public static final void throwRuntimeWithCause( String prefix, Object message, Throwable cause )
    {
        throw new RuntimeException( (new StringBuilder(prefix))
            .append(message).toString(), cause );
    }

    public static final void throwIndexOutOfBoundsMessage(String message)
    {
        throw new IndexOutOfBoundsException(message);
    }

    public static final void throwIllegalStateWithMessage( Object element, String prefix )
    {
        String msg = (new StringBuilder(prefix)).append(element)
            .toString();
        throw new IllegalStateException(msg.toString());
    }

    public static final void throwIllegalStateWithValues( String prefix, Object first, Object second, Object third, Object fourth )
    {
        String msg = (new StringBuilder(prefix)).append(first)
            .append(second).append(third).append(fourth).toString();
        throw new IllegalStateException( msg.toString() );
    }


    public final byte kind;

    public MultiHandler(byte kind)
    {
        this.kind = kind;
    }

    // Prefers the platform's software codecs
    @Override
    public int getScore(Object iterator)
    {
        CodecInfo codecinfo = (CodecInfo)iterator;
        String codecMimeType = codecinfo.name;
        // Returns only 1 or 0, so every other codec name ties at 0.
        return codecMimeType.startsWith("OMX.google") || codecMimeType.startsWith("c2.android") ? 1 : 0;
    }

    @Override
    public void accept(Object obj)
    {
        // Kind 1 calls shutdown, which stops new tasks without waiting for running ones; any other
        // kind releases the resource of a ResourceHolder.
        switch( kind )
        {
        default:
            ((ResourceHolder)obj).resource.release();
            return;

        case 1:
            ((ExecutorService)obj).shutdown();
            return;

        }
    }

    // Matches comment ("COMM") and MPEG lookup table ("MLLT") frames, with three-letter ids in version 2
    @Override
    public boolean evaluate( int version, int first, int second, int third, int fourth )
    {
        // Each side checks three leading characters, then accepts either a matching fourth one or
        // version 2, where the fourth is ignored.
        return first == 67 && second == 79 && third == 77 && (fourth == 77 || version == 2) || first == 77 && second == 76 && third == 76 && (fourth == 84 || version == 2);
    }

    @Override
    public double transform( double d )
    {
        // Identity operator that returns its input unchanged.
        return d;
    }

    @Override
    public MediaExtractor[] createExtractors()
    {
        // Each call builds new extractors: kind 5 gets FlaggedExtractor with 16 and
        // ParserDefaults.DEFAULT, kind 7 gets StreamExtractor, and kind 4 or any other gets
        // PacketExtractor.
        switch( kind )
        {
        case 4:
        default:
            return (new MediaExtractor[] {
                new PacketExtractor()
            });

        case 5:
            return (new MediaExtractor[] {
                new FlaggedExtractor(16, ParserDefaults.DEFAULT)
            });

        case 7:
            return (new MediaExtractor[] {
                new StreamExtractor()
            });
        }
    }

    @Override
    public void invoke(Object message)
    {
        // A message that is not a Player.Listener throws ClassCastException.
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener)message;
        listener.onRenderedFirstFrame();
    }
}
