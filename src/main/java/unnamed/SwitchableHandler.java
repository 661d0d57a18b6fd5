/*
 * Collects static throw helpers and a handler whose kind byte selects frame matching, extractor
 * creation, reflective constructor lookup and listener events. perform does nothing, isEnabled
 * always returns false and e returns its input, so those three ignore kind. Each of the other
 * methods reads kind on its own: 12 matters to getExtractorConstructor, 21 and 22 to
 * createExtractors, 23 to evaluate, and 0 to 11 to invoke.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.NoSuchElementException;

public final class SwitchableHandler
    implements ListenerEvent, ActionHandler, androidx.compose.animation.core.Easing, ExtractorFactory, Id3FramePredicate, StateQuery
{

    public static final void throwIoException( Object message, String prefix )
        throws IOException
    {
        throw new IOException( (new StringBuilder(prefix)).append(message)
            .toString() );
    }

    /**
     * The message is prefix, index, element, then max, which differs from the parameter order; "at
     * ", 5, " of " and 3 give "at 5 of 3".
     */
    public static final void throwIndexOutOfBounds( int index, int max, Object element, String prefix )
    {
        String msg = (new StringBuilder(prefix)).append(index)
            .append(element).append(max).toString();
        throw new IndexOutOfBoundsException(msg);
    }

    public static final void throwIllegalStateOf( Object element, String prefix )
    {
        String msg = (new StringBuilder(prefix)).append(element)
            .toString();
        throw new IllegalStateException(msg.toString());
    }

    public static final void throwNoSuchElement(String message)
    {
        throw new NoSuchElementException(message);
    }

    public static final void throwIllegalStateMessage( Object element, String prefix )
    {
        throw new IllegalStateException( (new StringBuilder(prefix)).append(element)
            .toString() );
    }

    public static final void throwIllegalArgument(String message)
    {
        throw new IllegalArgumentException(message);
    }

    public static final void throwNoWhenBranch()
    {
        throw new kotlin.n();
    }

    public static void throwMissingValue() {
        throw new kotlin.g();
    }


    public final byte kind;

    public SwitchableHandler(byte kind)
    {
        this.kind = kind;
    }

    @Override
    public void perform()
    {
    }

    // Matches every frame except the picture frame ("PIC" in version 2, "APIC" otherwise)
    @Override
    public boolean evaluate( int version, int first, int second, int third, int fourth )
    {
        // Kind 23 rejects every frame; all other kinds use the picture test.
        switch( kind )
        {
        case 23:
            return false;
        default:
            // Version 2 compares only three characters, so the fourth argument is ignored there.
            return version == 2 ? first != 80 || second != 73 || third != 67 : first != 65 || second != 80 || third != 73 || fourth != 67;
        }
    }

    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public MediaExtractor[] createExtractors()
    {
        // Each call returns a new one-element array: kind 21 gets FormatExtractor, and kind 22 or
        // any other gets ContainerExtractor.
        switch( kind )
        {
        case 21:
            return (new MediaExtractor[] {
                new FormatExtractor()
            });

        case 22:
        default:
            return (new MediaExtractor[] {
                new ContainerExtractor()
            });
        }
    }

    @Override
    public float e( float f )
    {
        // Identity easing: the output fraction equals the input, which gives linear timing.
        return f;
    }

    /**
     * Looks up extractor constructors by class name at run time, and a missing class raises
     * ClassNotFoundException to the caller. Kind 12 returns null unless FlacLibrary.isAvailable
     * returns TRUE, so callers must check for null.
     */
    public Constructor getExtractorConstructor()
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        switch( kind )
        {
        default:
            // A null parameter-type array counts as empty, so this finds the no-argument
            // constructor.
            return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class).getConstructor((Class[])null);

        case 12:
            // isAvailable is invoked with a null receiver as a static method, and
            // Boolean.TRUE.equals yields false for a null result.
            if(Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0])))
                return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor.class).getConstructor(new Class[] {
                    Integer.TYPE
                });
            else
                return null;

        }
    }

    @Override
    public void invoke(Object message) {
        // Kinds 0 to 11 only cast the message and call getClass, which throws ClassCastException
        // for another type or NullPointerException for null and otherwise does nothing; any other
        // kind reports a player error.
        switch( kind )
        {
        default:
            androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener)message;
            // The timeout is wrapped in a PlayerException with 2 and 1003 and is delivered through
            // onPlayerError.
            PlayerTimeoutException exception = new PlayerTimeoutException("Player release timed out.");
            listener.onPlayerError(new PlayerException(2, exception, 1003));
            return;

        case 0:
            ((PlaybackEventListener)message).getClass();
            return;

        case 1:
            ((PlaybackEventListener)message).getClass();
            return;

        case 2:
            ((PlaybackEventListener)message).getClass();
            return;

        case 3:
            ((PlaybackEventListener)message).getClass();
            return;

        case 4:
            ((PlaybackEventListener)message).getClass();
            return;

        case 5:
            ((PlaybackEventListener)message).getClass();
            return;

        case 6:
            ((PlaybackEventListener)message).getClass();
            return;

        case 7:
            ((PlaybackEventListener)message).getClass();
            return;

        case 8:
            ((PlaybackEventListener)message).getClass();
            return;

        case 9:
            ((PlaybackEventListener)message).getClass();
            return;

        case 10:
            ((PlaybackEventListener)message).getClass();
            return;

        case 11:
            ((PlaybackEventListener)message).getClass();
            return;
        }
    }
}
